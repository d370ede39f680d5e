/*
 * Shows a pre-start screen whose behaviour depends on the boolean IS_AGE intent extra, which
 * initViews reads. Without the extra, it shows the animation panel and moves on to MainActivity
 * after two seconds. With the extra, ticking the terms checkbox reveals a button that records age
 * verification and opens SignInUpActivity.
 */
package com.dorvedor.mynight.views.launch

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity

class BeforeWeBeginActivity : MyAppCompatActivity() {
    /**
     * Set from the intent in initViews before any listener is attached; the button listener and
     * onBackPressed both read it to choose between splash mode and consent mode.
     */
    var isAge = false
    override fun onErrorCalled(message: String?) {
        message?.let { showSnackbar(it) }
    }

    override fun initObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_before_we_begin)
        initViews()
    }

    private fun initViews() {
        isAge = intent.getBooleanExtra(MyNightDriveConstants.IS_AGE, false)
        if (!isAge) {
            findViewById<ConstraintLayout>(R.id.beginCL).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.animCL).visibility = View.VISIBLE
            // Runs on the main thread 2000 ms later; finish() takes this screen off the back
            // stack, so back from MainActivity does not return here.
            Handler(Looper.getMainLooper()).postDelayed({
                startActivity(Intent(this, MainActivity::class.java))
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
            }, 2000)
        }

        findViewById<MaterialButton>(R.id.gotItBtn).setOnClickListener {
            // The flag is saved on every tap, even when isAge is false, where the tap does nothing
            // else.
            sharedPrefManager.setPreference(MyNightDriveConstants.IS_AGE_VERIFIED, true)
            if (isAge) {
                findViewById<ConstraintLayout>(R.id.beginCL).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.animCL).visibility = View.GONE
                startActivity(Intent(this, SignInUpActivity::class.java))
                overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
                finish()
            }
        }

        // Unchecking uses INVISIBLE rather than GONE, so the button keeps its space and the layout
        // does not shift.
        findViewById<MaterialCheckBox>(R.id.termsCB).setOnCheckedChangeListener { compoundButton, b ->
            if (!b) {
                findViewById<MaterialButton>(R.id.gotItBtn).visibility = View.INVISIBLE
            } else {
                findViewById<MaterialButton>(R.id.gotItBtn).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Back is ignored while isAge is true, so in consent mode the user can only leave through the
     * button; in splash mode back behaves normally.
     */
    override fun onBackPressed() {
        if (!isAge) {
            super.onBackPressed()
        }
    }
}
