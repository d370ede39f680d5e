/*
 * Runs a nap countdown of the length passed in by the picker screen, shows it as mm:ss, and lets
 * the user pause, resume or stop it. When the count reaches zero it opens the alarm screen.
 * Stopping instead marks the nap session complete on the user record, saving it to the server when
 * online or locally otherwise, and the save observer then restarts the app at the main screen.
 * Each resume replaces the single CountDownTimer, and milliLeft carries the remaining time from
 * one timer to the next, so cancel calls reach the most recent timer.
 */
package com.dorvedor.mynight.views.main.fragments.today.nap

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.launch.login.StatusFlags
import com.dorvedor.mynight.utils.ConnectionCheckUtils
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.alarm.AlarmScreenActivity

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_cpap_nap.*

import org.json.JSONObject

/**
 * Performs CPAP NAP operations e.g start timer.
 *
 * @constructor Creates empty constructor for initialization of CpapNapActivity instance.
 */
class CpapNapActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {

    /**
     * Created on first access, which is setUpLoader in onCreate, so the loader and the save
     * observer share one instance.
     */
    private val viewModel: UserViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    private var isAlarmEnabled: Boolean = true
    /**
     * Set in onCreate but not read in this class.
     */
    private var mPickerTimer: Calendar? = null
    private var user: LoginUser? = null
    var isTriggerAlarm: Boolean = false
    var minute: Int = 0
    /**
     * Assigned by timerStart during initViews; the stop button, the pause toggle and onDestroy all
     * depend on initViews having already run.
     */
    lateinit var timer: CountDownTimer
    /**
     * Updated on every tick and used as the starting length on resume; it stays 0 until the first
     * tick.
     */
    var milliLeft: Long = 0

    /**
     * Overrides the onCreate method
     *
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cpap_nap)
        setUpLoader(viewModel)
        isAlarmEnabled =
            intent.getBooleanExtra(MyNightDriveConstants.IS_ALARM_ENABLED, true)
        // Read as whole minutes; with the default of 0 the countdown ends at once and the alarm
        // screen opens.
        minute = intent.getIntExtra("NAP_TIME", 0)
        mPickerTimer = Calendar.getInstance()
        initViews()
    }

    /**
     * Overrides the onBackClicked method
     *
     */
    override fun onBackClicked() {
        // Routes to the empty onBackPressed, so neither the header back button nor the device back
        // key leaves this screen; the stop button is the way out.
        onBackPressed()
    }

    /**
     * Overrides the onAddClicked method
     *
     */
    override fun onAddClicked() {
    }

    /**
     * Overrides the onBackPressed method
     *
     */
    override fun onBackPressed() {
    }

    /**
     * Overrides the initObservers method
     *
     */
    override fun initObservers() {
        // This is the only navigation after a save, and it runs only when the save, or the
        // offline store in updateUser, emits a non-null user. The flags clear the task so
        // MainActivity becomes its only screen.
        viewModel.saveUserLiveData.observe(this, {
            if (it != null) {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("IS_SHOW_SECOND", true)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        })
    }

    /**
     * Overrides the onErrorCalled method
     *
     * @param message String?
     */
    override fun onErrorCalled(message: String?) {
        if (message != null) showSnackbar(message)
    }

    /**
     * Use this method to init the views.
     *
     */
    private fun initViews() {
        user = MyNightDriveApp.getUser(this)

        animLL.setAnimation(R.raw.welcome)
        smartAlarmSwitch.isChecked = isAlarmEnabled
        // Mirrors the switch so the flag starts in step with the value passed in by the picker
        // screen.
        isTriggerAlarm = smartAlarmSwitch.isChecked

        smartAlarmSwitch.setOnCheckedChangeListener { _, b ->
            isTriggerAlarm = b
        }

        stopIV.setOnClickListener {

            // The timer is cancelled before the update so that onFinish cannot open the alarm
            // screen while the save is in progress.
            stopAlarm(this)

            timer.cancel()
            user?.let { updateUser(it) }

        }
        // Converts minutes to milliseconds, e.g. 25 becomes 1,500,000.
        timerStart(minute * 60000L)
        playPauseCB.setOnCheckedChangeListener { _, b ->

            if (b) {
                playPauseTV.text = "暂停"
                // Resuming builds a new timer from the last ticked remainder rather than
                // restarting the paused one.
                timerStart(milliLeft)
            } else {
                playPauseTV.text = "Play"
                timer.cancel()
            }
        }
    }

    /**
     * Use this method to start the timer
     *
     * @param timeLengthMilli Long
     */
    private fun timerStart(timeLengthMilli: Long) {
        // Ticks once per second; the start call at the end begins counting immediately.
        timer = object : CountDownTimer(timeLengthMilli, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                milliLeft = millisUntilFinished
                // Example: 1,499,500 ms gives 1499 s, which gives minutes 24 and secs 59, shown as
                // "24:59".
                val seconds = millisUntilFinished.toInt() / 1000

                val minutes = seconds % 3600 / 60
                val secs = seconds % 60
                timerTV.text = String.format(
                    "%02d",
                    minutes
                ) + ":" + String.format("%02d", secs)
            }

            override fun onFinish() {
                // The current time is passed to the alarm screen as a string in the ALARM extra.
                startAlarm(Calendar.getInstance().timeInMillis)
            }
        }.start()
    }

    /**
     * Use this method to update the user
     *
     * @param user LoginUser
     */
    private fun updateUser(user: LoginUser) {
        // Builds a JSON copy of the stored user with nested onboarding, assessment, session-count
        // and status objects; fields that are null are left out, because JSONObject.put removes
        // the key for a null value.
        val userObject = JSONObject()
        val onBoardQuestion = JSONObject()
        val sleepAssessment = JSONObject()
        val sessionCount = JSONObject()
        val statusFlags = JSONObject()

        userObject.put("id", user.id)
        userObject.put("firstName", user.firstName)
        userObject.put("lastName", user.lastName)
        userObject.put("email", user.email)
        userObject.put("stage", user.stage)
        userObject.put("gender", user.gender)
        userObject.put("dateOfBirth", user.dateOfBirth)
        userObject.put("country", user.country)
        userObject.put("termsPrivacy", user.termsPrivacy)
        userObject.put("crmId", user.crmID)

        onBoardQuestion.put("areSatisfiedWithSleep", user.onboardQuestions?.areYouSatisfiedWithSleep)
        onBoardQuestion.put("areYouStayingAwake", user.onboardQuestions?.areYouAbleToStayAwake)
        onBoardQuestion.put("expectedOutcome", user.onboardQuestions?.expectedOutcome)
        onBoardQuestion.put(
            "motivationStartingCpap",
            user.onboardQuestions?.motivationForCPAPTherapy
        )
        onBoardQuestion.put(
            "healthGoalsCanWeYouAchieve",
            user.onboardQuestions?.healthGoalsCanWeYouAchieve
        )

        onBoardQuestion.put(
            "areYouAbleToStayAwake",
            user.onboardQuestions?.areYouAbleToStayAwake
        )
        onBoardQuestion.put(
            "howSleepDoYouUsuallyFeel",
            user.onboardQuestions?.howSleepDoYouUsuallyFeel
        )
        onBoardQuestion.put(
            "sleepIssuesWouldLikeToFocusOn",
            user.onboardQuestions?.sleepIssuesWouldLikeToFocusOn
        )
        onBoardQuestion.put(
            "duringYourProgramWhatIsYouPrefferedContactMenthod",
            user.onboardQuestions?.duringYourProgramWhatIsYouPrefferedContactMenthod
        )
        onBoardQuestion.put(
            "personallyBelieveCPAPTherapy",
            user.onboardQuestions?.personallyBelieveCPAPTherapy
        )

        userObject.put("onboardQuestions", onBoardQuestion)

        sleepAssessment.put(
            "haveYouBeenDiagonsedWithSleepApnea",
            user.sleepAssessment?.haveYouBeenDiagonsedWithSleepApnea
        )
        sleepAssessment.put(
            "gender",
            user.sleepAssessment?.gender
        )
        sleepAssessment.put(
            "haveYouBeenDiagnosedWithCOPD",
            user.sleepAssessment?.haveYouBeenDiagnosedWithCOPD
        )
        sleepAssessment.put(
            "haveYouBeenToldYouSnore",
            user.sleepAssessment?.haveYouBeenToldYouSnore
        )
        sleepAssessment.put(
            "name",
            user.sleepAssessment?.name
        )
        sleepAssessment.put("weight", user.sleepAssessment?.weight)
        sleepAssessment.put(
            "dateOfBirth",
            user.sleepAssessment?.dateOfBirth
        )
        sleepAssessment.put("doYouFeelTired", user.sleepAssessment?.doYouFeelTired)
        sleepAssessment.put("neckSize", user.sleepAssessment?.neckSize)
        sleepAssessment.put(
            "howManyHoursOfSleepEachNight",
            user.sleepAssessment?.howManyHoursOfSleepEachNight
        )
        sleepAssessment.put(
            "haveYouBeenToldThatYouHoldourBreath",
            user.sleepAssessment?.haveYouBeenToldThatYouHoldourBreath
        )
        sleepAssessment.put("howSleepyDoYouFeel", user.sleepAssessment?.howSleepyDoYouFeel)
        sleepAssessment.put("doYouHaveBoolPressure", user.sleepAssessment?.doYouHaveBoolPressure)
        sleepAssessment.put("age", user.sleepAssessment?.age)
        sleepAssessment.put(
            "motivationToImproveSleep",
            user.sleepAssessment?.motivationToImproveSleep
        )
        sleepAssessment.put("bmi", user.sleepAssessment?.bmi)
        sleepAssessment.put("height", user.sleepAssessment?.height)
        sleepAssessment.put("sleepPosition", user.sleepAssessment?.sleepPosition)

        userObject.put("sleepAssessment", sleepAssessment)

        sessionCount.put("sleepSession", user.sessionCounts?.sleepSession)
        sessionCount.put("cpapSession", user.sessionCounts?.cpapSession)
        userObject.put("sessionCounts", sessionCount)
        userObject.put("crmInstanceId", user.crmInstanceId)
        statusFlags.put("activeDeal", user.statusFlags?.activeDeal)
        // This flag is set to true whatever the stored value was; it records that the nap session
        // was done.
        statusFlags.put("completeCpapNapSession", true)
        userObject.put("statusFlags", statusFlags)


        // The org.json tree is serialised and reparsed into a Gson JsonObject, the type saveUser
        // takes.
        val map =
            JsonParser().parse(userObject.toString()) as JsonObject
        // When offline, the user is only stored locally, with the nap marked done, and the
        // observer is handed the user so MainActivity opens as after a save.
        if (ConnectionCheckUtils.checkOnline(this))
            viewModel.saveUser(map)
        else {
            // Keeps activeDeal and sets the completion flag, so the local copy matches what the
            // online path would send.
            user.statusFlags = StatusFlags(user.statusFlags?.activeDeal, true)
            MyNightDriveApp.setUser(this, user)
            viewModel.saveUserLiveData.value = user
        }

    }

    /**
     * Use this method to display the startAlarm
     *
     * @param time Long
     */
    private fun startAlarm(time: Long) {
        val intent = Intent(this, AlarmScreenActivity::class.java)
        intent.putExtra("ALARM", time.toString())
        intent.putExtra(MyNightDriveConstants.IS_NAP, true)
        // Request code 200 marks the result as coming from the nap alarm screen.
        startActivityForResult(intent, 200)
    }

    /**
     * Overrides the onDestroy method
     *
     */
    override fun onDestroy() {
        // Cancelling here stops a running countdown from opening the alarm screen after this
        // activity is gone.
        timer.cancel()
        super.onDestroy()
    }
}
