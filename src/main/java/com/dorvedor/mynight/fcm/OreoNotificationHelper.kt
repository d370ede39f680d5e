/*
 * Builds and posts app notifications on one notification channel, which the constructor registers
 * before any builder is requested. getNotification and getHostNotification return unbuilt
 * NotificationCompat builders that callers can still change. notify builds one and posts it under
 * an id through a NotificationManager that is fetched lazily. As a ContextWrapper, string,
 * resource and system-service lookups go through the wrapped context. The channel API it uses
 * needs Android 8.0 (API 26) or later.
 */
package com.dorvedor.mynight.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.dorvedor.mynight.R

class OreoNotificationHelper(
        context: Context
) : ContextWrapper(context) {

    private val CHANNEL_ID = "com.dorvedor.mynight"
    private val CHANNEL_NAME = "CTax"

    /**
     * Registers the channel during construction so both builders can post to CHANNEL_ID right
     * away.
     */
    init {
        createChannels()
    }

    private fun createChannels() {
        // create android channel
        val newChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT).apply {
            enableLights(true)
            lightColor = ContextCompat.getColor(baseContext, R.color.secondary)
            setShowBadge(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        getManager().createNotificationChannel(newChannel)
    }

    fun getNotification(title: String, body: String): NotificationCompat.Builder {
        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_night_logo)
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.drawable.ic_launcher_2x))
                .setAutoCancel(true)
    }

    fun getHostNotification(notificationSoundPath: Uri?, hour: Int?): NotificationCompat.Builder {

        var content = ""
        if (hour != null) {

            // Picks the text by hour: 17 gives the daily-log string and 21 the sleep-tracking
            // string. Any other hour, or a null hour, leaves the text empty.
            when (hour) {
                17 -> {
                    content = getString(R.string.daily_log_notification)
                }
                21 -> {
                    content = getString(R.string.myNightNotificationsareWeSleepTrackingToday)
                }
                else -> content = ""
            }



        }

        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_night_logo)
                .setContentTitle(getString(R.string.genericapp_name))
                .setContentText(content)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setSound(notificationSoundPath)
                .setColor(ContextCompat.getColor(this, R.color.primary))
    }

    fun notify(id: Int, notification: NotificationCompat.Builder) {
        getManager().notify(id, notification.build())
    }

    /**
     * This initializer runs after the init block, so the manager cached during createChannels is
     * reset to null and fetched again on the first notify.
     */
    private var notifManager: NotificationManager? = null

    private fun getManager(): NotificationManager {
        if (notifManager == null) {
            notifManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notifManager!!
    }
}
