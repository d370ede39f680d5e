// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_sleep_assesment
// (import kotlinx.android.synthetic.main.activity_sleep_assesment.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that SleepAssessmentActivity.kt uses, looked
// up with findViewById.
package kotlinx.android.synthetic.main.activity_sleep_assesment

import android.app.Activity
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.dorvedor.mynight.R

/**
 * Looked up on each read; the plugin cached views.
 */
val Activity.SleepAssessHelp: ImageView get() = findViewById(R.id.SleepAssessHelp)
val Activity.viewPager2: ViewPager2 get() = findViewById(R.id.viewPager2)
