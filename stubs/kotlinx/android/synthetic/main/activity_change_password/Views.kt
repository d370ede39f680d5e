// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_change_password
// (import kotlinx.android.synthetic.main.activity_change_password.*): the compiler plugin that
// generated them is gone from current Kotlin. Each id that ChangePasswordActivity.kt uses, looked
// up with findViewById.
package kotlinx.android.synthetic.main.activity_change_password

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton

/**
 * Each read calls findViewById again, unlike the plugin's cache; a missing id throws rather than
 * giving null.
 */
val Activity.code_name_info2: TextView get() = findViewById(R.id.code_name_info2)
val Activity.cpwd_with_name_pwd_input: EditText get() = findViewById(R.id.cpwd_with_name_pwd_input)
val Activity.cpwd_with_name_pwd_input_clear: ImageView get() = findViewById(R.id.cpwd_with_name_pwd_input_clear)
val Activity.cpwd_with_name_pwd_input_show: ImageView get() = findViewById(R.id.cpwd_with_name_pwd_input_show)
val Activity.submitBtn: MaterialButton get() = findViewById(R.id.submitBtn)
