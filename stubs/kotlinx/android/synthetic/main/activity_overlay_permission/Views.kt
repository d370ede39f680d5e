// Stand-in for the Kotlin Android Extensions view properties of
// R.layout.activity_overlay_permission (import
// kotlinx.android.synthetic.main.activity_overlay_permission.*): the compiler plugin that generated
// them is gone from current Kotlin. Each id that OverlayPermissionActivity.kt uses, looked up with
// findViewById.
package kotlinx.android.synthetic.main.activity_overlay_permission

import android.app.Activity
import android.widget.TextView
import com.dorvedor.mynight.R

/**
 * Each read searches anew; the plugin cached found views.
 */
val Activity.allowTV: TextView get() = findViewById(R.id.allowTV)
val Activity.dontAllowTV: TextView get() = findViewById(R.id.dontAllowTV)
