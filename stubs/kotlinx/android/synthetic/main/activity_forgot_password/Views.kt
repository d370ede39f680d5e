// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_forgot_password
// (import kotlinx.android.synthetic.main.activity_forgot_password.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that ForgotPasswordActivity.kt uses, looked
// up with findViewById.
package kotlinx.android.synthetic.main.activity_forgot_password

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton

/**
 * These work only on an Activity, while the plugin also served View and Fragment; each read calls
 * findViewById again instead of caching.
 */
val Activity.fpwd_btn: MaterialButton get() = findViewById(R.id.fpwd_btn)
val Activity.fpwd_with_name_input: EditText get() = findViewById(R.id.fpwd_with_name_input)
val Activity.fpwd_with_name_input_clear: ImageView get() = findViewById(R.id.fpwd_with_name_input_clear)
val Activity.fpwd_with_name_pwd_input: EditText get() = findViewById(R.id.fpwd_with_name_pwd_input)
val Activity.fpwd_with_name_pwd_input_clear: ImageView get() = findViewById(R.id.fpwd_with_name_pwd_input_clear)
val Activity.fpwd_with_name_pwd_input_show: ImageView get() = findViewById(R.id.fpwd_with_name_pwd_input_show)
val Activity.headerLL: ConstraintLayout get() = findViewById(R.id.headerLL)
