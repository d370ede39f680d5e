/*
 * Lets the user pick a nap length from a twelve-entry wheel and decide whether the alarm is on,
 * then starts CpapNapActivity with both values. It finishes itself on start, so the nap screen
 * does not return here.
 */
package com.dorvedor.mynight.views.main.fragments.today.nap

import android.content.Intent
import android.os.Bundle

import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.views.base.MyAppCompatActivity

import kotlinx.android.synthetic.main.activity_nap_timer.*

/**
 * Lets the user pick a nap length and starts the nap timer
 */
class NapTimerActivity : MyAppCompatActivity() {

    // Starts true, the same default CpapNapActivity uses, and changes only when the switch is
    // toggled.
    private var isAlarmEnabled: Boolean = true

    /**
     * Overrides the onCreate method
     *
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nap_timer)
        initViews()
    }

    /**
     * Overrides the onErrorCalled method
     *
     * @param message String?
     */
    override fun onErrorCalled(message: String?) {
        if (message != null)
            showSnackbar(message)
    }

    /**
     * Use this method to init the views.
     *
     */
    private fun initViews() {
        timePicker.minValue = 0
        // Indices 0 to 11 line up with the twelve labels set below.
        timePicker.maxValue = 11

        timePicker.displayedValues =
            arrayOf(
                "5分钟", "10分钟", "15分钟", "20分钟", "25分钟", "30分钟", "35分钟", "40分钟", "45分钟", "50分钟",
                "55分钟", "60分钟"
            )

        // Stops the wheel from wrapping from the last entry back to the first.
        timePicker.wrapSelectorWheel = false

        smartAlarmSwitch.setOnCheckedChangeListener { _, b ->
            isAlarmEnabled = b
        }

        startBtn.setOnClickListener {

            val intent = Intent(this, CpapNapActivity::class.java)
            // Only the digits of the chosen label are kept, e.g. index 4 gives 25, which
            // CpapNapActivity reads as minutes.
            intent.putExtra(
                "NAP_TIME",
                "${timePicker.displayedValues[timePicker.value].filter { it.isDigit() }}".toInt()
            )
            intent.putExtra(MyNightDriveConstants.IS_ALARM_ENABLED, isAlarmEnabled)
            startActivity(intent)
            finish()
        }

        alarmCloseIV.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Overrides the initObservers method
     *
     */
    override fun initObservers() {

    }
}
