/*
 * Shows a completion screen for five seconds, then opens CautionActivity and finishes itself. Back
 * is ignored while the screen waits, and base-class errors appear as a snackbar only when a
 * message is given.
 */
package com.dorvedor.mynight.views.launch

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.base.MyAppCompatActivity

class SignUpCompleteActivity : MyAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_complete)
        initViews()
    }

    private fun initViews() {
        // The runnable is posted to the main looper with no cancel, so the switch still happens if
        // the user leaves the screen first.
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, CautionActivity::class.java))
            finish()
            overridePendingTransition(R.anim.slide_in_left,R.anim.fade_out)
        }, 5000L)
    }

    override fun onErrorCalled(it: String?) {
        if (it != null) {
            showSnackbar(it)
        }
    }

    override fun initObservers() {
    }

    override fun onBackPressed() {

    }
}
