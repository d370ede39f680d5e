/*
 * Handles the reminder alarm broadcast. It reads the saved reminder window and frequency, starts
 * NotificationService with the current hour, and then schedules the next alarm. Time, date and
 * timezone change broadcasts are only logged. The stored RemainderData is the shared state. When
 * the current time has passed the end, both bounds are moved forward a day and saved before the
 * next alarm is set, so the following broadcast reads the shifted window.
 */
package com.dorvedor.mynight.service.notification

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.legacy.content.WakefulBroadcastReceiver
import com.dorvedor.mynight.helpers.AlarmManagerHelper
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.helpers.RemainderDataHelper
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.models.gson.main.sleep.alarm.RemainderData
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class NotificationBroadcastReceiver : WakefulBroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent!!.action
        // Manual clock, date or timezone changes stop here with no notification and no
        // rescheduling. Any other action, including the alarm itself, reaches
        // checkAndStartService.
        if (action != null && (action == Intent.ACTION_TIME_CHANGED || action == Intent.ACTION_DATE_CHANGED || action == Intent.ACTION_TIMEZONE_CHANGED))
        {
            MyNightDriveLog.e("AlarmBroadcastReceiver", "stopped starting service from broadcast receiver due to Manual_action")
        }
        else
        {
            checkAndStartService(context)
        }

    }

    private fun checkAndStartService(context: Context) {
        val remainderData : RemainderData = RemainderDataHelper().getReminderData(SharedPrefManager.getInstance(context))
        // timeInMillis is epoch milliseconds whatever the locale, so the minute comparisons below
        // use whole epoch minutes.
        val currentSystemTimeInMills = Calendar.getInstance(Locale.getDefault()).timeInMillis
        val endTimeInMills = remainderData.endTimeInMills
        val startTimeInMills = remainderData.startTimeInMillis
        val frequencyInMills = DateHelper.getFrequencyMillis(remainderData.frequencyPosition)

        // A zero frequency skips every branch, so no notification is shown and no alarm is
        // rescheduled.
        if (frequencyInMills != 0L)
        {
            // Times are compared in whole minutes, so an alarm that fires a few seconds before the
            // start still counts. Start is tested first; when the end is after the start, a time at
            // or past the end skips this branch and reaches the end branch below, which moves the
            // window to the next day.
            if(TimeUnit.MILLISECONDS.toMinutes(currentSystemTimeInMills) >= TimeUnit.MILLISECONDS.toMinutes(startTimeInMills)
                && (endTimeInMills < startTimeInMills || TimeUnit.MILLISECONDS.toMinutes(currentSystemTimeInMills) < TimeUnit.MILLISECONDS.toMinutes(endTimeInMills)))
            {
                val intent = Intent(context, NotificationService::class.java)
                // The extra carries the current hour. NotificationService picks its text from it,
                // and only 17 and 21 have text.
                intent.putExtra("NOTIFICATION_SOUND_POS", DateHelper.getHourFromTimeInMills(currentSystemTimeInMills))
                context.startService(intent)

                // This value is used only in the log line. The actual reschedule is passed the
                // start, end and frequency instead.
                val nextAlarmFromNow = currentSystemTimeInMills + frequencyInMills
                MyNightDriveLog.w("AlarmBroadcastReceiver", "Next alarm should be at - $nextAlarmFromNow / ${DateHelper.getTimeFromMills(nextAlarmFromNow)}")

                // The next repeat is scheduled here only on API 23 and higher. On older versions
                // this branch sets nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AlarmManagerHelper.setMarshAlarm(context, startTimeInMills, endTimeInMills, DateHelper.getFrequencyMillis(remainderData.frequencyPosition))
                }
            }
            else if (TimeUnit.MILLISECONDS.toMinutes(currentSystemTimeInMills) >= TimeUnit.MILLISECONDS.toMinutes(endTimeInMills))
            {
                //Notification Sound
                val intent = Intent(context, NotificationService::class.java)
                intent.putExtra("NOTIFICATION_SOUND_POS", DateHelper.getHourFromTimeInMills(currentSystemTimeInMills))
                context.startService(intent)

                //Set alarm for next day
                var incrementedStartTimeInMills = startTimeInMills + TimeUnit.HOURS.toMillis(24)
                // Example: a window of 21:00–23:00 today, checked at 23:00, becomes 21:00–23:00
                // tomorrow.
                var incrementedEndTimeInMills = endTimeInMills + TimeUnit.HOURS.toMillis(24)

                remainderData.startTimeInMillis = incrementedStartTimeInMills
                remainderData.endTimeInMills = incrementedEndTimeInMills

                // The shifted window is persisted so that the next onReceive reads the new bounds
                // through getReminderData.
                RemainderDataHelper().saveReminderObject(SharedPrefManager.getInstance(context),remainderData)
                AlarmManagerHelper.setAlarm(context,remainderData)

                MyNightDriveLog.w("AlarmBroadcastReceiver","current time is more than end time so setting alarm for next day ")
            }
            else
            {
                // Reached when now is before the start, for example 20:00 with a 21:00 start. The
                // alarm is set again from the unchanged data.
                MyNightDriveLog.w("AlarmBroadcastReceiver","current time is less than start time so resetting alarm ")
                //Resetting alarm
                AlarmManagerHelper.setAlarm(context,remainderData)
            }

        }


    }
}
