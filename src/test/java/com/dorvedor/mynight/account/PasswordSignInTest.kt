/*
 * Sets a password as the sign-up step that follows a phone sign-in, then checks the password form.
 * With no password the button is disabled. A wrong password shows a snackbar and leaves the screen
 * unchanged, and the right one reaches the main screen.
 */
package com.dorvedor.mynight.account

import android.content.Intent
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.views.launch.OnBoardingActivity
import com.dorvedor.mynight.views.launch.SetPasswordActivity
import com.dorvedor.mynight.views.launch.SignInUpActivity
import com.dorvedor.mynight.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest {

    @Test
    fun theSignUpPasswordSignsInWhileAnEmptyOrWrongOneIsRefused() {
        TestUsers.signIn("13800138020")
        val app = AppDriver()
        // The screen is started directly for the user signed in above; its fpwd ids are the same
        // ones the forgot-password form uses.
        app.start(Intent(app.context(), SetPasswordActivity::class.java))
        app.type("fpwd_with_name_pwd_input", "sleep1234")
        assertTrue(app.tap("fpwd_btn") is OnBoardingActivity)

        Account.signInScreen(app)
        app.tap("login_with_name")
        app.type("login_with_name_input", "13800138020")
        assertFalse(app.find("login_btn").isEnabled)
        // A tap on the disabled button does nothing, so the same screen is still on top.
        assertTrue(app.tap("login_btn") is SignInUpActivity)
        app.type("login_with_name_pwd_input", "sleep12345")
        assertEquals("wrong phone number or password", Account.tapForSnackbar(app, "login_btn"))
        // After the snackbar the sign-in screen is still on top.
        assertTrue(app.settle() is SignInUpActivity)

        app.type("login_with_name_pwd_input", "sleep1234")
        assertTrue(app.tap("login_btn") is MainActivity)
    }
}
