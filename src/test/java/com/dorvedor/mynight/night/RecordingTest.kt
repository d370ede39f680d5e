/*
 * Runs sleep recording through the drive SDK with the Sleeper helpers, which sign in a profiled
 * user, feed the session its sound and move the night along. The full-night test checks the saved
 * night, its hypnogram, duration, snore time and the snore clips in the snore DAO, then the
 * benchmark's next night. A short session, the permission request, a refused microphone and an
 * unplugged charger each have a test of their own. wakeUp runs after every test. The shared
 * AppDriver is a field so that the shown helper can search its window roots.
 */
package com.dorvedor.mynight.night

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dorvedor.drive.common.SessionState
import com.dorvedor.drive.model.SleepHypnogram.SleepStage
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.account.Account
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.repositories.SleepDataRepository
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.sleep.ChargeErrorActivity
import com.dorvedor.mynight.views.main.fragments.sleep.RecordingDialogActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepFinishActivity
import com.dorvedor.mynight.views.main.fragments.today.SleepOverviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecordingTest {

    @After
    fun wakeUp() = Sleeper.wakeUp()

    /**
     * JUnit creates a new test instance for each method, so every test gets a fresh driver.
     */
    private val app = AppDriver()

    @Test
    fun aRecordedNightIsSavedWithItsResultsAndShownInTheMorning() {
        val context = Sleeper.signIn("13800010401", profiled = true)
        Sleeper.hearsANight()
        Sleeper.goToBed(app, context, "night-1", hoursAgo = 7)
        val drive = MyNightDriveApp.getDrive()
        assertEquals(SessionState.Status.STARTED, drive.sessionStatus)
        // The age comes from the profile that signIn stores when profiled is true.
        assertEquals(46, drive.userProfile.age)
        assertEquals("Recording your sleep", Sleeper.notified(context))

        Sleeper.sleepsThrough()
        assertTrue(app.tap("stopIV") is SleepFinishActivity)
        val night = SleepDataRepository.getInstance(context).getAllSleepAsync().getOrThrow().single()
        assertEquals("night-1", night.clientId)
        assertEquals(listOf("Night 1"), night.sleepTags!!.map { it.sleepTag })
        val results = night.sleepData!!
        val awake = SleepStage.WAKE.ordinal
        val light = SleepStage.LIGHT.ordinal
        // The hypnogram is two awake epochs followed by nine light ones, stored as SleepStage
        // ordinals.
        assertEquals(listOf(awake, awake) + List(9) { light }, results.sleepGraphDetails)
        assertEquals("270", results.sleepDuration)
        assertEquals("18", results.totalSnoreTime)
        assertTrue(night.payLoadData!!.length > 100)
        // both snoring spells, each with its sound
        val snores = AppDatabase.getDatabase(context)!!.snoreDao().getAllSnore()
        // The lengths are compared as a set of milliseconds, 60 000 and 30 000, so the order the
        // DAO returns them in does not matter.
        assertEquals(setOf(60_000L, 30_000L), snores.map { it.endTime.toLong() - it.startTime.toLong() }.toSet())
        // Each clip must belong to this night and point to a sound file that is not empty.
        for (snore in snores) assertTrue(snore.clientId == "night-1" && File(snore.filePath).length() > 0)

        // the morning: the sleep tab counts the night towards the benchmark
        assertTrue(app.tap("morningDiaryBtn") is MainActivity)
        app.tap("bn_sleep")
        assertTrue(app.tap("startBenchmarkTV") is SleepOverviewActivity)
        assertEquals("Start night 2", (app.find("startBtn") as TextView).text.toString())
    }

    @Test
    fun aSessionTooShortForResultsEndsWithoutANight() {
        val context = Sleeper.signIn("13800010402", profiled = true)
        Sleeper.hearsANight(20)
        Sleeper.goToBed(app, context, "night-short", hoursAgo = 0)

        // stopping before four hours asks first; the SDK has no results for so short a night
        app.tap("stopIV")
        assertEquals("Stop sleep session?", (app.find("titleTV") as TextView).text.toString())
        app.tap("stopBtn")
        // Confirming changes the dialog's title rather than opening a new screen.
        assertEquals("Session ended", (app.find("titleTV") as TextView).text.toString())
        assertTrue(app.tap("continueBtn") is MainActivity)
        assertEquals(SessionState.Status.STOPPED_BY_USER, MyNightDriveApp.getDrive().sessionStatus)
        // No saved night may carry this session's client id.
        assertTrue(SleepDataRepository.getInstance(context).getAllSleepAsync().getOrThrow().none { it.clientId == "night-short" })
    }

    @Test
    fun theMicrophoneIsAskedForAndTheChargerWatched() {
        val context = Sleeper.signIn("13800010403", profiled = true)
        Sleeper.hearsANight()
        // Both permissions are denied up front, so going to bed has to request them before the
        // session can start.
        shadowOf(context).denyPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val screen = Sleeper.goToBed(app, context, "night-asked", hoursAgo = 0)
        // the SDK needs Bluetooth too from API 31, asked for in the same request
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT),
            shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        // The session must not start while the permissions are still missing.
        assertFalse(MyNightDriveApp.getDrive().sessionStatus == SessionState.Status.STARTED)

        // the user allows both in the system's dialog
        Account.answerPermission(app, grant = true)
        assertEquals(SessionState.Status.STARTED, MyNightDriveApp.getDrive().sessionStatus)

        // the charger pulled out during the night, and put back
        Sleeper.charger(app, plugged = false)
        assertTrue(app.top() is ChargeErrorActivity)
        Sleeper.charger(app, plugged = true)
        // Plugging the charger back in and confirming returns to the recording dialog.
        assertTrue(app.tap("okTV") is RecordingDialogActivity)
    }

    @Test
    fun refusingTheMicrophoneIsToldOnceAndTheNightHasNoAlarm() {
        val context = Sleeper.signIn("13800010404", profiled = true)
        shadowOf(context).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Sleeper.goToBed(app, context, "night-refused", hoursAgo = 0)
        assertTrue(MyNightDriveApp.getDrive().isSmartAlarmSet)

        // the user refuses the microphone in the system's dialog: the SDK says so on its session thread
        val asked = shadowOf(screen).lastRequestedPermission
        // The results array reports the first requested permission as denied and a second one as
        // granted.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        val told = "Microphone permission is missing."
        // The message is posted from the SDK's thread, so the test polls up to 100 rounds. Each
        // round moves the main looper's clock on by 100 ms and sleeps 20 ms of real time.
        for (i in 0 until 100) if (shown(told) == 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Exactly one visible copy shows that the refusal is reported once.
        assertEquals(1, shown(told))
        assertFalse(MyNightDriveApp.getDrive().isSmartAlarmSet)
        assertTrue(app.top() is RecordingDialogActivity)
    }

    /**
     * Counts the visible views, across all window roots, that findViewsWithText matches: their
     * text contains the given text, ignoring case.
     */
    private fun shown(text: String): Int {
        val found = ArrayList<View>()
        for (root in app.roots()) root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.count { it.isShown }
    }
}
