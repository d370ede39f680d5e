/*
 * Shows a full-screen alarm over the lock screen and ends either a nap or a recorded sleep session
 * when the user dismisses it. onCreate sets the window flags and reads the play-sound extra and
 * the stored alarm time, then initViews decodes any sleep data from the intent. For non-nap alarms
 * it binds PlayAlarmService. For naps, or when the play-sound extra is present, it starts a
 * looping MediaPlayer. Tapping the alarm image or finishing the slide lock takes the same two
 * paths. A nap stops playback and saves the user with the nap marked complete, and initObservers
 * or the offline branch then opens MainActivity. A non-nap alarm goes through
 * stopAlarmAndCancelNotification, which stops the Drive recording and finishes. The alarmStopped
 * flag is shared by these paths and onDestroy.
 */
package com.dorvedor.mynight.views.main.alarm

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.kizitonwose.calendarview.utils.showToast
import com.dorvedor.drive.Drive
import com.dorvedor.drive.common.DriveException
import com.dorvedor.drive.common.SessionState
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.launch.login.StatusFlags
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.alarm.AlarmData
import com.dorvedor.mynight.service.smartAlaram.PlayAlarmService
import com.dorvedor.mynight.utils.ConnectionCheckUtils
import com.dorvedor.mynight.utils.ext.to24TimeHourExt
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.customview.SlideVerLockView
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepFinishActivity
import kotlinx.android.synthetic.main.activity_alarm_screen.*
import org.json.JSONObject

class AlarmScreenActivity : MyAppCompatActivity() {
    /**
     * Assigned in initViews from MyNightDriveApp.getDrive(). When it is null,
     * stopAlarmAndCancelNotification only logs and shows a toast instead of stopping a recording.
     */
    private var mDrive: Drive? = null
    /**
     * Set to true by the non-nap stop path and at the end of stopAlarmAndCancelNotification.
     * onDestroy reads it to decide whether the stop sequence still has to run.
     */
    private var alarmStopped = false
    /**
     * postNotificationToTray posts with this ID and cancelNotification cancels with it, so both
     * must use the same value.
     */
    private val NOTIFICATION_ID = 999
    /**
     * Raw preference string that is passed through to24TimeHourExt for display. If formatting
     * throws, the raw string is shown unchanged.
     */
    private var alarm_Time: String? = null
    /**
     * Filled in only by mServiceConnection once the bind completes.
     */
    private var playAlarmService: PlayAlarmService? = null
    /**
     * Becomes true only in onServiceConnected. onDestroy checks it so that unbindService, which
     * throws IllegalArgumentException for a connection that is not registered, runs only after a
     * real connection.
     */
    private var mServiceBound: Boolean = false
    /**
     * Created in initViews only for naps or when playSound is true, so it is null for a silent
     * non-nap alarm. The nap stop path and onDestroy release it and set it to null.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Marker extra put on the tray notification's intent. onNewIntent stops the alarm only when an
     * incoming intent carries it.
     */
    private val INTENT_EXTRA = "com.dorvedor.mynight.views.main.alarm.AlarmScreen"
    /**
     * Assigned only when the launch intent carries a non-empty LOCAL_SLEEP_DATA string. Reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var localData: SleepLocalData
    /**
     * Set from the IS_NAP extra in initViews, defaulting to false. The later non-null reads assume
     * initViews has already run.
     */
    private var isNap: Boolean? = false
    private var user: LoginUser? = null
    /**
     * True when the PLAY_SOUND_EXTRA key is present at all, whatever value it holds.
     */
    private var playSound = false

    /**
     * Errors reported by the base class are ignored on this screen.
     */
    override fun onErrorCalled(message: String) {}

    /**
     * Back presses do nothing and super is not called, so the alarm image and the slider are the
     * only ways to dismiss the screen.
     */
    override fun onBackPressed() {

    }

    /**
     * Casts the binder to PlayAlarmService.LocalBinder, so binding to a service that returns any
     * other binder type throws ClassCastException.
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
                name: ComponentName?,
                service: IBinder?
        ) {
            val binder = service as PlayAlarmService.LocalBinder
            playAlarmService = binder.getService()
            mServiceBound = true
        }
        override fun onServiceDisconnected(name: ComponentName?) {
            mServiceBound = false
        }
    }

    /**
     * Created on first access, which happens in onCreate through setUpLoader.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_alarm_screen)
        super.onCreate(savedInstanceState)

        setUpLoader(viewModel)

        // From API 27 the activity methods replace the deprecated window flags for lock-screen
        // display and screen wake. Older versions get only the turn-screen-on flag here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        }
        // Applied on every API level, together with the flags that go fullscreen and keep the
        // screen on while the alarm shows.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val extras = intent
        playSound = extras.hasExtra(ExtraIntents.PLAY_SOUND_EXTRA)
        // Read once here for initViews. onResume reads it again so the shown time follows later
        // preference changes.
        alarm_Time =
                sharedPrefManager.getPreference(MyNightDriveConstants.ALARM_TIME)
        initViews()
    }

    /**
     * Posts an ongoing, max-priority notification whose tap relaunches this activity with
     * INTENT_EXTRA. That relaunch reaches onNewIntent and stops the alarm. A NullPointerException
     * from notify is logged and not rethrown.
     */
    private fun postNotificationToTray() {
        MyNightDriveLog.d(TAG, "SmartAlarmFiringActivity().postNotificationToTray() called")
        val intent = Intent(this, AlarmScreenActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(INTENT_EXTRA, true)
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
        // refresh its extras instead of creating new ones.
        val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        val manager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.napModeSelectTimealarmTitle))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(
                        NotificationCompat.BigTextStyle()
                                .bigText("smart_alarm_triggered")
                )
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(true)
                .setContentText("Alarm Triggered")
                .setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        try {
            manager.notify(
                    NOTIFICATION_ID, builder.build()
            )
        } catch (e: NullPointerException) {
            MyNightDriveLog.e(
                    TAG,
                    "SmartAlarmFiringActivity.postNotificationToTray() Exception from NotificationManager. "
                            + e.localizedMessage
            )
        }
    }

    /**
     * The order matters here. Sleep data and isNap are read first, the service is bound for
     * non-nap alarms, sound starts if needed, and only then are the dismiss listeners attached.
     */
    private fun initViews() {
        try {
            alarmTimeTV.text = alarm_Time?.to24TimeHourExt()
        } catch (e: Exception) {
            alarmTimeTV.text = alarm_Time
        }

        mDrive = MyNightDriveApp.getDrive()

        val extra = intent
        extra.getStringExtra("ALARM")
        val strLocalData = extra.getStringExtra(MyNightDriveConstants.LOCAL_SLEEP_DATA)
        // A null or empty string leaves localData uninitialized. A malformed string makes fromJson
        // throw, and nothing here catches it. serializeNulls affects only serialization, not this
        // parse.
        if (strLocalData != null) {
            MyNightDriveLog.d("LocalSTring", strLocalData)
            if (strLocalData != "") {
                val gson = GsonBuilder()
                        .serializeNulls()
                        .create()
                localData = gson.fromJson(strLocalData, SleepLocalData::class.java)!!
            }
        }
        isNap = extra.getBooleanExtra(MyNightDriveConstants.IS_NAP, false)
        user = MyNightDriveApp.getUser(this)
        // A nap hides the alarm time and never binds the service. Below API 26 the service is also
        // started, so it outlives the binding. From API 26 onward it exists only through
        // BIND_AUTO_CREATE.
        if (isNap!!) {
            alarmTimeTV.visibility = View.GONE
        } else {
            alarmTimeTV.visibility = View.VISIBLE
            val serviceIntent = Intent(this, PlayAlarmService::class.java)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(serviceIntent)
            }
            bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
        }
        val alarmData: AlarmData? = MyNightDriveApp.getAlarmData(this)
        // For example, a nap whose sound is "Daylight" loops the daylight track. A non-nap alarm
        // launched without PLAY_SOUND_EXTRA creates no player here.
        if (isNap!! || playSound) {
            if (alarmData != null) {
                if (alarmData.sound != "") {

                    // Names are matched exactly and case-sensitively. An unmatched name, an empty
                    // name or missing alarm data falls back to the ancient track.
                    when (alarmData.sound) {
                        "Awaken" -> {
                            // "Awaken" is mapped to the same ancient resource that the fallback
                            // branches use.
                            mediaPlayer = MediaPlayer.create(this, R.raw.ancient)
                            mediaPlayer?.isLooping = true
                            mediaPlayer!!.start()
                        }
                        "Daylight" -> {
                            mediaPlayer = MediaPlayer.create(this, R.raw.daylight)
                            mediaPlayer?.isLooping = true
                            mediaPlayer!!.start()
                        }
                        "Gentle Rise" -> {
                            mediaPlayer = MediaPlayer.create(this, R.raw.gentlerise)
                            mediaPlayer?.isLooping = true
                            mediaPlayer!!.start()
                        }
                        "Morning bliss" -> {
                            mediaPlayer = MediaPlayer.create(this, R.raw.morningbliss)
                            mediaPlayer?.isLooping = true
                            mediaPlayer!!.start()
                        }
                        "Summer day" -> {
                            mediaPlayer = MediaPlayer.create(this, R.raw.summerday)
                            mediaPlayer?.isLooping = true
                            mediaPlayer!!.start()
                        }
                        else -> {
                            mediaPlayer = MediaPlayer.create(this, R.raw.ancient)
                            mediaPlayer?.isLooping = true
                            mediaPlayer!!.start()
                        }
                    }
                } else {
                    mediaPlayer = MediaPlayer.create(this, R.raw.ancient)
                    mediaPlayer?.isLooping = true
                    mediaPlayer!!.start()
                }
            } else {
                mediaPlayer = MediaPlayer.create(this, R.raw.ancient)
                mediaPlayer?.isLooping = true
                mediaPlayer!!.start()
            }
        }

        // Same logic as stopAlarm(). In a nap, a tap does nothing unless the player exists and is
        // playing. Outside a nap, the player is released without calling stop, and
        // stopAlarmAndCancelNotification then finishes the activity.
        alarmIV.setOnClickListener {
            if (isNap!!) {
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer?.stop()
                    mediaPlayer?.release()
                    mediaPlayer = null

                    stopAlarm(this)
                    user?.let { updateUser(it) }
                }
            } else {
                showTransparentLoaderProgress()
                alarmStopped = true
                showToast(this, "请等待10-15秒，我们正在处理您的睡眠时间")
                if (mediaPlayer != null) {
                    mediaPlayer?.release()
                }
                stopAlarmAndCancelNotification()
            }
        }

        // The listener receives the lock state. Only true, meaning the slide finished, dismisses
        // the alarm.
        val slideVew = findViewById(R.id.slide_ver) as SlideVerLockView
        slideVew.setOnLockListener {
            if (it) {
                MyNightDriveLog.e(msg = "解锁了......")
                stopAlarm()
            }
        }

    }

    /**
     * Nap branch: stops and releases playback, calls stopAlarm(this), then saves the user, which
     * later navigates to MainActivity. Non-nap branch: shows the loader and a wait toast, marks
     * the alarm stopped and ends the recording session.
     */
    private fun stopAlarm() {
        if (isNap!!) {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
                stopAlarm(this)
                user?.let { updateUser(it) }
            }
        } else {
            showTransparentLoaderProgress()
            alarmStopped = true
            showToast(this, "请等待10-15秒，我们正在处理您的睡眠时间")
            if (mediaPlayer != null) {
                mediaPlayer?.release()
            }
            stopAlarmAndCancelNotification()
        }
    }

    /**
     * This builds the full user JSON with completeCpapNapSession set to true. When online, the
     * save result arrives through saveUserLiveData in initObservers. When offline, the user is
     * stored locally with the nap marked done and MainActivity opens directly.
     */
    private fun updateUser(user: LoginUser) {
        try {
            // org.json removes a key when put receives null, so any null field of the user is left
            // out of the payload instead of being sent as null.
            val userJsonObj = JSONObject()
            val onboardQuestionJsonObj = JSONObject()
            val sleepAssessmentJsonobj = JSONObject()
            val sessionCountsJsonObj = JSONObject()
            val statusFlagsJsonObj = JSONObject()
            userJsonObj.put("id", user.id)
            userJsonObj.put("firstName", user.firstName)
            userJsonObj.put("lastName", user.lastName)
            userJsonObj.put("email", user.email)
            userJsonObj.put("stage", user.stage)

            userJsonObj.put("gender", user.gender)
            userJsonObj.put("dateOfBirth", user.dateOfBirth)
            userJsonObj.put("country", user.country)
            userJsonObj.put("termsPrivacy", user.termsPrivacy)
            userJsonObj.put("crmId", user.crmID)

            onboardQuestionJsonObj.put("areSatisfiedWithSleep", user.onboardQuestions?.areYouSatisfiedWithSleep)
            onboardQuestionJsonObj.put("areYouStayingAwake", user.onboardQuestions?.areYouAbleToStayAwake)
            onboardQuestionJsonObj.put("expectedOutcome", user.onboardQuestions?.expectedOutcome)
            onboardQuestionJsonObj.put("motivationStartingCpap", user.onboardQuestions?.motivationForCPAPTherapy)
            onboardQuestionJsonObj.put(
                    "healthGoalsCanWeYouAchieve",
                    user.onboardQuestions?.healthGoalsCanWeYouAchieve
            )
            onboardQuestionJsonObj.put("areYouAbleToStayAwake", user.onboardQuestions?.areYouAbleToStayAwake)
            onboardQuestionJsonObj.put("howSleepDoYouUsuallyFeel", user.onboardQuestions?.howSleepDoYouUsuallyFeel)
            onboardQuestionJsonObj.put(
                    "sleepIssuesWouldLikeToFocusOn",
                    user.onboardQuestions?.sleepIssuesWouldLikeToFocusOn
            )
            onboardQuestionJsonObj.put(
                    "duringYourProgramWhatIsYouPrefferedContactMenthod",
                    user.onboardQuestions?.duringYourProgramWhatIsYouPrefferedContactMenthod
            )
            onboardQuestionJsonObj.put(
                    "personallyBelieveCPAPTherapy",
                    user.onboardQuestions?.personallyBelieveCPAPTherapy
            )
            userJsonObj.put("onboardQuestions", onboardQuestionJsonObj)

            sleepAssessmentJsonobj.put(
                    "haveYouBeenDiagonsedWithSleepApnea",
                    user.sleepAssessment?.haveYouBeenDiagonsedWithSleepApnea
            )
            sleepAssessmentJsonobj.put("gender", user.sleepAssessment?.gender)
            sleepAssessmentJsonobj.put(
                    "haveYouBeenDiagnosedWithCOPD",
                    user.sleepAssessment?.haveYouBeenDiagnosedWithCOPD
            )
            sleepAssessmentJsonobj.put("haveYouBeenToldYouSnore", user.sleepAssessment?.haveYouBeenToldYouSnore)
            sleepAssessmentJsonobj.put("name", user.sleepAssessment?.name)
            sleepAssessmentJsonobj.put("weight", user.sleepAssessment?.weight)
            sleepAssessmentJsonobj.put("dateOfBirth", user.sleepAssessment?.dateOfBirth)
            sleepAssessmentJsonobj.put("doYouFeelTired", user.sleepAssessment?.doYouFeelTired)
            sleepAssessmentJsonobj.put("neckSize", user.sleepAssessment?.neckSize)
            sleepAssessmentJsonobj.put(
                    "howManyHoursOfSleepEachNight",
                    user.sleepAssessment?.howManyHoursOfSleepEachNight
            )
            sleepAssessmentJsonobj.put(
                    "haveYouBeenToldThatYouHoldourBreath",
                    user.sleepAssessment?.haveYouBeenToldThatYouHoldourBreath
            )
            sleepAssessmentJsonobj.put("howSleepyDoYouFeel", user.sleepAssessment?.howSleepyDoYouFeel)
            sleepAssessmentJsonobj.put("doYouHaveBoolPressure", user.sleepAssessment?.doYouHaveBoolPressure)
            sleepAssessmentJsonobj.put("age", user.sleepAssessment?.age)
            sleepAssessmentJsonobj.put("motivationToImproveSleep", user.sleepAssessment?.motivationToImproveSleep)
            sleepAssessmentJsonobj.put("bmi", user.sleepAssessment?.bmi)
            sleepAssessmentJsonobj.put("height", user.sleepAssessment?.height)
            sleepAssessmentJsonobj.put("sleepPosition", user.sleepAssessment?.sleepPosition)
            userJsonObj.put("sleepAssessment", sleepAssessmentJsonobj)



            sessionCountsJsonObj.put("sleepSession", user.sessionCounts?.sleepSession)
            sessionCountsJsonObj.put("cpapSession", user.sessionCounts?.cpapSession)
            userJsonObj.put("sessionCounts", sessionCountsJsonObj)
            userJsonObj.put("crmInstanceId", user.crmInstanceId)

            statusFlagsJsonObj.put("activeDeal", user.statusFlags?.activeDeal)
            // Always sent as true whatever the stored flag is. Of the stored status flags, only
            // activeDeal is copied.
            statusFlagsJsonObj.put("completeCpapNapSession", true)
            userJsonObj.put("statusFlags", statusFlagsJsonObj)

            // Converts the org.json tree to a Gson JsonObject because saveUser takes the Gson
            // type.
            val jsonparse = JsonParser()
            val gsonObject = jsonparse.parse(userJsonObj.toString()) as JsonObject
            if (ConnectionCheckUtils.checkOnline(this)) {
                viewModel.saveUser(gsonObject)
            } else {
                // The offline branch writes the same nap-complete state to local storage, keeping
                // activeDeal, and navigates at once instead of waiting for saveUserLiveData.
                user.statusFlags = StatusFlags(user.statusFlags?.activeDeal, true)
                MyNightDriveApp.setUser(this, user)
                val mainActivity = Intent(this, MainActivity::class.java)
                mainActivity.putExtra("IS_SHOW_SECOND", true)
                // Clearing the task removes this alarm screen and anything under it, so back from
                // MainActivity cannot return here.
                mainActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(mainActivity)
                finish()
            }

        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Any non-null save result opens MainActivity with IS_SHOW_SECOND and clears the task. A null
     * emission is ignored, and the screen then stays open with the loader state left to
     * setUpLoader.
     */
    override fun initObservers() {
        viewModel.apply {
            saveUserLiveData.observe(this@AlarmScreenActivity, Observer {
                it?.let {
                    val mainActivity = Intent(this@AlarmScreenActivity, MainActivity::class.java)
                    mainActivity.putExtra("IS_SHOW_SECOND", true)
                    mainActivity.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(mainActivity)
                    finish()
                }
            })
        }
    }

    /**
     * Adds the show-when-locked flag again once the window exists.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
    }

    /**
     * setIntent is not called, so the intent property keeps the original launch extras. Only the
     * tray notification's marker triggers the stop.
     */
    override fun onNewIntent(intent: Intent) {
        MyNightDriveLog.d(TAG, "SmartAlarmFiringActivity().OnNewIntent() called")
        if (intent.hasExtra(INTENT_EXTRA)) {
            stopAlarmAndCancelNotification()
        }
        super.onNewIntent(intent)
    }

    /**
     * cancel removes this alarm's notification, and cancelAll then removes every other
     * notification the app has posted. A NullPointerException is logged and not rethrown.
     */
    private fun cancelNotification() {
        MyNightDriveLog.d(TAG, "SmartAlarmFiringActivity().cancelNotification() called")
        val manager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            manager.cancel(NOTIFICATION_ID)
            manager.cancelAll()
        } catch (e: NullPointerException) {
            MyNightDriveLog.e(
                    TAG,
                    "SmartAlarmFiringActivity.cancelNotification() Exception cancelling notification."
            )
        }
    }

    /**
     * Runs the stop sequence only when no earlier path set alarmStopped, then unbinds only if a
     * connection was made, then releases any remaining player before super.
     */
    override fun onDestroy() {
        MyNightDriveLog.d(TAG, "onDestroy RecordingActivity")
        if (!alarmStopped) {
            stopAlarmAndCancelNotification()
        }
        if (mServiceBound) {
            unbindService(mServiceConnection)
            mServiceBound = false
        }
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * finish() only schedules the activity's end, so cancelNotification and the alarmStopped
     * assignment still run after it on every path that does not throw.
     */
    private fun stopAlarmAndCancelNotification() {
        MyNightDriveLog.d(TAG, "SmartAlarmFiringActivity().onViewClicked() called")

        try {
            MyNightDriveLog.d(TAG, "myNight Sleep Session Service: stopSession called.")
            try {
                if (mDrive != null) {                                                               // If mDrive exists, then:
                    // The smart-alarm listener is cleared first, so no more Drive callbacks reach
                    // this screen while recording stops.
                    mDrive!!.setSmartAlarmListener(null)
                    val status = mDrive!!.sessionStatus
                    // Recording is stopped only in STARTED, STARTED_DEMO or AUTO_PAUSED. In any
                    // other status the session is left as it is and the activity still finishes.
                    if (status != null && (status === SessionState.Status.STARTED || status === SessionState.Status.STARTED_DEMO || status === SessionState.Status.AUTO_PAUSED)) {
                        MyNightDriveLog.d(TAG, "recording stopped.")
                        mDrive!!.stopRecording()
                    }
                } else {
                    MyNightDriveLog.e(TAG, "stopSession : Unable to stop session. drive = NULL")
                    showToast(this, "Unable to stop session. drive = NULL")
                }
            } catch (e: Exception) {
                showToast(this, e.localizedMessage)
                MyNightDriveLog.d(TAG, "stopSession : Unable to stop session. " + e.localizedMessage)
            }
            setResult(Activity.RESULT_OK)
            finish()
        } catch (ddE: DriveException) {
            // Direct Drive exception varient.
            showToast(this, ddE.localizedMessage)
            MyNightDriveLog.d("DriveException", ddE.localizedMessage)
        }
        cancelNotification()                                                                       // Dismiss notification.
        alarmStopped = true                                                                        // Ensure alarm stopping only happens once.
    }

    /**
     * Opens SleepFinishActivity and removes this screen from the back stack.
     */
    private fun navToSleepFinishScreen() {
        startActivity(Intent(this, SleepFinishActivity::class.java))
        finish()
    }

    /**
     * Re-reads the alarm time on every resume and applies the same fallback as initViews: if
     * formatting throws, the raw string is shown.
     */
    override fun onResume() {
        super.onResume()
        alarm_Time = sharedPrefManager.getPreference(MyNightDriveConstants.ALARM_TIME)
        try {
            alarmTimeTV.text = alarm_Time?.to24TimeHourExt()
        } catch (e: Exception) {
            alarmTimeTV.text = alarm_Time
        }
    }
}
