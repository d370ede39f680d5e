/*
 * Shows the end-of-questionnaire screen, whose title, text and button label come in the TITLE,
 * DESC and BUTTON_NAME extras. It offers two exits, and each starts a fresh task: the home button
 * goes to SleepOverviewActivity and the later link goes to MainActivity.
 */
package com.dorvedor.mynight.views.main.fragments.today

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity

class QuestionnaireCompleteActivity : MyAppCompatActivity() {

    private var title : String = ""
    private var desc : String = ""
    private var buttonName : String = ""

    override fun initObservers() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questionnaire_complete_screen)
        // All three extras are required, and a missing one throws at the !! here.
        buttonName = intent.getStringExtra(BUTTON_NAME)!!
        desc = intent.getStringExtra(DESC)!!
        title = intent.getStringExtra(TITLE)!!
        initViews()
    }

    private fun initViews() {
        findViewById<MaterialButton>(R.id.homeBtn).text = buttonName
        findViewById<TextView>(R.id.descTV).text = desc
        // An empty description hides its view.
        if (desc == "") {
            findViewById<TextView>(R.id.descTV).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.descTV).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.completeTV).text = title

        // The later link is made visible here only when the label equals
        // overEighteenConfirmationbuttonTitle, which is the label SleepAssessmentFragment passes;
        // its click listener is set either way.
        if (buttonName == getString(R.string.overEighteenConfirmationbuttonTitle)) {
            findViewById<TextView>(R.id.illdoitLaterTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.illdoitLaterTv).text = getString(R.string.questionnaireCompletecaptionText)
        }

        findViewById<MaterialButton>(R.id.homeBtn).setOnClickListener {
            val intent = Intent(this, SleepOverviewActivity::class.java)
            // NEW_TASK together with CLEAR_TASK empties the task first, so Back from the next
            // screen cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }

        findViewById<TextView>(R.id.illdoitLaterTv).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }

    override fun onErrorCalled(it: String?) {
        it?.let { it1 -> showSnackbar(it1) }
    }
}
