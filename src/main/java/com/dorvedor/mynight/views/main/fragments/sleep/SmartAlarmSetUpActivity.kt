package com.dorvedor.mynight.views.main.fragments.sleep

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.databinding.FragSmartAlarmBinding
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.models.gson.main.sleep.alarm.AlarmData
import com.dorvedor.mynight.utils.ext.to24TimeHourExt
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.launch.OverlayPermissionActivity
import java.util.Calendar

const val LOCAL_DATA: String = "LOCAL_DATA"
const val COUNT: String = "COUNT"
private const val IS_CPAP_THERAPY: String = "IS_CPAP_THERAPY"
/**
 * Request code for matching the overlay-permission result.
 */
const val GRANT_OVERLAY_REQUEST_CODE: Int = 100

/**
 * Last screen before a recording: the smart alarm is switched on or off and its wake-up time
 * picked. The time is stored as the alarm data (keeping the chosen sound) and handed to
 * RecordingDialogActivity with the CPAP flag, where the alarm is set with its 15-minute window.
 */
class SmartAlarmActivity : MyAppCompatActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragSmartAlarmBinding.inflate(layoutInflater)
    }
    private var isCPAPTherapy: Boolean = false
    private var alarm: AlarmData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The flag is false when the launching intent does not carry it.
        isCPAPTherapy = intent.getBooleanExtra(IS_CPAP_THERAPY, false)
        alarm = MyNightDriveApp.getAlarmData(this)
        initViews()
    }

    private fun initViews() {
        binding.alarmTitleTV.text = getString(R.string.ExploreSectionCard2SleepQuestionnaireCardTitle)
        binding.smartAlarmTV.text = getString(R.string.napModeSelectTimealarmTitle)
        binding.bedtimeSetupTV.text = getString(R.string.onboardingScreenmessageForLightSleep)
        binding.wakeupbwTV.text = getString(R.string.wake_up_between)
        binding.smartAlarmPicker.setIs24HourView(true)
        // The stored wake-up time (bedtime routine or alarm settings) is offered first, else 05:30.
        binding.smartAlarmPicker.hour = alarm?.hour ?: 5
        binding.smartAlarmPicker.minute = alarm?.minute ?: 30
        binding.smartAlarmPicker.setOnTimeChangedListener { _, _, _ -> showWindow() }
        binding.smartAlarmSwitch.setOnCheckedChangeListener { _, _ -> showWindow() }
        // The alarm is on unless the user turns it off here.
        binding.smartAlarmSwitch.isChecked = true
        showWindow()

        binding.alarmCloseIV.setOnClickListener {
            finish()
        }
        binding.setAlarmBTN.setOnClickListener {
            MyNightDriveApp.setAlarmData(
                this, AlarmData(
                    alarm?.sound ?: "Morning bliss",
                    binding.smartAlarmPicker.hour,
                    binding.smartAlarmPicker.minute
                )
            )
            sharedPrefManager.setPreference(
                MyNightDriveConstants.IS_ALARM_ENABLED,
                binding.smartAlarmSwitch.isChecked
            )
            // The alarm screen has to open over other apps when it rings, so that is asked first.
            if (binding.smartAlarmSwitch.isChecked && !Settings.canDrawOverlays(this)) {
                startActivityForResult(
                    Intent(this, OverlayPermissionActivity::class.java),
                    GRANT_OVERLAY_REQUEST_CODE
                )
            } else {
                startRecording()
            }
        }
    }

    /**
     * Shows the 15-minute wake-up window ending at the picked time, e.g. 07:00 gives "06:45 - 07:00".
     */
    private fun showWindow() {
        val isAlarmEnabled = binding.smartAlarmSwitch.isChecked
        binding.smartAlarmPicker.visibility = if (isAlarmEnabled) View.VISIBLE else View.INVISIBLE
        if (!isAlarmEnabled) {
            binding.selectedTimeTV.text = getString(R.string.smartAlarmScreenalarmDisabled)
            return
        }
        val wakeUpTime = Calendar.getInstance()
        wakeUpTime.set(Calendar.HOUR_OF_DAY, binding.smartAlarmPicker.hour)
        wakeUpTime.set(Calendar.MINUTE, binding.smartAlarmPicker.minute)
        val windowStart = wakeUpTime.clone() as Calendar
        windowStart.add(Calendar.MINUTE, -15)
        binding.selectedTimeTV.text = getString(
            R.string.alarm_args,
            DateHelper.getHourFromFullDate(windowStart.time).to24TimeHourExt(),
            DateHelper.getHourFromFullDate(wakeUpTime.time).to24TimeHourExt()
        )
    }

    private fun startRecording() {
        val intent = Intent(this, RecordingDialogActivity::class.java)
        intent.putExtra("HOUR", binding.smartAlarmPicker.hour)
        intent.putExtra("MINUTE", binding.smartAlarmPicker.minute)
        intent.putExtra("EPOCH", System.currentTimeMillis())
        intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCPAPTherapy)
        intent.putExtra(MyNightDriveConstants.IS_ALARM_ENABLED, binding.smartAlarmSwitch.isChecked)
        startActivity(intent)
        // Finishing here means back from the recording does not return to the alarm set-up.
        finish()
    }

    /**
     * OverlayPermissionActivity answers with GRANT_OVERLAY_REQUEST_CODE: when the user agreed, the
     * system page for the permission opens over the recording; either way the recording starts.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GRANT_OVERLAY_REQUEST_CODE && resultCode == GRANT_OVERLAY_REQUEST_CODE) {
            startRecording()
            if (data?.getBooleanExtra("GRANTED", false) == true) {
                startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                )
            }
        }
    }

    override fun initObservers() {
    }

    override fun onErrorCalled(message: String?) {
        message?.let { showSnackbar(it) }
    }
}
