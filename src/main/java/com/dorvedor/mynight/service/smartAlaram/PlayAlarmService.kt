/*
 * Plays a looping alarm tone chosen by name from the stored alarm data, and falls back to one
 * bundled sound. Each start releases the previous player and prepares a new one asynchronously;
 * playback begins once preparation finishes. Clients bind through LocalBinder to get the instance
 * and call stopSession. onDestroy then stops and releases the player. Removing the app's task
 * kills the whole process.
 */
package com.dorvedor.mynight.service.smartAlaram

import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.Process
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import java.io.IOException

class PlayAlarmService : Service() {

    private val TAG = "PlayAlarmService"

    private var mediaPlayer: MediaPlayer? = null
    private var mStartId : Int = 0
    private lateinit var soundFileUri: Uri
    private var mBinder: IBinder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder? {
        return mBinder
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Releasing the old player first keeps repeated starts from stacking several tones.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()

        val alarmData = MyNightDriveApp.getAlarmData(applicationContext)

        if(alarmData != null)
        {
            // This is the default. Names not matched below, and an empty name, keep it. "Awaken"
            // maps to the same resource.
            soundFileUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.ancient)
            if (alarmData.sound != "") {
                when (alarmData.sound) {
                    "Awaken" -> soundFileUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.ancient)
                    "Daylight" -> soundFileUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.daylight)
                    "Gentle Rise" -> soundFileUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.gentlerise)
                    "Morning bliss" -> soundFileUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.morningbliss)
                    "Summer day" -> soundFileUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.summerday)
                }
            }
        }
        else
        {
            soundFileUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.ancient)
        }

        try {

            // If this throws IOException, the catch only logs, and the new player stays without a
            // source and silent.
            mediaPlayer?.setDataSource(this.applicationContext, soundFileUri)

            mediaPlayer?.let {
                it.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())

                // These are per-channel scales on the alarm stream volume, not an absolute level.
                it.setVolume(0.75f, 0.75f) //play at 75% volume

                it.isLooping = true
                // prepareAsync returns at once. start runs only in this listener, after
                // preparation succeeds.
                it.setOnPreparedListener{ player ->
                     player.start()
                }
                it.prepareAsync()
            }

        } catch (e: IOException) {
            MyNightDriveLog.e(TAG, "PlayAlarmService.onStartCommand() Exception setting dataSource of alarm tone! ${e.localizedMessage}")
        }

        // stopSession passes this id to stopSelf, so a start that arrives later keeps the service
        // alive.
        mStartId = startId

        // With START_STICKY the system may recreate the service after a kill. onStartCommand then
        // runs again and restarts the tone.
        return Service.START_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        MyNightDriveLog.d(TAG, "PlayAlarmService.onCreate()")

    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        println("PlayAlarmService.onTaskRemoved")
        super.onTaskRemoved(rootIntent)
        // Killing the process ends playback immediately, along with everything else running in the
        // app.
        Process.killProcess(Process.myPid())
    }

    fun stopSession(){
        stopSelf(mStartId)
    }

    override fun onDestroy() {
        MyNightDriveLog.d(TAG, "AudioSessionService.onDestroy()")
        mediaPlayer?.let {
            it.stop()
            it.reset()
            it.release()
        }
    }

    /**
     * Bound clients cast the IBinder from onBind to this class and call getService to reach
     * stopSession.
     */
    inner class LocalBinder : Binder() {
        fun getService(): PlayAlarmService {
            /** Return a reference to this service, allowing bound clients to access its public methods. */
            return this@PlayAlarmService
        }
    }
}
