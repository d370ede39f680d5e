// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_morning_question
// (import kotlinx.android.synthetic.main.activity_morning_question.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that MorningQuestionActivity.kt uses, looked
// up with findViewById.
package kotlinx.android.synthetic.main.activity_morning_question

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.dorvedor.mynight.R

/**
 * Each read calls findViewById again, while the plugin cached views; a missing id throws instead
 * of giving null.
 */
val Activity.backIV: ImageView get() = findViewById(R.id.backIV)
val Activity.header_my_layout: ConstraintLayout get() = findViewById(R.id.header_my_layout)
val Activity.mainBG: ConstraintLayout get() = findViewById(R.id.mainBG)
val Activity.morningQuesPager: ViewPager2 get() = findViewById(R.id.morningQuesPager)
val Activity.skipTV: TextView get() = findViewById(R.id.skipTV)
val Activity.titleTV: TextView get() = findViewById(R.id.titleTV)
