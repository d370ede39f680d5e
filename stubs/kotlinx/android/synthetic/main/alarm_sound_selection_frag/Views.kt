// Stand-in for the Kotlin Android Extensions view properties of R.layout.alarm_sound_selection_frag
// (import kotlinx.android.synthetic.main.alarm_sound_selection_frag.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that AlarmSoundSelectionFragment.kt uses,
// looked up with findViewById.
package kotlinx.android.synthetic.main.alarm_sound_selection_frag

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorvedor.mynight.R

/**
 * requireView throws IllegalStateException while the fragment has no view, where the plugin gave
 * null; reads also skip the plugin's cache.
 */
val Fragment.alarmSoundBackIV: ImageView get() = requireView().findViewById(R.id.alarmSoundBackIV)
val Fragment.awakenCheckBox: CheckBox get() = requireView().findViewById(R.id.awakenCheckBox)
val Fragment.awakenTV: TextView get() = requireView().findViewById(R.id.awakenTV)
val Fragment.dayLightCheckBox: CheckBox get() = requireView().findViewById(R.id.dayLightCheckBox)
val Fragment.dayLightTV: TextView get() = requireView().findViewById(R.id.dayLightTV)
val Fragment.gentleRiseCheckBox: CheckBox get() = requireView().findViewById(R.id.gentleRiseCheckBox)
val Fragment.gentleRiseTV: TextView get() = requireView().findViewById(R.id.gentleRiseTV)
val Fragment.morningBlissCheckBox: CheckBox get() = requireView().findViewById(R.id.morningBlissCheckBox)
val Fragment.morningBlissTV: TextView get() = requireView().findViewById(R.id.morningBlissTV)
val Fragment.summerDayCheckBox: CheckBox get() = requireView().findViewById(R.id.summerDayCheckBox)
val Fragment.summerDayTV: TextView get() = requireView().findViewById(R.id.summerDayTV)
