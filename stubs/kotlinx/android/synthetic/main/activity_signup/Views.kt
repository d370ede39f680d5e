// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_signup (import
// kotlinx.android.synthetic.main.activity_signup.*): the compiler plugin that generated them is
// gone from current Kotlin. Each id that SignUpActivity.kt uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_signup

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Each read calls findViewById anew, while the plugin cached every found view in the activity.
 */
val Activity.emailET: EditText get() = findViewById(R.id.emailET)
val Activity.firstNameET: EditText get() = findViewById(R.id.firstNameET)
val Activity.helpIV: ImageView get() = findViewById(R.id.helpIV)
val Activity.lastNameET: EditText get() = findViewById(R.id.lastNameET)
val Activity.passwordET: EditText get() = findViewById(R.id.passwordET)
val Activity.signUpBTN: MaterialButton get() = findViewById(R.id.signUpBTN)
val Activity.signUpHeader: ConstraintLayout get() = findViewById(R.id.signUpHeader)
val Activity.termsCB: MaterialCheckBox get() = findViewById(R.id.termsCB)
val Activity.termTV: TextView get() = findViewById(R.id.termTV)
val Activity.tipsCB: MaterialCheckBox get() = findViewById(R.id.tipsCB)
val Activity.tipsTV: TextView get() = findViewById(R.id.tipsTV)
