// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_details (import
// kotlinx.android.synthetic.main.activity_details.*): the compiler plugin that generated them is
// gone from current Kotlin. Each id that DetailsActivity.kt uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_details

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R

/**
 * Reads call findViewById each time, while the plugin cached each view per activity.
 */
val Activity.generalInfoCL: ConstraintLayout get() = findViewById(R.id.generalInfoCL)
val Activity.indicationTV: TextView get() = findViewById(R.id.indicationTV)
val Activity.manageDataCL: ConstraintLayout get() = findViewById(R.id.manageDataCL)
val Activity.titleTV: TextView get() = findViewById(R.id.titleTV)
