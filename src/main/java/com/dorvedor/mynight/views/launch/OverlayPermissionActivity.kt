/*
 * Lets the user accept or decline on one screen and returns the choice to the caller as a boolean
 * GRANTED extra, closing right after either tap.
 */
package com.dorvedor.mynight.views.launch

import android.content.Intent
import android.os.Bundle

import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import kotlinx.android.synthetic.main.activity_overlay_permission.*

class OverlayPermissionActivity : MyAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overlay_permission)
        initViews()
    }

    fun initViews() {
        dontAllowTV.setOnClickListener {
            // Both taps use result code 100 rather than RESULT_OK, so the caller must read GRANTED
            // to tell them apart.
            setResult(100, Intent().putExtra("GRANTED", false))
            finish()
        }
        allowTV.setOnClickListener {
            setResult(100, Intent().putExtra("GRANTED", true))
            finish()
        }
    }

    override fun onErrorCalled(message: String?) {
        showSnackbar(message!!)
    }

    override fun initObservers() {

    }


}
