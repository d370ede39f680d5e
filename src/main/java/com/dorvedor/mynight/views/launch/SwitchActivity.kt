/*
 * Shows a notice screen and posts a notification as soon as the views are set up. Its continue
 * action saves IS_CPAP_SWITCHED as true and opens MainActivity. Before API 26 the notification is
 * built here with the default sound and auto-cancel; from API 26 on, OreoNotificationHelper
 * supplies the builder. Tapping the notification starts MainActivity in a cleared task, and Back
 * and base-class errors are ignored.
 */
package com.dorvedor.mynight.views.launch

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat

import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.fcm.OreoNotificationHelper
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity

import kotlinx.android.synthetic.main.activity_switch.*

class SwitchActivity : MyAppCompatActivity() {
    // sendNotification assigns this before it is used, and no other member reads it.
    private lateinit var mNotificationManager: NotificationManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_switch)
        initView()
    }

    private fun initView() {
        continueTV.setOnClickListener {
            sharedPrefManager.setPreference(MyNightDriveConstants.IS_CPAP_SWITCHED,true)
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
            finish()
        }
        // Runs every time onCreate runs, so each new instance of this screen posts another
        // notification.
        sendNotification()
    }

    override fun initObservers() {

    }

    override fun onBackPressed() {

    }

    override fun onErrorCalled(it: String?) {

    }

    private fun sendNotification() {
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Converting the millisecond time to Int keeps its low 32 bits. Each call gets a new id,
        // so a new notification replaces an earlier one only if both are posted in the same
        // millisecond.
        val notification_id: Int = System.currentTimeMillis().toInt()
        val notificationTitle: String = getString(R.string.genericapp_name)
        val notificationMessage: String = "Therapy Mode"
        val notificationBuilder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder = NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_night_logo)
                .setContentTitle(notificationTitle)
                .setContentText(notificationMessage)
                .setColor(ContextCompat.getColor(this, android.R.color.transparent))
                .setColor(ContextCompat.getColor(this, com.dorvedor.mynight.R.color.primary))
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationMessage))
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            notificationBuilder.setSound(defaultSoundUri)
            notificationBuilder.setAutoCancel(true)
        } else {
            // Implementation in API 26 and above
            val oreoNotificationHelper = OreoNotificationHelper(this)
            notificationBuilder =
                oreoNotificationHelper.getNotification(notificationTitle, notificationMessage)
        }
        val resultIntent = Intent(this, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes a tap start MainActivity in a task with
        // everything else in it cleared.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Adds the back stack for the Intent
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(SplashActivity::class.java)
        stackBuilder.addNextIntent(resultIntent)
        // Masking the time to its low 28 bits keeps the request code between 0 and 268435455, so
        // it is never negative as an Int. FLAG_UPDATE_CURRENT replaces the extras of a matching
        // pending intent that already exists.
        val notificationPendingIntent: PendingIntent = PendingIntent.getActivity(
            this, (System.currentTimeMillis() and 0xfffffff).toInt(), resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        notificationBuilder.setContentIntent(notificationPendingIntent)
        mNotificationManager.notify(notification_id, notificationBuilder.build())
    }
}
