package com.dorvedor.mynight.views.main.fragments.sleep

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.HelpActivity

/**
 * Caution screen shown before the smart alarm. It passes the CPAP-therapy flag it was given on to
 * SmartAlarmActivity.
 */
class SleepCautionActivity : MyAppCompatActivity() {
    lateinit var localData: SleepLocalData
    private var isCPAPTherapy: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_caution)
        // localData is assigned only when stored sleep data exists.
        MyNightDriveApp.getLocalSleepData(this)
            ?.let { localData = it }
        // The flag is false when the launching intent does not carry it.
        isCPAPTherapy = intent.getBooleanExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false)
        initViews()
    }

    private fun initViews() {
        findViewById<MaterialButton>(R.id.gotItBtn).setOnClickListener {
            initAlarmFrag()
        }
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.backIv).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.header).findViewById<ImageView>(R.id.questionIV).setOnClickListener {
            var intent = Intent(this, HelpActivity::class.java)
            intent.putExtra(MyNightDriveConstants.TITLE, getString(R.string.cautionMoreInfoquestionTitle))
            intent.putExtra(MyNightDriveConstants.SUBTITLE, getString(R.string.cautionMoreInfosolutionText))
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        }
    }

    private fun initAlarmFrag() {
        var intent = Intent(this, SmartAlarmActivity::class.java)
        intent.putExtra("IS_CPAP_THERAPY", isCPAPTherapy)
        startActivity(intent)
        // Finishing after the launch means back from the alarm screen does not return here.
        finish()
    }

    override fun initObservers() {

    }

    override fun onErrorCalled(message: String?) {

    }
}
