// Stand-in for the Kotlin Android Extensions view properties of R.layout.fragment_on_boarding
// (import kotlinx.android.synthetic.main.fragment_on_boarding.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that OnBoardingFragment.kt uses, looked up
// with findViewById.
package kotlinx.android.synthetic.main.fragment_on_boarding

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton

/**
 * With no fragment view, requireView throws; the plugin's property returned null.
 */
val Fragment.contentTV: TextView get() = requireView().findViewById(R.id.contentTV)
val Fragment.gotItBtn: MaterialButton get() = requireView().findViewById(R.id.gotItBtn)
val Fragment.onBoardAV: LottieAnimationView get() = requireView().findViewById(R.id.onBoardAV)
val Fragment.titleTV: TextView get() = requireView().findViewById(R.id.titleTV)
