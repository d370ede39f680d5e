/*
 * Checks the bedtime reminder the app schedules at launch and the notification shown when it
 * fires. Since the host clock is fixed, itIsNow moves the default time zone so local time reads as
 * wanted, and zoneBack restores the zone after each test. reminder picks the reminder's alarm from
 * the shadow AlarmManager by the receiver its PendingIntent targets, at formats a trigger time in
 * the current zone, and runStartedServices plays the system's part by running every service the
 * app starts.
 */
package com.dorvedor.mynight.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.R
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.service.notification.NotificationBroadcastReceiver
import com.dorvedor.mynight.service.notification.NotificationService
import com.dorvedor.mynight.views.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class BedtimeReminderTest {

    private val zone = TimeZone.getDefault()

    @After
    fun zoneBack() = TimeZone.setDefault(zone)

    private val app = AppDriver()

    /** The app keeps its preferences in a singleton that outlives a test: each test starts on a fresh install. */
    @Before
    fun freshInstall() = SharedPrefManager.getInstance(app.context()).clearPreference()

    private val alarms get() = shadowOf(app.context().getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.context().getSystemService(NotificationManager::class.java)).allNotifications

    /** The host's clock cannot be set: the phone is taken to a time zone where it is now [hour]:[minute]. */
    private fun itIsNow(hour: Int, minute: Int) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // The wanted minus the current UTC minute of day, wrapped into -720..719, is the zone
        // offset in minutes: at 19:40 UTC, wanting 21:10 gives floorMod(1270 - 1180 + 720, 1440) -
        // 720 = 90, so GMT+01:30.
        val offset = Math.floorMod(hour * 60 + minute - utc[Calendar.HOUR_OF_DAY] * 60 - utc[Calendar.MINUTE] + 720, 1440) - 720
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%s%02d:%02d".format(if (offset < 0) "-" else "+", abs(offset) / 60, abs(offset) % 60)))
    }

    /**
     * Null when no alarm targets NotificationBroadcastReceiver, and also when more than one does.
     */
    private fun reminder() = alarms.scheduledAlarms.singleOrNull {
        shadowOf(it.operation).savedIntent.component?.className == NotificationBroadcastReceiver::class.java.name
    }

    private fun at(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.let { "%02d:%02d".format(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE]) }

    /** What the system does with the services the app starts: runs each. */
    private fun runStartedServices() {
        // Idling first delivers pending broadcasts, whose receivers may start services; the loop
        // then drains the started services until none is left.
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
            // Each started intent gets a fresh service instance, created and given one start
            // command with flags 0 and start id 1.
            Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1)
        }
    }

    @Test
    fun theBedtimeReminderIsSetAtStartAndShownWhenItGoesOff() {
        itIsNow(21, 10)
        TestUsers.signIn("13800011301")
        assertTrue(app.launch() is MainActivity)
        // the reminders' window is 17:00 - 21:30, one every 4 h 30 min: the next is at 21:30
        val reminder = reminder()!!
        assertEquals("21:30", at(reminder.triggerAtMs))
        assertTrue(reminder.isAllowWhileIdle)

        // a clock change shows nothing and leaves the reminder as it is
        app.context().sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).setPackage(app.context().packageName))
        runStartedServices()
        assertEquals(0, notifications.size)
        // Still one reminder, at the same time as before the broadcast.
        assertEquals(reminder.triggerAtMs, reminder()!!.triggerAtMs)

        alarms.fireAlarm(reminder)
        runStartedServices()
        val note = notifications.single()
        // The channel id is the app's package name.
        assertEquals("com.dorvedor.mynight", note.channelId)
        assertEquals(app.context().getString(R.string.myNightNotificationsareWeSleepTrackingToday), note.extras.getCharSequence("android.text").toString())
        assertEquals(MainActivity::class.java.name, shadowOf(note.contentIntent).savedIntent.component!!.className)
        // and the next one is set
        assertEquals("21:30", at(reminder()!!.triggerAtMs))
    }

    @Test
    fun startedAfterTheRemindersWindowTheNextReminderIsTomorrowsFirst() {
        itIsNow(22, 0)
        TestUsers.signIn("13800011302")
        assertTrue(app.launch() is MainActivity)
        // past 21:30 nothing more tonight: the next is at 17:00 tomorrow
        val reminder = reminder()!!
        assertEquals("17:00", at(reminder.triggerAtMs))
        // 17:00 today has already passed, so a trigger in the future shows the reminder is
        // tomorrow's.
        assertTrue(reminder.triggerAtMs > System.currentTimeMillis())
    }
}
