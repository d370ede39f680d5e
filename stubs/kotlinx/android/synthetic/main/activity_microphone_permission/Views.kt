// Stand-in for the Kotlin Android Extensions view properties of
// R.layout.activity_microphone_permission (import
// kotlinx.android.synthetic.main.activity_microphone_permission.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that MicrophonePermissionActivity.kt uses,
// looked up with findViewById.
package kotlinx.android.synthetic.main.activity_microphone_permission

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R

/**
 * Reads call findViewById each time, while the plugin cached each view per activity.
 */
val Activity.allowTV: TextView get() = findViewById(R.id.allowTV)
val Activity.dontAllowTV: TextView get() = findViewById(R.id.dontAllowTV)
val Activity.microDialog: ConstraintLayout get() = findViewById(R.id.microDialog)
val Activity.titleTV: TextView get() = findViewById(R.id.titleTV)
