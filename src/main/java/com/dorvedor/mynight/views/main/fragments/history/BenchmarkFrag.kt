/*
 * Shows the user's sleep benchmarks as a list and sets the header text and continue button from
 * how many sleep-analysis nights are recorded. When the view state is restored, the fragment asks
 * the activity-scoped UserViewModel to load sessions. Each emission of its sleep flow is
 * deduplicated by client id, grouped by benchmark id and turned into BenchMarkListData rows for a
 * BenchmarkAdapter. The same emission then picks the header texts and the button action from
 * preferences and session counts. The button either opens SleepOverviewActivity directly or goes
 * through MicrophonePermissionActivity, whose result asks the view model for the highest benchmark
 * id; the observed answer then starts the night.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.sleep.BenchmarkAdapter
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.SleepSession
import com.dorvedor.mynight.helpers.Calculations
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.BenchMarkListData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyBaseFragment
import com.dorvedor.mynight.views.launch.MicrophonePermissionActivity
import com.dorvedor.mynight.views.main.fragments.today.SleepOverviewActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Most fields below hold scratch results of the latest sleep-flow emission and are overwritten
 * each time the observer runs.
 */
class BenchmarkFrag : MyBaseFragment() {

    lateinit var mUser : LoginUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }

        // isCpap is the inverse of the stored track-mode flag. When it is true, the non-CPAP
        // prompts in the observer are skipped and the value is passed on to SleepOverviewActivity.
        isCpap = !sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)
       // A stored user is a precondition: the !! throws if MyNightDriveApp.getUser returns null.
       // The observer later reads bmi and gender from mUser to decide whether to compute a risk
       // level.
       mUser = MyNightDriveApp.getUser(requireContext())!!
       // As on the recommendation screen, only the exact answer "Yes" counts.
       isHaveYouBeenDiagnosedWithCOPD = mUser.sleepAssessment?.haveYouBeenDiagnosedWithCOPD == "Yes"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.results_frag, container, false)

    }

    /**
     * The container background is forced to white and the three header texts to black, overriding
     * whatever colours the layout sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLoader(viewModel)

        view.findViewById<ConstraintLayout>(R.id.constriantLayout_container_sb).setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        view.findViewById<TextView>(R.id.sleepBenchmarkTV).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.black
            )
        )
        view.findViewById<TextView>(R.id.sleep_benchmark_desc_tv).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.black
            )
        )
        view.findViewById<TextView>(R.id.sleep_session_count).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.black
            )
        )
    }

    /**
     * This runs after onViewCreated for every new view, so each recreated view asks the view model
     * to load sessions again. The results arrive through mySleepFlows, which initObservers
     * collects; the view lifecycle scope cancels the call when the view is destroyed.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            MyNightDriveLog.d(TAG, "lifecyclescope in resumed state")
            viewModel.getSleelFlow()
        }
    }

    /**
     * Set only in onCreate; true when track mode is off.
     */
    var isCpap = false
    var isDetected:Boolean?=null
    var isTrack = false
    var sleepApneRisk:String?=null

    /**
     * Receives the risk level of each benchmark group in turn, so after an emission it holds the
     * value from the last group whose user had both bmi and gender.
     */
    var risk:String =""
    var resultDesc:String =""
    /**
     * Set in onCreate; it selects the COPD variants of the recommendation texts.
     */
    var isHaveYouBeenDiagnosedWithCOPD:Boolean = false
    var date:String=""
    var recommendationsDesc:String =""
    /**
     * Read by calculateAvgBreathingPauses; its size is the divisor of the average.
     */
    private var localSleepList:ArrayList<SleepLocalData> = ArrayList<SleepLocalData>()
    /**
     * calculateStartDate reads the last element of this list.
     */
    private var sleepAnalysisList:ArrayList<SleepLocalData> = ArrayList<SleepLocalData>()
    /**
     * A scratch list reused for every benchmark group. It is cleared and then holds the group's
     * first three qualifying sessions, or stays empty when the group has fewer than three.
     */
    var first3List:ArrayList<SleepLocalData> = ArrayList<SleepLocalData>()
    /**
     * The same list instance is handed to each new adapter and is cleared and refilled on every
     * emission.
     */
    val benchMarkListData:ArrayList<BenchMarkListData> = ArrayList<BenchMarkListData>()
    /**
     * Rebuilt on every non-empty emission from the full, un-deduplicated list. The CPAP list gets
     * every session whose type is not exactly "sleepAnalysis".
     */
    var mSleepAnalysisList:ArrayList<SleepLocalData> = ArrayList<SleepLocalData>()
    var mCpapSleepList:ArrayList<SleepLocalData> = ArrayList<SleepLocalData>()

    /**
     * Sums only pause values that parse as whole numbers, but divides by the size of the whole
     * list, and the integer division truncates. Example: "12", "", "3.5" and "7" give 12 + 7 = 19,
     * and 19 / 4 = 4, because "" and "3.5" fail toIntOrNull yet still count in the divisor.
     */
    fun calculateAvgBreathingPauses(): Int {

        var count = 0
        localSleepList.forEach {
            if (it.sleepData?.breathingPauses != "") {
                if (it.sleepData?.breathingPauses?.toIntOrNull() != null) {
                    it.sleepData?.breathingPauses?.let { pauses -> count += pauses.toDouble().toInt() }
                }
            }
        }

        return count / localSleepList.size

    }
    /**
     * Takes the last entry, so the list must be non-empty and that entry's dateTime must be
     * non-null, or the !! throws. It returns the date in month-date format.
     */
    fun calculateStartDate(): String {

        val data = sleepAnalysisList[sleepAnalysisList.size - 1]
        val dateTime = data.dateTime!!
        return DateHelper.getMonthDateFormat(dateTime)

    }

    /**
     * Switches the header to the "create a new benchmark" state. The continue button then opens
     * MicrophonePermissionActivity with a custom description and custom button titles instead of
     * starting a night directly.
     */
    fun newSessionUI(){
        requireView().findViewById<TextView>(R.id.sleepBenchmarkTV).text = getString(R.string.sleepToolsModal_OnecompareBenchmarkViewTitle)
        requireView().findViewById<TextView>(R.id.sleep_benchmark_desc_tv).text = getString(R.string.trackModeHistorySleepBenchmarksmessageText)

        requireView().findViewById<TextView>(R.id.continueTV).text = getString(R.string.sleepToolsModal_OnecompareBenchmarkViewButtonTitle)
        requireView().findViewById<TextView>(R.id.continueTV).setOnClickListener {
            val intent =  Intent(requireContext(), MicrophonePermissionActivity::class.java)
            intent.putExtra(ExtraIntents.CUSTOM_DESCRIPTION,true)
            intent.putExtra(MyNightDriveConstants.DESC, getString(R.string.createNewBenchmarkalertTitle))
            // Custom titles for the negative and positive buttons
            intent.putExtra(ExtraIntents.NEG_BUTTON, getString(R.string.createNewBenchmarkcancelButtonTitle))
            intent.putExtra(ExtraIntents.POS_BUTTON, getString(R.string.sleepAnalysisSetupCautionScreenbuttonTitle))
            // The result comes back to microPhoneResultLauncher. Only result code 101 continues
            // the flow, by requesting the maximum benchmark id.
            microPhoneResultLauncher.launch(intent)
        }
    }

    /**
     * Opens the night-overview screen and tells it whether the user is in CPAP mode.
     */
    fun startNight(){
        val intent = Intent(requireContext(), SleepOverviewActivity::class.java)
        intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY,isCpap)
        startActivity(intent)
    }

    /**
     * Both sources are tied to the view lifecycle. maxUserBenchId finishes the new-benchmark path,
     * and mySleepFlows drives the list and header on every emission.
     */
    override fun initObservers() {

        viewLifecycleOwner.lifecycleScope.launch {
            // Every value from maxUserBenchId starts a night; the value itself is ignored. The
            // observer is registered before collect, because code after collect would run only
            // once the flow completes.
            viewModel.maxUserBenchId.observe(viewLifecycleOwner) {
                startNight()
            }

            viewModel.mySleepFlows.collect {
                MyNightDriveLog.d(TAG, "collecting working fine in benchmark fragment.")
                // A null emission is ignored entirely, so the list and header keep their previous
                // state.
                it?.let {
                  // Fewer than three raw sessions hides the history label; nothing in this
                  // fragment makes it visible again.
                  if(it.size < 3)  requireView().findViewById<TextView>(R.id.myHistoryTV).visibility = View.INVISIBLE
                    // HashSet.add returns false for a clientId it has already seen, so the filter
                    // keeps only the first session per clientId, in list order. All sessions with
                    // a null clientId collapse into the first one.
                    val set = HashSet<Any?>()
                    val filteredData = it.filter { data ->
                        set.add(data.clientId)
                    }

                   // groupBy keeps the order in which keys first appear and keeps list order
                   // inside each group, which decides which sessions count as the "first three"
                   // below.
                   val localRolledData = filteredData.groupBy { it.userBenchId }
                   benchMarkListData.clear()
                   localRolledData.forEach{ (userBenchMarkIndex, usersData) ->
                       val benchMarkListDataModel = BenchMarkListData()
                       // A group becomes a row only if it has at least three sessions of any type.
                       // The sleep-analysis filter below can still leave fewer than three, and
                       // then the row gets an empty status and no date.
                       if(usersData.size>=3){
                       benchMarkListDataModel.benchmarkID = userBenchMarkIndex
                           MyNightDriveLog.d(TAG,"for userBenchMarkIndex value $userBenchMarkIndex ")

                       val usersDataList_local = usersData.mapNotNull { if(it.sessionType=="sleepAnalysis" && it.sleepData?.breathingPauses != null) it else null }

                      val ahiValueList = ArrayList<Int>()

                       val sleepConditionInt = ArrayList<Int>()

                       first3List.clear()
                       // The first three are taken by list position. With fewer than three
                       // qualifying sessions, first3List stays empty, both maxima below are null
                       // and detectedString becomes "".
                       if(usersDataList_local.size>=3) {
                           first3List.addAll(usersDataList_local.subList(0,3))
                       }


                           first3List.forEach {
                               // return@forEach skips a session that has no AHI value and carries
                               // on with the next one. maxOrNull returns null only when none of
                               // the three had a value.
                               ahiValueList.add(it.sleepData?.ahiValue?.toInt() ?: return@forEach)
                           }
                           val maxAhiValueList = ahiValueList.maxOrNull()

                           first3List.forEach {
                               sleepConditionInt.add(it.sleepData?.sleepCondition?.toInt() ?: return@forEach)
                           }

                           val sleepConditionMaxValue = sleepConditionInt.maxOrNull()

                           // An AHI maximum of 15 or more wins outright; otherwise the
                           // sleep-condition maximum decides. Example: AHI values 12, 9 and 14
                           // give 14, which is below 15; conditions 1, 2 and 0 give 2, so the row
                           // gets the "benchmarks1" status. A negative condition maximum leaves
                           // detectedString unassigned.
                           if (maxAhiValueList != null) {
                               if(maxAhiValueList >= 15){
                                   benchMarkListDataModel.detectedString = getString(R.string.trackModeHistorySleepBenchmarksbreathingIssueStatus)
                               }else if( sleepConditionMaxValue != null){
                                   if (sleepConditionMaxValue >= 3){
                                       benchMarkListDataModel.detectedString = getString(R.string.trackModeHistorySleepBenchmarksbreathingIssueStatus)
                                   }else if (sleepConditionMaxValue == 2){
                                       benchMarkListDataModel.detectedString = getString(R.string.trackModeHistorySleepBenchmarksDetails_02benchmarks1breathingIssueStatus)
                                   }else if ((sleepConditionMaxValue == 1) || (sleepConditionMaxValue == 0) ){
                                       benchMarkListDataModel.detectedString = getString(R.string.trackModeHistorySleepBenchmarksDetails_02benchmarks2breathingIssueStatus)
                                   }
                               }else{
                                   benchMarkListDataModel.detectedString = ""
                               }

                           } else if( sleepConditionMaxValue != null){
                               if (sleepConditionMaxValue >= 3){
                                   benchMarkListDataModel.detectedString = getString(R.string.trackModeHistorySleepBenchmarksbreathingIssueStatus)
                               }else if (sleepConditionMaxValue == 2){
                                   benchMarkListDataModel.detectedString = getString(R.string.trackModeHistorySleepBenchmarksDetails_02benchmarks1breathingIssueStatus)
                               }else if ((sleepConditionMaxValue == 1) || (sleepConditionMaxValue == 0)){
                                   benchMarkListDataModel.detectedString = getString(R.string.trackModeHistorySleepBenchmarksDetails_02benchmarks2breathingIssueStatus)
                               }
                           }else{
                               benchMarkListDataModel.detectedString = ""
                           }

                           // Risk is computed only when the user's assessment has both bmi and
                           // gender. Otherwise the row keeps default risk, result and
                           // recommendation texts.
                           if(mUser.sleepAssessment?.bmi != null && mUser.sleepAssessment?.gender != null){

                               val riskLevel = Calculations.calculateUpdatedRiskLogic(first3List)

                               risk = riskLevel

                               // This is a second call with the same list. Its result is stored on
                               // the row, while the first result went into the fragment field that
                               // the when below switches on.
                               val sleepApneaRiskData11 = Calculations.calculateUpdatedRiskLogic(first3List)

                               benchMarkListDataModel.risk = sleepApneaRiskData11

                               // Only the exact lowercase strings "high", "intermediate", "low"
                               // and "normal" set texts. Any other value leaves resultDesc and
                               // recommendationDesc unset.
                               when (risk) {
                                   "high" -> {
                                       benchMarkListDataModel.resultDesc = getString(R.string.high_result_desc)
                                       if (isHaveYouBeenDiagnosedWithCOPD)
                                           benchMarkListDataModel.recommendationDesc = getString(R.string.high_recommendation_with_copd)
                                       else
                                           benchMarkListDataModel.recommendationDesc = getString(R.string.high_recommendation_desc)
                                   }
                                   "intermediate" -> {
                                       // This is the only risk text that is personalised; it puts
                                       // the first name of the currently stored user in front of
                                       // the description.
                                       benchMarkListDataModel.resultDesc =  MyNightDriveApp.getUser(requireContext())?.firstName.toString() +  ", " + getString(R.string.intermediate_result_desc)

                                       if (isHaveYouBeenDiagnosedWithCOPD)
                                           benchMarkListDataModel.recommendationDesc = getString(R.string.intermediate_recommendation_with_copd)
                                       else
                                           benchMarkListDataModel.recommendationDesc = getString(R.string.intermediate_recommendation_desc)
                                   }
                                   "low" -> {
                                       benchMarkListDataModel.resultDesc = getString(R.string.low_result_desc)
                                       if (isHaveYouBeenDiagnosedWithCOPD)
                                           benchMarkListDataModel.recommendationDesc = getString(R.string.low_recommendation_with_copd)
                                       else
                                           benchMarkListDataModel.recommendationDesc = getString(R.string.low_recommendation_desc)
                                   }
                                   "normal" -> {
                                       benchMarkListDataModel.resultDesc = getString(R.string.normal_result_desc)

                                       if (isHaveYouBeenDiagnosedWithCOPD)
                                           benchMarkListDataModel.recommendationDesc = getString(R.string.normal_recommendation_with_copd)
                                       else
                                           benchMarkListDataModel.recommendationDesc = getString(R.string.normal_recommendation_desc)
                                   }
                               }
                           }


                           if(first3List.size > 0){
                                // Latest and earliest are picked by comparing the dateTime text,
                                // and a null dateTime compares as the text "null".
                                val latestEntry = first3List.maxByOrNull { it.dateTime.toString() }
                               val startDateEntry = first3List.minByOrNull { it.dateTime.toString() }

                                val dates = DateHelper.getOnlyDateYear(latestEntry?.dateTime.toString())
                               val startDate = DateHelper.getMonthDateFormat(startDateEntry?.dateTime.toString())
                               // The range reads "start - end", with the start in month-date
                               // format and the end in date-year format.
                               benchMarkListDataModel.date = "$startDate - $dates"
                            }


                           benchMarkListData.add(benchMarkListDataModel)
                       }
                   }

                    // Rows are ordered by comparing the formatted date text in descending order,
                    // not by parsed dates.
                    if(benchMarkListData.size > 1){
                        benchMarkListData.sortByDescending {
                            it.date
                        }
                    }
                    // A new adapter and layout manager are attached on every emission, so the list
                    // always reflects the latest rows.
                    val adapter = BenchmarkAdapter(requireContext(), benchMarkListData);
                    requireView().findViewById<RecyclerView>(R.id.benchmarkRV).layoutManager =  LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.benchmarkRV).adapter = adapter

                    // Also covered by the size check above, since an empty list already has fewer
                    // than three sessions.
                    if (it.isEmpty()) {
                        requireView().findViewById<TextView>(R.id.myHistoryTV).visibility = View.INVISIBLE
                    }
                    val user = MyNightDriveApp.getUser(requireContext())
                    val haveYouBeenDiagnosedWithSleepApnea = user?.sleepAssessment?.haveYouBeenDiagonsedWithSleepApnea
                    // The SLEEP_SESSION value is compared with SleepSession.questionnaireNotDone
                    // to decide whether a new benchmark must be offered.
                    val value = sharedPrefManager.getIntPreference(MyNightDriveConstants.SLEEP_SESSION)

               // Three cases follow. A non-empty list uses counts; an empty list with a
               // sleep-apnea answer shows the first-night prompt; an empty list with no answer
               // shows the intro text. A non-empty list with no answer leaves the header
               // unchanged.
               if(it.isNotEmpty()){
                       mSleepAnalysisList.clear()
                       mCpapSleepList.clear()
                       // The split uses the full emission, not the clientId-deduplicated list, so
                       // duplicates count toward the night totals.
                       it.forEach {
                           if(it.sessionType == "sleepAnalysis"){
                               mSleepAnalysisList.add(it)
                           }else{
                               mCpapSleepList.add(it)
                           }
                       }

                    // Any non-null answer qualifies, whatever its value.
                    if(haveYouBeenDiagnosedWithSleepApnea!=null){
                        if (!isCpap) {
                           // With 0, 1 or 2 sleep-analysis nights, the header shows the count and
                           // the button starts a night directly.
                           if(mSleepAnalysisList.size == 0){
                               requireView().findViewById<TextView>(R.id.sleep_benchmark_desc_tv).text = getString(R.string.trackModeSleepTabTwoheaderViewSubtitle)
                               requireView().findViewById<TextView>(R.id.sleep_session_count).text =  getString(R.string.trackModeHistorySleepBenchmarksFirstNightsleepBenchmarkStatus)
                               requireView().findViewById<TextView>(R.id.continueTV).text = getString(R.string.overEighteenConfirmationbuttonTitle)
                               requireView().findViewById<TextView>(R.id.continueTV).setOnClickListener {
                                   startNight()
                               }

                           }else if( mSleepAnalysisList.size == 1){
                               requireView().findViewById<TextView>(R.id.sleep_benchmark_desc_tv).text = getString(R.string.trackModeSleepTabTwoheaderViewSubtitle)
                               requireView().findViewById<TextView>(R.id.sleep_session_count).text =  getString(R.string.trackModeSleepTabTwonightCount, "1")
                               requireView().findViewById<TextView>(R.id.continueTV).text = getString(R.string.overEighteenConfirmationbuttonTitle)
                               requireView().findViewById<TextView>(R.id.continueTV).setOnClickListener {
                                   startNight()
                               }

                           }else if(mSleepAnalysisList.size == 2){

                               requireView().findViewById<TextView>(R.id.sleep_benchmark_desc_tv).text = getString(R.string.trackModeSleepTabTwoheaderViewSubtitle)
                               requireView().findViewById<TextView>(R.id.sleep_session_count).text =  getString(R.string.trackModeSleepTabTwonightCount, "2")
                               requireView().findViewById<TextView>(R.id.continueTV).text = getString(R.string.overEighteenConfirmationbuttonTitle)
                               requireView().findViewById<TextView>(R.id.continueTV).setOnClickListener {
                                   startNight()
                               }

                           }else if(mSleepAnalysisList.size == 3){
                               // Exactly three nights complete a benchmark, so a new one is
                               // offered.
                               newSessionUI()
                           }else if ( mSleepAnalysisList.size > 3){
                               // With more than three nights, only sessions of the benchmark
                               // stored under CURRENT_BENCHMARK_ID are counted.
                               val currentBenchMardId = sharedPrefManager.getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)
                               // Once the questionnaireNotDone state is stored, every later
                               // emission offers a new benchmark until something else changes that
                               // preference.
                               if (value == SleepSession.questionnaireNotDone.value){
                                   newSessionUI()
                               }else{
                                   // Example: six nights in total but two in the current benchmark
                                   // gives size1 = 2, so the header shows "2" and the button
                                   // starts a night.
                                   val size1 = mSleepAnalysisList.filter{it.userBenchId == currentBenchMardId}.size
                                   when (size1) {
                                       1 -> {
                                           requireView().findViewById<TextView>(R.id.sleep_benchmark_desc_tv).text = getString(R.string.trackModeSleepTabTwoheaderViewSubtitle)
                                           requireView().findViewById<TextView>(R.id.sleep_session_count).text =  getString(R.string.trackModeSleepTabTwonightCount, "1")
                                           requireView().findViewById<TextView>(R.id.continueTV).text = getString(R.string.overEighteenConfirmationbuttonTitle)
                                           requireView().findViewById<TextView>(R.id.continueTV).setOnClickListener {
                                               startNight()
                                           }
                                       }
                                       2 -> {
                                           requireView().findViewById<TextView>(R.id.sleep_benchmark_desc_tv).text = getString(R.string.trackModeSleepTabTwoheaderViewSubtitle)
                                           requireView().findViewById<TextView>(R.id.sleep_session_count).text =  getString(R.string.trackModeSleepTabTwonightCount, "2")
                                           requireView().findViewById<TextView>(R.id.continueTV).text = getString(R.string.overEighteenConfirmationbuttonTitle)
                                           requireView().findViewById<TextView>(R.id.continueTV).setOnClickListener {
                                               startNight()
                                           }
                                       }
                                       0 -> {
                                           requireView().findViewById<TextView>(R.id.sleep_benchmark_desc_tv).text = getString(R.string.trackModeSleepTabTwoheaderViewSubtitle)
                                           requireView().findViewById<TextView>(R.id.sleep_session_count).text =  getString(R.string.trackModeHistorySleepBenchmarksFirstNightsleepBenchmarkStatus)
                                           requireView().findViewById<TextView>(R.id.continueTV).text = getString(R.string.overEighteenConfirmationbuttonTitle)
                                           requireView().findViewById<TextView>(R.id.continueTV).setOnClickListener {
                                               startNight()
                                           }
                                       }

                                       else -> {
                                           newSessionUI()
                                           // Three or more nights in the current benchmark offer a
                                           // new one and store questionnaireNotDone, so later
                                           // emissions take the branch above without recounting.
                                           sharedPrefManager.setPreference(
                                               MyNightDriveConstants.SLEEP_SESSION,
                                               SleepSession.questionnaireNotDone.value
                                           )
                                       }
                                   }
                               }
                           }
                       }else{
                           // No branch of this when changes any view, so CPAP users keep the
                           // header and button the layout provides.
                           val cpapListSplit = mSleepAnalysisList.filter{"cpap" == it.sessionType}
                           val cpapListSize = cpapListSplit.size
                           when (cpapListSize) {
                               1 -> {
                               }
                               2 -> {
                               }
                               0 -> {
                               }
                               else ->  if (user?.statusFlags?.completeCpapNapSession != null &&
                                   user.statusFlags?.completeCpapNapSession == false){
                               }
                           }
                       }
                    }

                    }else if(haveYouBeenDiagnosedWithSleepApnea!=null){

                        // Only non-CPAP users get the first-night prompt here; CPAP users see no
                        // change.
                        if (!isCpap){
                            requireView().findViewById<TextView>(R.id.sleep_benchmark_desc_tv).text = getString(R.string.trackModeSleepTabTwoheaderViewSubtitle)
                            requireView().findViewById<TextView>(R.id.sleep_session_count).text =  getString(R.string.trackModeHistorySleepBenchmarksFirstNightsleepBenchmarkStatus)
                            requireView().findViewById<TextView>(R.id.continueTV).text = getString(R.string.overEighteenConfirmationbuttonTitle)
                            requireView().findViewById<TextView>(R.id.continueTV).setOnClickListener {
                                startNight()
                            }
                        }

                   }else{
                           // With no sessions and no sleep-apnea answer, the intro text and button
                           // label are shown, and sleep_session_count keeps its layout text.
                           requireView().findViewById<TextView>(R.id.sleep_benchmark_desc_tv).text = getString(R.string.trackModeHistorySleepBenchmarkssleepAnalysisText)

                           requireView().findViewById<TextView>(R.id.continueTV).text = getString(R.string.trackModeSleepTabOneheaderViewButtonTitle)

                           requireView().findViewById<TextView>(R.id.continueTV).setOnClickListener {
                               startNight()
                           }
                   }

                }
            }
        }
    }

    /**
     * Errors reported through the base class are ignored here.
     */
    override fun onErrorCalled(message: String?) {}

    /**
     * The view model is scoped to the activity, so it is shared with other fragments of that
     * activity. It is lazy so that requireActivity runs only on first use, after the fragment is
     * attached.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(requireActivity())[UserViewModel::class.java]
    }

    /**
     * The launcher is registered in a property initializer, that is, at construction, which the
     * Activity Result API requires before the fragment is created. Any result code other than 101
     * is ignored.
     */
    val microPhoneResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 101) {
                viewModel.getMaxUserBenchId()
            }
        }

    companion object {
        /**
         * Creates the fragment without arguments; onCreate reads everything it needs from
         * preferences and the stored user.
         */
        fun newInstance() = BenchmarkFrag()
    }
}
