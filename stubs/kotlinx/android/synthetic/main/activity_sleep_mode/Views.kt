// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_sleep_mode
// (import kotlinx.android.synthetic.main.activity_sleep_mode.*): the compiler plugin that generated
// them is gone from current Kotlin. Each id that RecordingDialogActivity.2.kt uses, looked up with
// findViewById.
package kotlinx.android.synthetic.main.activity_sleep_mode

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.dorvedor.mynight.R

/**
 * These look the view up on every read, whereas the plugin's properties cached it per activity.
 */
val Activity.alarmSwitch: Switch get() = findViewById(R.id.alarmSwitch)
val Activity.animCL: ConstraintLayout get() = findViewById(R.id.animCL)
val Activity.sleepAnimLL: LottieAnimationView get() = findViewById(R.id.sleepAnimLL)
val Activity.sleepModeHelp: ImageView get() = findViewById(R.id.sleepModeHelp)
val Activity.sleepModeTimeTV: TextView get() = findViewById(R.id.sleepModeTimeTV)
val Activity.sleepModeView: View get() = findViewById(R.id.sleepModeView)
val Activity.sleepModeWakeupTV: TextView get() = findViewById(R.id.sleepModeWakeupTV)
val Activity.stopIV: RelativeLayout get() = findViewById(R.id.stopIV)
