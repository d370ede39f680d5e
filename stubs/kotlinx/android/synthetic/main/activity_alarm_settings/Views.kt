// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_alarm_settings
// (import kotlinx.android.synthetic.main.activity_alarm_settings.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that AlarmSettingsActivity.kt uses, looked up
// with findViewById.
package kotlinx.android.synthetic.main.activity_alarm_settings

import android.app.Activity
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton

/**
 * Each read calls findViewById again, while the plugin cached views per activity; a missing id
 * throws here instead of giving null.
 */
val Activity.alarmSaveBTN: MaterialButton get() = findViewById(R.id.alarmSaveBTN)
val Activity.alarmSetTimeTV: TextView get() = findViewById(R.id.alarmSetTimeTV)
val Activity.alarmSettingsCloseIV: ImageView get() = findViewById(R.id.alarmSettingsCloseIV)
val Activity.alarmSettingsVolumeSeekbar: SeekBar get() = findViewById(R.id.alarmSettingsVolumeSeekbar)
val Activity.alarmSoundCL: ConstraintLayout get() = findViewById(R.id.alarmSoundCL)
val Activity.alarmSoundTitleTV: TextView get() = findViewById(R.id.alarmSoundTitleTV)
val Activity.alarmSoundTitleTV1: TextView get() = findViewById(R.id.alarmSoundTitleTV1)
val Activity.smartAlarmSwitch: Switch get() = findViewById(R.id.smartAlarmSwitch)
val Activity.timePicker: TimePicker get() = findViewById(R.id.timePicker)
