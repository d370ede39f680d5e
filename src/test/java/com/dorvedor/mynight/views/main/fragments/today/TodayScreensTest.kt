/*
 * Drives the screens reached from the Today tab and the benchmark: the therapy mode switch screen,
 * the sleep overview and its skip path, the questionnaire completion screen, the CPAP intro and
 * overview, and the CPAP sleep intro. setUp resets Room, the repositories and the preferences
 * through Nights. Each test then seeds nights, preference values such as the current benchmark id
 * and the sleep session stage, or user flags. Finally it starts a screen by its intent with the
 * extras its caller would pass.
 */
package com.dorvedor.mynight.views.main.fragments.today

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.SleepSession
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.launch.MicrophonePermissionActivity
import com.dorvedor.mynight.views.launch.SwitchActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.sleep.SleepIntroActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens the Today tab and the benchmark lead to. */
@RunWith(RobolectricTestRunner::class)
class TodayScreensTest {

    private lateinit var app: Application
    private lateinit var prefs: SharedPrefManager

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Nights.reset(app)
        prefs = SharedPrefManager.getInstance(app)
    }

    @Test
    fun userWithAnActiveDealIsToldOfTherapyModeAndContinuesToMain() {
        TestUsers.signIn("13900091004")
        // The dealer's system marks the deal on the user; the app reads it back at start.
        val users = UserViewModel(app)
        // saveUser stores the activeDeal flag on the user, and its answer arrives through
        // saveUserLiveData.
        users.saveUser(JsonParser.parseString("""{"statusFlags": {"activeDeal": 1}}""").asJsonObject)
        // Advances the main looper in 50 ms steps until the save has answered, so the flag is
        // stored before the launch reads it.
        while (users.saveUserLiveData.value == null) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

        val driver = AppDriver()
        // With the deal active, launch lands on SwitchActivity instead of MainActivity and posts
        // exactly one notification, whose text and tap target are checked next.
        assertTrue(driver.launch() is SwitchActivity)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Therapy Mode", shadowOf(notification).contentText)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        assertTrue(driver.tap("continueTV") is MainActivity)
        // Continuing records IS_CPAP_SWITCHED, after which a fresh launch goes straight to
        // MainActivity.
        assertTrue(prefs.getBooleanPreference(MyNightDriveConstants.IS_CPAP_SWITCHED))
        assertTrue(AppDriver().launch() is MainActivity)
    }

    @Test
    fun skippingTheBenchmarkDeletesItsNightsHereAndOnTheServer() {
        val user = TestUsers.signIn("13900091005")
        // Benchmark 1 is current and the questionnaire stage is done. old-1 and old-2 are synced
        // nights outside any benchmark (bench 0), while new-1 is unsynced and on benchmark 1.
        prefs.setPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID, 1)
        prefs.setPreference(MyNightDriveConstants.SLEEP_SESSION, SleepSession.questionaireDone.value)
        Nights.add(
            app, Nights.night("old-1", user.id, 5, synced = true), Nights.night("old-2", user.id, 4, synced = true),
            Nights.night("new-1", user.id, 1, bench = 1)
        )
        val driver = AppDriver()
        driver.launch()
        driver.settle() // the upload: three server calls one after the other
        assertNotNull(Nights.stored(app, "new-1")!!.sleepSessionID)
        // Only new-1 reaches the server and gets a session id. The old nights were stored as
        // synced and are not on the server.
        assertEquals(1, Nights.onServer(app, user.id!!).size)

        driver.start(Intent(app, SleepOverviewActivity::class.java).putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false))
        assertEquals(app.getString(R.string.TodayScreenSleepAnalysisNight2buttonText), (driver.find("startBtn") as android.widget.TextView).text)
        // Skipping goes through the microphone permission screen, and allowing there returns to
        // MainActivity.
        assertTrue(driver.tap("skip_btn") is MicrophonePermissionActivity)
        assertTrue(driver.tap("allowTV") is MainActivity)

        // Skipping deleted the benchmark night on the server and in Room, and kept the night
        // outside the benchmark. It also set the current benchmark id back to 0 and the session
        // stage to questionnaireNotDone.
        assertTrue(Nights.onServer(app, user.id!!).isEmpty())
        assertEquals(null, Nights.stored(app, "new-1"))
        assertNotNull(Nights.stored(app, "old-1"))
        assertEquals(0, prefs.getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID))
        assertEquals(SleepSession.questionnaireNotDone.value, prefs.getIntPreference(MyNightDriveConstants.SLEEP_SESSION))
    }

    @Test
    fun completedQuestionnaireGoesOnToTheBenchmarkOverview() {
        TestUsers.signIn("13900091006")
        val driver = AppDriver()
        // As the last page of the sleep assessment starts it.
        driver.start(Intent(app, QuestionnaireCompleteActivity::class.java)
            .putExtra(TITLE, app.getString(R.string.questionnaire_complete_title))
            .putExtra(DESC, app.getString(R.string.questionnaire_complete_desc))
            .putExtra(BUTTON_NAME, app.getString(R.string.overEighteenConfirmationbuttonTitle)))
        // The title passed in the TITLE extra is what completeTV shows.
        assertEquals(app.getString(R.string.questionnaire_complete_title), (driver.find("completeTV") as android.widget.TextView).text)
        assertNotNull(driver.find("illdoitLaterTv"))
        // The home button moves on to SleepOverviewActivity.
        assertTrue(driver.tap("homeBtn") is SleepOverviewActivity)
    }

    @Test
    fun cpapIntroStartsTheTherapyOverviewWhoseCardsCountTheCpapNights() {
        val user = TestUsers.signIn("13900091007")
        prefs.setPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID, 1)
        prefs.setPreference(MyNightDriveConstants.SLEEP_SESSION, SleepSession.questionaireDone.value)
        // Benchmark 1 holds one sleepAnalysis night and two nights of type cpap.
        Nights.add(
            app, Nights.night("a-1", user.id, 3, bench = 1, synced = true),
            Nights.night("c-1", user.id, 2, bench = 1, type = "cpap", synced = true),
            Nights.night("c-2", user.id, 1, bench = 1, type = "cpap", synced = true)
        )
        val driver = AppDriver()
        // As the Today card's CPAP button starts it in therapy mode.
        driver.start(Intent(app, CpapIntroActivity::class.java).putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, true))
        assertEquals(app.getString(R.string.therapyModeIntroModeltitle), (driver.find("title_tv") as android.widget.TextView).text)
        assertTrue(driver.tap("startBtn") is SleepOverviewActivity)
        // Leaving the intro through its start button records CPAP_INTRO.
        assertTrue(prefs.getBooleanPreference(MyNightDriveConstants.CPAP_INTRO))

        val steps = driver.find("cpapRV") as RecyclerView
        // The therapy overview lists four steps.
        assertEquals(4, steps.adapter!!.itemCount)
        steps.scrollToPosition(3)
        driver.settle()
        // The fourth step is only bound after scrolling to it and settling. Clicking it shows a
        // card whose text "2 of 3 nights" matches the two cpap nights stored here.
        steps.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        driver.settle()
        // The whole screen text is the failure message, so a failing run shows what was on screen.
        assertTrue(driver.screen(), driver.screen().contains("\"2 of 3 nights\""))
    }

    @Test
    fun cpapSleepIntroWithNoNightStoredShowsTheSetupPages() {
        TestUsers.signIn("13900091010")
        MyNightDriveApp.localSleepData = null // no night started on this phone yet (the app keeps it in memory too)
        val driver = AppDriver()
        driver.start(Intent(app, SleepIntroActivity::class.java).putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, true))
        // With no night in memory, the CPAP intro shows five pages, one of which carries the
        // charging setup title.
        assertEquals(5, (driver.find("sleepAnimationVP") as ViewPager2).adapter!!.itemCount)
        assertTrue(driver.screen().contains(app.getString(R.string.sleepAnalysisSetuptitleForCharge)))
    }

    @Test
    fun cpapOverviewLeavesTheNapStepUndoneForAUserWhoHasNotNapped() {
        TestUsers.signIn("13900091011")
        val driver = AppDriver()
        // No night is stored for this user before the therapy overview opens.
        driver.start(Intent(app, SleepOverviewActivity::class.java).putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, true))
        val steps = driver.find("cpapRV") as RecyclerView
        steps.scrollToPosition(2)
        driver.settle()
        val nap = steps.findViewHolderForAdapterPosition(2)!!.itemView
        // The nap step is the third row. Its done mark stays hidden and its count reads "3".
        assertEquals(View.GONE, nap.findViewById<View>(R.id.doneIV).visibility)
        assertEquals("3", nap.findViewById<android.widget.TextView>(R.id.countTV).text)
    }
}
