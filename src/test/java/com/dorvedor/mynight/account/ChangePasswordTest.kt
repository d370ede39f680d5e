/*
 * Changes a signed-in user's password from the account screen and confirms the change with the SMS
 * code. A password the screen refuses keeps it open, and only an accepted one moves on to the code
 * screen. The confirmed change signs the user out to the splash, and a password login then proves
 * the new password works.
 */
package com.dorvedor.mynight.account

import android.content.Intent
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.views.launch.SplashActivity
import com.dorvedor.mynight.views.launch.VerificationCodeActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.settings.ChangePasswordActivity
import com.dorvedor.mynight.views.main.fragments.settings.MyAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @Test
    fun aChangedPasswordSignsOutAndSignsInAfterwards() {
        TestUsers.signIn("13800138060")
        val app = AppDriver()
        app.start(Intent(app.context(), MyAccountActivity::class.java))
        assertTrue(app.tap("changePasswordCL") is ChangePasswordActivity)
        // The number on the screen is grouped 3-4-4 after the prefix.
        assertEquals("+86 138 0013 8060", Account.text(app, "code_name_info2"))
        app.type("cpwd_with_name_pwd_input", "night")
        // "night" is refused and the same screen stays on top, while "night5678" below is
        // accepted.
        assertTrue(app.tap("submitBtn") is ChangePasswordActivity)
        app.type("cpwd_with_name_pwd_input", "night5678")
        assertTrue(app.tap("submitBtn") is VerificationCodeActivity)
        assertTrue(app.type("verification_code", AppDriver.smsCode("13800138060")) is SplashActivity)

        // Consent survives the sign-out, so Get started reaches sign-in; login_with_name then
        // switches to the password form.
        app.tap("getStartedBtn")
        app.tap("login_with_name")
        app.type("login_with_name_input", "13800138060")
        app.type("login_with_name_pwd_input", "night5678")
        assertTrue(app.tap("login_btn") is MainActivity)
    }
}
