/*
 * Runs the three exits of the my-account screen for a signed-in user, using the real screens and
 * the local server: changing the phone, unregistering and signing out. myAccount signs the user in
 * with TestUsers and opens the account screen by intent. signInByPhone replays the phone login
 * from the sign-in screen and returns wherever the code leads. Each test uses its own number, so
 * the accounts stay apart.
 */
package com.dorvedor.mynight.account

import android.content.Intent
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.account.Account.text
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.views.launch.ChangePhoneActivity
import com.dorvedor.mynight.views.launch.SetPasswordActivity
import com.dorvedor.mynight.views.launch.SignInUpActivity
import com.dorvedor.mynight.views.launch.SplashActivity
import com.dorvedor.mynight.views.launch.VerificationCodeActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.settings.MyAccountActivity
import com.dorvedor.mynight.views.main.fragments.settings.UnRegisterAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    private fun myAccount(phone: String): AppDriver {
        TestUsers.signIn(phone)
        val app = AppDriver()
        app.start(Intent(app.context(), MyAccountActivity::class.java))
        return app
    }

    /**
     * app.run returns the result of its last call, so the function yields the activity after the
     * code: MainActivity for a known account, SetPasswordActivity for a new one.
     */
    private fun signInByPhone(app: AppDriver, phone: String) = app.run {
        // signInScreen clears the local preferences, so the earlier session is gone while the
        // server account is kept.
        Account.signInScreen(this)
        type("login_with_phone_input", phone)
        tap("login_with_phone_agree_btn")
        tap("login_get_code")
        type("verification_code", AppDriver.smsCode(phone))
    }

    @Test
    fun aChangedPhoneSignsOutAndSignsInAfterwards() {
        val app = myAccount("13800138040")
        assertTrue(app.tap("mailIdCL") is ChangePhoneActivity)
        app.type("fpwd_with_name_input", "13800138041")
        assertTrue(app.tap("submitBtn") is VerificationCodeActivity)
        // The code is the one for the new number; entering it lands on the splash with the login
        // flag cleared, so the change ends the session.
        assertTrue(app.type("verification_code", AppDriver.smsCode("13800138041")) is SplashActivity)
        assertFalse(SharedPrefManager.getInstance(app.context()).getBooleanPreference(MyNightDriveConstants.IS_USER_LOGIN))

        // Signing in with the new number reaches the main screen and the stored phone matches, so
        // the account moved to the new number instead of a new account being made.
        assertTrue(signInByPhone(app, "13800138041") is MainActivity)
        assertEquals("13800138041", MyNightDriveApp.getUser(app.context())!!.phone)
    }

    @Test
    fun unregisteringAfterTheConfirmAndTheCodeDeletesTheAccount() {
        val app = myAccount("13800138042")
        assertTrue(app.tap("unregisterCL") is UnRegisterAccountActivity)
        app.tap("unregisterBtn")
        app.tap("continueBtn")
        // The number is shown masked, keeping only its first three and last four digits.
        assertEquals("+86 138 **** 8042", text(app, "unregister_container_two_content"))
        assertTrue(app.tap("unregisterGetCode") is VerificationCodeActivity)
        // After the code, the unregister screen is on top again and shows its third step.
        assertTrue(app.type("verification_code", AppDriver.smsCode("13800138042")) is UnRegisterAccountActivity)
        assertNotNull(app.find("unregister_container_three"))
        assertTrue(app.tap("unregisterFinish") is SplashActivity)

        // the phone is free again: signing in with it makes a new account
        assertTrue(signInByPhone(app, "13800138042") is SetPasswordActivity)
    }

    @Test
    fun signingOutLeavesTheConsentAndGoesBackToSignIn() {
        val app = myAccount("13800138043")
        // Signing out goes to the splash but keeps consent, so Get started leads straight to
        // sign-in and no user is held.
        assertTrue(app.tap("signOutTV") is SplashActivity)
        assertTrue(app.tap("getStartedBtn") is SignInUpActivity)
        assertEquals(null, MyNightDriveApp.getUser(app.context()))
        assertEquals("agree", SharedPrefManager.getInstance(app.context()).getPreference(MyNightDriveConstants.SPLASH_PAGE_AGREE))
    }
}
