/*
 * Drives LaunchViewModel and UserViewModel straight against the local server, with no screens in
 * between. Each test calls a view-model method and then waits on the LiveData a screen would
 * observe. The @Before hook brings the server up and clears the app's statics, so each test starts
 * like a fresh process. Each test uses its own phone number, which keeps its account apart on the
 * shared server.
 */
package com.dorvedor.mynight

import android.os.Looper
import androidx.lifecycle.LiveData
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.launch.SignInUpActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's view models against the local server (stubs/localserver), as the screens call them. */
@RunWith(RobolectricTestRunner::class)
class ServerApiTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so the manager is looked up on each use instead of
     * being held across freshProcess.
     */
    private val prefs get() = SharedPrefManager.getInstance(app)

    @Before
    fun freshProcess() {
        AppDriver.serverUp()
        MyNightDriveApp.clearAll()
    }

    @Test
    fun phoneLoginWithTheCodeFromTheServer() {
        val viewModel = LaunchViewModel(app)
        viewModel.getPhoneCode("13800000071")
        // The code id posted here is what loginByPhone needs alongside the SMS code, which is read
        // back for the same number through AppDriver.smsCode.
        val codeId = viewModel.phoneCodeLiveData.await()

        viewModel.loginByPhone("13800000071", codeId, AppDriver.smsCode("13800000071"))

        assertTrue(viewModel.loginByPhoneData.await())
        assertTrue(prefs.getBooleanPreference(MyNightDriveConstants.IS_USER_LOGIN))
        assertNotNull(prefs.getPreference(MyNightDriveConstants.AUTH_TOKEN))
        assertEquals("13800000071", MyNightDriveApp.getUser(app)!!.phone)
    }

    @Test
    fun passwordLoginRefusesAWrongPassword() {
        val user = TestUsers.signIn("13800000072")
        val viewModel = LaunchViewModel(app)
        // This sets the password of the user signed in just above, so both logins below run
        // against a password the test knows.
        viewModel.signUpPassword("night-072")
        assertTrue(viewModel.signUpPasswordData.await())

        viewModel.loginByPassword("13800000072", "night-000")
        // The server's 400 message, as ErrorResponse reads it.
        assertEquals("Wrong phone number or password", viewModel.errorLiveData.await())
        // A refused login posts only to errorLiveData and leaves loginByPassword null, so the
        // await after the second call can only return that call's result.
        assertNull(viewModel.loginByPassword.value)

        viewModel.loginByPassword("13800000072", "night-072")
        assertEquals(user.id, viewModel.loginByPassword.await().data!!.userSession!!.user!!.id)
    }

    @Test
    fun savedSleepIsReadBack() {
        val user = TestUsers.signIn("13800000073")
        val viewModel = UserViewModel(app)

        viewModel.saveSleep(sleep(user.id!!))
        val saved = viewModel.sleepLiveData.await()
        assertEquals("night-73", saved.clientSleepSessionId)

        viewModel.getSleep()
        val sessions = viewModel.getSleepLiveData.await().peekContent().data!!.sleepSessions!!
        // The list must hold exactly the one session saved above, so nothing else was stored under
        // this fresh account.
        assertEquals(listOf(saved.id), sessions.map { it.id })
        assertEquals("sleepAnalysis", sessions[0].sessionType)
        assertEquals("420", sessions[0].sleepData!!.sleepDuration)
    }

    @Test
    fun anExpiredTokenLogsTheUserOut() {
        val user = TestUsers.signIn("13800000074")
        // Only the stored token is replaced and the login flag stays true, so any logout seen
        // below has to follow from the server refusing the token.
        prefs.setPreference(MyNightDriveConstants.AUTH_TOKEN, "expired-token")
        val viewModel = UserViewModel(app)

        viewModel.saveSleep(sleep(user.id!!))

        // The expected text is the server's own message, as the view model posts it to
        // errorLiveData.
        assertEquals("TOKEN已经过期", viewModel.errorLiveData.await())
        // Idling runs the work left queued on the main looper before the started activity and the
        // preferences are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SignInUpActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(prefs.getBooleanPreference(MyNightDriveConstants.IS_USER_LOGIN))
        assertNull(prefs.getPreference(MyNightDriveConstants.AUTH_TOKEN))
    }

    /** A night as the Today tab uploads it. */
    private fun sleep(userId: String): JsonObject = JsonParser.parseString(
        """{"userId":"$userId","dateTime":"2025-03-01 23:10:00","sessionType":"sleepAnalysis",
        "clientSleepSessionId":"night-73","benchmarkIndex":1,"sleepTags":[],"question":{},"snoreSnippets":[],
        "sleepData":{"sleepDuration":"420","sleepQuality":"80","deepSleep":"90"}}"""
    ).asJsonObject

    /** The value the view model posts, once the main thread has run (as an observer would get it). */
    private fun <T> LiveData<T>.await(): T {
        // Tries up to 200 rounds of 50 ms, about ten seconds. Each round first runs the main
        // looper so that a value posted from another thread is delivered, then returns the first
        // non-null value.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing posted")
    }
}
