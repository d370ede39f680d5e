/*
 * Shows the sleep screen. It reads bed time, wake window and sleep length from shared preferences
 * and shows cards whose visibility and button text depend on how many stored sleep sessions exist.
 * initViews fills the labels, using fixed defaults when nothing is saved, and wires the buttons.
 * onViewStateRestored starts getSleelFlow, and initObservers collects mySleepFlows to sort
 * sessions by type and pick the card layout. The CPAP flag is the inverse of the IS_TRACK_MODE
 * preference, read once in onViewCreated. Saving a routine in the bottom sheet rewrites the
 * BED_TIME, WAKE_UP_TIME and SLEEP_TIME preferences, the labels and the stored alarm, while
 * starting sleep stores a fresh SleepLocalData before the questionnaire opens.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.alarm.AlarmData
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyBaseFragment
import com.dorvedor.mynight.views.main.fragments.today.SleepOverviewActivity
import com.dorvedor.mynight.views.main.fragments.today.nap.NapTimerActivity
import com.dorvedor.mynight.views.main.sleep.StartQuestionnaireActivity
import kotlinx.android.synthetic.main.fragment_sleep.*
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Implements sleepRoutineTimeSelectedListener through selectedTime below; the save button of the
 * routine sheet goes through the separate onSleepRoutineSaveClicked lambda set in
 * sleepRoutineScreen.
 */
class SleepFragment : MyBaseFragment() , SleepRoutineFragment.sleepRoutineTimeSelectedListener {
    /**
     * Assigned only in sleepSlection, so reading it before the go-to-sleep button has been pressed
     * throws UninitializedPropertyAccessException.
     */
    lateinit var localSleepData: SleepLocalData
    /**
     * Created on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: UserViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }
    /**
     * True means CPAP mode; it stays false until onViewCreated derives it from the inverted
     * IS_TRACK_MODE preference.
     */
    var isCpap: Boolean = false
    internal var user: LoginUser? = null
    /**
     * Only ever set to true, by the go-to-sleep button, and never reset in this class; it selects
     * the second questionnaire branch in sleepSlection when not in CPAP mode.
     */
    var isFromSleep: Boolean = false
    /**
     * Both lists are cleared and refilled on every non-empty emission in initObservers: sessions
     * typed sleepAnalysis go to the first list, every other type to the second.
     */
    val mSleepAnalysisList = ArrayList<SleepLocalData>()
    val mCpapSleepList = ArrayList<SleepLocalData>()

    /**
     * Loaded in initViews; null means no alarm is stored yet, which makes a routine save create
     * one instead of updating this one.
     */
    var alarm: AlarmData? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sleep, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLoader(viewModel)
        // Read before initViews so the sleep-night button, sleepSlection and the session observer
        // all branch on the same mode value.
        isCpap = !getSharedPrefManager().getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // The switch is restored from the stored value on every resume.
        // onPause then saves whatever state it has at that point.
        alarmSwitch.isChecked =
            getSharedPrefManager().getBooleanPreference(MyNightDriveConstants.ALARM_SWITCH)
    }

    override fun onPause() {
        super.onPause()
        getSharedPrefManager().setPreference(
            MyNightDriveConstants.ALARM_SWITCH,
            alarmSwitch.isChecked
        )
    }

    private fun initViews() {
        alarm = MyNightDriveApp.getAlarmData(requireContext())
        val bedTime = getSharedPrefManager().getPreference(MyNightDriveConstants.BED_TIME)
        val wakeupTime = getSharedPrefManager().getPreference(MyNightDriveConstants.WAKE_UP_TIME)
        val sleepDuration = getSharedPrefManager().getPreference(MyNightDriveConstants.SLEEP_TIME)
        getSharedPrefManager().getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)
        // Saved texts are shown only when both bed and wake times exist; otherwise all three
        // labels take the fixed defaults, even if SLEEP_TIME alone is stored.
        if (bedTime != null && wakeupTime != null) {
            bedTimeContextTV.text = bedTime
            wakeUpContextTV.text = wakeupTime
            sleepTimeContextTV.text =sleepDuration
        } else {
            bedTimeContextTV.text = "9:30PM"
            // The default keeps the "start - end" form that sleepRoutineScreen splits on.
            wakeUpContextTV.text = "5:15AM - 5:30AM"
            sleepTimeContextTV.text = "8h 00m"
        }
        changeTV.setOnClickListener {
            sleepRoutineScreen()
        }
        goToSleepBTN.setOnClickListener {
            isFromSleep =true
            sleepSlection()
        }
        hadPowerNapBtn.setOnClickListener {
            startActivity(Intent(activity,NapTimerActivity::class.java))
        }
        sleepNightBTN.setOnClickListener {
            val intent =Intent(requireContext(),
                SleepOverviewActivity::class.java)
            // The overview screen gets the current mode as an extra.
            intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY,isCpap)
            startActivity(intent)
        }

    }
    private fun sleepSlection() {
            // Every press builds a new record: unsynced, tied to the stored user's id (null when
            // no user is stored) and typed cpap or sleepAnalysis by mode, and it is saved through
            // setLocalSleepData before any questionnaire opens.
            localSleepData = SleepLocalData()
            localSleepData.sync = false
            val user = MyNightDriveApp.getUser(requireContext())
            localSleepData.userId = user?.id
            localSleepData.sessionType =
                if (isCpap) "cpap" else "sleepAnalysis"
            MyNightDriveApp.setLocalSleepData(requireContext(), localSleepData)
            // CPAP mode is checked before isFromSleep. Both of the first two branches send FROM
            // "3DAY", while the last sends FROM "SLEEP" with the sleep-analysis landing texts.
            if (isCpap) {
                val intent = Intent(
                    requireContext(),
                    StartQuestionnaireActivity::class.java
                )
                intent.putExtra(MyNightDriveConstants.TITLE, getString(R.string.nightTimeDiaryQuestionsscreenTitle))
                intent.putExtra(MyNightDriveConstants.SUBTITLE, getString(R.string.nightTimeDiaryscreenSubtitle))
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                intent.putExtra(MyNightDriveConstants.FROM, "3DAY")
                intent.putExtra(MyNightDriveConstants.DESC, getString(R.string.SleepQuestionnaire_02subHeader))
                intent.putExtra(MyNightDriveConstants.BTN_TITLE, getString(R.string.onboardingScreenbuttonText))
                startActivity(intent)
            } else if(isFromSleep){
                val intent = Intent(
                    requireContext(),
                    StartQuestionnaireActivity::class.java
                )
                intent.putExtra(MyNightDriveConstants.TITLE, getString(R.string.nightTimeDiaryscreenTitle))
                intent.putExtra(MyNightDriveConstants.SUBTITLE, getString(R.string.nightTimeDiaryscreenSubtitle))
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                intent.putExtra("IS_SHOW_SLEEP", isFromSleep)
                intent.putExtra(MyNightDriveConstants.FROM, "3DAY")
                intent.putExtra(MyNightDriveConstants.DESC, getString(R.string.SleepQuestionnaire_02subHeader))
                intent.putExtra(MyNightDriveConstants.BTN_TITLE, getString(R.string.onboardingScreenbuttonText))
                MyNightDriveApp.setLocalSleepData(requireContext(), localSleepData)
                startActivity(intent)
            } else {
                val intent = Intent(
                    requireContext(),
                    StartQuestionnaireActivity::class.java
                )
                intent.putExtra(MyNightDriveConstants.TITLE, getString(R.string.genericsleepText))
                intent.putExtra(MyNightDriveConstants.SUBTITLE, getString(R.string.sleepAnalysisLandingsubTitle))
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                MyNightDriveApp.setLocalSleepData(requireContext(), localSleepData)
                intent.putExtra(MyNightDriveConstants.DESC, getString(R.string.sleepAnalysisLandingcontent))
                intent.putExtra(MyNightDriveConstants.BTN_TITLE, getString(R.string.sleepAnalysisLandingbuttonTitle))
                intent.putExtra(MyNightDriveConstants.FROM, "SLEEP")
                startActivity(intent)
            }
    }

    /**
     * Opens the routine bottom sheet seeded with the shown bed time and the end of the wake
     * window. It relies on the wake label being in "start - end" form, so "5:15AM - 5:30AM" passes
     * "5:30AM", and on fragmentManager being non-null while attached.
     */
    private fun sleepRoutineScreen(){
        val fragmentManager = fragmentManager
        val bottomSheetFragment = SleepRoutineFragment()
        val bundle = Bundle()
        bundle.putString(
            ExtraIntents.BEDTIME,
            bedTimeContextTV.text.toString()
        )
        bundle.putString(
            ExtraIntents.WAKEUPTIME,
            wakeUpContextTV.text.split(" - ")[1]
        )
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(fragmentManager!!, "alarm")
        // Runs with 24-hour values when the sheet is saved. Three calendars share today's date:
        // bed time, wake time and a wake time 15 minutes earlier. The lenient Calendar carries a
        // negative minute into the hour, so a 6:05 wake gives 5:50. The stored WAKE_UP_TIME starts
        // with the meridian-free form, while the label uses the full form for both ends.
        bottomSheetFragment.onSleepRoutineSaveClicked = { bedHour: Int, bedMin: Int, wakeUpHour: Int, wakeUpMin: Int ->
                MyNightDriveLog.d("TimeDuration", "$bedHour $bedMin $wakeUpHour $wakeUpMin")
                val bedTime: Calendar = Calendar.getInstance()
                val wakeUpTimePre: Calendar = Calendar.getInstance()
                val wakeUpTimeNew: Calendar = Calendar.getInstance()
                bedTime.set(Calendar.HOUR_OF_DAY, bedHour)
                bedTime.set(Calendar.MINUTE, bedMin)
                wakeUpTimePre.set(Calendar.HOUR_OF_DAY, wakeUpHour)
                wakeUpTimePre.set(Calendar.MINUTE, wakeUpMin-15)
                wakeUpTimeNew.set(Calendar.HOUR_OF_DAY, wakeUpHour)
                wakeUpTimeNew.set(Calendar.MINUTE, wakeUpMin)
                if(bedTime.get(Calendar.AM_PM).toString() == wakeUpTimeNew.get(Calendar.AM_PM).toString()){
                    // Same half of the day, for example bed 1:00 and wake 6:30: both stay on
                    // today's date and the length is 5h 30m.
                    MyNightDriveLog.d("BOTH","AM_PM")
                }else{
                    MyNightDriveLog.d("BOTH","DIFFER")
                    // Different halves, for example bed 22:30 and wake 6:30: the bed time moves to
                    // yesterday so wake minus bed is positive, giving 8h 00m.
                    bedTime.add(Calendar.DAY_OF_YEAR, -1)
                }
                getSharedPrefManager().setPreference(MyNightDriveConstants.BED_TIME,DateHelper.getHourFromFullDate(bedTime.time))
                val preHour = DateHelper.getHourFromFullDateWithoutMeridian(wakeUpTimePre.time)
                val newHour =DateHelper.getHourFromFullDate(wakeUpTimeNew.time)
                getSharedPrefManager().setPreference(MyNightDriveConstants.WAKE_UP_TIME,preHour+ " - "+newHour)
                getSharedPrefManager().setPreference(MyNightDriveConstants.SLEEP_TIME,findDiffTime(wakeUpTimeNew.timeInMillis,bedTime.timeInMillis))
                bedTimeContextTV.text=DateHelper.getHourFromFullDate(bedTime.time)
                val preHourone = DateHelper.getHourFromFullDate(wakeUpTimePre.time)
                wakeUpContextTV.text=preHourone+ " - "+DateHelper.getHourFromFullDate(wakeUpTimeNew.time)
                sleepTimeContextTV.text= findDiffTime(wakeUpTimeNew.timeInMillis,bedTime.timeInMillis)
                if(this@SleepFragment.alarm!=null){
                    // The existing alarm keeps its other fields; only hour and minute change
                    // before it is written back.
                    alarm?.hour = wakeUpHour
                    alarm?.minute = wakeUpMin
                    MyNightDriveApp.setAlarmData(requireContext(),alarm!!)
                }else{
                    // With no stored alarm, a new one is created with the fixed label and the
                    // chosen wake time.
                    MyNightDriveApp.setAlarmData(requireContext(),AlarmData("Morning bliss",wakeUpHour,wakeUpMin))
                }
        }
    }
    /**
     * Treats the string as a number of seconds and returns whole hours, so "7260" gives "2";
     * non-numeric text makes toInt throw NumberFormatException.
     */
    fun getHours(hour: String): String {
        return (hour.toInt() / 3600).toString()
    }

    /**
     * Minutes left over after whole hours, again from seconds: "7260" gives "1".
     */
    fun getMinute(minutes: String): String {
        return (minutes.toInt() % 3600 / 60).toString()
    }

    /**
     * Seconds left over after whole minutes: "7265" gives "5".
     */
    fun getSeconds(second: String): String {
        return (second.toInt() % 60).toString()
    }



    /**
     * Formats wake minus bed as "Hh MMm". Hours come from truncating to whole hours, and minutes
     * are what remains after those hours. A difference of 8 hours 5 minutes gives hours 8 and min
     * 5, printed "8h 05m" by the one-digit padding below.
     */
    private fun findDiffTime(wakeUpTime: Long, bedTimeMil: Long): String {
        val diff: Long = wakeUpTime - bedTimeMil
         var hours: Long = TimeUnit.MILLISECONDS.toHours(diff)
        var min: Long = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diff))

        // Hours outside the day are shifted by 24: an exact difference of -2h gives hours -2,
        // which becomes 22 and prints "22h 00m".
        if(hours > 24){
            hours -= 24
        }else if(hours < 0){
            hours += 24
        }

        // The minute remainder has the same sign as the difference, so it is negative only for a
        // negative difference, and then it is raised by 60.
        if (min < 0){
            min  +=  60
        }
        else if(min > 60){
            min -=  60
        }
        return if (min.toString().length == 1) "${hours}h 0${min}m" else "${hours}h ${min}m"
    }

    /**
     * Expects a non-null message, because the !! throws NullPointerException on null.
     */
    override fun onErrorCalled(it: String?) {
        showSnackbar(it!!)
    }
  /**
   * Stores and shows bed time and wake window like the save lambda in sleepRoutineScreen. It
   * leaves SLEEP_TIME, its label and the alarm unchanged and does not move the bed time to the
   * previous day.
   */
  override fun selectedTime(bedHour: Int, bedMinute: Int, wakeHour: Int, wakeMinute: Int) {

    val bedTime: Calendar = Calendar.getInstance()
    val wakeUpTimePre: Calendar = Calendar.getInstance()
    val wakeUpTimePost: Calendar = Calendar.getInstance()
    bedTime.set(Calendar.HOUR_OF_DAY, bedHour)
    bedTime.set(Calendar.MINUTE, bedMinute)
    wakeUpTimePre.set(Calendar.HOUR_OF_DAY, wakeHour)
    wakeUpTimePre.set(Calendar.MINUTE, wakeMinute)
    wakeUpTimePost.set(Calendar.HOUR_OF_DAY, wakeHour)
    wakeUpTimePost.set(Calendar.MINUTE, wakeMinute)
    // add rolls the hour back where needed, so a 6:10 wake gives an early wake time of 5:55.
    wakeUpTimePre.add(Calendar.MINUTE, -15)
    MyNightDriveLog.d("TimeDuration", bedTime.time.toString() + " " + wakeUpTimePost.time)
    getSharedPrefManager().setPreference(
        MyNightDriveConstants.BED_TIME,
        DateHelper.getHourFromFullDate(bedTime.time)
    )
    val hourpre = DateHelper.getHourFromFullDate(wakeUpTimePre.time)
    getSharedPrefManager().setPreference(
        MyNightDriveConstants.WAKE_UP_TIME,
        (hourpre + DateHelper.getHourFromFullDate(wakeUpTimePost.time))
    )
    bedTimeContextTV.text =
        DateHelper.getHourFromFullDate(bedTime.time)
    val hourPreNew = DateHelper.getHourFromFullDate(wakeUpTimePre.time)
    wakeUpContextTV.text = (hourPreNew
            + DateHelper.getHourFromFullDate(wakeUpTimePost.time))
}

    /**
     * Starts getSleelFlow in the lifecycle scope each time view state is restored; initObservers
     * handles the results by collecting mySleepFlows.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Get sleep list
        lifecycleScope.launch {
            viewModel.getSleelFlow()
        }
    }
    override fun initObservers() {
        // Get sleep list
        lifecycleScope.launch {
            viewModel.mySleepFlows.collect {
                // Each emission re-reads the stored user. isPPC is true when the sleep apnea
                // answer is missing, and then neither branch below changes the cards, which keep
                // their inflated state.
                user = MyNightDriveApp.getUser(requireContext())
                val isPPC =  user?.sleepAssessment?.haveYouBeenDiagonsedWithSleepApnea == null
                if (it.isNotEmpty()) {
                    mSleepAnalysisList.clear()
                    mCpapSleepList.clear()
                    it.forEach {
                        if (it.sessionType == "sleepAnalysis")
                            mSleepAnalysisList.add(it)
                        else
                            mCpapSleepList.add(it)

                    }

                    if (!isPPC ) {
                        //Need to handle UI here for various combination of sleep.
                        if (!isCpap) {
                            // In sleep-analysis mode the session count picks the layout. 0, 1 and
                            // 2 show the sleep-night card with the first-, second- or third-night
                            // button text, and 3 or more hide it and show the track and nap cards.
                            when (mSleepAnalysisList.size) {
                                0 -> {
                                    sleepNightCV.visibility = View.VISIBLE
                                    sleepNightBTN.text =
                                        getString(R.string.TodayScreenSleepAnalysisbuttonText)
                                    trackMySleepCV.visibility = View.GONE
                                    hadPowerNapCV.visibility = View.GONE
                                }
                                1 -> {
                                    sleepNightCV.visibility = View.VISIBLE
                                    sleepNightBTN.text =
                                        getString(R.string.TodayScreenSleepAnalysisNight2buttonText)
                                    trackMySleepCV.visibility = View.GONE
                                    hadPowerNapCV.visibility = View.GONE
                                }
                                2 -> {
                                    sleepNightCV.visibility = View.VISIBLE
                                    sleepNightBTN.text =
                                        getString(R.string.TodayScreenSleepAnalysisNight3buttonText)
                                    trackMySleepCV.visibility = View.GONE
                                    hadPowerNapCV.visibility = View.GONE
                                }
                                in 3..Int.MAX_VALUE -> {
                                    sleepNightCV.visibility = View.GONE
                                    trackMySleepCV.visibility = View.VISIBLE
                                    hadPowerNapCV.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            // The second list is filtered again to exactly cpap, so a type that is
                            // neither sleepAnalysis nor cpap is not counted here.
                            val tempList =  mCpapSleepList.filter { x->x.sessionType == "cpap"  }
                            when (tempList.size) {
                                0 -> {
                                    sleepNightCV.visibility = View.VISIBLE
                                    benchmarkTV.text =
                                        getString(R.string.TodayScreenSleepAnalysisNight2subHeader)
                                    sleepNightBTN.text =
                                        getString(R.string.TodayScreenSleepAnalysisbuttonText)
                                    trackMySleepCV.visibility = View.GONE
                                    hadPowerNapCV.visibility = View.GONE
                                }

                                1 -> {
                                    sleepNightCV.visibility = View.VISIBLE
                                    benchmarkTV.text =
                                        getString(R.string.TodayScreenSleepAnalysisNight2subHeader)
                                    sleepNightBTN.text =
                                        getString(R.string.TodayScreenSleepAnalysisNight2buttonText)
                                    trackMySleepCV.visibility = View.GONE
                                    hadPowerNapCV.visibility = View.GONE

                                }
                                2 -> {
                                    sleepNightCV.visibility = View.VISIBLE
                                    benchmarkTV.text =
                                        getString(R.string.TodayScreenSleepAnalysisNight2subHeader)
                                    sleepNightBTN.text =
                                        getString(R.string.TodayScreenSleepAnalysisNight3buttonText)
                                    trackMySleepCV.visibility = View.GONE
                                    hadPowerNapCV.visibility = View.GONE

                                }
                                in 3..Int.MAX_VALUE -> {
                                    // This check passes only when completeCpapNapSession is true;
                                    // null or false keeps the sleep-night card with the CPAP nap
                                    // prompt instead of the track and nap cards.
                                    if (user?.statusFlags?.completeCpapNapSession != null && user?.statusFlags?.completeCpapNapSession != false) {
                                        sleepNightCV.visibility = View.GONE
                                        trackMySleepCV.visibility = View.VISIBLE
                                        hadPowerNapCV.visibility = View.VISIBLE
                                    } else {
                                        sleepNightCV.visibility = View.VISIBLE
                                        benchmarkTV.text =
                                            getString(R.string.nap_with_cpap)
                                        sleepNightBTN.text =
                                            getString(R.string.switchedToCpapNapModebuttonText)
                                        trackMySleepCV.visibility = View.GONE
                                        hadPowerNapCV.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
                else if (!isPPC) {
                        // An empty list is handled like a count of zero in the current mode, with
                        // the same card visibility and texts as the zero cases above.
                        if (!isCpap) {
                            sleepNightCV.visibility = View.VISIBLE
                            sleepNightBTN.text =
                                getString(R.string.TodayScreenSleepAnalysisbuttonText)
                            trackMySleepCV.visibility = View.GONE
                            hadPowerNapCV.visibility = View.GONE
                        } else {
                            sleepNightCV.visibility = View.VISIBLE
                            benchmarkTV.text =
                                getString(R.string.TodayScreenSleepAnalysisNight2subHeader)
                            sleepNightBTN.text =
                                getString(R.string.TodayScreenSleepAnalysisbuttonText)
                            trackMySleepCV.visibility = View.GONE
                            hadPowerNapCV.visibility = View.GONE
                        }
                }
            }
        }

        viewModel.localSleepLive.observe(
            viewLifecycleOwner,
            EventObserver { list ->
            })
    }

}
