/*
 * Follows phone sign-in end to end on the real screens. A brand-new user goes from first launch
 * through consent, the code, a new password, onboarding and permissions to the first recorded
 * night; then come a returning user and a wrong code. Phone and Sleeper prepare the device and the
 * night. AppDriver.smsCode reads the code the local server issued, so each test enters it as a
 * user would.
 */
package com.dorvedor.mynight.account

import android.Manifest
import androidx.viewpager2.widget.ViewPager2
import com.dorvedor.drive.Phone
import com.dorvedor.drive.common.SessionState
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.account.Account.text
import com.dorvedor.mynight.night.Sleeper
import com.dorvedor.mynight.views.launch.CautionActivity
import com.dorvedor.mynight.views.launch.MicrophonePermissionActivity
import com.dorvedor.mynight.views.launch.OnBoardingActivity
import com.dorvedor.mynight.views.launch.PersonInfoActivity
import com.dorvedor.mynight.views.launch.SetPasswordActivity
import com.dorvedor.mynight.views.launch.SignInUpActivity
import com.dorvedor.mynight.views.launch.SignUpCompleteActivity
import com.dorvedor.mynight.views.launch.VerificationCodeActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.sleep.RecordingDialogActivity
import com.dorvedor.mynight.views.main.sleep.SleepIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneSignInTest {

    @Test
    fun aNewUserSignsInByPhoneSetsAPasswordAndIsOnboarded() {
        AppDriver.serverUp()
        // a phone by the bed, on which the app has been allowed nothing yet
        val phone = Phone.prepare()
        // Both permissions start denied, so the microphone is asked for at onboarding and
        // Bluetooth only later, when recording starts.
        shadowOf(phone).denyPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val app = AppDriver()
        app.launch()
        app.tap("agreeBtn")
        app.tap("getStartedBtn")
        app.tap("termsCB")
        assertTrue(app.tap("gotItBtn") is SignInUpActivity)

        app.type("login_with_phone_input", "13800138001")
        // The input groups the digits 3-4-4 as they are typed.
        assertEquals("138 0013 8001", text(app, "login_with_phone_input"))
        app.tap("login_with_phone_agree_btn")
        assertTrue(app.tap("login_get_code") is VerificationCodeActivity)
        assertTrue(app.type("verification_code", AppDriver.smsCode("13800138001")) is SetPasswordActivity)

        app.type("fpwd_with_name_pwd_input", "sleep1234")
        assertTrue(app.tap("fpwd_btn") is OnBoardingActivity)
        (app.find("animationVP") as ViewPager2).setCurrentItem(5, false)
        app.settle()
        assertTrue(app.tap("gotItBtn") is MicrophonePermissionActivity)
        app.tap("allowTV")
        // Only what the microphone screen requested is granted, so Bluetooth stays denied and the
        // recording screen asks for it below.
        assertTrue(Account.answerPermission(app, true) is CautionActivity)
        assertTrue(app.tap("gotItBtn") is MainActivity)

        // the first night: with the microphone allowed at onboarding, the recording screen asks for Bluetooth (API 31)
        Sleeper.hearsANight(20)
        assertTrue(app.tap("start_btn") is PersonInfoActivity)
        Account.givePersonInfo(app)
        assertTrue(app.tap("personInfo_next_btn") is SleepIntroActivity)
        val screen = Sleeper.throughTheIntro(app)
        // The request must include BLUETOOTH_CONNECT and may carry other permissions as well.
        assertTrue(Manifest.permission.BLUETOOTH_CONNECT in shadowOf(screen).lastRequestedPermission.requestedPermissions)
        assertTrue(Account.answerPermission(app, true) is RecordingDialogActivity)
        // The grant starts the session, which is checked through the drive object's status and the
        // notification on the phone.
        assertEquals(SessionState.Status.STARTED, MyNightDriveApp.getDrive().sessionStatus)
        assertEquals("Recording your sleep", Sleeper.notified(phone))
        Sleeper.wakeUp()
    }

    @Test
    fun aKnownUserSignsInByPhoneStraightToTheMainScreen() {
        TestUsers.signIn("13800138002")
        val app = AppDriver()
        Account.signInScreen(app)
        app.type("login_with_phone_input", "13800138002")
        app.tap("login_with_phone_agree_btn")
        app.tap("login_get_code")
        // A known account goes from the code straight to the main screen, skipping the password
        // and onboarding steps.
        assertTrue(app.type("verification_code", AppDriver.smsCode("13800138002")) is MainActivity)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val app = AppDriver()
        Account.signInScreen(app)
        app.type("login_with_phone_input", "13800138003")
        app.tap("login_with_phone_agree_btn")
        app.tap("login_get_code")
        // The wrong code is whichever of two fixed codes differs from the real one, so it can
        // never match by chance.
        val wrong = if (AppDriver.smsCode("13800138003") == "000000") "111111" else "000000"
        assertTrue(app.type("verification_code", wrong) is VerificationCodeActivity)
        // The code screen stays on top and shows the server's error text.
        assertEquals("the verification code is wrong or has expired", text(app, "verification_code_error"))
    }
}
