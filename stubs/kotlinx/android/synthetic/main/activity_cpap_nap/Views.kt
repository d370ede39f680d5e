// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_cpap_nap (import
// kotlinx.android.synthetic.main.activity_cpap_nap.*): the compiler plugin that generated them is
// gone from current Kotlin. Each id that CpapNapActivity.kt uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_cpap_nap

import android.app.Activity
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dorvedor.mynight.R

/**
 * Reads call findViewById each time instead of using the plugin's per-activity cache; a missing id
 * throws.
 */
val Activity.animLL: LottieAnimationView get() = findViewById(R.id.animLL)
val Activity.playPauseCB: CheckBox get() = findViewById(R.id.playPauseCB)
val Activity.playPauseTV: TextView get() = findViewById(R.id.playPauseTV)
val Activity.smartAlarmSwitch: Switch get() = findViewById(R.id.smartAlarmSwitch)
val Activity.stopIV: RelativeLayout get() = findViewById(R.id.stopIV)
val Activity.timerTV: TextView get() = findViewById(R.id.timerTV)
