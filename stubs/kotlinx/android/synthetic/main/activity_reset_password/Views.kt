// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_reset_password
// (import kotlinx.android.synthetic.main.activity_reset_password.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that ResetPasswordActivity.kt uses, looked up
// with findViewById.
package kotlinx.android.synthetic.main.activity_reset_password

import android.app.Activity
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton

/**
 * A fresh findViewById on every read, unlike the plugin, which cached views per activity.
 */
val Activity.confirmPasswordET: EditText get() = findViewById(R.id.confirmPasswordET)
val Activity.headerLL: ConstraintLayout get() = findViewById(R.id.headerLL)
val Activity.newPasswordET: EditText get() = findViewById(R.id.newPasswordET)
val Activity.resetPasswordBtn: MaterialButton get() = findViewById(R.id.resetPasswordBtn)
