// Stand-in for the Kotlin Android Extensions view properties of R.layout.daily_log_activity (import
// kotlinx.android.synthetic.main.daily_log_activity.*): the compiler plugin that generated them is
// gone from current Kotlin. Each id that DailyLogActivity.kt uses, looked up with findViewById.
package kotlinx.android.synthetic.main.daily_log_activity

import android.app.Activity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton

/**
 * Every read calls findViewById again; the plugin served repeat reads from a per-activity view
 * cache.
 */
val Activity.add_a_note: TextView get() = findViewById(R.id.add_a_note)
val Activity.dailyLogCloseIV: ImageButton get() = findViewById(R.id.dailyLogCloseIV)
val Activity.dailyLogDateTV: TextView get() = findViewById(R.id.dailyLogDateTV)
val Activity.dailyLogRV: RecyclerView get() = findViewById(R.id.dailyLogRV)
val Activity.dailyLogsSaveBTN: MaterialButton get() = findViewById(R.id.dailyLogsSaveBTN)
val Activity.morning_question_rv: RecyclerView get() = findViewById(R.id.morning_question_rv)
val Activity.my_diary_linear_layout: LinearLayoutCompat get() = findViewById(R.id.my_diary_linear_layout)
val Activity.notes_et: EditText get() = findViewById(R.id.notes_et)
