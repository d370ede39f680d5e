/*
 * Runs the overnight recording screen. It starts and binds AudioSessionService, registers itself
 * as the session and smart-alarm listener, and lets the user change the wake-up window or stop the
 * night. onCreate reads the alarm time, start epoch and flags from the intent, sets the alarm
 * through setTime, starts and binds the service and registers a power receiver. onServiceConnected
 * then starts, keeps or finishes the session based on the service's status. Results arrive through
 * onDataAvailable, which converts the synopsis into SleepData on localSleepData, saves it and
 * routes to the next screen, or through onFinished and onFailure; the state fields pass the
 * outcome on to onPostResume.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dorvedor.drive.Drive
import com.dorvedor.drive.common.DriveException
import com.dorvedor.drive.common.InterruptionReason
import com.dorvedor.drive.common.SessionError
import com.dorvedor.drive.common.SessionState
import com.dorvedor.drive.manager.RecordingSessionListener
import com.dorvedor.drive.manager.SmartAlarmListener
import com.dorvedor.drive.model.SleepHypnogram
import com.dorvedor.drive.model.SleepSynopsis
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.alarm.AlarmData
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import com.dorvedor.mynight.service.sleepsession.AudioSessionService
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.myNightStartActivity
import com.dorvedor.mynight.utils.ext.to24TimeHourExt
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.alarm.AlarmScreenActivity
import kotlinx.android.synthetic.main.activity_sleep_mode.*
import java.util.ArrayList
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.text.Charsets

/**
 * Has the same value as the literal 200 that onSmartAlarmTriggered passes and onActivityResult
 * checks, so the three must change together.
 */
const val ALARM_SCREEN_CODE = 200

class RecordingDialogActivity : MyAppCompatActivity(), RecordingSessionListener, SmartAlarmListener {

    /**
     * NOT_STARTED on a fresh create, RUNNING once the service session is started or found active,
     * and COMPLETED after any finish, data or failure callback. onPostResume acts only on
     * COMPLETED.
     */
    private var recActivitySessionState: AudioSessionState? = null
    /**
     * Cleared when the user confirms a stop in the dialog. A non-CPAP night then goes to
     * MainActivity instead of SleepFinishActivity in onDataAvailable.
     */
    var shouldShowMorningDiary: Boolean = true
    /**
     * Holds the delayed fallback posted by startThritySecondsHandler; onDestroy removes everything
     * queued on it.
     */
    var waitForThirtySeconds: Handler = Handler()
    private var mFragment: Fragment? = null
    private var mSessionState: SessionState? = null
    private var mSessionError: SessionError? = null
    /**
     * Wake-up hour and minute, first taken from the intent and then replaced on each setTime call.
     */
    private var hour = 0
    private var min = 0
    lateinit var localSleepData: SleepLocalData
    /**
     * setTime assigns this only for an in-range hour and minute, and onSaveInstanceState reads it.
     */
    lateinit var mAlarmWakeUpTime: String
    /**
     * Session start in epoch milliseconds, from the "EPOCH" extra or the current time. The stop
     * button measures the elapsed night against it.
     */
    private var sessionStartEpoch: Long = 0


    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    lateinit var mUser: LoginUser
    /**
     * Request code shared by requestPermission and onRequestPermissionsResult.
     */
    private val REQUEST_MICROPHONE = 100
    private var audioSessionService: AudioSessionService? = null
    private var mDrive: Drive? = null

    /**
     * True from onStart until onPause. onFinished shows its no-data dialog only while this is true
     * and otherwise opens MainActivity directly.
     */
    private var mDialogCanBeShown: Boolean = false


    override fun initObservers() {
    }

    override fun onDemoDataAvailable(percentage: Float) {
    }

    override fun onAudioDataAvailable(magnitude: Int, timestamp: Date?, audioRawData: ShortArray?) {
    }

    override fun onBackPressed() {
        return
    }

    /**
     * Registered in onCreate and removed by unregisterBroadcastReceiver. A disconnect opens
     * ChargeErrorActivity; a connect sends a broadcast whose action is that activity's class name.
     */
    private var chargeBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent!!.action
            if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
                val intent = Intent()
                intent.action = "com.dorvedor.mynight.views.main.fragments.sleep.ChargeErrorActivity"
                context!!.sendBroadcast(intent)
            } else if (
                action.equals("android.intent.action.ACTION_POWER_DISCONNECTED") &&
                context != null
            ) {
                context.startActivity(
                    Intent(
                        context,
                        ChargeErrorActivity::class.java
                    )
                )
            }
        }
    }

    private var isCpap: Boolean = false
    private var isAlarmEnabled: Boolean = false
    private lateinit var cal: Calendar
    private var startHour: Int? = null
    /**
     * Set when the session is auto-paused, either by callback or by the status found at bind time,
     * and cleared on auto-resume.
     */
    private var mIsAutoPaused: Boolean = false
    var mSessionInProgress: Boolean = false
    /**
     * Set only in onServiceConnected, next to audioSessionService, and used in onDestroy to decide
     * whether to unbind.
     */
    private var mServiceBound: Boolean = false
    /**
     * unregisterBroadcastReceiver is called from onFinished, onDataAvailable, onActivityResult and
     * onDestroy. This flag makes only the first call unregister, because unregistering a receiver
     * that is not registered throws.
     */
    private var mChargeReceiverRegistered: Boolean = false

    /**
     * The screen's own view of the session, separate from the service's SessionState.Status.
     */
    enum class AudioSessionState {
        NOT_STARTED, RUNNING, COMPLETED
    }

    /**
     * Today's date at the chosen wake time, set by setTime. Its hour becomes the ALARM_TIME
     * preference.
     */
    private lateinit var wakeTimePost: Calendar


    private val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iService: IBinder?) {
            // Works only because the service returns its local binder in the same process; any
            // other binder would fail this cast.
            audioSessionService = (iService as AudioSessionService.LocalBinder).service
            mServiceBound = true
            audioSessionService?.setRecodingSessionListener(this@RecordingDialogActivity)
            // cal already holds the alarm time at this point, because setTime runs in onCreate
            // before bindService.
            audioSessionService?.setCalendarTime(cal.time.toString())

            // Statuses that mean an active session become RUNNING. Stopped statuses become
            // COMPLETED and, except for max time expired, reach onFinished one second later.
            when (audioSessionService?.sessionStateStatus) {
                SessionState.Status.STARTED -> {
                    MyNightDriveLog.d(TAG, "onServiceConnected STARTED")
                    recActivitySessionState = AudioSessionState.RUNNING
                }
                SessionState.Status.INACTIVE -> {
                    MyNightDriveLog.d(TAG, "onServiceConnected INACTIVE")
                    // Starting is posted to the main looper so startSession runs after this
                    // callback returns, not inside it.
                    // Without the microphone permission (or, from API 31, Bluetooth) both are asked
                    // for first, and the answer starts the session.
                    if (!checkPermission()) {
                        requestPermission()
                    } else Handler(Looper.getMainLooper()).post {
                        audioSessionService!!.startSession()
                        recActivitySessionState = AudioSessionState.RUNNING
                    }
                }
                SessionState.Status.AUTO_PAUSED -> {
                    MyNightDriveLog.d(TAG, "onServiceConnected AUTO_PAUSED")
                    recActivitySessionState = AudioSessionState.RUNNING
                    mIsAutoPaused = true
                    // When a reason is known, an alert titled "Interrupted" shows its enum name
                    // one second after binding.
                    if (audioSessionService?.interruptionReason != null) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            showAlertDialogOk(
                                "Interrupted",
                                audioSessionService?.interruptionReason?.name.toString()
                            )
                        }, 1000)
                    }
                }
                SessionState.Status.STARTED_DEMO -> {
                    MyNightDriveLog.d(TAG, "onServiceConnected STARTED_DEMO")
                    recActivitySessionState = AudioSessionState.RUNNING
                }
                SessionState.Status.STOPPED_BY_USER -> {
                    MyNightDriveLog.d(TAG, "onServiceConnected STOPPED_BY_USER")
                    recActivitySessionState = AudioSessionState.COMPLETED
                    callOnFinishedWithSessionState()
                }
                SessionState.Status.STOPPED_BY_SYSTEM -> {
                    MyNightDriveLog.d(TAG, "onServiceConnected STOPPED_BY_SYSTEM")
                    recActivitySessionState = AudioSessionState.COMPLETED
                    callOnFinishedWithSessionState()
                }
                SessionState.Status.STOPPED_BY_HARDWARE_ISSUE -> {
                    MyNightDriveLog.d(TAG, "onServiceConnected STOPPED_BY_HARDWARE_ISSUE")
                    recActivitySessionState = AudioSessionState.COMPLETED
                    callOnFinishedWithSessionState()
                }
                SessionState.Status.STOPPED_BY_AUDIO_FOCUS_LOST -> {
                    MyNightDriveLog.d(TAG, "onServiceConnected STOPPED_BY_AUDIO_FOCUS_LOST")
                    recActivitySessionState = AudioSessionState.COMPLETED
                    callOnFinishedWithSessionState()
                }
                SessionState.Status.STOPPED_BY_MAX_TIME_EXPIRED -> {
                    MyNightDriveLog.d(TAG, "onServiceConnected STOPPED_BY_MAX_TIME_EXPIRED")
                    recActivitySessionState = AudioSessionState.COMPLETED
                    // A max-time stop is not routed through onFinished. The synopsis is taken
                    // straight from the service instead, and if it is null nothing more happens.
                    val sleepSynopsis = audioSessionService?.sleepSynopsis
                    if (sleepSynopsis != null) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            onDataAvailable(sleepSynopsis)
                        }, 1000)
                    }
                }
                SessionState.Status.STOPPED_BY_INTERFERENCE_ISSUE -> {
                    MyNightDriveLog.d(TAG, "onServiceConnected STOPPED_BY_INTERFERENCE_ISSUE")
                    recActivitySessionState = AudioSessionState.COMPLETED
                    callOnFinishedWithSessionState()
                }
                // The service has no status yet, so the screen changes nothing.
                null -> {}
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
            // Clearing the flag keeps onDestroy from unbinding a connection that was already lost.
            mServiceBound = false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sleep_mode)
        // Missing extras default to 0, which sets the alarm for 00:00.
        hour = intent.getIntExtra("HOUR", 0)
        min = intent.getIntExtra("MINUTE", 0)


        sessionStartEpoch = intent.getLongExtra("EPOCH", System.currentTimeMillis())
        isCpap = intent.getBooleanExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false)
        isAlarmEnabled =
            intent.getBooleanExtra(MyNightDriveConstants.IS_ALARM_ENABLED, false)
        // The !! throws if no local sleep record has been stored yet.
        localSleepData = MyNightDriveApp.getLocalSleepData(this)!!
        // After recreation the record date comes back from the saved bundle. On a fresh start it
        // is set to DateHelper.getday(-0) below.
        if (savedInstanceState != null){
            localSleepData.dateTime = savedInstanceState.getString("dateTime")
        }
        cal = Calendar.getInstance()

        // startAlarm uses this with !!, so it must be non-null by the time setTime runs below.
        mDrive = MyNightDriveApp.getDrive()

        // mUser is assigned only when a user is stored; otherwise it stays uninitialized.
        MyNightDriveApp.getUser(this)?.let {
            mUser = it
        }

        setUpLoader(viewModel)
        initViews()

        setupAnimation()
        // Runs before the service is bound. It shows the wake window, stores ALARM_TIME and sets
        // or removes the smart alarm.
        setTime(hour, min)

        // These resets happen only on a fresh create. After recreation the saved bundle supplies
        // dateTime instead.
        if (savedInstanceState == null) {
            mServiceBound = false
            recActivitySessionState = AudioSessionState.NOT_STARTED
            localSleepData.dateTime = DateHelper.getday(-0)
        }

        // From API 26 a background-capable start must use startForegroundService. Starting the
        // service, not just binding it, lets it keep running after onDestroy unbinds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, AudioSessionService::class.java))
        } else {
            startService(Intent(this, AudioSessionService::class.java))
        }

        // BIND_AUTO_CREATE creates the service if it is not running; BIND_IMPORTANT raises its
        // priority while bound.
        bindService(Intent(this, AudioSessionService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)

        // Unplugging the charger during the night opens ChargeErrorActivity.
        registerReceiver(chargeBroadcastReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        })
        mChargeReceiverRegistered = true

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Restores the wake-window text saved under "time"; hour and min themselves come only from
        // the intent.
        val time = savedInstanceState.getString("time") ?: ""
        findViewById<TextView>(R.id.sleepModeTimeTV).text = time
        MyNightDriveLog.d("HourOnRestore", hour.toString())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back under the same keys by onRestoreInstanceState ("time") and onCreate
        // ("dateTime").
        outState.putString("time", mAlarmWakeUpTime)
        outState.putString("dateTime", localSleepData.dateTime)

        // Always call the superclass so it can save the view hierarchy state
        super.onSaveInstanceState(outState)
    }

    /**
     * The zoom-in runs first. Three seconds after it ends the zoom-out starts, and at its end
     * animCL is hidden for good.
     */
    private fun setupAnimation() {
        val animFadeIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
        val animZoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out)
        animFadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                Handler(Looper.getMainLooper()).postDelayed({
                    animCL.startAnimation(animZoomOut)
                }, 3000)
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        animZoomOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                animCL.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {}
        })
        // Assigning the animation, not calling startAnimation, lets it run when the view is next
        // drawn.
        animCL.animation = animFadeIn
    }

    // From API 31 the SDK also needs BLUETOOTH_CONNECT, checked and asked for with the microphone.
    private val neededPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
            else arrayOf(Manifest.permission.RECORD_AUDIO)

    private fun checkPermission(): Boolean {
        // True only when every permission in neededPermissions has been granted.
        return neededPermissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
                this,
                neededPermissions,
                REQUEST_MICROPHONE
        )
    }

    fun unregisterBroadcastReceiver() {
        if (mChargeReceiverRegistered) {
            unregisterReceiver(chargeBroadcastReceiver)
            mChargeReceiverRegistered = false
        }
    }

    /**
     * For this request code the session is started whatever grantResults hold; any other code
     * triggers a new request.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_MICROPHONE) {
            audioSessionService?.startSession()
            recActivitySessionState = AudioSessionState.RUNNING
        } else {
            requestPermission()
        }
    }

    private fun initViews() {
        sleepAnimLL.setAnimation(R.raw.welcome)
        startHour = cal.get(Calendar.HOUR_OF_DAY)
        // The switch starts from the IS_ALARM_ENABLED extra. INVISIBLE, not GONE, keeps the layout
        // from shifting when it is toggled.
        alarmSwitch.isChecked = isAlarmEnabled
        if (alarmSwitch.isChecked) {
            sleepModeWakeupTV.visibility = View.VISIBLE
            sleepModeTimeTV.visibility = View.VISIBLE
            sleepModeView.visibility = View.VISIBLE
        } else {
            sleepModeWakeupTV.visibility = View.INVISIBLE
            sleepModeTimeTV.visibility = View.INVISIBLE
            sleepModeView.visibility = View.INVISIBLE
        }

        sleepModeTimeTV.setOnClickListener {
            showChangeAlarmDialog()
        }

        // Each toggle calls setTime again, and startAlarm then removes the alarm or sets it again
        // according to isAlarmEnabled.
        alarmSwitch.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                isAlarmEnabled = true
                sleepModeWakeupTV.visibility = View.VISIBLE
                sleepModeTimeTV.visibility = View.VISIBLE
                sleepModeView.visibility = View.VISIBLE
            } else {
                isAlarmEnabled = false
                sleepModeWakeupTV.visibility = View.INVISIBLE
                sleepModeTimeTV.visibility = View.INVISIBLE
                sleepModeView.visibility = View.INVISIBLE
            }
            setTime(hour, min)
        }

        // Stopping within 240 minutes of the start asks for confirmation; later it stops at once.
        // Started at 22:00, a tap at 01:30 is 210 minutes and shows the dialog, while a tap at
        // 02:30 is 270 minutes and stops directly.
        stopIV.setOnClickListener {
            val now = Date(System.currentTimeMillis())
            val epoch1 = Date(sessionStartEpoch)
            val diffInMs: Long = now.time - epoch1.time
            val diffInMinutes: Long = TimeUnit.MILLISECONDS.toMinutes(diffInMs)
            if (diffInMinutes <= 4 * 60){
                showClose(false)
            }else{
                showClose(true)
            }


        }

        sleepModeHelp.clickNoRepeat {
            MyNightDriveLog.e(msg = "帮助......")
            myNightStartActivity(RecordingHelpActivity::class.java)
        }
    }

    /**
     * Calls the inherited stopAlarm with this context, then stops and removes the smart alarm on
     * the Drive instance. A DriveException is shown in a snackbar instead of being thrown.
     */
    fun stopAlarm() {
        try {
            stopAlarm(this)
            mDrive?.stopSmartAlarm()
            mDrive?.removeSmartAlarm()
        } catch (e: DriveException) {
            e.printStackTrace()
            showSnackbar(e.localizedMessage)
        }
    }

    /**
     * A fallback for when no session callback moves the user on. After 20 seconds it stops the
     * alarm and session again and opens MainActivity in a cleared task. onDestroy removes it, so
     * it never fires after this activity is gone.
     */
    private fun startThritySecondsHandler() {
        waitForThirtySeconds.postDelayed({
            stopAlarm()
            audioSessionService?.stopSession()
            hideProgress()
            val intent = Intent(this@RecordingDialogActivity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }, TimeUnit.SECONDS.toMillis(20))
    }

    private fun showClose(isDirect: Boolean) {
        val fManager: FragmentManager = supportFragmentManager
        // A direct stop shows a progress indicator and no dialog; the session callbacks or the
        // fallback then leave the screen.
        if(isDirect){
            showProgress()
            stopAlarm()
            audioSessionService?.stopSession()
            startThritySecondsHandler()
        }else{
            val title = getString(R.string.stopSleepSessionAlertscreenTitle)
            val close = getString(R.string.sleep_close_desc)
            val close1 = getString(R.string.sleep_close_desc_1)
            // The dialog gets the record so it can show or use the night's data; isDirect is false
            // on this path.
            mFragment = StopSleepAlertDialog.newInstance(title, close, close1,isDirect, localSleepData)
            (mFragment as StopSleepAlertDialog).show(fManager, "close")

            // Handles the stop callback and stops the sleep session
            (mFragment as StopSleepAlertDialog).onStopClicked = {
                (mFragment as StopSleepAlertDialog).dismiss()
                try {
                    stopAlarm()
                    audioSessionService?.stopSession()
                    startThritySecondsHandler()
                } catch (resEx: DriveException) {
                    resEx.printStackTrace()
                    showSnackbar(resEx.localizedMessage)
                }
                finally {
                    // Runs even if the stop throws, so a confirmed stop always skips the
                    // sleep-finish screen for a non-CPAP night.
                    shouldShowMorningDiary = false
                }
            }
            (mFragment as StopSleepAlertDialog).onContinueClicked = {
                // Do nothing
            }
        }
    }

    /**
     * The dialog starts at the current hour and minute. Its result goes through setTime, which
     * moves the window and sets the alarm again.
     */
    private fun showChangeAlarmDialog() {
        val fManager: FragmentManager = supportFragmentManager
        val dialog = AlarmChangeDialog.newInstance(
                hour,
                min
        )
        dialog.show(fManager, "alarm")
        dialog.onAlarmChanged = { hr, min ->
                setTime(hr, min)
        }
    }

    /**
     * Stores hr and min even when they are out of range. Only in-range values update the window,
     * the preference and the alarm. The window runs from 15 minutes before the wake time up to it,
     * so 07:00 gives a start of 06:45, and 00:10 gives 23:55.
     */
    private fun setTime(hr: Int, min: Int) {
        hour = hr
        this.min = min
        val currentDate = Calendar.getInstance()
        wakeTimePost = Calendar.getInstance()
        if (min in 0..59 && hr in 0..23) {
            currentDate.set(Calendar.HOUR_OF_DAY, hr)
            currentDate.set(Calendar.MINUTE, min)
            wakeTimePost.set(Calendar.HOUR_OF_DAY, hr)
            wakeTimePost.set(Calendar.MINUTE, min)
            currentDate.add(Calendar.MINUTE, -15)

            // Only the hour and minute of cal change, and its date stays the day of onCreate.
            // startAlarm moves a time already past to the next day.
            cal.set(Calendar.HOUR_OF_DAY, hr)
            cal.set(Calendar.MINUTE, min)

            val wakeUpTime = "${DateHelper.getHourFromFullDate(currentDate.time).to24TimeHourExt()} - ${
                DateHelper.getHourFromFullDate(wakeTimePost.time).to24TimeHourExt()}"
            findViewById<TextView>(R.id.sleepModeTimeTV).text = wakeUpTime
            mAlarmWakeUpTime = wakeUpTime
            // the alarm screen shows this wake-up time
            sharedPrefManager.setPreference(MyNightDriveConstants.ALARM_TIME, DateHelper.getHourFromFullDate(wakeTimePost.time))
            startAlarm(cal)
        }
    }

    /**
     * Copies cal into smartAlarmTime, moves it 24 hours ahead if it is not after now, picks a
     * sound and sets the alarm on the Drive instance. At 23:00, a 07:00 alarm on today's date is
     * in the past and becomes 07:00 tomorrow.
     */
    private fun startAlarm(cal: Calendar) {
        mDrive?.setSmartAlarmListener(this)
        print("startAlarm" + cal.time.hours)
        print("startAlarm" + cal.time.minutes)
        val smartAlarmTime = Calendar.getInstance()
        smartAlarmTime.timeInMillis = cal.timeInMillis
        smartAlarmTime[Calendar.HOUR_OF_DAY] = cal.time.hours
        smartAlarmTime[Calendar.MINUTE] = cal.time.minutes

        var alarmData: AlarmData? = MyNightDriveApp.getAlarmData(this)
        val resource: Int
        // A time equal to now counts as past and is moved a day ahead as well.
        if (Date(smartAlarmTime.timeInMillis).after(Date(System.currentTimeMillis()))) {
            MyNightDriveLog.d(TAG, "Date Correctly set in the timezone.")
        } else {
            MyNightDriveLog.d(TAG, "Adding 24 hours because you are in the past...")
            smartAlarmTime.add(Calendar.HOUR, 24)
        }
        if (alarmData != null) {
            // Maps the stored sound name to a raw resource. An empty or unknown name, or no stored
            // alarm data, falls back to R.raw.morningbliss; "Awaken" plays R.raw.ancient.
            resource = when {
                alarmData.sound == "" -> {
                    R.raw.morningbliss
                }
                alarmData.sound == "Morning bliss" -> {
                    R.raw.morningbliss
                } else -> when {
                    alarmData.sound == "Awaken" -> {
                        R.raw.ancient
                    }
                    alarmData.sound == "Daylight" -> {
                        R.raw.daylight
                    }
                    alarmData.sound == "Gentle Rise" -> {
                        R.raw.gentlerise
                    }
                    alarmData.sound == "Summer day" -> {
                        R.raw.summerday
                    } else -> {
                        R.raw.morningbliss
                    }
                }
            }
            // An existing alarm is removed first and a new one is set only while the switch is on,
            // so turning the switch off leaves no alarm set.
            if (mDrive!!.isSmartAlarmSet) {
                mDrive!!.removeSmartAlarm()
                if (isAlarmEnabled) {
                    mDrive?.setSmartAlarm(smartAlarmTime.timeInMillis, 15, resource)!!
                }
            } else {
                if (isAlarmEnabled) {
                    mDrive?.setSmartAlarm(smartAlarmTime.timeInMillis, 15, resource)!!
                }
            }
        } else {
            resource = R.raw.morningbliss
            if (mDrive!!.isSmartAlarmSet) {
                mDrive!!.removeSmartAlarm()
                if (isAlarmEnabled) {
                    mDrive?.setSmartAlarm(
                        smartAlarmTime.timeInMillis,
                        15,
                        R.raw.morningbliss
                    )!!
                }
            } else {
                if (isAlarmEnabled) {
                    mDrive?.setSmartAlarm(
                        smartAlarmTime.timeInMillis,
                        15,
                        R.raw.morningbliss
                    )!!
                }
            }
            MyNightDriveLog.d(
                TAG,
                "Alarm will trigger at " + Date(smartAlarmTime.timeInMillis)
            )
        }
    }

    /**
     * Converts each synopsis field to a string on a new SleepData. The snore snippets go to
     * localSleepData.snoreItem as a side effect. A null synopsis returns an empty SleepData and
     * leaves snoreItem untouched. sleepCondition repeats bqCategoryIndex, and sleepDuration and
     * totalSleepTime both come from sleepDurationSec.
     */
    private fun getSleepData(sleepSynopsis: SleepSynopsis?): SleepData {
        val sleepData = SleepData()
        if (sleepSynopsis != null) {
            sleepData.deepSleep = sleepSynopsis.deepEpochs.toString()
            sleepData.wakeupTime = sleepSynopsis.finalWakeTime.toString()
            sleepData.sleepGraphDetails = convertHypnogramToInt(sleepSynopsis.hypnogram)
            sleepData.remSleep = sleepSynopsis.remEpochs.toString()
            sleepData.bqCategoryIndex = sleepSynopsis.bqCategoryIndex.toString()
            sleepData.sleepCondition = sleepSynopsis.bqCategoryIndex.toString()
            sleepData.lightSleep = sleepSynopsis.lightEpochs.toString()
            sleepData.sleepQuality = sleepSynopsis.sleepScore.toString()
            sleepData.sleepDuration = sleepSynopsis.sleepDurationSec.toString()
            sleepData.bedTime = sleepSynopsis.sleepOnset.toString()
            sleepData.numberOfAwakenings = sleepSynopsis.numAwakenings.toString()
            sleepData.timeFallAsleep = sleepSynopsis.timeToSleep.toString()
            sleepData.breathingPauses = sleepSynopsis.bqRespEvIndex.toString()
            sleepData.absence = ""
            sleepData.totalRecordingTime = sleepSynopsis.numEpochs.toString()
            sleepData.totalSnoreTime = sleepSynopsis.totalSnoreDuration.toString()
            sleepData.totalSleepTime = sleepSynopsis.sleepDurationSec.toString()
            sleepData.bqRecomendedFollowUp = sleepSynopsis.bqRecommendFollowUp.toString()

            val snoreItems = arrayListOf<SnoreItem>()
            if (sleepSynopsis.snoreSnippets.isNotEmpty()) {
                sleepSynopsis.snoreSnippets.forEach {
                    val snoreItem = SnoreItem()
                    snoreItem.clientId = localSleepData.clientId
                    // Start and end are stored as epoch milliseconds in string form.
                    snoreItem.startTime = it.snippetStartTime.time.toString()
                    snoreItem.endTime = it.snippetEndTime.time.toString()
                    snoreItem.filePath = renameAudioFile(it.snippetFilePath)
                    snoreItem.userId = MyNightDriveApp.getUserID(this)
                    snoreItems.add(snoreItem)
                }
            }else{
                // With no snippets, snoreItem is still replaced, here by an empty list.
                showSnackbar("Snore Audio Not available")
            }
            localSleepData.snoreItem = ArrayList(snoreItems)
        }
        return sleepData
    }

    /**
     * Keeps the epoch order and stores each stage as its enum ordinal, so stages with ordinals 2,
     * 2 and 3 become [2, 2, 3]. An empty hypnogram gives an empty list. The stored numbers mean
     * something only as long as the stage order of the enum stays the same.
     */
    private fun convertHypnogramToInt(sleepHypnogram: SleepHypnogram): ArrayList<Int> {
        val intArray = arrayListOf<Int>()
        val hypnogramSize = sleepHypnogram.size()
        if (hypnogramSize > 0) {
            for (p in 0 until hypnogramSize) {
                val x = sleepHypnogram[p]
                intArray.add(x.ordinal)
            }
        }
        return intArray
    }

    override fun onErrorCalled(it: String?) {
        showSnackbar(it!!)
    }

    override fun onStarted() {
        MyNightDriveLog.d(TAG, "sdk is running..")
    }

    /**
     * Records the state for onPostResume and marks the session completed. When data is available
     * it only logs, because onDataAvailable does the routing. Otherwise it leaves the screen,
     * through a dialog or directly.
     */
    override fun onFinished(sessionState: SessionState?) {

        MyNightDriveLog.d(TAG, "RecordingDialogActivity->onFinished state: ${sessionState?.status ?: "NULL"}")
        mSessionState = sessionState

        recActivitySessionState = AudioSessionState.COMPLETED

        if (sessionState?.isDataAvailable!!) {
            MyNightDriveLog.d(TAG, "Drive SDK Finished - Data Available")
        } else {
            MyNightDriveLog.d(TAG, "No Data Available")
            MyNightDriveLog.d(TAG, "Called Main Activity from ")
            // The dialog is shown only while the activity is between onStart and onPause; outside
            // that window a fragment transaction after state saving would throw, so the code
            // navigates directly instead.
            if (mDialogCanBeShown) {
                val title = getString(R.string.alertContentsstopSessionTitle)
                val close = getString(R.string.alertContentscontentForStopSession)
                mFragment = StopSleepAlertDialog.newInstance(title, close, "",true, localSleepData)
                (mFragment as StopSleepAlertDialog).show(supportFragmentManager, "close")
                (mFragment as StopSleepAlertDialog).onStopClicked = {
                    val intent = Intent(this@RecordingDialogActivity, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            } else {
                val intent = Intent(this@RecordingDialogActivity, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }
        // Runs on both branches, so the power receiver is gone once the session has finished.
        unregisterBroadcastReceiver()
    }


    /**
     * Opens the morning questions with IS_FIRST_HALF false, replacing the whole task.
     */
    fun startMorningQuestionActivity() {
        val intent = Intent(this, MorningQuestionActivity::class.java).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.putExtra(MyNightDriveConstants.IS_FIRST_HALF, false)
        }
        startActivity(intent)
    }


    fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }


    fun startSleepFinishActivity() {
        val intent = Intent(this, SleepFinishActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Marks the session completed, converts and saves the night, then routes: CPAP nights go to
     * the morning questions, other nights go to SleepFinishActivity unless a confirmed stop
     * cleared shouldShowMorningDiary.
     */
    override fun onDataAvailable(sleepSynopsis: SleepSynopsis?) {
        recActivitySessionState = AudioSessionState.COMPLETED
        MyNightDriveLog.d(TAG, "Drive SDK -> On Data Available")

        localSleepData.sleepData = getSleepData(sleepSynopsis)



        if (sleepSynopsis?.plDataPacket != null) {
            // The encoded packet is the night's payload that the Today tab uploads.
            localSleepData.payLoadData = base64EncodedString(sleepSynopsis.plDataPacket)
        }
        // Saved before navigating, so the next screen reads the finished record from
        // MyNightDriveApp.
        MyNightDriveApp.setLocalSleepData(this, localSleepData)
        if (isCpap) {
            startMorningQuestionActivity()
        } else {
            if (shouldShowMorningDiary) {
                startSleepFinishActivity()
            } else {
                startMainActivity()
            }
        }
        unregisterBroadcastReceiver()

    }

    /**
     * Uses the basic Base64 alphabet with padding and no line breaks; the result is also printed
     * to standard output.
     */
    fun base64EncodedString(p1DataPacket: ByteArray): String {
        val encoded = Base64.getEncoder().encodeToString(p1DataPacket)
        println(encoded)
        return encoded
    }

    /**
     * Decodes the string, prints it as UTF-8 text and returns nothing.
     */
    fun base64DecodedString(p1DataPacketEncoded: String) {
        val decoded = Base64.getDecoder().decode(p1DataPacketEncoded).toString(Charsets.UTF_8)
        println(decoded)
    }

    /**
     * Keeps the error for onPostResume, marks the session completed, removes the smart alarm and
     * shows the error message.
     */
    override fun onFailure(sessionError: SessionError?) {
        mSessionError = sessionError
        recActivitySessionState = AudioSessionState.COMPLETED
        MyNightDriveLog.e(TAG, "Failed")
        mDrive?.removeSmartAlarm()
        showSnackbar(sessionError?.message)
    }

    override fun onAutoPauseSession(reason: InterruptionReason?) {
        mIsAutoPaused = true
        MyNightDriveLog.d(TAG, "PAUSED")
    }

    override fun onAutoResumeSession() {
        mIsAutoPaused = false
        MyNightDriveLog.d(TAG, "RESUMED")
    }

    /**
     * Opens the alarm screen with sound on and the time as unpadded "hour:min", so 07:05 is sent
     * as "7:5". Its result comes back to onActivityResult with code 200.
     */
    override fun onSmartAlarmTriggered() {
        Log.d("ALARM", "onSmartAlarmTriggered")
        Log.d("Time is ", "$hour:$min")
        val intent = Intent(this, AlarmScreenActivity::class.java)
        intent.putExtra(ExtraIntents.PLAY_SOUND_EXTRA, true)
        intent.putExtra("ALARM", "$hour:$min")
        intent.putExtra(MyNightDriveConstants.IS_NAP, false)
        startActivityForResult(intent, 200)
    }


    /**
     * On an OK result from the alarm screen it shows progress, arms the 20-second fallback, stops
     * the alarm and session, and drops the power receiver. The session callbacks or the fallback
     * then leave the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 200) && (resultCode == Activity.RESULT_OK)) {
            showProgress()
            val isSnoozeClicked =
                data?.getBooleanExtra(ExtraIntents.PLAY_SOUND, false) ?: false

            Log.d(TAG, "DAS-703 SmartAlarmFiringActivity().onViewClicked() called")
            startThritySecondsHandler()
            stopAlarm()
            // The !! throws if the service was never connected.
            audioSessionService!!.stopSession()
            unregisterBroadcastReceiver()
        }
    }

    fun getMDialogCanBeShown(): Boolean {
        return mDialogCanBeShown
    }

    fun setMDialogCanBeShown(mDialogCanBeShown: Boolean) {
        this.mDialogCanBeShown = mDialogCanBeShown
    }

    override fun onPause() {
        // The flag is cleared before super.onPause, so onFinished stops showing dialogs before any
        // state is saved.
        sleepAnimLL.pauseAnimation()
        mDialogCanBeShown = false
        super.onPause()
    }

    override fun onStart() {
        sleepAnimLL.resumeAnimation()
        // The flag is set again when the activity becomes visible, so onFinished may show its
        // dialog.
        mDialogCanBeShown = true
        super.onStart()
    }

    /**
     * After a completed session that failed, the stored error and state are cleared. A completed
     * session with data only logs here.
     */
    override fun onPostResume() {
        super.onPostResume()

        MyNightDriveLog.d(TAG, "RecordingActivity.onPostResume().")
        try {
            if (recActivitySessionState === AudioSessionState.COMPLETED) {
                if (mSessionError != null) {
                    clearState()
                    MyNightDriveLog.d(TAG, "recActivitySessionState === AudioSessionState.COMPLETED.")
                } else if (mSessionState != null && mSessionState?.isDataAvailable == true) {
                    MyNightDriveLog.d(TAG, "mSessionState != null === mSessionState?.isDataAvailable.")
                }
            }
        } catch (e: Exception) {
            MyNightDriveLog.e(TAG, "RecordingActivity.onPostResume dialog already added.")
        }
    }

    override fun onDestroy() {
        MyNightDriveLog.d(TAG, "onDestroy RecordingActivity")
        // Cancels a pending 20-second fallback so it cannot start MainActivity after this activity
        // is destroyed.
        waitForThirtySeconds.removeCallbacksAndMessages(null)
        // The service is always unbound, and stopped only when the session is not STARTED. A running
        // recording outlives this activity, but any other status, AUTO_PAUSED included, stops the
        // service.
        if (mServiceBound) {
            unbindService(mServiceConnection)
            mServiceBound = false
            // mServiceBound and audioSessionService are set together in onServiceConnected, so the
            // reference is present whenever this branch runs.
            if (audioSessionService!!.sessionStateStatus != SessionState.Status.STARTED) {
                MyNightDriveLog.d(TAG, "sessionStateStatus != SessionState.Status.STARTED")
                stopService(Intent(this, AudioSessionService::class.java))
            }
        }
        unregisterBroadcastReceiver()
        super.onDestroy()
    }

    /** Passes the service's session state to onFinished after a short delay. **/
    private fun callOnFinishedWithSessionState() {
        // The state is read when the delayed task runs, not when it is posted.
        Handler(Looper.getMainLooper()).postDelayed({
            onFinished(audioSessionService?.sessionState)
        }, 1000)
    }

    /**
     * Cleared together, so onPostResume does not act twice on the same failure.
     */
    private fun clearState() {
        mSessionError = null
        mSessionState = null
    }


    /**
     * Stops and removes the smart alarm, reports a DriveException in a snackbar, then calls
     * cancelNotification.
     */
    private fun stopAlarmAndCancelNotification() {
        Log.d(TAG, "SmartAlarmFiringActivity().onViewClicked() called")
        try {
            mDrive?.stopSmartAlarm()
            mDrive?.removeSmartAlarm()
        } catch (ex: DriveException) {
            ex.localizedMessage
            ex.printStackTrace()
            showSnackbar(ex.localizedMessage)
        }
        cancelNotification()
    }


    private fun cancelNotification() {
        Log.d(TAG, "SmartAlarmFiringActivity().cancelNotification() called")
        val ns = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
