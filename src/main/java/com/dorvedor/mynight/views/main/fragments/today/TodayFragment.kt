/*
 * Drives the Today screen: it picks a headline card from the user profile, the mode preference and
 * how many analysis nights are stored, builds a RecyclerView adapter around it, and routes the
 * adapter's clicks to other screens. Stored sleeps reach it through SleepListCollector, which
 * fills the public lists here and then calls initView; daily logs and sleep events arrive through
 * view-model LiveData. A sleep upload is a chain: saveSleep sends the raw payload, and a payload
 * answer with no foundData calls viewModel.saveSleep. The session answer then marks the local
 * record synced and sends the questionnaire payload, whose answer, now with foundData set, calls
 * viewModel.updateSleep. foundData, saveSleepDataString and saveSleepGsonObject carry state
 * between these steps, so a new saveSleep resets or overwrites all three.
 */
package com.dorvedor.mynight.views.main.fragments.today

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.today.TodayRecyclerAdapter
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.Calculations
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.helpers.randomString
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.ExploreItem
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.today.Analysis
import com.dorvedor.mynight.models.gson.main.today.InterestItem
import com.dorvedor.mynight.utils.ConnectionCheckUtils
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyBaseFragment
import com.dorvedor.mynight.views.launch.PersonInfoActivity
import com.dorvedor.mynight.views.main.StaticWebActivity
import com.dorvedor.mynight.views.main.fragments.dailylog.DailyLogActivity
import com.dorvedor.mynight.views.main.fragments.history.MyRecommendationActivity
import com.dorvedor.mynight.views.main.fragments.history.results.MyResultsActivity
import com.dorvedor.mynight.views.main.fragments.history.snore.SnoreActivity
import com.dorvedor.mynight.views.main.fragments.settings.MyAccountActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepAnalysisDetailActivity
import com.dorvedor.mynight.views.main.sleep.SleepIntroActivity
import com.dorvedor.mynight.views.main.sleep.StartQuestionnaireActivity
import java.util.Base64
import java.util.TimeZone
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.text.Charsets

/**
 * Same value as the literal 1000 passed to startActivityForResult and checked in onActivityResult.
 */
const val MY_ACCOUNT_REQUEST_CODE = 1000
const val VANITY_URL = "https://www.vendor.example/"

class TodayFragment : MyBaseFragment() {
    /**
     * Replaced on every initRecyclerView call; the news observer and onResume check isInitialized
     * before they use it.
     */
    lateinit var mAdapter: TodayRecyclerAdapter
    private val interestList = ArrayList<InterestItem>()
    private val mExploreList = ArrayList<ExploreItem>()
    private lateinit var listener: TodayListener
    /**
     * The current user's stored sleeps as filled by SleepListCollector; the adapter is given this
     * list, and session answers are matched against it by clientId.
     */
    val localSleepList = ArrayList<SleepLocalData>()
    private val localDailyLogList = ArrayList<DailyLogData>()
    /**
     * Analysis nights for the current benchmark; its size picks the Today card in initView.
     */
    val sleepAnalysisList = ArrayList<SleepLocalData>()
    /**
     * At most the three earliest analysis nights; a risk is computed only when it holds three.
     */
    val threeSleepList = ArrayList<SleepLocalData>()
    val cpapList = ArrayList<SleepLocalData>()
    private var isTherapyIntro = false
    /**
     * Reloaded from MyNightDriveApp at the start of each initView.
     */
    var mUser: LoginUser? = null
    /**
     * Either "screenout", a value from Calculations.calculateUpdatedRiskLogic, or empty; the
     * completed-card button branches on it.
     */
    var risk:String = ""
    private var isCpap = false
    private var isShowCpapIntro = false
    /**
     * The local record matching the last session answer. While it is non-null, the next payload
     * answer updates that session instead of creating a new one; saveSleep resets it to null.
     */
    var foundData: SleepLocalData? = null
    var hasFinishFourHourTest = false
    /**
     * JSON of the record given to the latest saveSleep, reused to build the questionnaire payload
     * once the session answer arrives.
     */
    private var saveSleepDataString: String? = null
    /**
     * Gate for SleepListCollector; it starts true so the first stored list after creation is
     * processed.
     */
    var isLocalCalled = true

    /**
     * Created lazily on first use and keyed to this fragment's ViewModelStore.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this)[UserViewModel::class.java]
    }
    /**
     * Session body built by saveSleep and sent from the payload observer when foundData is null.
     */
    private lateinit var saveSleepGsonObject: JsonObject
    /**
     * Analysis sessions from the localSleepLive event, kept apart from sleepAnalysisList and used
     * only by the feedback check.
     */
    private val mSleepAnalysisList = ArrayList<SleepLocalData>()

    /**
     * Only non-null errors are shown; a null error is ignored.
     */
    override fun onErrorCalled(error: String?) {
        if (error != null) {
            showSnackbar(error)

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs getSleelFlow in a coroutine tied to the view lifecycle, so it is cancelled when the
     * view is destroyed.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSleelFlow()

        }

    }

    /**
     * Registers the observers this screen depends on. Most use viewLifecycleOwner, but
     * payloadLiveData and indexNewsLiveData use the fragment itself, so those two are removed only
     * when the fragment is destroyed, not when its view is.
     */
    override fun initObservers() {

        viewLifecycleOwner.lifecycleScope.launch {
            // SleepListCollector fills the lists, uploads what is not synced and rebuilds the card.
            viewModel.mySleepFlows.collect(SleepListCollector(this@TodayFragment))
        }
        // The analysis list is rebuilt from scratch for each event. For example, 5 records with 4
        // distinct clientIds, 3 of them sleepAnalysis, give count 3.
        viewModel.localSleepLive.observe(viewLifecycleOwner, EventObserver {
            if (mSleepAnalysisList.size > 0) mSleepAnalysisList.clear()
            // one entry per client session id
            val sleeps = it.distinctBy { sleep -> sleep.clientId }
            sleeps.forEach {
                if (it.sessionType == "sleepAnalysis")
                    mSleepAnalysisList.add(it)
            }
            count = mSleepAnalysisList.size
            checkforFeedBack()
        })

        viewModel.sleepLiveData.observe(viewLifecycleOwner) {
            // Matches the server answer to a local record by clientId. Only when one is found is
            // the record marked synced and the questionnaire payload sent; otherwise foundData
            // stays null and no questionnaire payload goes out.
            foundData = localSleepList.firstOrNull { loc -> loc.clientId == it.clientSleepSessionId }
            if (foundData != null) {
                // Inside apply, it still refers to the server answer, so sleepSessionID takes the
                // server's id.
                foundData?.apply {
                    sync = true
                    sleepSessionID = it.id
                    saveSleepDataString?.let { json -> sendDailyQuestionnaireAndResultPayload(json) }
                }
            }


        }
        viewModel.dailyLogLiveData.observe(viewLifecycleOwner) {


            if (it != null) {
                // Every local log whose six category lists equal the server's is marked synced and
                // stored, so identical local logs are all updated; the notes list plays no part in
                // the match.
                localDailyLogList.forEach { local ->

                    if (local.dailyLog?.moreList == it.dailyLog?.dailyLogListData?.moreList && local.dailyLog?.symptomsList == it.dailyLog?.dailyLogListData?.symptomsList && local.dailyLog?.napsList == it.dailyLog?.dailyLogListData?.napsList &&
                        local.dailyLog?.exerciseList == it.dailyLog?.dailyLogListData?.exerciseList && local.dailyLog?.caffeineList == it.dailyLog?.dailyLogListData?.caffeineList
                        && local.dailyLog?.alcoholList == it.dailyLog?.dailyLogListData?.alcoholList
                    ) {

                        // Both dailyLogListData and dailyLog take the server's list data.
                        local.apply {
                            dailyLogListData = it.dailyLog?.dailyLogListData
                            dailyLog = it.dailyLog?.dailyLogListData
                            isSync = true
                        }

                        viewModel.updateDailyLog(local)
                    }
                }
            }


        }

        viewModel.localDailyLogLiveData.observe(viewLifecycleOwner) {
            // Replaces the cached logs with the new list, then uploads each unsynced one while
            // online; logs skipped offline stay unsynced.
            if (localDailyLogList.size > 0) localDailyLogList.clear()
            localDailyLogList.addAll(it)
            it.forEach { localDaily ->

                if (!localDaily.isSync && ConnectionCheckUtils.checkOnline(requireActivity())) {
                    saveDailyLog(localDaily)
                }
            }
        }
        // Runs after a payload upload answers. A session the server already acknowledged
        // (foundData set) is updated; otherwise a new session is created from saveSleepGsonObject.
        // A fragment built again over this view model (a night-mode switch) first gets the last
        // answer, given before its own saveSleep ran: that one starts nothing.
        if (!viewModel.payloadLiveData.hasObservers()) viewModel.payloadLiveData.observe(this) {
            if (it != null) {
                if (foundData != null) viewModel.updateSleep(foundData!!) else if (::saveSleepGsonObject.isInitialized) viewModel.saveSleep(
                    saveSleepGsonObject
                )

            }
        }
        // The explore list is rebuilt on each non-empty answer: null articles are skipped and null
        // fields become empty strings. A null or empty answer leaves the current list as it is.
        viewModel.indexNewsLiveData.observe(this) {
            if (it != null && it.isNotEmpty() && it.size > 0) {
                if (mExploreList.size > 0) mExploreList.clear()
                for (newsBean in it.filterNotNull()) {
                    MyNightDriveLog.e(msg = "文章数据: $newsBean")
                    val imageUrl = newsBean.pic ?: ""
                    val headLine = newsBean.title ?: ""
                    val discription = newsBean.subTitle ?: ""
                    val articleUrl = newsBean.url ?: ""
                    // Articles built here always get id 0.
                    val explore = ExploreItem(0, headLine, discription, articleUrl, imageUrl)
                    mExploreList.add(explore)
                }
                val adapter = if (::mAdapter.isInitialized) mAdapter else null
                if (adapter != null) {
                    adapter.exploreList = mExploreList
                    adapter.notifyDataSetChanged()

                }
            }
        }
    }

    /**
     * Builds the session body for one stored record and starts the upload chain with its raw
     * payload. The JSON must contain a non-null question list, or the !! throws before anything is
     * kept. org.json drops a key whose value is null, so missing sleepData fields are left out of
     * the body rather than sent as null.
     */
    fun saveSleep(data: String) {
        // The JSON is kept and foundData cleared first, so the answers to this upload are not tied
        // to an earlier record.
        saveSleepDataString = data
        foundData = null
        val parent = JSONObject()
        val questionnaire = JSONObject()
        val sleepDataObj = JSONObject()


        // The caller in SleepListCollector passes JsonUtils.toJson of the record, which is parsed
        // back here.
        val sleepData = GsonBuilder().serializeNulls().create().fromJson(data, SleepLocalData::class.java)

        sleepData.question!!.forEach {
            // Each answer is keyed by its question text; a repeated question keeps the last
            // answer.
            questionnaire.put(it.question, it.answer)
        }
        val sleepGraph = JSONArray()
        // Graph points and tag names are copied in order; a null collection gives an empty array.
        if (sleepData.sleepData?.sleepGraphDetails != null) {
            for (i in sleepData.sleepData?.sleepGraphDetails!!) {
                sleepGraph.put(i)
            }
        }

        val sleepTags = JSONArray()
        if (sleepData.sleepTags != null) {
            sleepData.sleepTags!!.forEach {
                sleepTags.put(it.sleepTag)
            }
        }

        sleepDataObj.apply {
            put("absence", sleepData.sleepData?.absence)
            put("sleepDuration", sleepData.sleepData?.sleepDuration)
            put("bedTime", sleepData.sleepData?.bedTime)
            put("wakeupTime", sleepData.sleepData?.wakeupTime)
            put("sleepCondition", sleepData.sleepData?.sleepCondition)
            // ahiEstimate carries bqRecomendedFollowUp, and both sleepCondition and
            // bqCategoryIndex carry sleepCondition.
            put("ahiEstimate", sleepData.sleepData?.bqRecomendedFollowUp)
            put("bqCategoryIndex", sleepData.sleepData?.sleepCondition)
            put("sleepQuality", sleepData.sleepData?.sleepQuality)
            put("sleepGraphDetails", sleepGraph)
            put("lightSleep", sleepData.sleepData?.lightSleep)
            put("deepSleep", sleepData.sleepData?.deepSleep)
            put("remSleep", sleepData.sleepData?.remSleep)
            put("numberOfAwakenings", sleepData.sleepData?.numberOfAwakenings)
            put("timeFallAsleep", sleepData.sleepData?.timeFallAsleep)
            put("breathingPauses", sleepData.sleepData?.breathingPauses)
            put("totalSnoreTime", sleepData.sleepData?.totalSnoreTime)
            put("totalSleepTime", sleepData.sleepData?.totalSleepTime)
        }
        parent.apply {
            put("userId", MyNightDriveApp.getUserID(requireContext()))
            put("dateTime", sleepData.dateTime)
            put("sleepData", sleepDataObj)
            put("sessionType", sleepData.sessionType)
            put("sleepTags", sleepTags)
            put("clientSleepSessionId", sleepData.clientId)
            put("question", questionnaire)
            // The zone is the device default at the moment saveSleep runs.
            put("sessionTimezone", TimeZone.getDefault().id)
            // benchmarkIndex is the same preference SleepListCollector uses to select analysis
            // nights.
            put("benchmarkIndex", getSharedPrefManager().getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID))
        }

        // snoreSnippets is always present, as an empty array when the record has no snore items.
        val snoreSnippet = JSONArray()
        sleepData.snoreItem?.let {
            it.forEach { snoreItem ->
                val snippet = JSONObject().apply {
                    put("snippetStartTime", snoreItem.startTime)
                    put("snippetEndTime", snoreItem.endTime)
                    put("rating", snoreItem.rating)
                    // Each snippet uses the userId stored in the record, while the body's userId
                    // comes from MyNightDriveApp.
                    put("userid", sleepData.userId)
                }
                snoreSnippet.put(snippet)
            }
        }
        parent.put("snoreSnippets", snoreSnippet)

        // The body is converted to a Gson tree because the view model's saveSleep takes a
        // JsonObject; it is sent only later, from the payload observer.
        saveSleepGsonObject = JsonParser.parseString(parent.toString()) as JsonObject

        // The body above is built and kept even offline; only the payload send needs a connection.
        if (ConnectionCheckUtils.checkOnline(requireContext())) {
            sendPayloadData(sleepData)
        }
    }


    /**
     * Sends the record's raw payLoadData as a dat file named from its dateTime; a null dateTime
     * leaves fileName out. Its answer on payloadLiveData, with foundData still null, leads to
     * viewModel.saveSleep.
     */
    private fun sendPayloadData(sleepData: SleepLocalData) {
        val payload = JSONObject().apply {
            put("fileName", sleepData.dateTime?.let { DateHelper.getCurrentSleepDateInTZ(it) })
            put("type", "dat")
            put("data", sleepData.payLoadData)
            put("email", MyNightDriveApp.getUser(requireContext())?.email)
            put("clientSleepSessionId", sleepData.clientId)
        }
        val jsonParser = JsonParser()
        val json = jsonParser.parse(payload.toString()) as JsonObject
        // Connectivity is checked again here, so a connection lost since saveSleep's check skips
        // the send.
        if (ConnectionCheckUtils.checkOnline(requireContext())) {
            viewModel.sendPayload(json)
        }
    }

    /**
     * Standard Base64 with padding over the UTF-8 bytes; for example, "ab" becomes "YWI=".
     */
    fun base64EncodedString(p1DataPacket: String): String {
        val encoder = java.util.Base64.getEncoder()

        val stringInBytes: ByteArray = p1DataPacket.toByteArray(Charsets.UTF_8)

        return encoder.encodeToString(stringInBytes)
    }

    /**
     * Second upload of the chain: the questionnaire answers as a base64 text file, tied to the
     * session by clientSleepSessionId. It runs with foundData already set, so its payload answer
     * leads to viewModel.updateSleep; the question list must be non-null here too.
     */
    private fun sendDailyQuestionnaireAndResultPayload(data: String) {

        val parent = JSONObject()
        val questionnaire = JSONObject()

        val sleepData = GsonBuilder().serializeNulls().create().fromJson(data, SleepLocalData::class.java)


        sleepData.question!!.forEach {
            questionnaire.put(it.question, it.answer)
        }

        // The answers object is first serialized to JSON text, then base64 encoded as the data
        // field.
        val dataInString = base64EncodedString(questionnaire.toString())
        parent.apply {
            put("fileName", "DailyQuestionnaireAndResults")
            put("type", "txt")
            put("data", dataInString)
            put("email", MyNightDriveApp.getUser(requireContext())?.email)
            put("clientSleepSessionId", sleepData.clientId)
        }
        val jsonParser = JsonParser()
        val json = jsonParser.parse(parent.toString()) as JsonObject
        if (ConnectionCheckUtils.checkOnline(requireContext())) {
            viewModel.sendPayload(json)
        }


    }


    /**
     * Uploads one daily log. The six category lists must be non-null, because the !! throws before
     * the body is built and the handler catches only JSONException; notes is optional and is left
     * out when null.
     */
    fun saveDailyLog(data: DailyLogData) {
        try {

            val parent = JSONObject()
            val jasonObject = JSONObject()

            jasonObject.put("alcohol", getSelectedList(data.dailyLog?.alcoholList!!))
            jasonObject.put("symptoms", getSelectedList(data.dailyLog?.symptomsList!!))
            jasonObject.put("exercise", getSelectedList(data.dailyLog?.exerciseList!!))
            jasonObject.put("caffeine", getSelectedList(data.dailyLog?.caffeineList!!))
            jasonObject.put("naps", getSelectedList(data.dailyLog?.napsList!!))
            jasonObject.put("more", getSelectedList(data.dailyLog?.moreList!!))
            jasonObject.put("notes", data.dailyLog?.noteList?.let { getSelectedList(it) })

            // dateOfLog is the current date when the upload runs, not a date read from data.
            val dateOfLog = DateHelper.getTodayFullFormatDate()
            val userId = MyNightDriveApp.getUserID(requireContext())

            parent.put("dailyData", jasonObject)
            parent.put("dateOfLog", dateOfLog)
            parent.put("userId", userId)

            val gsonObject = JsonParser().parse(parent.toString()) as JsonObject

            // The answer arrives on dailyLogLiveData, whose observer marks matching local logs
            // synced.
            viewModel.saveDailyLogs(gsonObject)

        } catch (e: JSONException) {

            e.printStackTrace()
        }

    }


    /**
     * Number of distinct analysis sessions in the last localSleepLive event; checkforFeedBack
     * needs 4 or 5.
     */
    var count = 0

    /**
     * These three are left by the last checkforFeedBack run; an event with no analysis sessions
     * keeps the earlier values.
     */
    var sleepQuality: String? = null
    var sleepDuration: String? = null
    var hours: String? = null



    private var mAnalysis: Analysis? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_today, container, false)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setUpLoader gets the view model before initView builds the first card; initView runs
        // only while the fragment is attached.
        super.onViewCreated(view, savedInstanceState)
        setUpLoader(viewModel)
        if (isAdded) initView()
    }

    /**
     * Rebuilds the whole Today card on each call. It reloads the user, recomputes and stores the
     * risk, picks an Analysis card from the mode and stored nights, creates a new adapter, rebinds
     * the two header buttons and may request news. SleepListCollector and a mode change returned
     * from MyAccountActivity both call it again.
     */
    internal fun initView() {
        mUser = MyNightDriveApp.getUser(requireContext())
        // A diagnosed user is screened out at once; otherwise a risk needs three nights, so with
        // only two nights the risk is empty.
        risk = if(mUser?.sleepAssessment?.haveYouBeenDiagonsedWithSleepApnea=="Yes"){
            "screenout"
        } else if (threeSleepList.size >= 3) {
            // The risk is computed from threeSleepList alone, which holds the three earliest
            // nights chosen by SleepListCollector.
            Calculations.calculateUpdatedRiskLogic(threeSleepList)
        } else ""
        if (isAdded) {
            getSharedPrefManager().setPreference(MyNightDriveConstants.OSA_RISK, risk)
        }
        if (mExploreList.size > 0) mExploreList.clear()
        if (interestList.size > 0) interestList.clear()
        // CPAP mode is the inverse of the track-mode preference, and the branches below choose
        // between the two modes.
        isCpap = !getSharedPrefManager().getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)
        isShowCpapIntro = getSharedPrefManager().getBooleanPreference(MyNightDriveConstants.CPAP_INTRO)

        when {
            !isCpap -> {
                if (mExploreList.size > 0) mExploreList.clear()
                when {
                    // Track mode with an answered assessment: the card follows the night count, so
                    // one stored night shows the night-two message and button.
                    mUser?.sleepAssessment != null && mUser?.sleepAssessment?.haveYouBeenDiagonsedWithSleepApnea != null -> {
                        when {
                            sleepAnalysisList.size == 0 -> {
                                mAnalysis = Analysis(
                                    getString(R.string.trackMode1stTabTodayNight1titleText),
                                    getString(R.string.sleepAnalysisLandingscreenTitle),
                                    getString(R.string.TodayScreenSleepAnalysisCardMessage),
                                    getString(R.string.TodayScreenSleepAnalysisbuttonText)
                                )
                                initRecyclerView(interestList, isCpap)
                            }
                            sleepAnalysisList.size == 1 -> {
                                mAnalysis = Analysis(
                                    getString(R.string.trackMode1stTabTodayNight1titleText),
                                    getString(R.string.sleepAnalysisLandingscreenTitle),
                                    getString(R.string.TodayScreenSleepAnalysisNight2CardMessage),
                                    getString(R.string.TodayScreenSleepAnalysisNight2buttonText)
                                )
                                initRecyclerView(interestList, isCpap)
                            }
                            sleepAnalysisList.size == 2 -> {
                                mAnalysis = Analysis(
                                    getString(R.string.three_night_analysis),
                                    getString(R.string.sleepAnalysisLandingscreenTitle),
                                    getString(R.string.TodayScreenSleepAnalysisNight3CardMessage),
                                    getString(R.string.TodayScreenSleepAnalysisNight3buttonText)
                                )
                                initRecyclerView(interestList, isCpap)
                            }
                            // From the third night on, the card shows the risk title and
                            // description. A diagnosed user gets a doctor button whose label
                            // depends on whether the country is nz; everyone else gets the
                            // completed-card button.
                            sleepAnalysisList.size >= 3 -> {
                                mExploreList.clear()
                                interestList.clear()

                                mAnalysis = if(mUser?.sleepAssessment?.haveYouBeenDiagonsedWithSleepApnea=="Yes")
                                {
                                    Analysis(
                                        getString(R.string.supportAndServicescardTileText1, MyNightDriveApp.getUser(requireContext())?.firstName),
                                        Calculations.getSleepAnalysisTitle(risk, requireContext()),
                                        Calculations.getSleepAnalysisDescription(requireContext(), risk, getUserCountry(requireContext())),
                                       if(getUserCountry(requireContext())=="nz")
                                           getString(R.string.speak_to_a_gp)
                                    else getString(R.string.find_a_doctor)
                                    )

                                }else{
                                    Analysis(
                                        getString(R.string.supportAndServicescardTileText1, MyNightDriveApp.getUser(requireContext())?.firstName),
                                        Calculations.getSleepAnalysisTitle(risk, requireContext()),
                                        Calculations.getSleepAnalysisDescription(requireContext(), risk, getUserCountry(requireContext())),
                                        getString(R.string.todaySleepAnalysisNight3CompletedcardButtonTitle)
                                    )
                                }

                                // Interest items are filled only in this case, so the other
                                // track-mode cards show none.
                                interestList.addAll(Calculations.getInterested(risk, requireContext(), getUserCountry(requireContext())))
                                initRecyclerView(interestList, isCpap)
                            }
                        }
                    }
                    else -> {
                        // Without an answered sleep assessment, a fixed card is shown with no
                        // interest items.
                        mAnalysis = Analysis(
                            getString(R.string.welcomeSceenbuttonTitle),
                            getString(R.string.trackMode1stTabTodayNight1titleText),
                            getString(R.string.TodayScreenSleepQuestionnaireCardMessage),
                            getString(R.string.trackModeSleepTabOneheaderViewButtonTitle)

                        )
                        interestList.clear()
                        initRecyclerView(interestList, isCpap)
                    }
                }
            }
            else -> {
                if (interestList.size > 0) interestList.clear()
                when {
                    // mUser must be non-null here, or the !! throws. With a preferred contact
                    // method answered, the card depends on the stored nights and the nap flag.
                    mUser!!.onboardQuestions != null && mUser?.onboardQuestions?.duringYourProgramWhatIsYouPrefferedContactMenthod != null -> {
                        when {
                            sleepAnalysisList.size in 0..2 -> {
                                // listOf wraps the filtered list, so index 0 is the filter result.
                                // Its size is at most 2, because the outer case limits the list to
                                // 2 entries, so one of the three cases always applies.
                                val filteredCpapList = listOf(sleepAnalysisList.filter { it.sessionType == "cpap" })
                                when (filteredCpapList[0].size) {
                                    0 -> {
                                        mAnalysis = Analysis(
                                            getString(R.string.switchedToCpapModesubHeader),
                                            getString(R.string.three_night),
                                            getString(R.string.uncover_an_accurate_snapshot),
                                            getString(R.string.TodayScreenSleepAnalysisbuttonText)
                                        )
                                    }
                                    1 -> {
                                        mAnalysis = Analysis(
                                            getString(R.string.switchedToCpapModesubHeader),
                                            getString(R.string.three_night),
                                            getString(R.string.uncover_an_accurate_snapshot),
                                            getString(R.string.TodayScreenSleepAnalysisNight2buttonText)
                                        )
                                    }
                                    2 -> {
                                        mAnalysis = Analysis(
                                            getString(R.string.switchedToCpapModesubHeader),
                                            getString(R.string.three_night),
                                            getString(R.string.uncover_an_accurate_snapshot),
                                            getString(R.string.TodayScreenSleepAnalysisNight3buttonText)
                                        )
                                    }
                                }
                                initRecyclerView(interestList, isCpap)
                            }
                            // Reached only with three or more nights: until the nap session is
                            // marked complete, the nap card is shown.
                            mUser?.statusFlags?.completeCpapNapSession == null || mUser?.statusFlags?.completeCpapNapSession == false -> {
                                mAnalysis = Analysis(
                                    getString(R.string.switchedToCpapModesubHeader),
                                    getString(R.string.nap_with),
                                    getString(R.string.switchedToCpapNapModeCardMessage),
                                    getString(R.string.switchedToCpapNapModebuttonText)
                                )
                                initRecyclerView(interestList, isCpap)
                            }
                            // This !! cannot fail, since the previous case already took null.
                            mUser?.statusFlags?.completeCpapNapSession!! -> {
                                mAnalysis = Analysis(
                                    getString(R.string.switchedToCpapModesubHeader),
                                    getString(R.string.sleep_with),
                                    getString(R.string.todaySleepWithCpapTherapyCardMessage),
                                    getString(R.string.trackModeSleepTabOneheaderViewButtonTitle)
                                )
                                initRecyclerView(interestList, isCpap)
                            }
                        }
                    }
                    else -> {
                        // Without a contact method answered, an intro card is shown; which one
                        // depends on the CPAP intro flag and the track-mode preference.
                        mAnalysis = if (!isShowCpapIntro || !getSharedPrefManager().getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)) {
                            Analysis(
                                getString(R.string.switchedToCpapModesubHeader),
                                getString(R.string.welcome_to),
                                getString(R.string.switchedToCpapModeCardMessage),
                                getString(R.string.switchedToCpapModebuttonText)
                            )

                        } else {
                            Analysis(
                                getString(R.string.switchedToCpapModesubHeader),
                                getString(R.string.genericsleepText),
                                getString(R.string.lets_start_with_a_few_questions),
                                getString(R.string.trackModeSleepTabOneheaderViewButtonTitle)
                            )
                        }

                        initRecyclerView(interestList, isCpap)
                    }
                }
            }
        }

        // Listeners are set again on each initView; setOnClickListener replaces the earlier
        // listener, so they do not pile up.
        requireView().findViewById<ImageView>(R.id.homeAddBTN).setOnClickListener {
            loadDailyLogActivity()
        }
        requireView().findViewById<ImageView>(R.id.profileIV).setOnClickListener {
            val intent = Intent(context, MyAccountActivity::class.java)
            // onActivityResult checks request code 1000 to rebuild the card after a mode change.
            startActivityForResult(intent, 1000)
            requireActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.stay)

        }

        // onResume compares against the flag read here to notice a change.
        showRecommendedArticle = getSharedPrefManager().getBooleanPreference(MyNightDriveConstants.SHOW_RECOMMENDED_ARTICLE)
        if (showRecommendedArticle) {
            viewModel.getIndexNews()
        }


        MyNightDriveLog.e(msg = "TodayFragment-- initView finished exe")
    }

    private var showRecommendedArticle: Boolean = true
    /**
     * Acts only when the preference differs from the last value seen: turning it on fetches news,
     * turning it off empties the adapter's explore list. For example, false to true calls
     * getIndexNews once, while true to true does nothing.
     */
    override fun onResume() {
        super.onResume()
        val show_recommended_article = getSharedPrefManager().getBooleanPreference(MyNightDriveConstants.SHOW_RECOMMENDED_ARTICLE)
        MyNightDriveLog.e(msg = "TodayFragment-- onResume 旧值: showRecommendedArticle:$showRecommendedArticle；新值: show_recommended_article: $show_recommended_article")
        if (showRecommendedArticle == show_recommended_article) {
            MyNightDriveLog.e(msg = "值没有变化不需要更新")
        } else if (show_recommended_article) {
            viewModel.getIndexNews()
        } else {
            if (::mAdapter.isInitialized) {
                // A new empty list is set on the adapter, so mExploreList itself keeps its items.
                mAdapter.exploreList = ArrayList()
                mAdapter.notifyDataSetChanged()
            }
        }
        showRecommendedArticle = show_recommended_article
    }

    /**
     * Takes quality and duration from the last analysis session in list order and converts the
     * duration with getHour. DateHelper.checkTimeForFeedbacks is called only when quality is above
     * 75, count is 4 or 5 and hours is at least 6: quality "80", count 4, hours "7" passes, but
     * count 6 does not. A quality that is not a number counts as 0, and hours must parse as an
     * integer.
     */
    private fun checkforFeedBack() {
        for (i in 0 until mSleepAnalysisList.size) {
            sleepQuality = mSleepAnalysisList[i].sleepData?.sleepQuality ?: "0"
            sleepDuration = mSleepAnalysisList[i].sleepData?.sleepDuration

            MyNightDriveLog.d("SleepQualityScore ", sleepQuality!!)
        }
        // An empty or missing duration leaves hours from an earlier call in place.
        if (!sleepDuration.isNullOrEmpty()) {
            hours = getHour(sleepDuration.toString())

            MyNightDriveLog.d("SleepDuration", hours!!)
            MyNightDriveLog.d("Count", count.toString())
        }

        // Covers the case where no event has produced a quality yet.
        if (sleepQuality == null) sleepQuality = "0"

        if ((sleepQuality!!.toDoubleOrNull() ?: 0.0) > 75 && (count in 4..5) && (hours != null && Integer.parseInt(hours!!) >= 6)) {
            DateHelper.checkTimeForFeedbacks()
        }
    }

    /**
     * Opens the daily log with an empty DAILY_LOG extra and HIDE_DAILY_DIARY set.
     */
    private fun loadDailyLogActivity() {
        val intent = Intent(context, DailyLogActivity::class.java)
        intent.putExtra(MyNightDriveConstants.DAILY_LOG, "")
        intent.putExtra(MyNightDriveConstants.HIDE_DAILY_DIARY, true)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_out)
    }

    private
    /**
     * Installs a new adapter built from the current lists and mAnalysis, then wires its callbacks.
     * The adapter is recreated on each call, so the callbacks always sit on the instance the
     * RecyclerView shows.
     */
    fun initRecyclerView(interestLists: ArrayList<InterestItem>, isCpap: Boolean) {
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.homeRV).layoutManager = layoutManager

        mAdapter = if (mAnalysis != null) {
            TodayRecyclerAdapter(requireContext(), mExploreList, localSleepList, interestLists, mAnalysis, null, isCpap)
        } else {
            TodayRecyclerAdapter(requireContext(), mExploreList, localSleepList, interestLists, null, null, isCpap)
        }
        requireView().findViewById<RecyclerView>(R.id.homeRV).adapter = mAdapter
        // An interest item opens its topic string as the URL of a web page.
        mAdapter.interestItemViewClicked = { topic ->
            val intent = Intent(context, StaticWebActivity::class.java)
            intent.putExtra("WEB_URL", topic)
            intent.putExtra("WEB_TITLE", getString(R.string.my_night_drive_title))
            startActivity(intent)
        }
        // Opens the article at pos in mExploreList, titled with its headline.
        mAdapter.exploreItemViewClicked = { pos ->
            MyNightDriveLog.e(msg = "当前需要打开的位置为: $pos; 列表的长度为: ${mExploreList.size}")
            if (mExploreList.size > 0) {

                val intent = Intent(context, StaticWebActivity::class.java)
                intent.putExtra("WEB_TITLE", mExploreList[pos].title)
                intent.putExtra("WEB_URL", mExploreList[pos].url)
                startActivity(intent)
            }
        }
        // This needs a host that implements TodayListener; onAttach sets listener only then, and
        // the lateinit throws on access otherwise.
        mAdapter.onSleepItemClicked = { position -> listener.onSleepDataClicked(position) }
        // The button's text, compared with string resources, decides the action, and the first
        // matching branch wins; a label that matches none does nothing.
        mAdapter.onActionBtnClicked = { ButtonName, pos ->
            if (ButtonName == getString(R.string.trackModeSleepTabOneheaderViewButtonTitle)) {
                if (isCpap) {
                    // In both the CPAP and track cases SleepOverviewActivity opens, with isCpap
                    // passed as the mode flag.
                    val intent = Intent(requireContext(), SleepOverviewActivity::class.java)
                    intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                    startActivity(intent)
                } else if(!isCpap){
                    val intent = Intent(requireContext(), SleepOverviewActivity::class.java)
                    intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                    startActivity(intent)
                }else
                {
                    val intent1 = Intent(requireActivity(), StartQuestionnaireActivity::class.java)
                    intent1.putExtra(MyNightDriveConstants.TITLE, "Sleep")
                    intent1.putExtra(
                        MyNightDriveConstants.IS_CPAP_THERAPY,
                        true
                    )
                    intent1.putExtra(MyNightDriveConstants.SUBTITLE, "Questionnaire")
                    intent1.putExtra(MyNightDriveConstants.DESC, "Let's start with a few questions that will help \nmeasure and analyse your sleep.")
                    intent1.putExtra(MyNightDriveConstants.BTN_TITLE, "Start")
                    intent1.putExtra(MyNightDriveConstants.FROM, "QUEST")
                    startActivity(intent1)
                }

            } else if(ButtonName == getString(R.string.switchedToCpapModebuttonText)){
                val intent = Intent(requireContext(), CpapIntroActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                startActivity(intent)
            }
            else if(ButtonName == getString(R.string.switchedToCpapModesubHeader)){
                val intent = Intent(requireContext(), CpapIntroActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                startActivity(intent)
            }
            else if(ButtonName == getString(R.string.TodayScreenSleepAnalysisbuttonText)){
                val intent = Intent(requireContext(), SleepOverviewActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                startActivity(intent)

            } else if(ButtonName == getString(R.string.TodayScreenSleepAnalysisNight2buttonText)){
                val intent = Intent(requireContext(), SleepOverviewActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                startActivity(intent)

            }
            else if(ButtonName == getString(R.string.TodayScreenSleepAnalysisNight3buttonText)){
                val intent = Intent(requireContext(), SleepOverviewActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                startActivity(intent)

            }
            else if(ButtonName == getString(R.string.switchedToCpapNapModebuttonText)){
                val intent = Intent(requireContext(), SleepOverviewActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                startActivity(intent)

            }
            else if(ButtonName ==getString(R.string.trackModeSleepTabOneheaderViewButtonTitle)){
                val intent = Intent(requireContext(), SleepOverviewActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                startActivity(intent)
            }
            else if(ButtonName ==getString(R.string.find_a_doctor) || ButtonName == getString(R.string.speak_to_a_gp)){
                 // The title is the same for every country; nz and au share one description, and
                 // every other country gets another.
                 val intent = Intent(requireContext(), MyRecommendationActivity::class.java)


                if(getUserCountry(requireContext())=="nz"){
                    intent.putExtra("RECOMMENDATION_TITLE", getString(R.string.consult_a_doc))
                    intent.putExtra("RECOMMENDATION_DESC", getString(R.string.a_gp_or_sleep_specialist_desc))
                }else if(getUserCountry(requireContext())=="au"){
                    intent.putExtra("RECOMMENDATION_TITLE", getString(R.string.consult_a_doc))
                    intent.putExtra("RECOMMENDATION_DESC", getString(R.string.a_gp_or_sleep_specialist_desc))
                }
                else{
                    intent.putExtra("RECOMMENDATION_TITLE", getString(R.string.consult_a_doc))
                    intent.putExtra("RECOMMENDATION_DESC", getString(R.string.your_questionnaire_answer_indicate_that_desc))
                }
                intent.putExtra("RECOMMENDED_IMAGE", R.drawable.ic_recommended_gp)
                startActivity(intent)
            }
            else if(ButtonName ==getString(R.string.todaySleepAnalysisNight3CompletedcardButtonTitle)){
                // Each known risk opens a web page, except screenout, which opens the
                // recommendation screen; an empty or unknown risk does nothing.
                when(risk)
                {
                    "normal"->{
                        val intent = Intent(requireContext(), StaticWebActivity::class.java)
                        intent.putExtra("WEB_URL", "https://www.sleepcare.example/")
                        intent.putExtra("WEB_TITLE",  "")
                        startActivity(intent)
                    }
                    "intermediate"->{
                        val intent = Intent(requireContext(), StaticWebActivity::class.java)
                        intent.putExtra("WEB_URL", "https://www.sleepcare.example/")
                        intent.putExtra("WEB_TITLE", "")
                        startActivity(intent)
                    }
                    "low"->{
                        val intent = Intent(requireContext(), StaticWebActivity::class.java)
                        intent.putExtra("WEB_URL", "https://www.sleepcare.example/")
                        intent.putExtra("WEB_TITLE", "")
                        startActivity(intent)
                    }
                    "high"->{
                        val intent = Intent(requireContext(), StaticWebActivity::class.java)
                        intent.putExtra("WEB_URL", "https://www.sleepcare.example/")
                        intent.putExtra("WEB_TITLE", "")
                        startActivity(intent)
                    }
                    "screenout"->{
                        val intent = Intent(requireContext(), MyRecommendationActivity::class.java)
                        // Here nz uses consult_a_doc as the title, while au and other countries
                        // use consult_your_gp; the descriptions follow the same country split as
                        // above.
                        if(getUserCountry(requireContext())=="nz"){
                            intent.putExtra("RECOMMENDATION_TITLE", getString(R.string.consult_a_doc))
                            intent.putExtra("RECOMMENDATION_DESC", getString(R.string.a_gp_or_sleep_specialist_desc))
                        }else if(getUserCountry(requireContext())=="au"){
                            intent.putExtra("RECOMMENDATION_TITLE", getString(R.string.consult_your_gp))
                            intent.putExtra("RECOMMENDATION_DESC", getString(R.string.a_gp_or_sleep_specialist_desc))
                        }
                        else{
                            intent.putExtra("RECOMMENDATION_TITLE", getString(R.string.consult_your_gp))
                            intent.putExtra("RECOMMENDATION_DESC", getString(R.string.your_questionnaire_answer_indicate_that_desc))
                        }
                        intent.putExtra("RECOMMENDED_IMAGE", R.drawable.ic_recommended_gp)
                        startActivity(intent)
                    }

                }
            }
        }
        // The item is handed to the next screen through MyNightDriveApp rather than through intent
        // extras.
        mAdapter.sleepBreathMore = {
                item -> MyNightDriveApp.setCurrentSleepTabData(item)
            val intent = Intent(context, MyResultsActivity::class.java)
            context?.startActivity(intent)
        }

        mAdapter.sleepAnalysisMore = { item ->
            val intent = Intent(requireContext(), SleepAnalysisDetailActivity::class.java)
            MyNightDriveApp.setCurrentSleepTabData(item)
            startActivity(intent)
        }
        // The new record gets a random 10-character clientId, which later keys deduplication and
        // the server's clientSleepSessionId. The test reduces to sleepAssessment == null, because
        // a null assessment also makes name null, so users without one go to PersonInfoActivity
        // first.
        mAdapter.onStartAction = {
            val user = MyNightDriveApp.getUser(requireContext())
            // Each start from Today records into a fresh, unsynced record of its own.
            MyNightDriveApp.setLocalSleepData(requireContext(), SleepLocalData(
                sessionType = "sleepAnalysis", userId = user?.id, clientId = randomString(10)
            ))
            if (user?.sleepAssessment == null && user?.sleepAssessment?.name.isNullOrEmpty())
            {
                val intent = Intent(requireContext(), PersonInfoActivity::class.java)
                startActivity(intent)
            }else
            {
                MyNightDriveLog.e(msg = "已经填写过个人信息，打开记录开始页面")
                val intent = Intent(requireContext(), SleepIntroActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY,false)
                startActivity(intent)
            }
        }
        // mCurrentSleepTabItemData must be set on the adapter before this callback runs, or the !!
        // throws.
        mAdapter.onListenerSnore = { snoreId, sleepId ->
            MyNightDriveApp.setCurrentSleepTabData(mAdapter.mCurrentSleepTabItemData!!)
            val intent = Intent(requireActivity(), SnoreActivity::class.java)
            intent.putExtra("SNORE_ID", snoreId)
            intent.putExtra("DATE", sleepId)
            startActivity(intent)
        }
        // Same route as the profile button, so onActivityResult handles a mode change from either
        // one.
        mAdapter.onheadProfileIV = {
            val intent = Intent(context, MyAccountActivity::class.java)
            startActivityForResult(intent, 1000)
            requireActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.stay)
        }
    }

    /**
     * Copies the strings in order; an empty list gives an empty array.
     */
    private fun getSelectedList(list: ArrayList<String>): JSONArray {
        val array = JSONArray()
        for (selected in list)
            array.put(selected)
        return array
    }

    /**
     * listener is set only when the host activity implements TodayListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TodayListener) {
            listener = context
        }
    }


    interface TodayListener {
        fun onSleepDataClicked(pos: Int)
    }

    /**
     * Rebuilds the card only for an OK result from request 1000 whose data has IS_MODE_CHANGED
     * true; any other result, or a null intent, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {

                if (data != null) {
                    if (data.getBooleanExtra("IS_MODE_CHANGED",false)) {
                        initView()

                    }
                }

            }
        }
    }
}
