/*
 * Tests the wake-up alarms of a recorded night and of a nap: which tone rings, how the slider and
 * the tap stop it, the alarm after a reboot, and a nap stopped offline. A MediaPlayer create
 * listener collects every player into players, and ringing reports which of them are playing. The
 * alarms and notifications getters read Robolectric's shadows of the system services each time
 * they are used. Sleeper sets up the user and the night and is woken after each test. Firing
 * alarms and idling the main looper move the clock on.
 */
package com.dorvedor.mynight.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.widget.TextView
import com.dorvedor.drive.common.SessionState
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.sleep.alarm.AlarmData
import com.dorvedor.mynight.night.Sleeper
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.alarm.AlarmScreenActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepFinishActivity
import com.dorvedor.mynight.views.main.fragments.today.nap.CpapNapActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WakeUpTest {

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun wakeUp() = Sleeper.wakeUp()

    private val app = AppDriver()
    private val players = ArrayList<MediaPlayer>()
    /**
     * Getters rather than stored values, so each use reads the shadow of the service as it is at
     * that moment.
     */
    private val alarms get() = shadowOf(app.context().getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.context().getSystemService(NotificationManager::class.java)).allNotifications

    /** The tones sounding now, by their raw resource. */
    private fun ringing() = players.filter { shadowOf(it).state == ShadowMediaPlayer.State.STARTED }.map { shadowOf(it).sourceResId }

    /** A finger drags the slider's block [part] of the way along and lets go. */
    private fun slide(part: Float) {
        val slider = app.find("slide_ver")!!
        val y = slider.height / 2f
        // The press starts at x = 1, then a move and a lift at the same x, part of the width
        // along, at mid-height; with part 0.5 on a 400-pixel slider that is x = 200.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width * part, MotionEvent.ACTION_UP to slider.width * part)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        app.settle()
    }

    @Test
    fun theSmartAlarmRingsTheChosenToneUntilTheSlideStopsItAndTheNight() {
        val context = Sleeper.signIn("13800011101", profiled = true)
        // The listener is set before the night begins, so the alarm's player is captured when it
        // is made.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        Sleeper.hearsANight()
        // the tone chosen in the alarm settings
        MyNightDriveApp.setAlarmData(context, AlarmData("Summer day", 6, 30))
        Sleeper.goToBed(app, context, "alarm-night", hoursAgo = 8)
        Sleeper.sleepsThrough()

        // the alarm clock goes off: one alarm screen, over a full-screen notification, ringing the chosen tone
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        assertTrue(app.settle() is AlarmScreenActivity)
        assertEquals("06:30", (app.find("alarmTimeTV") as TextView).text.toString())
        // single fails if there is no full-screen notification, or if there is more than one.
        val fullScreen = notifications.single { it.fullScreenIntent != null }.fullScreenIntent
        assertEquals(AlarmScreenActivity::class.java.name, shadowOf(fullScreen).savedIntent.component!!.className)
        assertEquals(listOf(R.raw.summerday), ringing())

        // let go halfway: it keeps ringing
        slide(0.5f)
        assertTrue(app.top() is AlarmScreenActivity)
        assertEquals(listOf(R.raw.summerday), ringing())

        // slid to the end: silence, the night ends and its results follow
        slide(1f)
        assertTrue(app.top() is SleepFinishActivity)
        assertEquals(emptyList<Int>(), ringing())
        assertEquals(SessionState.Status.STOPPED_BY_USER, MyNightDriveApp.getDrive().sessionStatus)
        // Once the slide completes, the full-screen notification is gone.
        assertTrue(notifications.none { it.fullScreenIntent != null })
    }

    @Test
    fun afterARestartTheNightsAlarmIsSetAgain() {
        val context = Sleeper.signIn("13800011102", profiled = true)
        Sleeper.hearsANight()
        Sleeper.goToBed(app, context, "restart-night", hoursAgo = 0)
        // The first scheduled alarm is the night's wake-up; peek leaves it in place.
        val wakeUp = alarms.peekNextScheduledAlarm()!!.triggerAtMs

        // the phone restarts: the system forgets the app's alarms, then tells it that it has booted
        while (alarms.nextScheduledAlarm != null) continue
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val again = alarms.peekNextScheduledAlarm()!!
        // The alarm set again on boot is expected 10 000 ms, ten seconds, after the original, and
        // it is set as an alarm clock, with its info present.
        assertEquals(wakeUp + 10_000, again.triggerAtMs)
        assertNotNull(again.alarmClockInfo)

        alarms.fireAlarm(again)
        assertTrue(app.settle() is AlarmScreenActivity)
    }

    @Test
    fun turningThePhoneWhileTheNapAlarmRingsLeavesOneToneThatTheTapStops() {
        Sleeper.signIn("13800011103")
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        app.launch()
        app.tap("bn_sleep")
        app.tap("napStartTV")
        assertTrue(app.tap("startBtn") is CpapNapActivity)
        // the nap's five minutes run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(app.settle() is AlarmScreenActivity)
        // Exactly one player is playing when the nap alarm opens.
        assertEquals(1, ringing().size)

        // the phone is turned: the alarm screen is made anew
        app.top()!!.recreate()
        assertTrue(app.settle() is AlarmScreenActivity)
        // Recreating the screen must not start a second tone.
        assertEquals(1, ringing().size)
        app.tap("alarmIV")
        assertEquals(emptyList<Int>(), ringing())
    }

    @Test
    fun aNapAlarmStoppedOfflineMarksTheNapDoneOnThePhone() {
        Sleeper.signIn("13800011104")
        app.launch()
        app.tap("bn_sleep")
        app.tap("napStartTV")
        app.tap("startBtn")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(app.settle() is AlarmScreenActivity)
        // The network is taken away only after the alarm screen is open, so the stop that follows
        // happens offline.
        shadowOf(app.context().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        assertTrue(app.tap("alarmIV") is MainActivity)
        // The flag is read from the user stored on the phone.
        assertEquals(true, MyNightDriveApp.getUser(app.context())!!.statusFlags!!.completeCpapNapSession)
    }
}
