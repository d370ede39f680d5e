/*
 * Posts one reminder notification per start and then stops itself. onStartCommand records the
 * start id and hour and reads the default notification sound. showNotification then builds the
 * notification and attaches a tapped back stack that leads to the main or sign-in screen. It posts
 * the notification under a fixed id, sends a broadcast if the app is visible, and stops using that
 * start id. The fields carry this state between the two steps, so fetchNoticationPath must run
 * before showNotification.
 */
package com.dorvedor.mynight.service.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.fcm.OreoNotificationHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.managers.MyVisibilityManager
import com.dorvedor.mynight.views.launch.SignInUpActivity
import com.dorvedor.mynight.views.launch.SplashActivity
import com.dorvedor.mynight.views.main.MainActivity

class NotificationService : android.app.Service() {

    var notificationManager: NotificationManager? = null

    private var notificationID = 0

    var notificationSoundPath: Uri? =null

    var mBuilder: NotificationCompat.Builder?= null

    var hour: Int?= null

    var intent: Intent? = null

    var stackBuilder: TaskStackBuilder?= null

    var resultPendingIntent: PendingIntent ?= null

    var startId: Int= 0

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        this.startId = startId
        // A missing extra gives 0, which matches no text. A null intent leaves hour null.
        this.hour = intent?.getIntExtra("NOTIFICATION_SOUND_POS",0)

        fetchNoticationPath()
        MyNightDriveLog.w("Notification Service","showing notification called")
        showNotification(hour)

        return START_NOT_STICKY
    }

    private fun fetchNoticationPath() {
        // This is the user's current default notification sound. It may be null, in which case the
        // builder gets no sound.
        notificationSoundPath = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION)
    }

    fun showNotification(hour: Int?) {
        // Before Android O the compat builder is built here. From O on, the helper builds it.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            mBuilder = NotificationCompat.Builder(this@NotificationService)
            mBuilder?.setSmallIcon(R.drawable.ic_launcher_2x)
            mBuilder?.setContentTitle(getString(R.string.genericapp_name))
            // Only hours 17 and 21 set content text. Any other hour posts a notification with a
            // title only.
            if (hour != null)
            {
                if (hour == 17)
                {
                    mBuilder?.setContentText(getString(R.string.daily_log_notification))
                }
                else if (hour == 21)
                {
                    mBuilder?.setContentText(getString(R.string.myNightNotificationsareWeSleepTrackingToday))
                }
            }
            mBuilder?.setAutoCancel(true)
            mBuilder?.setSound(notificationSoundPath)
            mBuilder?.setColor(ContextCompat.getColor(this@NotificationService, R.color.primary))

        } else {
            val helper= OreoNotificationHelper(this)
            if (hour != null)
            {
                // On O and later, a builder is assigned only for hours 17 and 21. For any other
                // hour none is assigned here, and mBuilder?.build() below has nothing new to post.
                if (hour == 17 || hour == 21)
                {
                    mBuilder = helper.getHostNotification(this.notificationSoundPath,hour)
                }
            }

        }

        if (notificationSoundPath != null)
            MyNightDriveLog.e("Notification Sound URI", this@NotificationService.notificationSoundPath.toString())


        // The tap target depends on whether a stored user exists: MainActivity if so, otherwise
        // SignInUpActivity.
        intent = if (MyNightDriveApp.getUser(this) != null) Intent(this, MainActivity::class.java) else Intent(this, SignInUpActivity::class.java)
        stackBuilder = TaskStackBuilder.create(this)
        // The manifest-declared parents of SplashActivity go first, with the chosen screen on top,
        // so Back walks that chain.
        stackBuilder?.addParentStack(SplashActivity::class.java)
        stackBuilder?.addNextIntent(intent!!)
        // The request code masks the current time to its low 28 bits, giving a non-negative Int
        // that differs between calls. Each post therefore gets its own PendingIntent instead of
        // updating an earlier one.
        resultPendingIntent = stackBuilder?.getPendingIntent(
                (System.currentTimeMillis() and 0xfffffffL).toInt(),
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        mBuilder?.setContentIntent(resultPendingIntent)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        var notification: Notification? = mBuilder?.build()
        // This assignment replaces every flag the builder set with FLAG_AUTO_CANCEL alone.
        notification?.flags = Notification.FLAG_AUTO_CANCEL

        // notificationID is always 0, so each new reminder replaces the previous one.
        notification?.let { notificationManager?.notify(notificationID, it) }

        // The broadcast goes out only while the app reports itself visible, so an open screen can
        // react to the reminder.
        if (MyVisibilityManager.getIsVisible())
        {
            var intent: Intent = Intent()
            MyNightDriveLog.w("Notification Service","sending broadcast")
            intent.action = "com.dorvedor.mynight.BROADCAST_NOTIFICATION_TRIGGERED"
            sendBroadcast(intent)
        }

        // stopSelf(startId) stops the service only if no newer start has arrived since.
        stopSelf(startId)
    }
}
