// Stand-in for the Kotlin Android Extensions view properties of R.layout.activity_settings (import
// kotlinx.android.synthetic.main.activity_settings.*): the compiler plugin that generated them is
// gone from current Kotlin. Each id that MyAccountActivity.2.kt uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_settings

import android.app.Activity
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvedor.mynight.R

/**
 * Each of these reads runs findViewById again, while the plugin kept found views in a per-activity
 * cache, so reading one property many times costs a lookup each time here.
 */
val Activity.alaramSettingCL: ConstraintLayout get() = findViewById(R.id.alaramSettingCL)
val Activity.buildTV: TextView get() = findViewById(R.id.buildTV)
val Activity.changePasswordCL: ConstraintLayout get() = findViewById(R.id.changePasswordCL)
val Activity.closeIV: ImageButton get() = findViewById(R.id.closeIV)
val Activity.contactUsCL: ConstraintLayout get() = findViewById(R.id.contactUsCL)
val Activity.dorvedorCL: ConstraintLayout get() = findViewById(R.id.dorvedorCL)
val Activity.generalInfoCL: ConstraintLayout get() = findViewById(R.id.generalInfoCL)
val Activity.guideCL: ConstraintLayout get() = findViewById(R.id.guideCL)
val Activity.helpCL: ConstraintLayout get() = findViewById(R.id.helpCL)
val Activity.licenseCL: ConstraintLayout get() = findViewById(R.id.licenseCL)
val Activity.mailIdCL: ConstraintLayout get() = findViewById(R.id.mailIdCL)
val Activity.mailIdTVNumber: TextView get() = findViewById(R.id.mailIdTVNumber)
val Activity.manageDataCL: ConstraintLayout get() = findViewById(R.id.manageDataCL)
val Activity.notificationSC: Switch get() = findViewById(R.id.notificationSC)
val Activity.personInforCL: ConstraintLayout get() = findViewById(R.id.personInforCL)
val Activity.privacyCL: ConstraintLayout get() = findViewById(R.id.privacyCL)
val Activity.settingCpapCL: ConstraintLayout get() = findViewById(R.id.settingCpapCL)
val Activity.settingCpapTV: TextView get() = findViewById(R.id.settingCpapTV)
val Activity.signOutTV: TextView get() = findViewById(R.id.signOutTV)
val Activity.sleepCoachCL: ConstraintLayout get() = findViewById(R.id.sleepCoachCL)
val Activity.sleepSupportTV: TextView get() = findViewById(R.id.sleepSupportTV)
val Activity.termsCL: ConstraintLayout get() = findViewById(R.id.termsCL)
val Activity.testModeTV: TextView get() = findViewById(R.id.testModeTV)
val Activity.thirdPartyCL: ConstraintLayout get() = findViewById(R.id.thirdPartyCL)
val Activity.udiTV: TextView get() = findViewById(R.id.udiTV)
val Activity.unregisterCL: ConstraintLayout get() = findViewById(R.id.unregisterCL)
val Activity.versionCL: ConstraintLayout get() = findViewById(R.id.versionCL)
val Activity.versionNameTV: TextView get() = findViewById(R.id.versionNameTV)
val Activity.versionTV: TextView get() = findViewById(R.id.versionTV)
