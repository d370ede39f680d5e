/*
 * Walks the alarm settings screen: choosing a tone and a wake-up time, saving them into
 * MyNightDriveApp's alarm data, reopening the screen to see them kept, and reaching the smart
 * alarm screen with the same window. The text and checked helpers read a view found by id through
 * AppDriver.
 */
package com.dorvedor.mynight.alarm

import android.content.Intent
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.TimePicker
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.views.main.fragments.settings.AlarmSettingsActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepCautionActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SmartAlarmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlarmSettingsTest {

    private val app = AppDriver()

    private fun text(id: String) = (app.find(id) as TextView).text.toString()
    private fun checked(id: String) = (app.find(id) as CompoundButton).isChecked

    @Test
    fun theChosenToneAndWakeUpTimeAreKeptForTheNightsAlarm() {
        TestUsers.signIn("13800011201")
        app.start(Intent(app.context(), AlarmSettingsActivity::class.java))
        assertTrue(checked("smartAlarmSwitch"))
        // The shown window is the 15 minutes ending at the set time: 05:30 gives 05:15 - 05:30.
        assertEquals("Alarm 05:15 - 05:30", text("alarmSetTimeTV"))
        app.tap("alarmSoundCL")
        assertTrue(checked("morningBlissCheckBox"))
        app.tap("summerDayTV")
        // The tones act as a single choice: checking Summer day unchecks Morning bliss.
        assertTrue(checked("summerDayCheckBox") && !checked("morningBlissCheckBox"))
        app.tap("alarmSoundBackIV")
        assertEquals("Summer day", text("alarmSoundTitleTV"))
        (app.find("timePicker") as TimePicker).hour = 6
        (app.find("timePicker") as TimePicker).minute = 40
        // Setting the picker to 6:40 moves the window's start 15 minutes earlier, to 06:25.
        assertEquals("Alarm 06:25 - 06:40", text("alarmSetTimeTV"))
        // saved, the screen closes
        assertNull(app.tap("alarmSaveBTN"))
        val alarm = MyNightDriveApp.getAlarmData(app.context())!!
        // The stored alarm keeps the tone by its title, with hour and minute as separate numbers.
        assertEquals(listOf("Summer day", 6, 40), listOf(alarm.sound, alarm.hour, alarm.minute))

        // opened again it shows what was saved; leaving the tones without choosing keeps the tone
        app.start(Intent(app.context(), AlarmSettingsActivity::class.java))
        assertEquals("Alarm 06:25 - 06:40", text("alarmSetTimeTV"))
        app.tap("alarmSoundCL")
        assertTrue(checked("summerDayCheckBox"))
        app.tap("alarmSoundBackIV")
        assertEquals("Summer day", text("alarmSoundTitleTV"))
        app.tap("alarmSettingsCloseIV")

        // the next night's smart alarm offers that wake-up time
        app.start(Intent(app.context(), SleepCautionActivity::class.java))
        assertTrue(app.tap("gotItBtn") is SmartAlarmActivity)
        // The smart alarm shows the same window without the Alarm prefix.
        assertEquals("06:25 - 06:40", text("selectedTimeTV"))
    }
}
