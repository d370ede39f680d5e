// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_alarm_screen
// (import kotlinx.android.synthetic.main.activity_alarm_screen.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that AlarmScreenActivity.kt uses, looked up
// with findViewById.
package kotlinx.android.synthetic.main.activity_alarm_screen

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.dorvedor.mynight.R

/**
 * Each read calls findViewById, while the plugin cached views per activity.
 */
val Activity.alarmIV: ImageView get() = findViewById(R.id.alarmIV)
val Activity.alarmTimeTV: TextView get() = findViewById(R.id.alarmTimeTV)
