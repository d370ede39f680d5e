/*
 * Resets a forgotten password from the password-login form. The number and the new password are
 * entered first, the SMS code confirms them, and the app returns to sign-in, where the new
 * password logs in.
 */
package com.dorvedor.mynight.account

import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.views.launch.ForgotPasswordActivity
import com.dorvedor.mynight.views.launch.SignInUpActivity
import com.dorvedor.mynight.views.launch.VerificationCodeActivity
import com.dorvedor.mynight.views.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @Test
    fun aForgottenPasswordIsResetByCodeAndSignsIn() {
        // The account has to exist on the server first; signInScreen then drops only the local
        // session.
        TestUsers.signIn("13800138050")
        val app = AppDriver()
        Account.signInScreen(app)
        app.tap("login_with_name")
        assertTrue(app.tap("login_with_name_forgot_pwd") is ForgotPasswordActivity)
        app.type("fpwd_with_name_input", "13800138050")
        app.type("fpwd_with_name_pwd_input", "night5678")
        assertTrue(app.tap("fpwd_btn") is VerificationCodeActivity)
        // The confirmed code leads back to sign-in instead of to the main screen.
        assertTrue(app.type("verification_code", AppDriver.smsCode("13800138050")) is SignInUpActivity)

        app.type("login_with_name_input", "13800138050")
        app.type("login_with_name_pwd_input", "night5678")
        assertTrue(app.tap("login_btn") is MainActivity)
    }
}
