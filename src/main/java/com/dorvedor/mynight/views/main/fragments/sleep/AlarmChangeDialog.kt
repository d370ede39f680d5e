/*
 * A full-screen dialog, anchored to the bottom, with a 24-hour TimePicker for changing a wake-up
 * time. newInstance stores the hour and minute as strings, onCreate parses them back, and
 * initViews puts them on the picker. Every change on the picker is copied into hourChanged and
 * minuteChanged. Done reports those values through onAlarmChanged only if the picker was moved;
 * Cancel, or Done on an untouched picker, just dismisses.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.base.MyBaseDialogFragment

/**
 * Argument keys shared by newInstance and onCreate.
 */
const val HOUR = "HOUR"
const val MINUTE = "MINUTE"

class AlarmChangeDialog : MyBaseDialogFragment() {

    companion object {
        fun newInstance(hour: Int, min: Int) =
                AlarmChangeDialog().apply {
                    arguments = Bundle().apply {
                        // The values are stored as strings, so onCreate has to parse them with
                        // toInt; a missing key makes the !! there throw.
                        putString(HOUR, hour.toString())
                        putString(MINUTE, min.toString())
                    }
                }
    }

    private var hour: Int = 0
    private var minute: Int = 0
    // -1 means the picker has not been changed yet
    private var hourChanged: Int = -1
    private var minuteChanged: Int = -1

    /**
     * Set by the caller after newInstance. It receives the picker's own values, hour 0..23 and
     * minute 0..59.
     */
    var onAlarmChanged: ((hour: Int, minute: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments come only from newInstance here, so both keys are present and hold decimal
            // numbers.
            hour = it.getString(HOUR)?.toInt()!!
            minute = it.getString(MINUTE)?.toInt()!!
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.change_alarm_dialog_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {

        // The start values are set before the listener is attached, so setting them does not fire
        // it and both markers stay at -1.
        requireView().findViewById<TimePicker>(R.id.alarmChangeTimePicker).hour = hour
        requireView().findViewById<TimePicker>(R.id.alarmChangeTimePicker).minute = minute
        requireView().findViewById<TimePicker>(R.id.alarmChangeTimePicker).setIs24HourView(true)
        requireView().findViewById<TimePicker>(R.id.alarmChangeTimePicker).setOnTimeChangedListener { timePicker, hour, minute ->
            hourChanged = hour
            minuteChanged = minute
        }

        requireView().findViewById<TextView>(R.id.alarmDialogCancelTV).setOnClickListener { dialog?.dismiss() }
        requireView().findViewById<TextView>(R.id.alarmDialogDoneTV).setOnClickListener {
            // Both markers change together, so this test is true after any change on the picker,
            // whichever wheel moved.
            if (hourChanged != -1 && minuteChanged != -1) {
                onAlarmChanged?.invoke(hourChanged, minuteChanged)
            }
            dialog?.dismiss()
        }
    }

    override fun initObservers() {

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Taps outside the window are ignored, so Cancel and Done are the on-screen ways to close
        // it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setWindowAnimations(R.style.filter_animation)
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onErrorCalled(message: String?) {

    }
}
