/*
 * Covers the smart alarm from the screen where it is chosen to the recording screen, where it can
 * be moved or switched. Before each test, a profiled user hears a synthetic night, a minimal night
 * record is stored, and the caution screen's button leads to SmartAlarmActivity. After each test,
 * Sleeper.wakeUp ends the recording. Each check compares three views of the alarm: the on-screen
 * window text, the SDK's isSmartAlarmSet, and the system's next alarm clock.
 */
package com.dorvedor.mynight.night

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.TimePicker
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.views.launch.OverlayPermissionActivity
import com.dorvedor.mynight.views.main.fragments.sleep.RecordingDialogActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepCautionActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SmartAlarmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SmartAlarmTest {

    @After
    fun wakeUp() = Sleeper.wakeUp()

    private lateinit var context: MyNightDriveApp
    /**
     * JUnit makes a new instance per test, so each test drives its own AppDriver.
     */
    private val app = AppDriver()

    @Before
    fun bedtime() {
        context = Sleeper.signIn("13800010301", profiled = true)
        Sleeper.hearsANight()
        // what the labels screen leaves for the night
        MyNightDriveApp.setLocalSleepData(context, SleepLocalData(sessionType = "sleepAnalysis", clientId = "alarm-night"))
        app.start(Intent(context, SleepCautionActivity::class.java).putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false))
        assertTrue(app.tap("gotItBtn") is SmartAlarmActivity)
    }

    private fun text(id: String) = (app.find(id) as TextView).text.toString()

    /**
     * Null when no alarm clock is set; otherwise it asserts the alarm falls within the next 24
     * hours (86,400,000 ms) and formats it as HH:mm in the default zone.
     */
    private fun alarmAt(): String? = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock?.let {
        val at = Calendar.getInstance().apply { timeInMillis = it.triggerTime }
        assertTrue(it.triggerTime > System.currentTimeMillis() && it.triggerTime < System.currentTimeMillis() + 86_400_000)
        "%02d:%02d".format(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE])
    }

    @Test
    fun theSmartAlarmIsSetForTheNightAndCanBeMovedDuringIt() {
        val picker = app.find("smartAlarmPicker") as TimePicker
        picker.hour = 7
        picker.minute = 0
        // The window runs from 15 minutes before the picked time to the picked time itself.
        assertEquals("06:45 - 07:00", text("selectedTimeTV"))
        // the alarm screen must open over other apps, which is asked first
        assertTrue(app.tap("setAlarmBTN") is OverlayPermissionActivity)
        assertTrue(app.tap("allowTV") is RecordingDialogActivity)

        assertEquals("06:45 - 07:00", text("sleepModeTimeTV"))
        assertTrue(MyNightDriveApp.getDrive().isSmartAlarmSet)
        // The system alarm is set at the window's end, 07:00, not at its start.
        assertEquals("07:00", alarmAt())
        assertEquals(7, MyNightDriveApp.getAlarmData(context)!!.hour)

        app.tap("sleepModeTimeTV")
        (app.find("alarmChangeTimePicker") as TimePicker).minute = 30
        app.tap("alarmDialogDoneTV")
        // Moving the minute to 30 shifts the whole window: 07:30 minus 15 minutes gives 07:15, and
        // the system alarm follows to 07:30.
        assertEquals("07:15 - 07:30", text("sleepModeTimeTV"))
        assertEquals("07:30", alarmAt())
    }

    @Test
    fun withTheAlarmSwitchedOffTheNightHasNone() {
        (app.find("smartAlarmSwitch") as CompoundButton).isChecked = false
        assertEquals("Alarm off", text("selectedTimeTV"))
        // With the alarm off, no overlay permission is asked, and the button leads straight to the
        // recording screen.
        assertTrue(app.tap("setAlarmBTN") is RecordingDialogActivity)

        assertFalse((app.find("alarmSwitch") as CompoundButton).isChecked)
        // INVISIBLE rather than GONE, so the time keeps its space on screen.
        assertEquals(View.INVISIBLE, app.top()!!.findViewById<View>(com.dorvedor.mynight.R.id.sleepModeTimeTV).visibility)
        assertFalse(MyNightDriveApp.getDrive().isSmartAlarmSet)
        assertNull(alarmAt())
    }

    @Test
    fun switchingTheAlarmOnAndOffDuringTheNightSetsAndRemovesIt() {
        (app.find("smartAlarmPicker") as TimePicker).hour = 7
        (app.find("smartAlarmSwitch") as CompoundButton).isChecked = false
        assertTrue(app.tap("setAlarmBTN") is RecordingDialogActivity)

        app.tap("alarmSwitch")
        assertTrue(MyNightDriveApp.getDrive().isSmartAlarmSet)
        // takeLast(5) keeps the window's end, as "06:45 - 07:00" gives "07:00", and the system
        // alarm must sit at that time.
        assertEquals(text("sleepModeTimeTV").takeLast(5), alarmAt())
        app.tap("alarmSwitch")
        assertFalse(MyNightDriveApp.getDrive().isSmartAlarmSet)
        assertNull(alarmAt())
    }
}
