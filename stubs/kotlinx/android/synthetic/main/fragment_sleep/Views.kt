// Stand-in for the Kotlin Android Extensions view properties of R.layout.fragment_sleep (import
// kotlinx.android.synthetic.main.fragment_sleep.*): the compiler plugin that generated them is gone
// from current Kotlin. Each id that SleepFragment.kt uses, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_sleep

import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton

/**
 * requireView throws IllegalStateException when the fragment has no view, where the plugin's
 * properties returned null; reads also bypass any cache.
 */
val Fragment.alarmSwitch: Switch get() = requireView().findViewById(R.id.alarmSwitch)
val Fragment.bedTimeContextTV: TextView get() = requireView().findViewById(R.id.bedTimeContextTV)
val Fragment.benchmarkTV: TextView get() = requireView().findViewById(R.id.benchmarkTV)
val Fragment.changeTV: TextView get() = requireView().findViewById(R.id.changeTV)
val Fragment.goToSleepBTN: MaterialButton get() = requireView().findViewById(R.id.goToSleepBTN)
val Fragment.hadPowerNapBtn: MaterialButton get() = requireView().findViewById(R.id.hadPowerNapBtn)
val Fragment.hadPowerNapCV: CardView get() = requireView().findViewById(R.id.hadPowerNapCV)
val Fragment.sleepNightBTN: MaterialButton get() = requireView().findViewById(R.id.sleepNightBTN)
val Fragment.sleepNightCV: CardView get() = requireView().findViewById(R.id.sleepNightCV)
val Fragment.sleepTimeContextTV: TextView get() = requireView().findViewById(R.id.sleepTimeContextTV)
val Fragment.trackMySleepCV: CardView get() = requireView().findViewById(R.id.trackMySleepCV)
val Fragment.wakeUpContextTV: TextView get() = requireView().findViewById(R.id.wakeUpContextTV)
