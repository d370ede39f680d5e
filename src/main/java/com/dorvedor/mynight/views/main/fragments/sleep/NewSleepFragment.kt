/*
 * Shows the user's planned bedtime, wake-up window and sleep length, and starts a night session, a
 * nap timer, alarm settings or a sleep-routine dialog from its buttons. The times are read from
 * shared preferences in initViews and shown twice: once as stored and once converted by
 * to24TimeHourExt. The sleep-routine dialog's save callback works them out again from calendars,
 * writes them back to the same preference keys and stores the alarm. initObservers collects sleep
 * records from the view model and splits them by session type. It then uses record counts and the
 * current benchmark id to move the session state kept under SLEEP_SESSION. isCpap is set in
 * onViewCreated from IS_TRACK_MODE and later decides the session type, the questionnaire texts and
 * the extra passed to SleepOverviewActivity.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents.BEDTIME
import com.dorvedor.mynight.constants.ExtraIntents.WAKEUPTIME
import com.dorvedor.mynight.constants.MyNightDriveConstants.ALARM_SWITCH
import com.dorvedor.mynight.constants.MyNightDriveConstants.BED_TIME
import com.dorvedor.mynight.constants.MyNightDriveConstants.BTN_TITLE
import com.dorvedor.mynight.constants.MyNightDriveConstants.CURRENT_BENCHMARK_ID
import com.dorvedor.mynight.constants.MyNightDriveConstants.DESC
import com.dorvedor.mynight.constants.MyNightDriveConstants.FROM
import com.dorvedor.mynight.constants.MyNightDriveConstants.IS_CPAP_THERAPY
import com.dorvedor.mynight.constants.MyNightDriveConstants.IS_TRACK_MODE
import com.dorvedor.mynight.constants.MyNightDriveConstants.LOCAL_SLEEP_DATA
import com.dorvedor.mynight.constants.MyNightDriveConstants.SLEEP_SESSION
import com.dorvedor.mynight.constants.MyNightDriveConstants.SLEEP_TIME
import com.dorvedor.mynight.constants.MyNightDriveConstants.SUBTITLE
import com.dorvedor.mynight.constants.MyNightDriveConstants.TITLE
import com.dorvedor.mynight.constants.MyNightDriveConstants.WAKE_UP_TIME
import com.dorvedor.mynight.enums.SleepSession
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.alarm.AlarmData
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.utils.ext.getChineseTimeString2
import com.dorvedor.mynight.utils.ext.removeBlank
import com.dorvedor.mynight.utils.ext.to24TimeHourExt
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyBaseFragment
import com.dorvedor.mynight.views.main.fragments.settings.AlarmSettingsActivity
import com.dorvedor.mynight.views.main.fragments.today.SleepOverviewActivity
import com.dorvedor.mynight.views.main.fragments.today.nap.NapTimerActivity
import com.dorvedor.mynight.views.main.sleep.StartQuestionnaireActivity
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Also acts as the listener of SleepRoutineFragment through selectedTime, separate from the lambda
 * it attaches to the dialog's save callback.
 */
class NewSleepFragment : MyBaseFragment(),
    SleepRoutineFragment.sleepRoutineTimeSelectedListener {
    /**
     * Created lazily and scoped to this fragment, so the first access in onViewCreated
     * (setUpLoader) creates it, and later observers share the same instance.
     */
    private val viewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }

    var onbaordingQuestionsBase64EncodedString: String? = null
    var sleepAssessmentBase64EncodedString: String? = null
    /**
     * True when IS_TRACK_MODE is off, and false until onViewCreated has run.
     */
    var isCpap = false
    var isFromSleep = false
    /**
     * lateinit: reading it before setupLocalSleepData has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localSleepData: SleepLocalData
    var alarm: AlarmData? = null

    /**
     * Set to true once three or more sleep-analysis records have been seen, and never set back to
     * false here.
     */
    var threeNightCompleted = false
    /**
     * Both lists are cleared and refilled on every non-empty emission of the sleep flow, so they
     * always mirror the latest emission. Any record whose sessionType is not exactly
     * "sleepAnalysis" goes into mCpapSleepList.
     */
    val mSleepAnalysisList : ArrayList<SleepLocalData> = ArrayList()
    val mCpapSleepList : ArrayList<SleepLocalData> = ArrayList()
    var user: LoginUser? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_track_mode_first_session, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpLoader(viewModel)
        // Set before initViews so that the click handlers and observers wired up afterwards see
        // the current mode.
        isCpap = !getSharedPrefManager().getBooleanPreference(IS_TRACK_MODE)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        getSharedPrefManager().getBooleanPreference(ALARM_SWITCH)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Alarm data is cached in the field so the dialog's save callback can update it in place
     * instead of creating a new one.
     */
    private fun initViews() {
        alarm = MyNightDriveApp.getAlarmData(requireContext())
        val bedTime = getSharedPrefManager().getPreference(BED_TIME)
        val wakeUpTime = getSharedPrefManager().getPreference(WAKE_UP_TIME)
        val sleepTime = getSharedPrefManager().getPreference(SLEEP_TIME)
        val isTrackMode = getSharedPrefManager().getBooleanPreference(IS_TRACK_MODE)
        MyNightDriveLog.e(msg = "bedTime: $bedTime, wakeUpTime: $wakeUpTime, sleepTime: $sleepTime")

        // Stored values are shown only when both bedtime and wake-up time exist. SLEEP_TIME is
        // then expected to be present too, because the non-null assertion below throws if it is
        // missing.
        if (bedTime != null && wakeUpTime != null) {
            requireView().findViewById<TextView>(R.id.sleepTimeTV).setText(bedTime)
            requireView().findViewById<TextView>(R.id.sleepTimeContextTV).setText(sleepTime)
            requireView().findViewById<TextView>(R.id.sleepTimeTV1).text =
                to24TimeHourExt(bedTime)
            requireView().findViewById<TextView>(R.id.sleepTimeContextTV1).text =
                sleepTime!!.getChineseTimeString2().removeBlank()
            // The settings save stores the wake-up window as "start-end", for example
            // "5:15am-5:30am", which splits into two parts that are each converted on their own.
            val wakeTimes = wakeUpTime.split("-")
            if (wakeTimes.size == 2) {  // 5:15-5:30am 间隔
                requireView().findViewById<TextView>(R.id.wakeupTV).text =
                    to24TimeHourExt(wakeTimes[0]) + "-" + to24TimeHourExt(wakeTimes[1])
                requireView().findViewById<TextView>(R.id.wakeupTV1).text =
                    to24TimeHourExt(wakeTimes[0]) + "-" + to24TimeHourExt(wakeTimes[1])
            } else { // 5:30am 一个时间
                requireView().findViewById<TextView>(R.id.wakeupTV).text = wakeUpTime
                requireView().findViewById<TextView>(R.id.wakeupTV1).text = wakeUpTime
            }
        } else {
            // Defaults when nothing is stored: bedtime 9:30PM, and a wake window ending at 5:30am
            // is 8 hours later, which matches the "8h 00m" label.
            requireView().findViewById<TextView>(R.id.sleepTimeTV).setText("9:30PM")
            requireView().findViewById<TextView>(R.id.sleepTimeContextTV).setText("8h 00m")
            requireView().findViewById<TextView>(R.id.wakeupTV).text = "5:15am-5:30am"
            requireView().findViewById<TextView>(R.id.sleepTimeTV1).text =
                to24TimeHourExt("9:30PM")
            requireView().findViewById<TextView>(R.id.sleepTimeContextTV1).text =
                "8h 00m".getChineseTimeString2().removeBlank()
            requireView().findViewById<TextView>(R.id.wakeupTV1).text =
                to24TimeHourExt("5:15am") + "-" + to24TimeHourExt("5:30am")
        }
        requireView().findViewById<TextView>(R.id.settingAlarmTV).setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    AlarmSettingsActivity::class.java,
                ),
            )
        }


        // Goes straight to the night overview, the same path the maxUserBenchId observer takes.
        requireView().findViewById<TextView>(R.id.startBenchmarkTV).setOnClickListener {

            startNight()

        }

        requireView().findViewById<TextView>(R.id.napStartTV).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    NapTimerActivity::class.java
                )
            )
        }
        // Opens the routine dialog pre-filled with the labels' current text. The non-null
        // assertion on the fragment manager throws if the fragment is not attached.
        requireView().findViewById<TextView>(R.id.settingsTV).setOnClickListener {
            val fm = fragmentManager
            val sleepRoutineFragment = SleepRoutineFragment()
            val bundle = Bundle()
            bundle.putString(BEDTIME, requireView().findViewById<TextView>(R.id.sleepTimeTV).text.toString())
            bundle.putString(WAKEUPTIME, requireView().findViewById<TextView>(R.id.wakeupTV).text.toString())
            sleepRoutineFragment.arguments = bundle
            sleepRoutineFragment.show(fm!!, "alarm")
            // Each calendar starts at the current moment, and only its hour and minute are
            // replaced. The window start sets MINUTE to wakeuptimeMinute - 15, and the default
            // lenient Calendar rolls a negative value back into the previous hour. For example,
            // 6:05 becomes minute -10, which is 5:50.
            sleepRoutineFragment.onSleepRoutineSaveClicked = { bedtimeHour, bedtimeMinute, wakeuptimeHour, wakeuptimeMinute ->
                MyNightDriveLog.d("TimeDuration", "$bedtimeHour $bedtimeMinute $wakeuptimeHour $wakeuptimeMinute")
                val bedTimeCalendar = Calendar.getInstance()
                val wakeUpTimeCalendar = Calendar.getInstance()
                val alarmCalendar = Calendar.getInstance()
                bedTimeCalendar[Calendar.HOUR_OF_DAY] = bedtimeHour
                bedTimeCalendar[Calendar.MINUTE] = bedtimeMinute
                wakeUpTimeCalendar[Calendar.HOUR_OF_DAY] = wakeuptimeHour
                wakeUpTimeCalendar[Calendar.MINUTE] = wakeuptimeMinute - 15
                alarmCalendar[Calendar.HOUR_OF_DAY] = wakeuptimeHour
                alarmCalendar[Calendar.MINUTE] = wakeuptimeMinute
                if (bedTimeCalendar[Calendar.AM_PM].toString() == alarmCalendar[Calendar.AM_PM].toString()) {
                    MyNightDriveLog.d("BOTH", "AM_PM")
                } else {
                    MyNightDriveLog.d("BOTH", "DIFFER")
                    bedTimeCalendar.add(Calendar.DAY_OF_YEAR, -1)
                }
                getSharedPrefManager().setPreference(
                    BED_TIME,
                    DateHelper.getHourFromFullDate(bedTimeCalendar.time)
                )
                val wakeUpStart = DateHelper.getHourNewFromFullDate(wakeUpTimeCalendar.time)
                    .replace("AM", "am").replace("PM", "pm")
                val wakeUpEnd = DateHelper.getHourNewFromFullDate(alarmCalendar.time)
                    .replace("AM", "am").replace("PM", "pm")
                val wakeUpTime = "$wakeUpStart-$wakeUpEnd"
                getSharedPrefManager().setPreference(
                    WAKE_UP_TIME,
                    wakeUpTime,
                )
                getSharedPrefManager().setPreference(
                    SLEEP_TIME,
                    findDiffTime(alarmCalendar.timeInMillis, bedTimeCalendar.timeInMillis)
                )
                val bedTimeForDisplay = DateHelper.getHourNewFromFullDate(bedTimeCalendar.time)
                    .replace("AM", "am").replace("PM", "pm")
                requireView().findViewById<TextView>(R.id.sleepTimeTV).text = bedTimeForDisplay
                requireView().findViewById<TextView>(R.id.sleepTimeTV1).text =
                    to24TimeHourExt(bedTimeForDisplay)
                val wakeUpStart2 = DateHelper.getHourNewFromFullDate(wakeUpTimeCalendar.time)
                    .replace("AM", "am").replace("PM", "pm")
                val wakeUpEnd2 = DateHelper.getHourNewFromFullDate(alarmCalendar.time)
                    .replace("AM", "am").replace("PM", "pm")
                val wakeUpDisplay = to24TimeHourExt(wakeUpStart2) + "-" + to24TimeHourExt(wakeUpEnd2)
                requireView().findViewById<TextView>(R.id.wakeupTV).text =
                    wakeUpDisplay
                requireView().findViewById<TextView>(R.id.wakeupTV1).text =
                    wakeUpDisplay
                val sleepTime = findDiffTime(alarmCalendar.timeInMillis, bedTimeCalendar.timeInMillis)
                requireView().findViewById<TextView>(R.id.sleepTimeContextTV).text = sleepTime
                requireView().findViewById<TextView>(R.id.sleepTimeContextTV1).text =
                    sleepTime.getChineseTimeString2().removeBlank()
                if (alarm != null) {
                    alarm?.hour = wakeuptimeHour
                    alarm?.minute = wakeuptimeMinute
                    MyNightDriveApp.setAlarmData(requireContext(), alarm!!)
                } else {
                    MyNightDriveApp.setAlarmData(
                        requireContext(),
                        AlarmData("Morning bliss", wakeuptimeHour, wakeuptimeMinute)
                    )
                }
            }
        }
    }



    /**
     * Builds a fresh, unsynced record for the signed-in user and persists it at once. The user id
     * is null if no user is stored. The sessionType strings are the same ones initObservers uses
     * to split records.
     */
    fun setupLocalSleepData() {
        localSleepData = SleepLocalData()
        localSleepData.sync= false
        localSleepData.userId= MyNightDriveApp.getUser(requireContext())?.id
        localSleepData.sessionType= if (isCpap) "cpap" else "sleepAnalysis"
        MyNightDriveApp.setLocalSleepData(requireContext(), localSleepData)
    }





    /**
     * Always replaces the stored local record first, then picks the questionnaire texts by mode.
     * Only the cpap path that is not from sleep also attaches the record as JSON under
     * LOCAL_SLEEP_DATA. The setLocalSleepData calls inside the branches store the same record
     * again.
     */
    private fun sleepSlection() {
        setupLocalSleepData()
        if (isCpap) {

            if (isFromSleep) {
                val intent = Intent(requireContext(), StartQuestionnaireActivity::class.java)
                intent.putExtra(TITLE, context?.getString(R.string.nightTimeDiaryscreenTitle))
                intent.putExtra(SUBTITLE, context?.getString(R.string.nightTimeDiaryscreenSubtitle))
                intent.putExtra(IS_CPAP_THERAPY, isCpap)
                intent.putExtra("IS_SHOW_SLEEP", isFromSleep)
                intent.putExtra(FROM, context?.getString(R.string.three_day))
                intent.putExtra(DESC, context?.getString(R.string.SleepQuestionnaire_02subHeader))
                intent.putExtra(BTN_TITLE, context?.getString(R.string.onboardingScreenbuttonText))
                MyNightDriveApp.setLocalSleepData(
                    requireContext(),
                    localSleepData
                )
                startActivity(intent)
            } else {
                val intent = Intent(requireContext(), StartQuestionnaireActivity::class.java)
                intent.putExtra(TITLE, context?.getString(R.string.genericsleepText))
                intent.putExtra(SUBTITLE, context?.getString(R.string.sleepAnalysisLandingsubTitle))
                intent.putExtra(IS_CPAP_THERAPY, isCpap)
                intent.putExtra(
                    LOCAL_SLEEP_DATA,
                    JsonUtils.toJson(localSleepData)
                )
                MyNightDriveApp.setLocalSleepData(
                    requireContext(),
                    localSleepData
                )
                intent.putExtra(DESC, getString(R.string.sleepAnalysisLandingcontent))
                intent.putExtra(
                    BTN_TITLE,
                    context?.getString(R.string.sleepAnalysisLandingbuttonTitle)
                )
                intent.putExtra(
                    FROM,
                    context?.getString(R.string.SLEEP)
                )
                startActivity(intent)
            }
        }else {
            val intent = Intent(requireContext(), StartQuestionnaireActivity::class.java)
            intent.putExtra(TITLE, getString(R.string.nightTimeDiaryscreenTitle))
            intent.putExtra(SUBTITLE, getString(R.string.nightTimeDiaryscreenSubtitle))
            intent.putExtra(IS_CPAP_THERAPY, isCpap)
            intent.putExtra(FROM, getString(R.string.three_day))
            intent.putExtra(DESC, getString(R.string.SleepQuestionnaire_02subHeader))
            intent.putExtra(BTN_TITLE, getString(R.string.onboardingScreenbuttonText))
            startActivity(intent)

        }


    }

    /**
     * Treats the input as a total number of seconds. For example, "3725" gives "1". Input that is
     * not numeric throws NumberFormatException from toInt.
     */
    fun getHours(hour: String): String {
        return (hour.toInt() / (3600)).toString()
    }

    /**
     * The remainder after whole hours, in minutes. For example, "3725" gives 125 / 60 = "2".
     */
    fun getMinute(minutes: String): String {
        return ((minutes.toInt() % 3600) / 60).toString()
    }

    /**
     * The seconds left after whole minutes. For example, "3725" gives "5".
     */
    fun getSeconds(second: String): String {
        return (second.toInt() % 60).toString()
    }

    /**
     * Hours are the truncated whole hours of the span, and minutes are what remains. A negative
     * span, where bedtime is later than wake-up on the same date, is wrapped by adding 24 hours.
     * For example, bed 11:00 and wake 7:00 gives -4h, which becomes "20h 00m".
     */
    private fun findDiffTime(wakeUpTime: Long, bedTime: Long): String {
        val difference: Long = wakeUpTime - bedTime
        var hours = TimeUnit.MILLISECONDS.toHours(difference)
        var mins = TimeUnit.MILLISECONDS.toMinutes(difference) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(
                difference
            )
        )
        if (hours > 24) {
            hours -= 24
        } else if (hours < 0) {
            hours += 24f.toLong()
        }
        if (mins < 0) {
            mins += 60
        } else if (mins > 60) {
            mins -= 60
        }

        // Pads single-digit minutes, so 8 hours 5 minutes is shown as "8h 05m".
        return if (mins.toString().length == 1) {
            "${hours}h 0${mins}m"
        } else {
            "${hours}h ${mins}m"
        }
    }

    /**
     * Expects a non-null message, because the non-null assertion throws on null.
     */
    override fun onErrorCalled(error: String?) {
        showSnackbar(error!!)
    }

    /**
     * Runs in the view's lifecycle scope, so the request is cancelled when the view is destroyed.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSleelFlow()
        }
    }
    /**
     * Posts to the UI thread, so it can be called from the flow collector. requireActivity throws
     * if the fragment is detached.
     */
    fun showCollapsedView() {
        requireActivity().runOnUiThread {
            showSleepToolsUI(true)
        }

    }

    /**
     * The LiveData observer must be registered before collect, because collect suspends for as
     * long as the flow stays active. If maxUserBenchId already holds a value, LiveData delivers it
     * when the observer is registered, which triggers startNight at that point.
     */
    override fun initObservers() {

        viewLifecycleOwner.lifecycleScope.launch {

            viewModel.maxUserBenchId.observe(viewLifecycleOwner) {
                startNight()
            }

            viewModel.mySleepFlows.collect { sleepLocalData ->
                user =
                    MyNightDriveApp.getUser(requireContext())
                // The request counts as complete once the user's sleep assessment has an answer to
                // the sleep-apnea question.
                var isRequestComplete =
                    user?.sleepAssessment?.haveYouBeenDiagonsedWithSleepApnea != null
                val currentSleepSession = getSharedPrefManager().getIntPreference(SLEEP_SESSION)
                val sleepSession = SleepSession.fromInt(currentSleepSession)
                MyNightDriveLog.d(TAG, "currentSleepSession is ${sleepSession.value}")

                // A null emission throws here. An empty list takes the new-user branch further
                // down.
                if (sleepLocalData!!.isNotEmpty()) {

                    mSleepAnalysisList.clear()
                    mCpapSleepList.clear()
                    for (sleepLocalData in sleepLocalData ){
                        if (sleepLocalData.sessionType == "sleepAnalysis") {
                            mSleepAnalysisList.add(sleepLocalData)
                        } else
                            mCpapSleepList.add(sleepLocalData)
                    }

                    if (isRequestComplete) {
                        if (!isCpap) {
                            showSleepToolsUI(false)

                            // Chosen by the number of sleep-analysis records. With 0 to 2 nothing
                            // more happens. With exactly 3 the three-night stage is marked done
                            // and a new session flow starts. With 4 or more, the stored session
                            // state decides what happens.
                            when (mSleepAnalysisList.size) {
                                0, 1, 2 -> {
                                }
                                3 -> {
                                    threeNightCompleted = true
                                    showSleepToolsUI(true)
                                    startNewSessionFlow()
                                    showCollapsedView()

                                    if (currentSleepSession == SleepSession.questionaireDone.value) {
                                    }

                                }
                                else -> {
                                    threeNightCompleted = true
                                    showCollapsedView()

                                    val currentBenchmarkId = getSharedPrefManager().getIntPreference(
                                        CURRENT_BENCHMARK_ID
                                    )
                                    // With the questionnaire still pending, the new session flow
                                    // starts again without checking benchmark records.
                                    if (currentSleepSession == SleepSession.questionnaireNotDone.value){
                                        startNewSessionFlow()
                                        showCollapsedView()
                                         }else {

                                    // Counts only records tied to the current benchmark. For
                                    // example, with 5 sleep-analysis records of which 3 match
                                    // CURRENT_BENCHMARK_ID, the count is 3, so a new session
                                    // starts and SLEEP_SESSION is set back to
                                    // questionnaireNotDone.
                                    val filterDate = mSleepAnalysisList.filter { it.userBenchId == currentBenchmarkId}

                                    when (filterDate.size) {
                                        0, 1, 2 -> {
                                        }
                                        else -> {


                                            startNewSessionFlow()
                                            showSleepToolsUI(true)
                                            getSharedPrefManager().setPreference(SLEEP_SESSION,
                                                SleepSession.questionnaireNotDone.value)

                                        }
                                    }
                                } }
                            }

                        } else {
                            //cpap session
                            when (mSleepAnalysisList.filter { it.sessionType == "cpap" }.size) {
                                0, 1, 2 -> {
                                }
                                else -> {
                                    if (user?.statusFlags?.completeCpapNapSession != null && user?.statusFlags?.completeCpapNapSession == false) {
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //new user
                    if (isRequestComplete) {
                        if (isCpap) {
                            showSleepToolsUI(false)
                        } else {
                            showSleepToolsUI(false)
                        }
                    } else {
                        showSleepToolsUI(false)
                    }
                }
            }

        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. Result code 101 requests the max bench
     * id, and its observer then calls startNight.
     */
    val microPhoneResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 101) {
                viewModel.getMaxUserBenchId()
            }
        }

    fun showSleepToolsUI(boolean: Boolean) {

    }

    fun startNewSessionFlow() {

    }
    /**
     * Passes the current mode so the overview screen knows whether this is a cpap session.
     */
    fun startNight() {
        val intent = Intent(requireContext(), SleepOverviewActivity::class.java)
        intent.putExtra(IS_CPAP_THERAPY, isCpap)
        startActivity(intent)
    }

    /**
     * Listener callback. It moves the window start back 15 minutes with Calendar.add, so hours and
     * days roll over correctly. It leaves the bedtime date unchanged and updates only BED_TIME and
     * WAKE_UP_TIME, not SLEEP_TIME, the labels or the alarm.
     */
    override fun selectedTime(bedtimeHour: Int, bedtimeMinute: Int, wakeuptimeHour: Int, wakeuptimeMinute: Int) {
        val bedTimeCalendar = Calendar.getInstance()
        val wakeUpTimeCalendar = Calendar.getInstance()
        val alarmCalendar = Calendar.getInstance()

        bedTimeCalendar[Calendar.HOUR_OF_DAY] = bedtimeHour
        bedTimeCalendar[Calendar.MINUTE] = bedtimeMinute

        wakeUpTimeCalendar[Calendar.HOUR_OF_DAY] = wakeuptimeHour
        wakeUpTimeCalendar[Calendar.MINUTE] = wakeuptimeMinute

        alarmCalendar[Calendar.HOUR_OF_DAY] = wakeuptimeHour
        alarmCalendar[Calendar.MINUTE] = wakeuptimeMinute

        wakeUpTimeCalendar.add(Calendar.MINUTE, -15)
        MyNightDriveLog.d(
            "TimeDuration",
            "${bedTimeCalendar.time} ${alarmCalendar.time}"
        )
        getSharedPrefManager().setPreference(
            BED_TIME,
            DateHelper.getHourFromFullDate(bedTimeCalendar.time)
        )
        // The window start and the alarm time are appended directly to each other, with no
        // separator between them.
        getSharedPrefManager().setPreference(
            WAKE_UP_TIME,
            DateHelper.getHourFromFullDate(wakeUpTimeCalendar.time) + DateHelper.getHourFromFullDate(
                alarmCalendar.time
            )
        )
    }

}

// The labels convert with to24TimeHourExt(text), the extension's function form.
