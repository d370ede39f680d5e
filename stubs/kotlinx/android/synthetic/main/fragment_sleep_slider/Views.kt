// Stand-in for the Kotlin Android Extensions view properties of R.layout.fragment_sleep_slider
// (import kotlinx.android.synthetic.main.fragment_sleep_slider.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that SleepSliderFragment.kt uses, looked up
// with findViewById.
package kotlinx.android.synthetic.main.fragment_sleep_slider

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dorvedor.mynight.R

/**
 * Throws without a fragment view; the plugin returned null.
 */
val Fragment.contentTV: TextView get() = requireView().findViewById(R.id.contentTV)
val Fragment.sleepSliderAV: LottieAnimationView get() = requireView().findViewById(R.id.sleepSliderAV)
val Fragment.titleTV: TextView get() = requireView().findViewById(R.id.titleTV)
