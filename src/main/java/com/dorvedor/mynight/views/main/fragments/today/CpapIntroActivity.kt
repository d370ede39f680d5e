/*
 * Shows one of two intros, the CPAP one or the default one, chosen by the IS_CPAP_THERAPY extra
 * that onCreate reads before initViews runs. Every button records that the current mode's intro
 * was seen, in CPAP_INTRO or THERAPY_INTRO, and then opens either SleepOverviewActivity or
 * MainActivity.
 */
package com.dorvedor.mynight.views.main.fragments.today

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity

class CpapIntroActivity : MyAppCompatActivity() {

    /**
     * False unless the starting intent carries IS_CPAP_THERAPY as true; it picks the texts, the
     * image, the preference key and the target of Start.
     */
    var isCpap:Boolean = false

    override fun initObservers() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cpap_intro)
        isCpap = intent.getBooleanExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false)
        initViews()
    }

    override fun onErrorCalled(it: String?) {
        it?.let { it1 -> showSnackbar(it1) }
    }

    private fun initViews() {

        if(isCpap){
            findViewById<TextView>(R.id.title_tv).text = getString(R.string.therapyModeIntroModeltitle)
            findViewById<TextView>(R.id.desc_tv).text = getString(R.string.therapyModeIntroModelsubtitle)
            findViewById<ImageView>(R.id.explore_iv).setImageResource(R.drawable.ic_first_sleep)
        }else{
            findViewById<TextView>(R.id.title_tv).text = getString(R.string.TodayScreenSleepAnalysisNight2subHeader)
            findViewById<TextView>(R.id.desc_tv).text = getString(R.string.three_night_sleep_test_des)
            findViewById<ImageView>(R.id.explore_iv).setImageResource(R.drawable.ic_sleep_intro_bg)
        }

        // Close and Later behave the same way: they mark the current mode's intro as seen and
        // leave for MainActivity.
        findViewById<ImageView>(R.id.closeIV).setOnClickListener {
            if(isCpap){
                sharedPrefManager.setPreference(MyNightDriveConstants.CPAP_INTRO, true)
                gotoMain()
            }else{
                sharedPrefManager.setPreference(MyNightDriveConstants.THERAPY_INTRO, true)
                gotoMain()
            }

        }
        findViewById<MaterialButton>(R.id.startBtn).setOnClickListener {

            // The CPAP path passes IS_CPAP_THERAPY true to SleepOverviewActivity and finishes. The
            // other path starts SleepOverviewActivity without the extra and without finish, so
            // this screen stays beneath it on the back stack.
            if(isCpap){
                val resultIntent = Intent(this, SleepOverviewActivity::class.java)
                resultIntent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY,true)
                sharedPrefManager.setPreference(MyNightDriveConstants.CPAP_INTRO, true)
                startActivity(resultIntent)
                finish()
            }else{
                sharedPrefManager.setPreference(MyNightDriveConstants.THERAPY_INTRO, true)
                startActivity(
                    Intent(
                        this,
                        SleepOverviewActivity::class.java
                    )
                )
            }

        }

        findViewById<TextView>(R.id.laterTV).setOnClickListener {
            if(isCpap){
                sharedPrefManager.setPreference(MyNightDriveConstants.CPAP_INTRO, true)
                gotoMain()
            }else{
                sharedPrefManager.setPreference(MyNightDriveConstants.THERAPY_INTRO, true)
                gotoMain()
            }

        }
    }

    /**
     * Back does not return to the previous screen: it always opens MainActivity and finishes,
     * without marking the intro as seen.
     */
    override fun onBackPressed() {
        gotoMain()
    }

    /**
     * Starts MainActivity and finishes this screen; the callers make the preference writes
     * themselves.
     */
    fun gotoMain(){
        startActivity(Intent(this,MainActivity::class.java))
        finish()
    }

}
