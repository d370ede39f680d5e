/*
 * Runs a night's sleep recording as a foreground service that owns a Drive instance, forwards the
 * Drive's recording and smart-alarm callbacks, and holds a partial wake lock for its whole
 * lifetime. A client binds, reads LocalBinder.service (that read is what fetches the Drive from
 * the application), may register a listener and a wake-up string, then calls startSession;
 * stopSession, onDestroy or onTaskRemoved end the session. Each Drive callback first stores its
 * payload in the service's fields (state, synopsis, interruption reason, error, demo value), so a
 * client can read the latest values later. It then passes the payload on to the softly held
 * listener if that listener can still be reached. A smart-alarm trigger opens the alarm screen
 * with the stored wake-up string.
 */
package com.dorvedor.mynight.service.sleepsession

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.PowerManager

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.kizitonwose.calendarview.utils.getFeet
import com.kizitonwose.calendarview.utils.getInch
import com.kizitonwose.calendarview.utils.showToast
import com.dorvedor.drive.Drive
import com.dorvedor.drive.common.DriveException
import com.dorvedor.drive.common.InterruptionReason
import com.dorvedor.drive.common.SessionError
import com.dorvedor.drive.common.SessionState
import com.dorvedor.drive.common.ValidationStatus
import com.dorvedor.drive.manager.RecordingSessionListener
import com.dorvedor.drive.manager.SmartAlarmListener
import com.dorvedor.drive.model.SleepSynopsis
import com.dorvedor.drive.model.UserProfile
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.helpers.Calculations
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.views.main.alarm.AlarmScreenActivity
import com.dorvedor.mynight.views.main.fragments.sleep.RecordingDialogActivity

import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.util.Date

class AudioSessionService : Service(), RecordingSessionListener, SmartAlarmListener {

    /**
     * Set to INACTIVE by onCreate and clearState, moved to STARTED by startSession, replaced by
     * onFinished and given a STOPPED_* status by onFailure; the !! uses elsewhere rely on onCreate
     * having run first.
     */
    var sessionState: SessionState? = null
        private set

    var sleepSynopsis: SleepSynopsis? = null
        private set

    var interruptionReason: InterruptionReason? = null
        private set
    private var sessionError: SessionError? = null
    /**
     * Last value delivered by onDemoDataAvailable; clearState resets it to 0.
     */
    private var demoDataAvailable: Float = 0.toFloat()

    /**
     * Assigned in onCreate and released in onDestroy, so it is usable only between those two
     * calls.
     */
    lateinit var wakeLock: PowerManager.WakeLock

    /**
     * Stays null until a client reads LocalBinder.service; startSession and stopSession both check
     * for null before use.
     */
    private var drive: Drive? = null
    private val binder = LocalBinder()
    /**
     * Held softly, so the runtime may clear the listener under memory pressure; every forwarding
     * callback checks isListenerPresent and calls through get() with a safe call.
     */
    private var mRecordingSessionListener: SoftReference<RecordingSessionListener>? = null
    /**
     * stopSelf(mStartId) stops the service only if no newer start command has arrived since this
     * id was stored.
     */
    private var mStartId: Int = 0

    var wakeUp: String?=null

    override fun onCreate() {
        super.onCreate()

        MyNightDriveLog.d(TAG, "AudioSessionService.onCreate()")

        sessionState = SessionState(SessionState.Status.INACTIVE, "AudioSessionService onCreate()", false)

        // The service goes foreground as soon as it is created, before any session starts, and the
        // same notification stays up until onDestroy.
        startForeground(ONGOING_NOTIFICATION_ID, createNotification())

        acquiringWakeLock()
    }
    private val notificationChannelId = "com.dorvedor.mynight.app.NotificationId"

    /**
     * A partial wake lock keeps the CPU running while the screen is off; it has no timeout and
     * stays held until onDestroy releases it.
     */
    private fun acquiringWakeLock() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock =
                powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag")
        wakeLock.acquire()
        this.wakeLock = wakeLock

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MyNightDriveLog.d(TAG, "AudioSessionService.onStartCommand()")
        mStartId = startId
        // START_NOT_STICKY means the system does not recreate the service after killing it, so a
        // client has to start a new session.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        wakeLock.release()
        MyNightDriveLog.d(TAG, "AudioSessionService.onDestroy()")
        // Stops the recording if it is still active, so destroying the service does not leave the
        // Drive recording.
        stopSession()
        stopForeground(true)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        MyNightDriveLog.d(TAG, "AudioSessionService.onTaskRemoved()")
        super.onTaskRemoved(rootIntent)
        stopSession()
        // Removing the task first stops the session, then kills the whole process, so no part of
        // the app keeps running afterwards.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * Looks up a RecordingSessionListener method by name with the signature (int, Date, short[])
     * and invokes it on the listener; a missing method, an access failure or an exception thrown
     * inside the callback is silently dropped.
     */
    fun checkAndCallAudioPathCb(
            listener: RecordingSessionListener?, method: String?
            , counter: Int, frameStartDate: Date?, data: ShortArray?
    ) {
        try {
            val m = RecordingSessionListener::class.java.getMethod(
                    method, Int::class.javaPrimitiveType,
                    Date::class.java,
                    ShortArray::class.java
            )
            m.invoke(listener, counter, frameStartDate, data)
        } catch (e: NoSuchMethodException) {

        } catch (e: IllegalAccessException) {

        } catch (e: InvocationTargetException) {

        }
    }

    override fun onAudioDataAvailable(counter: Int, frameStartDate: Date?, data: ShortArray?) {
        if (isListenerPresent)
            // Audio frames go through the reflective helper by method name instead of a direct
            // call on the listener.
            checkAndCallAudioPathCb(mRecordingSessionListener?.get(), "onAudioDataAvailable", counter, frameStartDate, data)
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    fun setRecodingSessionListener(listener: RecordingSessionListener?) {
        // Passing null still creates a reference, but its get() returns null, so isListenerPresent
        // reports false and forwarding stops.
        mRecordingSessionListener = SoftReference<RecordingSessionListener>(listener)
    }

    /**
     * Needs drive to have been set through LocalBinder.service; otherwise it logs and returns
     * without touching the state. Any exception is logged and swallowed, which leaves sessionState
     * at INACTIVE.
     */
    fun startSession() {

        try {

            if (drive == null) {
                MyNightDriveLog.e(TAG, "MYnight startSession : Unable to start session. drive = NULL")
                return
            }
            // Resetting before the listeners are attached keeps a previous session's synopsis,
            // error or interruption from showing through in the new one.
            clearState()

            drive!!.setRecordingSessionListener(this)
            drive!!.setSmartAlarmListener(this)

            drive!!.setAudioPathEnabled(false)
            drive!!.setIsHardwareAndInterferenceCheckEnabledForTest(false)

            MyNightDriveLog.d(TAG, "MyNight AudioSessionService - startRecording")

            val demoVersion = "1.0.3"
            val demoBuild = 6
            // Produces "1.0.3(6)", which is sent to the Drive under the "AppVersion" key.
            val driveVersion = String.format("%s(%s)", demoVersion, demoBuild)
            drive!!.addInformation("AppVersion", driveVersion)

            setUserprofileToDrive()

            drive!!.startRecording()

            // Reached only if startRecording returned without throwing.
            sessionState!!.setStatus(SessionState.Status.STARTED)


        } catch (e: Exception) {
            MyNightDriveLog.e(TAG, "startSession : Unable to start session. Exception " + e.localizedMessage)
            e.printStackTrace()
        }

    }

    /**
     * Builds the Drive user profile from the logged-in user's sleep assessment, uses a fallback
     * value whenever the Drive rejects one, then attaches the profile and identifiers; with no
     * user or no assessment, an empty profile is sent.
     */
    private fun setUserprofileToDrive() {

        val drUserProfile = UserProfile()
        val loginUser = MyNightDriveApp.getUser(this)

        loginUser?.let { user ->
            val userSleepAssessment = user.sleepAssessment
            userSleepAssessment?.let {
                val userDOB = it.dateOfBirth
                userDOB?.let {
                    // Age is tried from the assessment birth date first (written as yyyy-MM-dd),
                    // then from the user's birth date, and falls back to 40 if both are rejected.
                    if (drUserProfile.setAge(Calculations.getAge(it, true)) != ValidationStatus.USER_OK) {
                        val userDateOfBirth = loginUser.dateOfBirth.toString()
                        if (drUserProfile.setAge(Calculations.getAge(userDateOfBirth)) != ValidationStatus.USER_OK) {
                            drUserProfile.setAge(40)
                        }
                    }
                }

                userSleepAssessment.weight?.let {
                    // The stored weight is multiplied by 2.20462262185 (pounds per kilogram), so
                    // 70 gives about 154.3; if the Drive rejects it, 100 is set.
                    if (drUserProfile.setWeight((it * 2.20462262185).toFloat()) != ValidationStatus.USER_OK) {
                        drUserProfile.setWeight(100f)
                        if (drUserProfile.setWeight((it * 2.20462262185).toFloat()) != ValidationStatus.USER_OK) {
                            drUserProfile.setWeight(100f)
                        }
                    }
                }

                userSleepAssessment.height?.let {
                    // getFeet and getInch split the stored height string into the two parts
                    // setHeight takes; if they are rejected, 5 and 5 are set.
                    if (drUserProfile.setHeight(getFeet(it.toString()), getInch(it.toString())) != ValidationStatus.USER_OK) {
                        drUserProfile.setHeight(5, 5)
                    }
                }

                val gender = userSleepAssessment.gender
                // The gender text is compared with two resource strings; any other text also gives
                // MALE, while a null gender leaves the profile's gender unset.
                gender?.let { genderStr ->
                    if (genderStr == getString(R.string.track_mode_questionnaire_6options1)) {
                        drUserProfile.gender = UserProfile.Gender.MALE
                    } else if (genderStr == getString(R.string.track_mode_questionnaire_6options0)) {
                        drUserProfile.gender = UserProfile.Gender.FEMALE
                    } else {
                        drUserProfile.gender = UserProfile.Gender.MALE
                    }
                }

            }
        }

        try {
            var localSleepData: SleepLocalData?

            localSleepData = MyNightDriveApp.getLocalSleepData(this)!!

            // A DriveException from these calls is logged and shown as a toast instead of being
            // thrown on to startSession.
            drive?.userProfile = drUserProfile
            // The id's String hashCode is sent as text, or "0" when no user is logged in.
            drive!!.addInformation("hashUserId", loginUser?.id?.hashCode()?.toString() ?: "0")
            drive?.addInformation("clientSleepSessionId", "information: ${localSleepData.clientId}")
            drive?.addInformation("userId", "information: ${loginUser?.id}")

        } catch (e: DriveException) {
            MyNightDriveLog.e(TAG, e.localizedMessage)
            showToast(this, e.localizedMessage)

        }
    }

    /**
     * Detaches only the smart-alarm listener, so recording callbacks can still arrive while the
     * Drive finishes.
     */
    fun stopSession() {
        MyNightDriveLog.d(TAG, "myNight Sleep Session Service: stopSession called.")
        try {
            if (drive != null) {
                drive!!.setSmartAlarmListener(null)
                val sessionStatus = drive!!.sessionStatus
                // stopRecording is called only for STARTED, STARTED_DEMO or AUTO_PAUSED, so
                // calling this twice, or after the Drive has already finished, does nothing to the
                // Drive.
                if (sessionStatus != null && (sessionStatus == SessionState.Status.STARTED || sessionStatus == SessionState.Status.STARTED_DEMO || sessionStatus == SessionState.Status.AUTO_PAUSED)) {
                    MyNightDriveLog.d(TAG, "recording stopped.")
                    drive!!.stopRecording()
                }
            } else {
                MyNightDriveLog.e(TAG, "stopSession : Unable to stop session. drive = NULL")
                showToast(this,"Unable to stop session. drive = NULL")

            }
        } catch (e: Exception) {
            showToast(this,e.localizedMessage)
            MyNightDriveLog.d(TAG, "stopSession : Unable to stop session. " + e.localizedMessage)
        } finally {
            // Runs even after an exception, so the service asks to stop whether or not stopping
            // the recording succeeded.
            stopSelf(mStartId)
        }

    }

    /**
     * Builds the ongoing notification that opens the recording dialog; the extra tells the dialog
     * it was opened from the notification.
     */
    private fun createNotification(): Notification {
        val context = this
        val notificationIntent = Intent(context, RecordingDialogActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        notificationIntent.putExtra(ExtraIntents.KEY_FROM_NOTIFICATION, true)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras each time this runs.
        val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notification: Notification

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //Set up channel
            val channelId = notificationChannelId
            val channelName = getString(R.string.notification_title)

            // From API 26 on, importance is set on a channel; below it, setPriority(PRIORITY_MAX)
            // does the same job on the builder.
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            try {
                notificationManager?.createNotificationChannel(notificationChannel)
            } catch (e: NullPointerException) {
                MyNightDriveLog.e(TAG, "AudioSessionService.createNotification() Exception creating notification channel.")
            }

            notification = NotificationCompat.Builder(context, channelId)
                    .setContentTitle(getString(R.string.recording_your_sleep))
                    .setContentText(getString(R.string.sleepModemessage))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(false)
                    .setOngoing(true).build()

        } else {
            notification = NotificationCompat.Builder(context)
                    .setContentTitle(getText(R.string.recording_your_sleep))
                    .setContentText(getString(R.string.sleepModemessage))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setPriority(Notification.PRIORITY_MAX).build()
        }

        return notification
    }

    override fun onStarted() {
        MyNightDriveLog.d(TAG, "myNight - AudioSessionService.onStarted")
        if (isListenerPresent)
            mRecordingSessionListener?.get()?.onStarted()

    }

    override fun onFinished(state: SessionState) {
        MyNightDriveLog.d(TAG, "myNight - AudioSessionService.onFinished() state - " + state.status)
        // The Drive's final state replaces the service's own object rather than only updating its
        // status.
        this.sessionState = state
        if (isListenerPresent)
            mRecordingSessionListener?.get()?.onFinished(state)
    }

    override fun onDataAvailable(synopsis: SleepSynopsis) {
        MyNightDriveLog.d(TAG, "myNight - AudioSessionService.onDataAvailable()")
        this.sleepSynopsis = synopsis
        if (isListenerPresent)
            mRecordingSessionListener?.get()?.onDataAvailable(synopsis)
    }

    override fun onFailure(error: SessionError) {
        MyNightDriveLog.d(TAG, "myNight - AudioSessionService.onFailure() error - " + error.code)
        this.sessionError = error
        // Permission and configuration errors map to STOPPED_BY_SYSTEM, hardware errors to
        // STOPPED_BY_HARDWARE_ISSUE, and audio errors to STOPPED_BY_AUDIO_FOCUS_LOST; other codes
        // leave the status as it is, but the error is still stored and forwarded.
        when (error.code) {
            SessionError.Code.MISSING_RECORD_AUDIO_PERMISSION, SessionError.Code.SET_CONFIGURATION_FAILED, SessionError.Code.MISSING_PHONE_STATE_PERMISSION, SessionError.Code.MISSING_WRITE_EXTERNAL_STORAGE_PERMISSION ->
                this.sessionState!!.setStatus(SessionState.Status.STOPPED_BY_SYSTEM)
            SessionError.Code.HARDWARE_ISSUE -> this.sessionState!!.setStatus(SessionState.Status.STOPPED_BY_HARDWARE_ISSUE)
            SessionError.Code.AUDIO_INTERRUPTION, SessionError.Code.AUDIO_PLAYBACK_ERROR, SessionError.Code.AUDIO_FOCUS_NOT_GRANTED -> this.sessionState!!.setStatus(SessionState.Status.STOPPED_BY_AUDIO_FOCUS_LOST)
            else -> {
            }
        }

        if (isListenerPresent)
            mRecordingSessionListener?.get()?.onFailure(error)
    }

    override fun onAutoPauseSession(reason: InterruptionReason) {
        // The reason stays set until onAutoResumeSession sets NONE or clearState sets null.
        this.interruptionReason = reason
        if (isListenerPresent)
            mRecordingSessionListener?.get()?.onAutoPauseSession(reason)
    }

    override fun onAutoResumeSession() {
        this.interruptionReason = InterruptionReason.NONE
        if (isListenerPresent)
            mRecordingSessionListener?.get()?.onAutoResumeSession()
    }

    override fun onDemoDataAvailable(data: Float) {
        this.demoDataAvailable = data
        if (isListenerPresent)
            mRecordingSessionListener?.get()?.onDemoDataAvailable(data)
    }

    private val isListenerPresent: Boolean
        get() = mRecordingSessionListener != null && mRecordingSessionListener!!.get() != null

    /**
     * Returns null only when sessionState is null, which the shown code never does after onCreate.
     */
    val sessionStateStatus: SessionState.Status?
        get() = if (sessionState != null) sessionState!!.status else null

    /**
     * Returns every stored field to its starting value: status INACTIVE, no synopsis, no error, no
     * interruption reason, demo value 0.
     */
    private fun clearState() {
        this.sessionState = SessionState(SessionState.Status.INACTIVE, "AudioSessionService clearState()", false)
        this.sleepSynopsis = null
        this.sessionError = null
        this.interruptionReason = null
        this.demoDataAvailable = 0f
    }

    override fun onSmartAlarmTriggered() {
        MyNightDriveLog.d(TAG, "myNight - AudioSessionService.onSmartAlarmTriggered()")

        val intent = Intent(this, AlarmScreenActivity::class.java)
        // Sends the string from setCalendarTime, or null if it was never set.
        intent.putExtra("ALARM", wakeUp)
        // the alarm screen plays the tone when asked to, as from the other two places that open it
        intent.putExtra(ExtraIntents.PLAY_SOUND_EXTRA, true)
        // a service starts an activity in a task of its own
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

    }


    inner class LocalBinder : Binder() {

        /**
         * Reading this property also (re)fetches the Drive from the application, so a client must
         * read it before startSession can do anything.
         */
        val service: AudioSessionService
            get() {
                // Return this service instance so clients can call its public methods
                this@AudioSessionService.drive = MyNightDriveApp.getDrive()
                return this@AudioSessionService
            }
    }

    fun setCalendarTime(wakeUPTime: String){
        // Only stored here; onSmartAlarmTriggered reads it later.
        this.wakeUp = wakeUPTime
    }

    companion object {
        private const val TAG = "AudioSessionService"

        private const val NOTIFICATION_CHANNEL_ID = "com.dorvedor.drive.app.NotificationId"
        private const val ONGOING_NOTIFICATION_ID = 99

        /**
         * Scans the running services reported by ActivityManager and compares each one's class
         * name with this class's canonical name.
         */
        fun isRunning(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (AudioSessionService::class.java.canonicalName == service.service.className) {
                    MyNightDriveLog.d(TAG, "isRunning(): TRUE")
                    return true
                }
            }
            MyNightDriveLog.d(TAG, "isRunning(): FALSE")

            return false
        }
    }

}
