/*
 * Drives the e-mail sign-up, login and password-reset screens end to end through AppDriver against
 * its server, after the consent is stored and the recording SDK is started. Each test begins with
 * signUpFilledIn, which opens the sign-up screen, fills its four fields and ticks the terms. Each
 * test then checks where a tap lands by the activity that tap returns. The first test follows a
 * rejected password, a refused login, and a reset by a mailed token that makes the new password
 * work. The second checks that the profile saved after sign-up reaches the SDK in the SDK's own
 * units once the user logs in.
 */
package com.dorvedor.mynight.account

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.dorvedor.drive.model.UserProfile
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.views.launch.LoginActivity
import com.dorvedor.mynight.views.launch.OnBoardingActivity
import com.dorvedor.mynight.views.launch.PersonInfoActivity
import com.dorvedor.mynight.views.launch.ResetPasswordActivity
import com.dorvedor.mynight.views.launch.SignUpActivity
import com.dorvedor.mynight.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The e-mail screens the code keeps, each started with the intent it takes. */
@RunWith(RobolectricTestRunner::class)
class EmailAccountTest {

    /**
     * They come after the consent, so the app has started the recording SDK (the app's statics
     * outlive a test, so they are cleared first).
     */
    @Before
    fun agreed() {
        // The statics go first, then the agreed preference is written, and only then is
        // initDriveSdk called, so the SDK is started after the consent is in place.
        MyNightDriveApp.clearAll()
        val app = RuntimeEnvironment.getApplication() as MyNightDriveApp
        SharedPrefManager.getInstance(app).setPreference(MyNightDriveConstants.SPLASH_PAGE_AGREE, "agree")
        app.initDriveSdk()
    }

    /** The sign-up screen with the names, e-mail and password typed in and the terms ticked. */
    private fun signUpFilledIn(first: String, last: String, email: String, password: String): AppDriver {
        // The server is brought up before the driver is made, so the screen's calls are answered
        // from the first tap.
        AppDriver.serverUp()
        val app = AppDriver()
        app.start(Intent(app.context(), SignUpActivity::class.java))
        // Pairs each field id with its text and types them in turn; the terms box is ticked after
        // all four are filled.
        for ((id, text) in listOf("firstNameET" to first, "lastNameET" to last, "emailET" to email, "passwordET" to password)) {
            app.type(id, text)
        }
        app.tap("termsCB")
        return app
    }

    @Test
    fun anEmailSignUpOnboardsAndAWrongLoginMailsAResetTokenThatSetsANewPassword() {
        // The five-letter password is refused with the invalid-password snackbar and the screen
        // stays open; the same form with digits added goes on to onboarding.
        val app = signUpFilledIn("Bo", "Li", "bo@example.com", "sleep")
        assertEquals(app.context().getString(R.string.signInValidationinvalidPasswordMessage),
            Account.tapForSnackbar(app, "signUpBTN"))
        app.type("passwordET", "sleep2024")
        assertTrue(app.tap("signUpBTN") is OnBoardingActivity)

        app.start(Intent(app.context(), LoginActivity::class.java))
        app.type("loginEmailET", "bo@example.com")
        app.type("loginPasswordET", "night2024")
        // The account exists, but this is not yet its password, so the login is refused with a
        // snackbar and no screen change.
        assertEquals("Wrong e-mail or password", Account.tapForSnackbar(app, "loginBTN"))

        // the token comes by e-mail; its link opens the reset screen
        app.start(Intent(app.context(), ResetPasswordActivity::class.java)
            .putExtra(ExtraIntents.RESET_PASSWORD_TOKEN, AppDriver.resetToken("bo@example.com")))
        // Both fields hold the same new password; the reset then shows a dialog, and its positive
        // button leads back to login.
        app.type("newPasswordET", "night2024")
        app.type("confirmPasswordET", "night2024")
        app.tap("resetPasswordBtn")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.settle() is LoginActivity)
        app.type("loginEmailET", "bo@example.com")
        app.type("loginPasswordET", "night2024")
        assertTrue(app.tap("loginBTN") is MainActivity)
    }

    @Test
    fun anEmailLoginHandsTheSavedProfileToTheRecordingSdk() {
        val app = signUpFilledIn("Lin", "Wu", "lin@example.com", "sleep2024")
        assertTrue(app.tap("signUpBTN") is OnBoardingActivity)
        // Person info is given after onboarding, so the login below finds a saved profile to hand
        // on.
        app.start(Intent(app.context(), PersonInfoActivity::class.java))
        Account.givePersonInfo(app)
        app.tap("personInfo_next_btn")

        app.start(Intent(app.context(), LoginActivity::class.java))
        app.type("loginEmailET", "lin@example.com")
        app.type("loginPasswordET", "sleep2024")
        assertTrue(app.tap("loginBTN") is MainActivity)
        // 170 cm and 60 kg, in the SDK's feet, inches and pounds
        val profile = MyNightDriveApp.getDrive().userProfile
        // 170 cm is 66.9 in, kept as 5 ft 7 in; 60 kg times 2.2046 is about 132.28 lb, hence the
        // 0.1 tolerance on the weight.
        assertEquals(listOf(5, 7), listOf(profile.heightFeet, profile.heightInch))
        assertEquals(132.3f, profile.weight, 0.1f)
        assertEquals(UserProfile.Gender.FEMALE, profile.gender)
    }
}
