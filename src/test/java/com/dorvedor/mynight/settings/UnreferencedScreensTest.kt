/*
 * Drives screens that no other part of the app starts: each is launched straight from its intent
 * through AppDriver, or hosted in the case of the old sleep fragment, with a test user signed in
 * before every test. Each test taps widgets by their resource names. It then checks what the
 * screen leaves behind: the result code and extras handed back to the caller, the flags written
 * through SharedPrefManager, and the views and alarm it updates.
 */
package com.dorvedor.mynight.settings

import android.content.Intent
import android.widget.TextView
import android.widget.TimePicker
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.views.launch.OverlayPermissionActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepFragment
import com.dorvedor.mynight.views.main.fragments.sleep.SleepLableModelActivity
import com.dorvedor.mynight.views.main.sleep.UnlockSleepToolActivity
import com.dorvedor.mynight.views.main.sleep.labels.SleepSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens that nothing else starts, started by their intent (or hosted, for a fragment). */
@RunWith(RobolectricTestRunner::class)
class UnreferencedScreensTest {

    private val app = AppDriver()
    /**
     * This is a getter, not a stored value, so every read asks SharedPrefManager for its instance
     * against the driver's context at that moment.
     */
    private val prefs get() = SharedPrefManager.getInstance(app.context())

    @Before
    fun signIn() {
        TestUsers.signIn("13900001404")
    }

    @Test
    fun overlayPermissionAndUnlockToolsAnswerTheirCaller() {
        val overlay = app.start(Intent(app.context(), OverlayPermissionActivity::class.java))
        app.tap("allowTV")
        assertTrue(overlay.isFinishing)
        // The overlay screen answers with result code 100 and a GRANTED extra. The false default
        // in the next check makes a missing extra fail the test.
        assertEquals(100, shadowOf(overlay).resultCode)
        assertTrue(shadowOf(overlay).resultIntent.getBooleanExtra("GRANTED", false))

        val unlock = app.start(Intent(app.context(), UnlockSleepToolActivity::class.java))
        app.tap("unlockSleepBtn")
        assertEquals(UnlockSleepToolActivity.UNLOCK_TOOLS_RESULT, shadowOf(unlock).resultCode)
        // Tapping unlock also records in preferences that the unlock tools screen has been shown.
        assertTrue(prefs.getBooleanPreference(MyNightDriveConstants.IS_UNLOCK_SLEEP_TOOLS_SHOWN))
    }

    @Test
    fun sleepLabelIntroLeadsToTheLabels() {
        app.start(Intent(app.context(), SleepLableModelActivity::class.java))
        // The flag is set as soon as the intro opens, before any tap.
        assertTrue(prefs.getBooleanPreference(MyNightDriveConstants.IS_SLEEP_INTRO_SHOWED))

        // a new user's account is in track mode: one night, no CPAP therapy
        val labels = app.tap("nextBtn")
        assertTrue(labels is SleepSelectionActivity)
        // The defaults are 0 for the count and true for the CPAP flag. Both differ from the
        // expected values, so a missing extra fails these checks rather than passing by accident.
        assertEquals(1, labels.intent.getIntExtra("NIGHT_COUNT", 0))
        assertFalse(labels.intent.getBooleanExtra(MyNightDriveConstants.IS_CPAP_THERAPY, true))
    }

    @Test
    fun oldSleepTabChangesTheRoutineInItsDialog() {
        app.host(SleepFragment())
        app.tap("changeTV")
        val bed = app.find("bedtimePicker") as TimePicker
        val wake = app.find("wakeuptimePicker") as TimePicker
        // The dialog opens on a routine of 21:30 to bed and 05:30 up.
        assertEquals(listOf(21, 30, 5, 30), listOf(bed.hour, bed.minute, wake.hour, wake.minute))

        wake.hour = 6
        wake.minute = 45
        app.tap("sleepRoutineSaveBTN")

        // Worked example: from 21:30 to the new wake time of 06:45 is 9 hours 15 minutes. The tab
        // shows that value and saves the same text under SLEEP_TIME.
        assertEquals("9h 15m", (app.find("sleepTimeContextTV") as TextView).text.toString())
        assertEquals("9h 15m", prefs.getPreference(MyNightDriveConstants.SLEEP_TIME))
        assertTrue((app.find("wakeUpContextTV") as TextView).text.endsWith("06:45AM"))
        // Saving also moves the app's alarm to the new wake time. The !! fails the test if no
        // alarm is stored.
        val alarm = MyNightDriveApp.getAlarmData(app.context())!!
        assertEquals(listOf(6, 45), listOf(alarm.hour, alarm.minute))
    }
}
