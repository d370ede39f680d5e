/*
 * Dialog for choosing bedtime and wake-up time on two 24-hour TimePickers. The starting times come
 * from the BEDTIME and WAKEUPTIME argument strings. onViewCreated turns them into Calendars
 * through DateHelper and an AM/PM text check, then copies HOUR_OF_DAY and MINUTE into the pickers.
 * Save passes the four picker values to onSleepRoutineSaveClicked and dismisses; close dismisses
 * without a callback.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TimePicker
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.views.base.MyBaseDialogFragment
import java.util.Calendar

class SleepRoutineFragment : MyBaseDialogFragment() {

    private var bedtime: String?=null
    private var wakeuptime: String?=null
    /**
     * Filled in onAttach when the host activity implements the interface.
     */
    var mListener: sleepRoutineTimeSelectedListener? = null
    /**
     * Assigned by the caller; when null, save only dismisses the dialog.
     */
    var onSleepRoutineSaveClicked: ((bedHour: Int, bedMinute: Int, wakeHour: Int, wakeMinute: Int) -> Unit)? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bedtime = it.getString(ExtraIntents.BEDTIME)
            wakeuptime = it.getString(ExtraIntents.WAKEUPTIME)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sleep_routine_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs here because it looks views up through requireView, which is only available once
        // the view exists.
        initViews()


        requireView().findViewById<TimePicker>(R.id.bedtimePicker).setIs24HourView(true)
        requireView().findViewById<TimePicker>(R.id.wakeuptimePicker).setIs24HourView(true)

        // A null string passes this check, since null differs from "". Its let block is then
        // skipped, and that picker is left at the current time.
        if (bedtime != "" && wakeuptime != "") {
            MyNightDriveLog.d("TAG", bedtime + wakeuptime)
            val calBedtime: Calendar = Calendar.getInstance()
            val calWake: Calendar = Calendar.getInstance()
            bedtime?.let {
                // Any "pm" or "PM" in the string selects PM; everything else, including a missing
                // marker, counts as AM.
                if (it.contains("pm") || it.contains("PM")) {
                    calBedtime.set(Calendar.AM_PM, Calendar.PM)
                } else {
                    calBedtime.set(Calendar.AM_PM, Calendar.AM)
                }
                // Calendar.HOUR runs 0–11, so 12 maps to 0. With PM that gives HOUR_OF_DAY 12, and
                // with AM it gives 0. A parse failure here is not caught, unlike for the wake
                // time.
                calBedtime.set(
                    Calendar.HOUR,
                    DateHelper.getHourFromString(it).toInt().let { h -> if (h == 12) 0 else h }
                )
                calBedtime.set(
                    Calendar.MINUTE,
                    DateHelper.getMinuteFromString(it).toInt()
                )
            }
            wakeuptime?.let {
                if (it.contains("pm") || it.contains("PM")) {
                    calWake.set(Calendar.AM_PM, Calendar.PM)
                } else {
                    calWake.set(Calendar.AM_PM, Calendar.AM)
                }
                // These zeros stand when parsing fails, giving 12:00 AM or PM depending on the
                // marker.
                var hour: Int = 0
                var mins: Int = 0

                try {
                    hour =
                        DateHelper.getHourFromString(it).toInt().let { h -> if (h == 12) 0 else h }
                } catch (e: NumberFormatException) {
                }
                try {
                    mins =
                        DateHelper.getMinuteFromString(it).toInt()
                } catch (e: NumberFormatException) {
                }

                // Values of the form "<prefix>-HH:mm" override the parsed time
                try {
                    // A string without "-" makes product[1] throw; the catch below keeps the
                    // DateHelper values. Example: "x-07:15" gives hour 7 and mins 15, which with
                    // no pm marker becomes HOUR_OF_DAY 7.
                    val product = it.split("-")
                    MyNightDriveLog.e(product[0] + ", " + product[1])
                    val product1 = product[1].split(":")
                    // The hour is taken as written, without the 12-to-0 mapping used above.
                    hour = product1[0].toInt()
                    mins = product1[1].toInt()

                } catch (e: Exception) {

                }
                MyNightDriveLog.e("hour" + hour + ", mins" + mins)
                calWake.set(
                    Calendar.HOUR,
                    hour
                )
                calWake.set(
                    Calendar.MINUTE,
                    mins
                )
            }

            // Pickers take HOUR_OF_DAY (0–23) to match their 24-hour view.
            requireView().findViewById<TimePicker>(R.id.bedtimePicker).hour = calBedtime.get(Calendar.HOUR_OF_DAY)
            requireView().findViewById<TimePicker>(R.id.bedtimePicker).minute = calBedtime.get(Calendar.MINUTE)
            requireView().findViewById<TimePicker>(R.id.wakeuptimePicker).hour = calWake.get(Calendar.HOUR_OF_DAY)
            requireView().findViewById<TimePicker>(R.id.wakeuptimePicker).minute = calWake.get(Calendar.MINUTE)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.CENTER)
        // Outside touches do not close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        if (dialog != null && dialog?.window != null) {
            // Resized to fill the screen on every start.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

    }

    private fun initViews() {

        requireView().findViewById<ImageButton>(R.id.sleepRoutineCloseIV).setOnClickListener {
            dialog?.dismiss()
        }
        requireView().findViewById<MaterialButton>(R.id.sleepRoutineSaveBTN).setOnClickListener {
            // TimePicker's hour is 0–23 whatever the display mode, so the callback gets 24-hour
            // values, for example 22 and 30 for 10:30 PM.
            onSleepRoutineSaveClicked?.invoke(
                requireView().findViewById<TimePicker>(R.id.bedtimePicker).hour,
                requireView().findViewById<TimePicker>(R.id.bedtimePicker).minute,
                requireView().findViewById<TimePicker>(R.id.wakeuptimePicker).hour,
                requireView().findViewById<TimePicker>(R.id.wakeuptimePicker).minute
            )
            dialog?.dismiss()
        }
    }

    /**
     * super runs first, so that context is set before the listener check.
     */
    override fun onAttach(activity: Activity) {

        super.onAttach(activity)
        if (context is sleepRoutineTimeSelectedListener) {
            mListener = context as sleepRoutineTimeSelectedListener
        }
    }

    /**
     * Carries the same four values the save callback receives.
     */
    interface sleepRoutineTimeSelectedListener {
        fun selectedTime(
            bedHour: Int,
            bedMinute: Int,
            wakeHour: Int,
            wakeMinute: Int
        )
    }

    override fun initObservers() {
    }

    override fun onErrorCalled(message: String) {
    }

}
