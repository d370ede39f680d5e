/*
 * Runs a paged questionnaire after a sleep session and then sends the user to the next screen.
 * With the half flag set it shows the night-time diary; without it, it shows the morning
 * questions. onCreate reads the half flag and themes the header, then posts initViews 390 ms
 * later. initViews loads the stored user and the track-mode flag, builds the pages with
 * getQuestionList and wires the ViewPager2 controls. Which set of pages appears depends on track
 * mode, the user's CPAP nap status and the count of distinct CPAP records that the localSleepLive
 * observer has placed in cpapList. Each option click appends an Answers entry keyed by
 * getHintAndAdd; on the last page the answers are stored in localData and redirectToMain picks the
 * destination from the half, the mode, sleepAnalysisList and count.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.today.SleepAssessmentPagerAdapter
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.SleepSession
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogItem
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.models.gson.main.today.SleepAssessment
import com.dorvedor.mynight.utils.ConnectionCheckUtils
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.today.SleepAssessmentFragment
import com.dorvedor.mynight.views.main.sleep.StartQuestionnaireActivity
import com.dorvedor.mynight.views.main.sleep.labels.SleepSelectionActivity

import kotlinx.android.synthetic.main.activity_morning_question.*

import org.json.JSONException
import org.json.JSONObject

/**
 * Receives option clicks from the pager's SleepAssessmentFragment pages through
 * SleepAssessmentListener. All questionnaire state sits in the activity's fields: optionList,
 * answers and the three session lists. The fields set by onCreate, initViews and the observers
 * therefore decide what onOptionClicked and redirectToMain do.
 */
class MorningQuestionActivity : MyAppCompatActivity(), SleepAssessmentFragment.SleepAssessmentListener {


    /**
     * Assigned only in initViews, before getQuestionList runs. getQuestionList reads statusFlags
     * from it outside track mode, so calling that method any earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mUser: LoginUser
    /**
     * Taken from the IS_FIRST_HALF extra, and false when the extra is absent. When true, the
     * activity uses the layoutBG header colours, builds the night-time diary pages and follows the
     * first-half routes in redirectToMain.
     */
    var isFirstHalf = false
    /**
     * Read from the "IS_SHOW_SLEEP" extra. It is used only when forwarding the same extra to
     * StartQuestionnaireActivity on the track-mode, first-half route.
     */
    var isFromSleep = false
    /**
     * Holds the stored sleep record that the answers are attached to, or null when nothing is
     * stored. It is handed to the pager adapter. On the last answered page it is saved back, and
     * onOptionClicked's `!!` throws at that point if it is still null.
     */
    var localData: SleepLocalData? = null

    /**
     * Stays false until initViews reads IS_TRACK_MODE from preferences. That read happens before
     * getQuestionList, which needs the real value, and redirectToMain also branches on it.
     */
    var isTrackMode = false

    /**
     * Set by the localSleepLive observer to the number of distinct sleepAnalysis records for every
     * benchmark, not only the current one. If the observer never fires, it stays 0 and first-half
     * track mode routes to StartQuestionnaireActivity.
     */
    var count = 0
    /**
     * Receives one entry per accepted option click, in click order. Going back and answering a
     * page again appends a second entry for that page; the first entry is not replaced.
     */
    var answers = ArrayList<Answers>()
    /**
     * Records from the latest localSleepLive emission, deduplicated by clientId and limited to the
     * current benchmark id. The list is cleared and refilled on each emission.
     */
    var localSleepDataList = ArrayList<SleepLocalData>()
    /**
     * The sleepAnalysis subset of localSleepDataList. onOptionClicked also appends localData to it
     * before redirecting, so redirectToMain counts the session that was just answered.
     */
    var sleepAnalysisList = ArrayList<SleepLocalData>()
    /**
     * The cpap subset of localSleepDataList. Outside track mode its size selects the morning CPAP
     * question set, using the values 0, 1–2, 3, 4–6, 7 or more than 7.
     */
    var cpapList = ArrayList<SleepLocalData>()
    /**
     * Distinct sleepAnalysis records without the benchmark filter. It exists only to produce
     * count.
     */
    private var mSleepAnalysisList = ArrayList<SleepLocalData>()
    var i = 2

    /**
     * Created on first access and scoped to this activity through ViewModelProvider. The same
     * instance serves the loader, the observers, refreshTokenApi and addSleep.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Dark mode is set before super.onCreate so that the activity is created with the night
        // configuration already applied. The first-half colours below are chosen to suit it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_morning_question)

        // Both flags default to false when the extra is missing, which gives the morning questions
        // with the SLEEP_SHOW flag off.
        isFirstHalf = intent.getBooleanExtra(MyNightDriveConstants.IS_FIRST_HALF, false)
        isFromSleep = intent.getBooleanExtra("IS_SHOW_SLEEP", false)

        // The block runs only when a stored record exists. It keeps that record in localData and
        // writes the same object straight back through setLocalSleepData.
        MyNightDriveApp.getLocalSleepData(this)?.let {
            localData = it
            MyNightDriveApp.setLocalSleepData(this, localData!!)
        }

        // Connects the view model's progress state to the base activity's loader, before any view
        // model call from this screen is made.
        setUpLoader(viewModel)

        // Only the title and the colours differ by half here. The question content itself is
        // chosen later in getQuestionList.
        if (isFirstHalf) {
            titleTV.text = getString(R.string.nightTimeDiaryQuestionsscreenTitle)
            header_my_layout.setBackgroundColor(resources.getColor(R.color.layoutBG, null))
            mainBG.setBackgroundColor(resources.getColor(R.color.layoutBG, null))
        } else {
            titleTV.text = getString(R.string.morningQuestionsleepAnalysisCasescreenTitle)
            skipTV.setTextColor(getColor(R.color.black))
            mainBG.setBackgroundColor(resources.getColor(R.color.white, null))
        }

        // initViews runs on the main thread 390 ms after onCreate. Until then the pager has no
        // adapter and the skip and back icons have no listeners. The contents of cpapList and
        // sleepAnalysisList at that moment decide which question set is built.
        Handler(Looper.getMainLooper()).postDelayed({
            initViews()
        }, 390)

    }

    private fun initViews() {
        // The `!!` throws if no user is stored. Everything after this line depends on mUser being
        // assigned.
        mUser = MyNightDriveApp.getUser(this)!!
        // This must run before getQuestionList, because both the track-mode branch and the CPAP
        // night-count branches read isTrackMode.
        isTrackMode = sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)
        // The pages are built once and appended to optionList. The adapter below receives that
        // same list, and onOptionClicked indexes it by pager position.
        optionList.addAll(getQuestionList())

        // The adapter gets the page list, localData and the half flag. It calls onOptionClicked
        // through SleepAssessmentListener when an option is submitted.
        morningQuesPager.adapter =
            SleepAssessmentPagerAdapter(this, optionList, false, true, localData, isFirstHalf)
        // Swiping is disabled, so the page changes only through the skip and back icons,
        // onBackPressed and onOptionClicked.
        morningQuesPager.isUserInputEnabled = false

        // Skipping records no answer for the page. In either half, skipping the last page calls
        // redirectToMain without adding localData to sleepAnalysisList. For example, in first-half
        // track mode with an empty sleepAnalysisList, skipping the last page opens
        // StartQuestionnaireActivity.
        skipTV.setOnClickListener {
            if (isFirstHalf) {
                if (morningQuesPager.currentItem == optionList.size - 1) {
                    redirectToMain()
                  } else {
                    morningQuesPager.currentItem = morningQuesPager.currentItem + 1
                }
            } else {
                if (morningQuesPager.currentItem == optionList.size - 1) {
                    redirectToMain()
                } else {
                    morningQuesPager.currentItem = morningQuesPager.currentItem + 1
                }
            }
        }

        // Steps back one page. On the first page it falls through to onBackPressed, which then
        // leaves the screen through the default back handling.
        backIV.setOnClickListener {
            if (morningQuesPager.currentItem != 0) {
                morningQuesPager.currentItem = morningQuesPager.currentItem - 1
            } else {
                onBackPressed()
            }
        }


        // Registered after the adapter is set. It only changes whether the base callback sees
        // scroll events.
        morningQuesPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Scroll events on the last page are not passed to the base callback; every other
                // position passes them through unchanged.
                if (position != optionList.size - 1) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }
        })
    }


    /**
     * The hardware back key mirrors backIV: it moves to the previous page while one exists, and
     * only on page 0 does it perform the default back action.
     */
    override fun onBackPressed() {
        if (morningQuesPager.currentItem != 0) {
            morningQuesPager?.let {
                it.currentItem = it.currentItem - 1
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Resets sleepListCount and binds three observers to this activity's lifecycle. The
     * localSleepLive observer fills the lists that getQuestionList and redirectToMain read.
     */
    override fun initObservers() {
        sleepListCount = ArrayList()

        // After a token refresh, the stored user is fetched again. Both arguments come through
        // safe calls, so they are null when no user is stored.
        viewModel.refreshTokenLiveData.observe(this) {
            viewModel.getUser(
                MyNightDriveApp.getUser(this)?.email,
                MyNightDriveApp.getUser(this)?.crmInstanceId
            )
        }

        // Each emission rebuilds every derived list from scratch, so earlier emissions leave
        // nothing behind.
        viewModel.localSleepLive.observe(this, EventObserver {
            if (localSleepDataList.size > 0)
                localSleepDataList.clear()

            if (sleepAnalysisList.size > 0)
                sleepAnalysisList.clear()

            if (cpapList.size > 0)
                cpapList.clear()

            // Benchmark id from preferences. Only records whose userBenchId matches it count
            // toward the question set and the first-half routes.
            val currentBenchmarkId =
                sharedPrefManager.getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)

            // distinctBy keeps the first record for each clientId, and the filter runs afterwards.
            // If two records share a clientId and only the later one carries the current benchmark
            // id, neither of them survives.
            localSleepDataList.addAll(
                it.distinctBy { data -> data.clientId }
                    .filter { data -> data.userBenchId == currentBenchmarkId }
            )

            // Records whose sessionType is neither "sleepAnalysis" nor "cpap" stay in
            // localSleepDataList but land in neither sub-list.
            localSleepDataList.forEach { data ->
                MyNightDriveLog.d("SessionType",data.sessionType)
                if (data.sessionType == "sleepAnalysis") {
                    sleepAnalysisList.add(data)
                } else if (data.sessionType == "cpap") {
                    cpapList.add(data)
                }
            }

            if (mSleepAnalysisList.size > 0)
                mSleepAnalysisList.clear()

            // Deduplicated by clientId like the list above, but not filtered by benchmark.
            it.distinctBy { data -> data.clientId }.forEach { data ->
                if (data.sessionType == "sleepAnalysis") {
                    mSleepAnalysisList.add(data)
                }
            }

            // Example: the emission holds A(client 1, bench 5, sleepAnalysis), a duplicate of A,
            // B(client 2, bench 4, sleepAnalysis) and C(client 3, bench 5, cpap), and the current
            // benchmark is 5. Then sleepAnalysisList is [A], cpapList is [C], and count is 2
            // because B is included here.
            count = mSleepAnalysisList.size
        })

        // Stores the user from the response when one is present; a response without users changes
        // nothing.
        viewModel.loginUserLiveData.observe(this) {
            it.data?.users?.let { user ->
                MyNightDriveApp.setUser(this, user)
             }
        }

    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Builds a fresh page list on every call, with every DailyLogItem unselected. It reads
     * isTrackMode, isFirstHalf, mUser.statusFlags, sleepAnalysisList and cpapList, so all of them
     * must hold their final values before initViews calls it. Every branch adds at least two
     * pages.
     */
    private fun getQuestionList(): ArrayList<SleepAssessment> {

        val optionsList = ArrayList<SleepAssessment>()

        // Track mode ignores CPAP counts and nap status and always yields two pages.
        if (isTrackMode) {
            // This five-option list is given to both morning pages below as the same instance.
            var question1OptionsList = ArrayList<DailyLogItem>().apply {
                add(
                    DailyLogItem(
                        getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions0),
                        false
                    )
                )
                add(
                    DailyLogItem(
                        getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions1),
                        false
                    )
                )
                add(
                    DailyLogItem(
                        getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                        false
                    )
                )
                add(
                    DailyLogItem(
                        getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions3),
                        false
                    )
                )
                add(
                    DailyLogItem(
                        getString(R.string.morningQuestionthirdNightCpapQuestionsanswerOne0),
                        false
                    )
                )
            }

            val question2OptionsList = ArrayList<DailyLogItem>().apply {
                add(
                    DailyLogItem(
                        getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions0),
                        false
                    )
                )
                add(
                    DailyLogItem(
                        getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                        false
                    )
                )
                add(
                    DailyLogItem(
                        getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions2),
                        false
                    )
                )
                add(
                    DailyLogItem(
                        getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions3),
                        false
                    )
                )
            }

            val question3OptionsList = ArrayList<DailyLogItem>().apply {
                add(
                    DailyLogItem(
                        getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0),
                        false
                    )
                )
                add(
                    DailyLogItem(
                        getString(R.string.nightTimeDiaryQuestionsquestionOneOptions1),
                        false
                    )
                )
                add(
                    DailyLogItem(
                        getString(R.string.nightTimeDiaryQuestionsquestionOneOptions2),
                        false
                    )
                )
            }

            // The night-time set is the same whether or not sleepAnalysisList is empty. It is the
            // three-option dozing page, then the questionTwoHeader page with four options.
            if (isFirstHalf) {
                if (sleepAnalysisList.size == 0) {
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneHeaderValue),
                            question3OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoHeaderValue),
                            question2OptionsList,
                            false
                        )
                    )
                } else {
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneHeaderValue),
                            question3OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoHeaderValue),
                            question2OptionsList,
                            false
                        )
                    )
                }
            } else {
                // Page 0 uses the questionTwoHeader text, so getHintAndAdd keys its answer as
                // "Feeling". Page 1 is keyed as "Rating". Both pages offer the same five options.
                optionsList.add(
                    SleepAssessment(
                        getString(R.string.nightTimeDiaryQuestionsquestionTwoHeaderValue),
                        question1OptionsList,
                        false
                    )
                )
                optionsList.add(
                    SleepAssessment(
                        getString(R.string.morningQuestionsleepAnalysisCasequestionTwo),
                        question1OptionsList,
                        false
                    )
                )
            }
        } else {

            // CPAP questions depend on how many CPAP nights have already been recorded
            if ((!isTrackMode && mUser.statusFlags?.completeCpapNapSession == false) || (mUser.statusFlags?.completeCpapNapSession == null)) {

                // This outer else runs only outside track mode, so the `!isTrackMode` test is
                // always true here. The branch is therefore chosen when completeCpapNapSession is
                // false, or null, which also happens when statusFlags is null. It is chosen
                // whatever the CPAP night count.
                var question1OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions3),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionthirdNightCpapQuestionsanswerOne0),
                            false
                        )
                    )
                }

                val question2OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions2),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions3),
                            false
                        )
                    )
                }

                val question3OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions2),
                            false
                        )
                    )
                }

                // The night-time pages open with the were_you_awake question, keyed as "Dozing or
                // naps yesterday", followed by the four-option page keyed as "Feeling".
                if (isFirstHalf) {
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.were_you_awake_all_day_without_doze_nap),
                            question3OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoHeaderValue),
                            question2OptionsList,
                            false
                        )
                    )
                } else {
                    // The morning set is two pages that share question1OptionsList. Their answers
                    // are keyed "Feeling" and "Rating".
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOne),
                            question1OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionTwo),
                            question1OptionsList,
                            false
                        )
                    )
                }

            } else if (!isTrackMode && cpapList.size == 0) {

                // Reached when the nap session is complete and no CPAP record exists for the
                // current benchmark. Its morning set therefore adds the first-night CPAP page.
                var question1OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionfirstNightCpapQuestionsanswerOne0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionfirstNightCpapQuestionsanswerOne1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionfirstNightCpapQuestionsanswerOne2),
                            false
                        )
                    )
                }

                var question3OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions3),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionthirdNightCpapQuestionsanswerOne0),
                            false
                        )
                    )
                }

                var question2OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions2),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions3),
                            false
                        )
                    )
                }

                val question4OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions2),
                            false
                        )
                    )
                }

                // The night-time pages here use question4OptionsList, then question2OptionsList.
                if (isFirstHalf) {
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.were_you_awake_all_day_without_doze_nap),
                            question4OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoHeaderValue),
                            question2OptionsList,
                            false
                        )
                    )
                } else {
                    // Page 0 is the first-night CPAP question with three options, keyed "1st night
                    // using CPAP". Pages 1 and 2 are the standard two morning questions, so the
                    // last page here is index 2.
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionfirstNightCpapQuestionsquestionOne),
                            question1OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOne),
                            question3OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionTwo),
                            question3OptionsList,
                            false
                        )
                    )
                }

            } else if ((!isTrackMode && cpapList.size in 1..2) || (cpapList.size in 4..6) || (cpapList.size > 7)) {

                // Covers CPAP counts of 1, 2, 4, 5, 6 and any count of 8 or more. Counts 3 and 7
                // fall through to their own branches below.
                var question1OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions3),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionthirdNightCpapQuestionsanswerOne0),
                            false
                        )
                    )
                }

                val question2OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions2),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions3),
                            false
                        )
                    )
                }

                val question3OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions2),
                            false
                        )
                    )
                }

                // The night-time pages here use question3OptionsList, then question2OptionsList.
                if (isFirstHalf) {
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.were_you_awake_all_day_without_doze_nap),
                            question3OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoHeaderValue),
                            question2OptionsList,
                            false
                        )
                    )
                } else {
                    // No extra CPAP page is added for these counts, so the morning flow ends after
                    // the two standard pages.
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOne),
                            question1OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionTwo),
                            question1OptionsList,
                            false
                        )
                    )
                }

            } else if (!isTrackMode && cpapList.size == 3) {

                // The third CPAP night adds one extra morning page.
                var question1OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions3),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionthirdNightCpapQuestionsanswerOne0),
                            false
                        )
                    )
                }

                val question2OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions2),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions3),
                            false
                        )
                    )
                }

                val question3OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions2),
                            false
                        )
                    )
                }

                // Three options for the third-night CPAP question. One of them reuses the last
                // option text from the four-option night-time list.
                val question4OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionfirstNightCpapQuestionsanswerOne2),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionfirstNightCpapQuestionsanswerOne0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions3),
                            false
                        )
                    )

                }

                if (isFirstHalf) {
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.were_you_awake_all_day_without_doze_nap),
                            question3OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoHeaderValue),
                            question2OptionsList,
                            false
                        )
                    )
                } else {

                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOne),
                            question1OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionTwo),
                            question1OptionsList,
                            false
                        )
                    )
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionthirdNightCpapQuestionsquestionThree),
                            question4OptionsList,
                            false
                        )
                    )
                }
            } else if (!isTrackMode && cpapList.size == 7) {
                // The seventh CPAP night gives the longest morning set: six pages, with indexes 0
                // to 5.
                var question1OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOneOptions3),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionthirdNightCpapQuestionsanswerOne0),
                            false
                        )
                    )
                }

                val question2OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions2),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions3),
                            false
                        )
                    )
                }

                val question3OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionOneOptions2),
                            false
                        )
                    )
                }

                // Four options for the seventh-night fourth question. The last option repeats a
                // text from the night-time list.
                val question4OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerFour0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerFour1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerFour2),
                            false
                        )
                    )

                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions3),
                            false
                        )
                    )

                }

                // Options for the "Support" page.
                var question5OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerFive0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerFive1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerFive2),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoOptions3),
                            false
                        )
                    )
                }

                // Options for the "Feeling better" page. The last option reuses the third
                // first-night CPAP answer text.
                var question6OptionsList = ArrayList<DailyLogItem>().apply {
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerSix0),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerSix1),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsanswerSix2),
                            false
                        )
                    )
                    add(
                        DailyLogItem(
                            getString(R.string.morningQuestionfirstNightCpapQuestionsanswerOne2),
                            false
                        )
                    )
                }

                // The night-time pages for the seventh night are the same two pages as in the
                // other CPAP branches.
                if (isFirstHalf) {
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.were_you_awake_all_day_without_doze_nap),
                            question3OptionsList,
                            false
                        )
                    )

                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.nightTimeDiaryQuestionsquestionTwoHeaderValue),
                            question2OptionsList,
                            false
                        )
                    )
                } else {
                    // Pages 0 and 1 are the standard morning questions. Pages 2 to 5 are the
                    // seventh-night CPAP questions, keyed in order as the CPAP belief, current
                    // feelings, support and feeling better.
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionOne),
                            question1OptionsList,
                            false
                        )
                    )

                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionsleepAnalysisCasequestionTwo),
                            question1OptionsList,
                            false
                        )
                    )


                    // Like the third page of the third-night set, this answer is kept under "How I
                    // believe I am going with CPAP".
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsquestionThree),
                            question2OptionsList,
                            false
                        )
                    )

                    // Index 3, keyed "Current feelings about CPAP".
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsquestionFour),
                            question4OptionsList,
                            false
                        )
                    )

                    // Index 4, keyed "Support".
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsquestionFive),
                            question5OptionsList,
                            false
                        )
                    )

                    // Index 5, the last page of this set, keyed "Feeling better". Submitting it
                    // triggers the save and redirect in onOptionClicked.
                    optionsList.add(
                        SleepAssessment(
                            getString(R.string.morningQuestionSeventhNightCpapQuestionsquestionSix),
                            question6OptionsList,
                            false
                        )
                    )

                }
            }
        }

        // The result depends only on state read at call time. Calling it again would build new
        // option lists with every selection cleared.
        return optionsList
    }

    /**
     * The pager's backing list. initViews fills it once, and onOptionClicked reads each page's
     * question text back from it by index.
     */
    var optionList = ArrayList<SleepAssessment>()
    /**
     * Maps a page's question text to the fixed English key that is stored with its answer. It
     * compares against the current locale's resource strings, so a key is found only for texts
     * built from these same resources. Any other text yields "".
     */
    fun getHintAndAdd(
        question: String
    ): String {

        // The branches are checked in order, so if two resources resolve to the same text, the
        // earlier branch wins.
        return when (question) {
            getString(R.string.morningQuestionsleepAnalysisCasequestionOne) -> {
                "Feeling"
            }

            getString(R.string.nightTimeDiaryQuestionsquestionTwoHeaderValue) -> {
                "Feeling"
            }

            getString(R.string.morningQuestionsleepAnalysisCasequestionTwo) -> {
                "Rating"
            }

            getString(R.string.how_tired_before_bed) -> {
                "Sleepiness before bed"
            }

            // Both the night-time dozing headers map to one key, so the CPAP and track-mode night
            // sets store their first answer under the same name.
            getString(R.string.were_you_awake_all_day_without_doze_nap), getString(R.string.nightTimeDiaryQuestionsquestionOneHeaderValue) -> {
                "Dozing or naps yesterday"
            }

            getString(R.string.morningQuestionfirstNightCpapQuestionsquestionOne)  -> {
                "1st night using CPAP"
            }
            // The third-night and seventh-night CPAP "question three" texts share one key, so both
            // sets store that answer under the same name.
            getString(R.string.morningQuestionthirdNightCpapQuestionsquestionThree), getString(R.string.morningQuestionSeventhNightCpapQuestionsquestionThree) -> {
                "How I believe I am going with CPAP"
            }

            getString(R.string.morningQuestionSeventhNightCpapQuestionsquestionFour) -> {
                "Current feelings about CPAP"
            }

            getString(R.string.morningQuestionSeventhNightCpapQuestionsquestionFive) -> {
                "Support"
            }

            getString(R.string.morningQuestionSeventhNightCpapQuestionsquestionSix) -> {
                "Feeling better"
            }
            else -> {
                ""
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The fragment calls this when a page's option is submitted. `option` is stored as the answer
     * text, and the selection list is used only to require a choice.
     */
    override fun onOptionClicked(
        pos: Int,
        option: String,
        selectedOptionList: List<DailyLogItem>
    ) {
        // If no option is selected, a snackbar is shown and the method returns. No answer is
        // recorded and the page does not move.
        if (selectedOptionList.filter { it.isSelected }.size < 1) {
            showSnackbar("Please select atleast one item")
            return
        }

        MyNightDriveLog.d(
            TAG,
            "opOptionsClicked " + option + " " + morningQuesPager.currentItem
        )

        // The answer is keyed by the question text of the page at the current pager index. Indexes
        // 0 to 6 are recorded; a page at any higher index would add nothing.
        when (morningQuesPager.currentItem) {
            0 -> {
                answers.add(Answers(getHintAndAdd(this.optionList[0].question), option))
            }

            1 -> {
                answers.add(Answers(getHintAndAdd(this.optionList[1].question), option))
             }

            2 -> {
                answers.add(Answers(getHintAndAdd(this.optionList[2].question), option))
             }

            3 -> {
                answers.add(Answers(getHintAndAdd(this.optionList[3].question), option))
             }

            4 -> {
                answers.add(Answers(getHintAndAdd(this.optionList[4].question), option))
              }

            5 -> {
                answers.add(Answers(getHintAndAdd(this.optionList[5].question), option))
               }

            6 -> {
                answers.add(Answers(getHintAndAdd(this.optionList[6].question), option))
             }
        }

        // On the last page the collected answers are attached and saved, and the flow is routed
        // before the index is advanced.
        if (morningQuesPager.currentItem == optionList.size - 1) {
            // If localData or its question list is null, the answers are not stored. The next line
            // still requires localData to be non-null.
            localData?.question?.addAll(answers)
            // Adding the record here means redirectToMain counts it. For example, a previously
            // empty sleepAnalysisList now has size 1, so first-half routes no longer treat the
            // user as having no sessions.
            sleepAnalysisList.add(localData!!)
            // The record is saved with the answers attached, using the same call that onCreate
            // used to write it back.
            MyNightDriveApp.setLocalSleepData(this, localData!!)
            hideProgress()
            redirectToMain()
        }

        // This also runs after the last-page redirect. ViewPager2 clamps the index to the last
        // page there, so the page does not move past the end.
        morningQuesPager.currentItem = (morningQuesPager.currentItem + 1)

    }

    /**
     * Sends the stored refresh token to the view model. On success, refreshTokenLiveData then
     * triggers a user reload through initObservers.
     */
    private fun refreshTokenApi() {
        val requestJsonObject = JSONObject()
        try {
            requestJsonObject.put("refreshToken", MyNightDriveApp.getRefreshToken(this))
            // The org.json object is re-parsed into a Gson JsonObject because
            // viewModel.refreshToken takes the Gson type.
            val jsonParser: JsonElement = JsonParser().parse(requestJsonObject.toString())
            val jsonObject = jsonParser as JsonObject
            // When the device is offline, no request is made and nothing is reported.
            if (ConnectionCheckUtils.checkOnline(this)) {
                viewModel.refreshToken(jsonObject)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the next screen from isFirstHalf, then isTrackMode, then the session counts. It is
     * reached from the last page, either by skip or by an answered option.
     */
    private fun redirectToMain() {

        if (isFirstHalf) {
            if (isTrackMode) {
                MyNightDriveLog.d("MorningQuestionCount", count.toString())
                MyNightDriveLog.d("SleepAnalysistSize", sleepAnalysisList.size.toString())
                // With no sleepAnalysis record for this benchmark, or a count of 0, the user is
                // sent to the sleep-analysis landing screen. This activity is not finished on this
                // route.
                if (sleepAnalysisList.size < 1 || count <= 0) {
                    val intent1 = Intent(this, StartQuestionnaireActivity::class.java)
                    intent1.putExtra(MyNightDriveConstants.TITLE, getString(R.string.genericsleepText))
                    intent1.putExtra(MyNightDriveConstants.SUBTITLE, getString(R.string.sleepAnalysisLandingsubTitle))
                    intent1.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, !isTrackMode)
                    intent1.putExtra("IS_SHOW_SLEEP", isFromSleep)
                    intent1.putExtra(MyNightDriveConstants.DESC, getString(R.string.sleepAnalysisLandingcontent))
                    intent1.putExtra(MyNightDriveConstants.BTN_TITLE, getString(R.string.sleepAnalysisLandingbuttonTitle))
                    intent1.putExtra(MyNightDriveConstants.FROM, getString(R.string.SLEEP))
                    startActivity(intent1)

                } else {
                    // count holds all distinct sleepAnalysis records regardless of benchmark. For
                    // example, a count of 3 or more opens SleepSelectionActivity, while a count of
                    // 1 or 2 opens SleepCautionActivity.
                    if (count >= 3) {
                        val intent1 = Intent(this, SleepSelectionActivity::class.java)
                        // isTrackMode is true on this path, so NIGHT_COUNT is 1.
                        if (isTrackMode) {
                            intent1.putExtra("NIGHT_COUNT", 1)
                        } else {
                            intent1.putExtra("NIGHT_COUNT", -1)
                        }
                        intent1.putExtra("IS_SHOW_SLEEP", true)
                        intent1.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, !isTrackMode)
                        startActivity(intent1)
                    } else {
                        startActivity(Intent(this, SleepCautionActivity::class.java))
                    }
                }

            } else {
                // In CPAP mode with no sleepAnalysis record, the user is sent to the CPAP therapy
                // landing screen, and this activity stays open.
                if (sleepAnalysisList.size < 1) {
                    val intent = Intent(this, StartQuestionnaireActivity::class.java)
                    intent.putExtra(
                        MyNightDriveConstants.TITLE,
                        getString(R.string.summaryPageDetechedcatergoryList1)
                    )
                    intent.putExtra(MyNightDriveConstants.SUBTITLE, getString(R.string.cpapTherapyLandingsubTitle))
                    intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, !isTrackMode)

                    intent.putExtra(MyNightDriveConstants.DESC, getString(R.string.cpapTherapyLandingcontent))
                    intent.putExtra(
                        MyNightDriveConstants.BTN_TITLE,
                        getString(R.string.cpapTherapyLandingbuttonTitle)
                    )
                    intent.putExtra(MyNightDriveConstants.FROM, getString(R.string.SLEEP))

                    startActivity(intent)
                } else {

                    // With at least one sleepAnalysis record, the smart alarm screen opens and
                    // this activity is finished.
                    val intent = Intent(this, SmartAlarmActivity::class.java)
                    intent.putExtra("IS_CPAP_THERAPY", !isTrackMode)
                    startActivity(intent)

                    finish()
                }
            }
        } else {
            if (isTrackMode) {

                // The list is filtered again by benchmark, because onOptionClicked may have
                // appended localData whatever its userBenchId.
                val currentBenchmarkId =
                    sharedPrefManager.getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)
                val existingSleepDataList =
                    sleepAnalysisList.filter { data -> data.userBenchId == currentBenchmarkId }


                // With three or more records for the current benchmark, SLEEP_SESSION is set to
                // questionnaireNotDone. With zero to two records, the preference is left as it is.
                when (existingSleepDataList.size) {
                    0, 1, 2 -> {
                     }
                    else -> {
                        sharedPrefManager.setPreference(
                            MyNightDriveConstants.SLEEP_SESSION,
                            SleepSession.questionnaireNotDone.value
                        )
                     }
                }

                // This uses the unfiltered size. For example, with sizes 0 to 2 SleepTestProgress
                // opens at once; with size 3 or more it opens after 200 ms on a cleared task.
                if (sleepAnalysisList.size in 0..2) {
                    val intent = Intent(this, SleepTestProgress::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    // The loader is shown during the 200 ms delay before the task is cleared.
                    showProgress()

                    Handler(Looper.getMainLooper()).postDelayed({
                        hideProgress()
                        val intent = Intent(this, SleepTestProgress::class.java)
                        // Clearing the task removes every activity below, so back from
                        // SleepTestProgress cannot return to this screen.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("IS_SHOW_SLEEP", true)
                        startActivity(intent)
                        finish()
                    }, 200)
                }
            } else {

                // The record is sent to the view model only when it exists. Navigation does not
                // wait for the result.
                if (localData != null) {
                    localData?.let {
                        viewModel.addSleep(it)
                    }
                }

                showProgress()

                // After 200 ms, MainActivity opens on a cleared task with IS_SHOW_SLEEP set. The
                // delay starts whether or not addSleep has finished.
                Handler(Looper.getMainLooper()).postDelayed({
                    hideProgress()
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("IS_SHOW_SLEEP", true)
                    startActivity(intent)
                    finish()
                }, 200)
            }
        }
    }
    private var sleepListCount: ArrayList<Int>? = null

    /**
     * Errors delivered to this callback produce no message and no navigation.
     */
    override fun onErrorCalled(it: String){

    }




}
