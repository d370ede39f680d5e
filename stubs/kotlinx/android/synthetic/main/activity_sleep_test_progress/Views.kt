// Stand-in for the Kotlin Android Extensions view properties of
// R.layout.activity_sleep_test_progress (import
// kotlinx.android.synthetic.main.activity_sleep_test_progress.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that SleepTestProgress.kt uses, looked up
// with findViewById.
package kotlinx.android.synthetic.main.activity_sleep_test_progress

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton

/**
 * Every read repeats findViewById; the plugin cached found views per activity, so repeated reads
 * here cost a lookup each.
 */
val Activity.check1: ImageView get() = findViewById(R.id.check1)
val Activity.check2: ImageView get() = findViewById(R.id.check2)
val Activity.check3: ImageView get() = findViewById(R.id.check3)
val Activity.descTV: TextView get() = findViewById(R.id.descTV)
val Activity.greetingTV: TextView get() = findViewById(R.id.greetingTV)
val Activity.homeBtn: MaterialButton get() = findViewById(R.id.homeBtn)
val Activity.progress_bar: ProgressBar get() = findViewById(R.id.progress_bar)
val Activity.progressDescTV: TextView get() = findViewById(R.id.progressDescTV)
val Activity.progressLine: ProgressBar get() = findViewById(R.id.progressLine)
val Activity.sleepProgressDurationTV: TextView get() = findViewById(R.id.sleepProgressDurationTV)
val Activity.sleepTestProgressCL: ConstraintLayout get() = findViewById(R.id.sleepTestProgressCL)
val Activity.testProgressContentCL: ConstraintLayout get() = findViewById(R.id.testProgressContentCL)
