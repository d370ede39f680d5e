/*
 * Reacts to the smart alarm broadcast by opening AlarmScreenActivity with the play-sound extra
 * set. On Android 10 and later it first posts a high-priority alarm notification with a
 * full-screen intent to the same screen. Background activity starts are restricted there, and the
 * notification gives another way in. Other actions are ignored.
 */
package com.dorvedor.mynight.service.smartAlaram

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.views.main.alarm.AlarmScreenActivity

class SmartAlarmReceiver : BroadcastReceiver() {

    private val TAG = "SmartAlarmReceiver"
    /**
     * The fixed id means each alarm notification replaces the previous one.
     */
    val ALARM_NOTIFICATION_ID = 12

    override fun onReceive(context: Context, intent: Intent) {

        MyNightDriveLog.d(TAG, "SmartAlarmReceiver.onReceive app called")

        try {
            // Kotlin's nullable equals returns false for a null action, so an intent without an
            // action does nothing.
            if (intent.action.equals("com.dorvedor.drive.SMART_ALARM_RECEIVER")){
                MyNightDriveLog.d(TAG, "SmartAlarmReceiver.onReceive in app fired, attempting to launch main app.")

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    showNotification(context)

                MyNightDriveLog.d(TAG, "SmartAlarmReceiver.onReceive() app firing intent")

                    val launchAlarmIntent = Intent(context, AlarmScreenActivity::class.java)
                    launchAlarmIntent.putExtra(ExtraIntents.PLAY_SOUND_EXTRA, true)
                    // NEW_TASK is required when starting an activity from a receiver context,
                    // which is not an activity.
                    launchAlarmIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(launchAlarmIntent)
                }

        } catch (e: NullPointerException) {
            MyNightDriveLog.e(TAG, "SmartAlarmReceiver.onReceive() Exception attempting to launch app. ${e.localizedMessage}")
        }

    }

    private fun showNotification(context: Context){
        var notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id of the channel.
        val NOTIFICATION_CHANNEL_ID = "default"
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val mChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "default",4)
            // Creating a channel whose id already exists leaves the existing channel in place, so
            // repeated calls are harmless.
            notificationManager.createNotificationChannel(mChannel)
        }


        val launchAlarmIntent = Intent(context, AlarmScreenActivity::class.java)
        launchAlarmIntent.putExtra(ExtraIntents.PLAY_SOUND_EXTRA, true)
        launchAlarmIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent each time and refreshes
        // its extras.
        val pendingIntent = PendingIntent.getActivity(context, 0, launchAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val mBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        mBuilder.setSmallIcon(R.drawable.ic_group_normal)
        mBuilder.setContentTitle("驱动智能闹钟")
        mBuilder.setContentText("点击停止")
        mBuilder.priority = NotificationCompat.PRIORITY_HIGH
        mBuilder.setCategory(Notification.CATEGORY_ALARM)
        mBuilder.setAutoCancel(true)
        mBuilder.setContentIntent(pendingIntent)
        // Passing true marks the intent as high priority, so it can launch the alarm screen
        // directly while the device is locked.
        mBuilder.setFullScreenIntent(pendingIntent, true)

        notificationManager.notify(ALARM_NOTIFICATION_ID, mBuilder.build())
    }
}
