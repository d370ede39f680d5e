/*
 * Signs a new user in through WeChat end to end: WeChat's package is made to look installed, the
 * sign-in screen's WeChat path is taken, and a SendAuth response is delivered to WXEntryActivity.
 * The test then follows the app from binding a phone through the SMS code to setting a password.
 */
package com.dorvedor.mynight.account

import android.content.pm.PackageInfo
import android.os.Bundle
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.views.launch.BindPhoneActivity
import com.dorvedor.mynight.views.launch.SetPasswordActivity
import com.dorvedor.mynight.views.launch.VerificationCodeActivity
import com.dorvedor.mynight.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeChatSignInTest {

    @Test
    fun aNewWeChatUserSignsInAndBindsAPhone() {
        val app = AppDriver()
        // Only a package record is added to Robolectric's package manager, which is enough for the
        // app to see WeChat as installed.
        shadowOf(app.context().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        Account.signInScreen(app)
        app.tap("login_with_phone_agree_btn")
        app.tap("login_wechat_img")

        // WeChat answers the auth request the way the SDK packs a response for the app's WXEntryActivity
        val answer = Bundle()
        SendAuth.Resp().apply { code = "wx-code-lin"; state = "wechat_sdk_demo_test" }.toBundle(answer)
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // MMessageActV2 delivers the packed response to the app's own WXEntryActivity as WeChat's
        // reply.
        MMessageActV2.send(app.context(), MMessageActV2.Args().apply {
            targetPkgName = app.context().packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = answer
        })
        assertTrue(app.settle() is BindPhoneActivity)

        app.type("fpwd_with_name_input", "13800138030")
        assertTrue(app.tap("fpwd_btn") is VerificationCodeActivity)
        // Typing the code alone moves on to the password screen; no button is tapped.
        assertTrue(app.type("verification_code", AppDriver.smsCode("13800138030")) is SetPasswordActivity)
    }
}
