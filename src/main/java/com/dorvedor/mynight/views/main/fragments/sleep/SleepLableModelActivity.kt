package com.dorvedor.mynight.views.main.fragments.sleep

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.sleep.labels.SleepSelectionActivity

/**
 * Sleep-label intro. It leads to SleepSelectionActivity with the night count and therapy mode
 * taken from the track-mode preference.
 */
class SleepLableModelActivity : MyAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_lable_model)
        initViews()

    }

    private fun initViews() {
        // The intro counts as shown as soon as the screen opens, even if the user closes it
        // without tapping next.
        sharedPrefManager.setPreference(MyNightDriveConstants.IS_SLEEP_INTRO_SHOWED,true)
        val isTrack = sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)

        findViewById<LottieAnimationView>(R.id.animationView).setAnimation(R.raw.onboard3)
        findViewById<ImageView>(R.id.dailyLogCloseIV).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.titleTV).text = "Optimise with sleep labels"
        findViewById<TextView>(R.id.contentTV).text = "Take control of your sleep health by tracking and comparing lifestyle changes and sleep therapies."
        findViewById<MaterialButton>(R.id.nextBtn).setOnClickListener {
            val it = Intent(this, SleepSelectionActivity::class.java)
            // NIGHT_COUNT is 1 in track mode and -1 otherwise.
            if (isTrack){
                it.putExtra("NIGHT_COUNT",1)
            }else{
                it.putExtra("NIGHT_COUNT",-1)
            }

            it.putExtra("IS_SHOW_SLEEP", true)
            // The CPAP-therapy flag is always the inverse of track mode.
            it.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, !isTrack)
            // This screen stays open, so back from the selection screen returns here.
            startActivity(it)
        }
    }

    override fun initObservers() {

    }

    override fun onErrorCalled(message: String?) {

    }
}
