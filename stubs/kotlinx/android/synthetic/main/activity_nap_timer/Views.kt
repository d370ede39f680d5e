// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_nap_timer (import
// kotlinx.android.synthetic.main.activity_nap_timer.*): the compiler plugin that generated them is
// gone from current Kotlin. Each id that NapTimerActivity.kt uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_nap_timer

import android.app.Activity
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.Switch
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton

/**
 * Reads call findViewById each time; a missing id throws, unlike the plugin's null.
 */
val Activity.alarmCloseIV: ImageButton get() = findViewById(R.id.alarmCloseIV)
val Activity.smartAlarmSwitch: Switch get() = findViewById(R.id.smartAlarmSwitch)
val Activity.startBtn: MaterialButton get() = findViewById(R.id.startBtn)
val Activity.timePicker: NumberPicker get() = findViewById(R.id.timePicker)
