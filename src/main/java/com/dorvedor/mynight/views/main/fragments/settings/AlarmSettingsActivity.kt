/*
 * Lets the user pick an alarm time, an alarm sound and the alarm-stream volume, then stores the
 * time and sound. On open, initViews fills the time picker from stored alarm data when the saved
 * flag is set, or from a fixed 05:30 default. It then shows a label spanning 15 minutes before the
 * alarm up to the alarm time. Picker changes, the switch and the sound dialog's callback all
 * rewrite these labels, while the volume seekbar writes straight to the system alarm stream.
 * Saving reads the picker and the sound title text, stores them and closes.
 */
package com.dorvedor.mynight.views.main.fragments.settings

import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.alarm.AlarmData
import com.dorvedor.mynight.utils.ext.getChineseSoundName
import com.dorvedor.mynight.utils.ext.to24TimeHourExt
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import kotlinx.android.synthetic.main.activity_alarm_settings.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AlarmSettingsActivity : MyAppCompatActivity(),
    AlarmSoundSelectionFragment.OnSoundSelectionListener {
    /**
     * Only the time-changed listener writes this and minusTimer; it keeps today's date and only
     * replaces hour and minute.
     */
    val timer = Calendar.getInstance()
    val minusTimer = Calendar.getInstance()

    override fun initObservers() {

    }

    override fun onErrorCalled(message: String?) {
        showSnackbar(message!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm_settings)
        initViews()
    }

    private fun initViews() {
        timePicker.setIs24HourView(true)
        //Get alarm data

        if (sharedPrefManager.getBooleanPreference(MyNightDriveConstants.ALARM_SAVED)) {
            // Both labels fall back to the default sound name when the stored sound is null or
            // empty.
            var alarmData = MyNightDriveApp.getAlarmData(this)
            if(alarmData?.sound == "" || alarmData?.sound == null)  {
                alarmSoundTitleTV.text = "Morning bliss"
                alarmSoundTitleTV1.text = "Morning bliss".getChineseSoundName()
            }else{
                alarmSoundTitleTV.text = alarmData?.sound
                alarmSoundTitleTV1.text = alarmData?.sound?.getChineseSoundName()
            }
            alarmData?.hour?.let {
                timePicker.hour = it
            }
            alarmData?.minute?.let {
                timePicker.minute = it
            }
            // These locals shadow the fields, so this initial label does not touch the listener's
            // timers.
            val alarmTimer = Calendar.getInstance()
            val minusTimer = Calendar.getInstance()

            alarmTimer.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            alarmTimer.set(Calendar.MINUTE, timePicker.minute)
            minusTimer.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            minusTimer.set(Calendar.MINUTE, timePicker.minute)

            // Calendar.add rolls across midnight, so an alarm at 00:10 gives a window start of
            // 23:55.
            minusTimer.add(Calendar.MINUTE, -15)

            alarmSetTimeTV.text = "${getString(R.string.napModeSelectTimealarmTitle)} ${getString(
                R.string.alarm_args,
                DateHelper.getHourFromFullDate(minusTimer.time).to24TimeHourExt(),
                DateHelper.getHourFromFullDate(alarmTimer.time).to24TimeHourExt()
            )}"
        } else {
            val alarmTimer = Calendar.getInstance()
            val minusTimer = Calendar.getInstance()

            // Parsed with "hh:mm", this yields hour 5 and minute 30. The picker shows 05:30 and
            // the label runs 05:15 to 05:30. If parsing failed, both timers would keep the current
            // time.
            val myDate = "05:30"
            val sdfa = SimpleDateFormat("hh:mm", Locale.US)
            try {
                val newdate = sdfa.parse(myDate)
                newdate.also { alarmTimer.time = it }.also { minusTimer.time = it }
            } catch (e: ParseException) {
            }

            timePicker.hour = alarmTimer.time.hours
            timePicker.minute = alarmTimer.time.minutes

            minusTimer.add(Calendar.MINUTE, -15)

            alarmSetTimeTV.text = "${getString(R.string.napModeSelectTimealarmTitle)} ${getString(
                R.string.alarm_args,
                DateHelper.getHourFromFullDate(minusTimer.time).to24TimeHourExt(),
                DateHelper.getHourFromFullDate(alarmTimer.time).to24TimeHourExt()
            )}"
            alarmSoundTitleTV.text = "Morning bliss"
            alarmSoundTitleTV1.text = "Morning bliss".getChineseSoundName()
        }

        //Init volume
        var audioManager = getSystemService(AUDIO_SERVICE)

        try {
            // While this activity is in front, the hardware volume keys change the alarm stream.
            volumeControlStream = AudioManager.STREAM_ALARM
            audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

            // Progress maps one-to-one onto the alarm stream's volume index, from 0 to the device
            // maximum.
            alarmSettingsVolumeSeekbar.max =
                audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
            alarmSettingsVolumeSeekbar.progress =
                audioManager.getStreamVolume(AudioManager.STREAM_ALARM)

            // The listener is attached after the progress is set, so opening the screen does not
            // write a volume. Each later change, by the user or not, is applied with flags 0,
            // which shows no system volume UI.
            alarmSettingsVolumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                    (audioManager as AudioManager).setStreamVolume(AudioManager.STREAM_ALARM, value, 0)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Each pick recomputes both ends of the window. For example, 07:00 gives a window of 06:45
        // to 07:00.
        timePicker.setOnTimeChangedListener { _, hour, minute ->
            timer.set(Calendar.HOUR_OF_DAY, hour)
            timer.set(Calendar.MINUTE, minute)

            minusTimer.set(Calendar.HOUR_OF_DAY, hour)
            minusTimer.set(Calendar.MINUTE, minute)
            minusTimer.add(Calendar.MINUTE, -15)
            alarmSetTimeTV.text = "${getString(R.string.napModeSelectTimealarmTitle)} ${getString(
                R.string.alarm_args,
                DateHelper.getHourFromFullDate(minusTimer.time).to24TimeHourExt(),
                DateHelper.getHourFromFullDate(timer.time).to24TimeHourExt()
            )}"

        }

        alarmSettingsCloseIV.setOnClickListener {
            finish()
        }

        alarmSoundCL.setOnClickListener {
            alarmSoundSelectionFragment()
        }

        // The sound saved is whatever the title shows, which is the default name if no sound was
        // chosen. The picker time is saved whatever the switch state.
        alarmSaveBTN.setOnClickListener {
            //Saving sound name
            val soundName = alarmSoundTitleTV.text.toString()

            MyNightDriveApp.setAlarmData(
                this, AlarmData(
                    soundName,
                    timePicker.hour,
                    timePicker.minute
                )
            )
            MyNightDriveApp.setAlarmSaved(this)
            finish()
        }


        //Listening the alarm switch
        smartAlarmSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                // Turning the switch on resets the picker to 05:30 rather than restoring the
                // previous time. Because the listener is set after the picker is updated, this
                // reset also runs through the time-changed listener.
                sharedPrefManager.setPreference(MyNightDriveConstants.IS_ALARM_ENABLED, true)
                timePicker.visibility = View.VISIBLE
                val alarmTimer = Calendar.getInstance()
                val minusTimer = Calendar.getInstance()

                val myDate = "05:30"
                val sdfa = SimpleDateFormat("hh:mm", Locale.US)
                try {
                    val newdate = sdfa.parse(myDate)
                    newdate.also { alarmTimer.time = it }.also { minusTimer.time = it }
                } catch (e: ParseException) {
                }

                timePicker.hour = alarmTimer.time.hours
                timePicker.minute = alarmTimer.time.minutes

                minusTimer.add(Calendar.MINUTE, -15)

                alarmSetTimeTV.text =
                    "${getString(R.string.napModeSelectTimealarmTitle)} ${getString(
                        R.string.alarm_args,
                        DateHelper.getHourFromFullDate(minusTimer.time).to24TimeHourExt(),
                        DateHelper.getHourFromFullDate(alarmTimer.time).to24TimeHourExt()
                    )}"
            } else {
                // INVISIBLE hides the picker but keeps its layout space, and the label shows the
                // disabled text instead of a window.
                sharedPrefManager.setPreference(MyNightDriveConstants.IS_ALARM_ENABLED, false)
                alarmSetTimeTV.text = getString(R.string.smartAlarmScreenalarmDisabled)
                timePicker.visibility = View.INVISIBLE
            }
        }
    }

    fun startAlarm() {

    }

    /**
     * The current title goes to the dialog under "SELECTED". The dialog reports the choice back
     * through onSoundSelected, which this activity implements.
     */
    private fun alarmSoundSelectionFragment() {
        supportFragmentManager.let {
            AlarmSoundSelectionFragment().apply {
                val bundle = Bundle()
                bundle.putString("SELECTED", alarmSoundTitleTV.text.toString())
                arguments = bundle
            }.show(it, "alarm")
        }
    }

    /**
     * Updates only the labels, with nothing persisted; the choice is stored only when the save
     * button reads alarmSoundTitleTV.
     */
    override fun onSoundSelected(playSound: String?) {
        alarmSoundTitleTV.text = playSound
        alarmSoundTitleTV1.text = playSound?.getChineseSoundName()
        MyNightDriveLog.e(message = "onSoundSelected playSound: $playSound")
    }
}
