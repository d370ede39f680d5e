/*
 * Shows a caution screen whose single button opens MainActivity.
 */
package com.dorvedor.mynight.views.launch

import android.content.Intent
import android.os.Bundle
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity

class CautionActivity : MyAppCompatActivity() {
    override fun onErrorCalled(message: String?) {
        message?.let { showSnackbar(it) }
    }

    override fun initObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_caution)
        initViews()
    }

    private fun initViews() {
        findViewById<MaterialButton>(R.id.gotItBtn).setOnClickListener {
            // finish() removes this screen from the back stack, so back from MainActivity does not
            // return here.
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
        }
    }
}
