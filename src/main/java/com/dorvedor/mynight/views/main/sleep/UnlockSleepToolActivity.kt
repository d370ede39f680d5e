/*
 * Shows a one-button screen that, when pressed, records in preferences that the sleep-tool unlock
 * screen was shown, returns UNLOCK_TOOLS_RESULT and closes.
 */
package com.dorvedor.mynight.views.main.sleep

import android.os.Bundle

import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.databinding.ActivityUnlockSleepToolBinding
import com.dorvedor.mynight.views.base.MyAppCompatActivity

class UnlockSleepToolActivity : MyAppCompatActivity() {

    companion object{
        /**
         * Passed to setResult in place of RESULT_OK, so callers must check for this exact code.
         */
        const val UNLOCK_TOOLS_RESULT = 103
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUnlockSleepToolBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    override fun initObservers() {

    }

    override fun onErrorCalled(message: String?) {

    }

    fun initViews(){
        binding.unlockSleepBtn.setOnClickListener {

            sharedPrefManager.setPreference(MyNightDriveConstants.IS_UNLOCK_SLEEP_TOOLS_SHOWN, true)
            setResult(UNLOCK_TOOLS_RESULT)
            finish()

        }
    }
}
