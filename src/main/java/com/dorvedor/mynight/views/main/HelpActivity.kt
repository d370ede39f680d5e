/*
 * Shows a help screen whose heading and subtitle come from the launching intent's extras, with a
 * done button that goes back. Errors passed to the base class's error hook appear as a snackbar.
 */
package com.dorvedor.mynight.views.main

import android.os.Bundle
import android.widget.TextView

import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.views.base.MyAppCompatActivity

class HelpActivity : MyAppCompatActivity() {
    var title = ""
    var subtitle = ""

    override fun initObservers() {
        // Nothing to observe on this screen.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        initViews()
    }

    fun initViews() {
        // A missing extra gives a null String?, and calling toString on it yields the text "null",
        // which is then shown.
        title = intent?.getStringExtra(MyNightDriveConstants.TITLE).toString()
        subtitle = intent?.getStringExtra(MyNightDriveConstants.SUBTITLE).toString()
        findViewById<TextView>(R.id.helpDoneTV).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.helpHeadingTitleTV).text = title
        findViewById<TextView>(R.id.subTitleTV).text = subtitle
    }

    override fun onErrorCalled(message: String?) {
        message?.let {
            showSnackbar(message)
        }
    }
}
