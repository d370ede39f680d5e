// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_on_boarding
// (import kotlinx.android.synthetic.main.activity_on_boarding.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that OnBoardingActivity.kt uses, looked up
// with findViewById.
package kotlinx.android.synthetic.main.activity_on_boarding

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.dorvedor.mynight.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Each read calls findViewById again; the plugin's properties cached found views per activity.
 */
val Activity.animationVP: ViewPager2 get() = findViewById(R.id.animationVP)
val Activity.backIV: ImageView get() = findViewById(R.id.backIV)
val Activity.getStartedDotsIndicator: DotsIndicator get() = findViewById(R.id.getStartedDotsIndicator)
val Activity.mainBG: ConstraintLayout get() = findViewById(R.id.mainBG)
val Activity.moreHelpTV: TextView get() = findViewById(R.id.moreHelpTV)
