// Stand-in for the Kotlin Android Extensions view properties of
// R.layout.activity_therapy_questionary (import
// kotlinx.android.synthetic.main.activity_therapy_questionary.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that TherapyQuestionaryActivity.kt uses,
// looked up with findViewById.
package kotlinx.android.synthetic.main.activity_therapy_questionary

import android.app.Activity
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.dorvedor.mynight.R

/**
 * Searched again on each read; the plugin cached views.
 */
val Activity.sleepAssessBackBtn: ImageView get() = findViewById(R.id.sleepAssessBackBtn)
val Activity.viewPager2: ViewPager2 get() = findViewById(R.id.viewPager2)
