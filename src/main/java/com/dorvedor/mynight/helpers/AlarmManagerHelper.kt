/*
 * Schedules the reminder broadcast to NotificationBroadcastReceiver from a reminder's start time,
 * end time and frequency. The public setAlarm turns the frequency into milliseconds and then
 * either schedules or cancels. The private overload picks the first firing time, using an inexact
 * repeating alarm below Android 6.0 and, from 6.0 on, a single exact alarm via setMarshAlarm. Each
 * path first cancels the previous alarm, which works because every PendingIntent here uses request
 * code 0 and the same intent. Start and end are compared as whole minutes since the epoch, so they
 * are absolute timestamps, not times of day.
 */
package com.dorvedor.mynight.helpers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import com.dorvedor.mynight.helpers.DateHelper.getTimeFromMills
import com.dorvedor.mynight.models.gson.main.sleep.alarm.RemainderData
import com.dorvedor.mynight.service.notification.NotificationBroadcastReceiver

import java.util.concurrent.TimeUnit

object AlarmManagerHelper {

    private fun setAlarm(context: Context, startTimeInMillis: Long, endTimeInMillis: Long, alarmInterval: Long) {
        val nextAlarm: Long
        // Below Android 6.0 a repeating alarm is used. From 6.0 on, Doze can hold back such
        // alarms, so setMarshAlarm sets an exact one instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            cancelAlarm(context)
            val mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // There are three cases by current minute. Inside the inclusive start–end window, the
            // alarm goes to the next interval step after now. Before start, it goes to start
            // itself. After end, it goes to start plus 24 hours.
            if (TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) >= TimeUnit.MILLISECONDS.toMinutes(startTimeInMillis) && TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) <= TimeUnit.MILLISECONDS.toMinutes(endTimeInMillis)) {
                nextAlarm = getNextAlarm(startTimeInMillis, alarmInterval)
                MyNightDriveLog.w("AlarmManagerHelper", "startMillis/time = " + startTimeInMillis + " / " + getTimeFromMills(startTimeInMillis) +
                        "endtimeMillis/time = " + endTimeInMillis + " / " + getTimeFromMills(endTimeInMillis) +
                        " next alarm millis = " + nextAlarm + " / " + getTimeFromMills(nextAlarm) +
                        " alarm Interval in minutes = " + TimeUnit.MILLISECONDS.toMinutes(alarmInterval))
            }else if(TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) < TimeUnit.MILLISECONDS.toMinutes(startTimeInMillis)){
                nextAlarm = startTimeInMillis
                MyNightDriveLog.w("AlarmManagerHelper", "next alarm time " +getTimeFromMills(startTimeInMillis))
                MyNightDriveLog.w("AlarmManagerHelper", "startMillis/time = " + startTimeInMillis + " / " + getTimeFromMills(startTimeInMillis) +
                        "endtimeMillis/time = " + endTimeInMillis + " / " + getTimeFromMills(endTimeInMillis) +
                        " alarm Interval in minutes = " + TimeUnit.MILLISECONDS.toMinutes(alarmInterval))
            }else{
                nextAlarm = startTimeInMillis +TimeUnit.HOURS.toMillis(24)
                MyNightDriveLog.w("AlarmManagerHelper", "next alarm time " +getTimeFromMills(startTimeInMillis)+TimeUnit.HOURS.toMillis(24))
                MyNightDriveLog.w("AlarmManagerHelper", "startMillis/time = " + startTimeInMillis + " / " + getTimeFromMills(startTimeInMillis) +
                        "endtimeMillis/time = " + endTimeInMillis + " / " + getTimeFromMills(endTimeInMillis) +
                        " alarm Interval in minutes = " + TimeUnit.MILLISECONDS.toMinutes(alarmInterval))
            }
            val mAlarmIntent = PendingIntent.getBroadcast(context, 0, Intent(context, NotificationBroadcastReceiver::class.java), 0)

            // The system may shift each firing to batch it, and the alarm repeats every
            // alarmInterval until cancelled.
            mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, nextAlarm, alarmInterval, mAlarmIntent)
            MyNightDriveLog.w("AlarmManagerHelper", "Alarm created at - " + getTimeFromMills(System.currentTimeMillis()) +
                    " with startMillis/time = " + startTimeInMillis + " / " + getTimeFromMills(startTimeInMillis) +
                    " next alarm millis = " + nextAlarm + " / " + getTimeFromMills(nextAlarm))
        } else {
            setMarshAlarm(context, startTimeInMillis, endTimeInMillis, alarmInterval);
        }
    }


    /**
     * Steps from the start minute by the interval until it passes the current minute, then returns
     * that minute in milliseconds, truncated to a whole minute. Example: start minute 1000,
     * interval 30 and current 1065 give 1030, 1060, then 1090, which is returned as 1090 minutes.
     * If start is already after now, the loop never runs and start plus 24 hours is returned with
     * no truncation.
     */
    fun getNextAlarm(startTimeMillis: Long, alarmIntervalMillis: Long): Long {
        var startMin = TimeUnit.MILLISECONDS.toMinutes(startTimeMillis)
        val intervalMin = TimeUnit.MILLISECONDS.toMinutes(alarmIntervalMillis)
        val currentMin = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis())

        MyNightDriveLog.w("AlarmManagerHelper", "initial - startMin = $startMin intervalMin = $intervalMin currentMin = $currentMin")

        while (startMin <= currentMin) {
            startMin += intervalMin
            if (startMin > currentMin) {
                MyNightDriveLog.w("AlarmManagerHelper", "onWhileRun - startMin = $startMin intervalMin = $intervalMin currentMin = $currentMin")
                return TimeUnit.MINUTES.toMillis(startMin)
            }
        }
        return (startTimeMillis + TimeUnit.HOURS.toMillis(24))
    }

    /**
     * Sets a single exact alarm that may fire in Doze, and it does not repeat. Past the end of the
     * window, the alarm goes to the same start time on the next day.
     */
    fun setMarshAlarm(context: Context, startTimeInMillis: Long, endTimeInMillis: Long, alarmInterval: Long) {
        var nextAlarm: Long
        cancelAlarm(context)
        val mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Computed up front but kept only in the in-window case; the two branches below overwrite
        // it.
        nextAlarm = getNextAlarm(startTimeInMillis, alarmInterval)
        if (TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) >= TimeUnit.MILLISECONDS.toMinutes(startTimeInMillis) && TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) <= TimeUnit.MILLISECONDS.toMinutes(endTimeInMillis)) {

            MyNightDriveLog.w("AlarmManagerHelper", "startMillis/time = " + startTimeInMillis + " / " + getTimeFromMills(startTimeInMillis) +
                    " next alarm millis = " + nextAlarm + " / " + getTimeFromMills(nextAlarm))
        }else if(TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) < TimeUnit.MILLISECONDS.toMinutes(startTimeInMillis)){
            // Before the window opens, the first firing is the start time itself, since
            // getNextAlarm returned a time a day later in this case.
            nextAlarm = startTimeInMillis
            MyNightDriveLog.w("AlarmManagerHelper", "next alarm time " +getTimeFromMills(startTimeInMillis))

        }else{
            nextAlarm = startTimeInMillis +TimeUnit.HOURS.toMillis(24)
        }
        val mAlarmIntent = PendingIntent.getBroadcast(context, 0, Intent(context, NotificationBroadcastReceiver::class.java), 0)
        MyNightDriveLog.w("AlarmManagerHelper", "Alarm created at - " + getTimeFromMills(System.currentTimeMillis()) +
                " with startMillis/time = " + startTimeInMillis + " / " + getTimeFromMills(startTimeInMillis) +
                " next alarm millis = " + nextAlarm + " / " + getTimeFromMills(nextAlarm))
        // The alarm is one-shot and exact, and it may fire while the device dozes; alarmInterval
        // only chooses this firing time.
        mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextAlarm, mAlarmIntent)
    }

    /**
     * Cancel alarm for the notifications
     *
     * @param context Context
     */
    private fun cancelAlarm(context: Context) {
        MyNightDriveLog.w("AlarmManagerHelper", "Cancel alarm called at - " + getTimeFromMills(System.currentTimeMillis()))
        val mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Rebuilds a PendingIntent equal to the one used when scheduling, so AlarmManager.cancel
        // removes that alarm. Cancelling the PendingIntent also invalidates it for later lookups.
        val mIntent = PendingIntent.getBroadcast(context, 0, Intent(context, NotificationBroadcastReceiver::class.java), 0)
        mAlarmManager.cancel(mIntent)
        mIntent.cancel()
    }

    /**
     * Set alarm for the notifications
     *
     * @param reminderData object which has alarm details
     * @param context      Context
     */
    fun setAlarm(context: Context, reminderData: RemainderData) {
        // The frequency position maps to milliseconds in DateHelper. A result of 0 is treated as
        // off, so any scheduled alarm is cancelled rather than scheduled.
        val alarmFrequency = DateHelper.getFrequencyMillis(reminderData.frequencyPosition)
        if (alarmFrequency != 0L) {
            setAlarm(context, reminderData.startTimeInMillis, reminderData.endTimeInMills, alarmFrequency)
        } else {
            MyNightDriveLog.w("AlarmManagerHelper", "Alarm canceled as alarm interval is 0")
            cancelAlarm(context)
        }
    }

}
