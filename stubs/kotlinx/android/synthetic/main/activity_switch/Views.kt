// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_switch (import
// kotlinx.android.synthetic.main.activity_switch.*): the compiler plugin that generated them is
// gone from current Kotlin. Each id that SwitchActivity.kt uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_switch

import android.app.Activity
import android.widget.TextView
import com.dorvedor.mynight.R

/**
 * Looked up per read; plugin cached.
 */
val Activity.continueTV: TextView get() = findViewById(R.id.continueTV)
