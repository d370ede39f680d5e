/*
 * Shows a step-by-step sleep benchmark screen with either a three-step sleep analysis plan or a
 * four-step CPAP therapy plan, chosen by the IS_CPAP_THERAPY intent extra. Each emission of the
 * view model's local sleep records rebuilds the lists, the step flags and the button state, then
 * calls initViews. initViews sets the step list adapter and the main button text, and the button's
 * click handler routes to the next screen by reading that text back. Night buttons first save a
 * fresh local sleep record, tagged with the night, through MyNightDriveApp. A skip button opens a
 * confirmation screen whose result can skip the current session.
 */
package com.dorvedor.mynight.views.main.fragments.today

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.today.CpapTherapyRecyclerAdapter
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.SleepSession
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.models.gson.main.today.CpapItems
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.launch.MicrophonePermissionActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.sleep.StartQuestionnaireActivity
import com.dorvedor.mynight.views.main.sleep.labels.SleepSelectionActivity

import java.security.SecureRandom

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SleepOverviewActivity : MyAppCompatActivity() {

    /**
     * Backing list for the step cards; it is cleared and refilled from getList on every initViews
     * pass, then handed to a new adapter.
     */
    private var mCpapList: ArrayList<CpapItems> =
        ArrayList()                                         //list to hold cpap data
    private lateinit var mAdapter: CpapTherapyRecyclerAdapter                          //cpap therapy adapter
    /**
     * Starts at -1 and is overwritten with 0 to 3 in initViews before being passed to
     * CpapTherapyRecyclerAdapter as the active step.
     */
    private var selectedPos = -1                                                        //which step he is on or should be where he can click the button
    private var isAssessmentCompleted = false                                           //if sleep assesment done
    /**
     * Counts records with distinct clientId across all benchmarks, not just the current one; three
     * or more shows the skip button.
     */
    var allSleepLocalSize = 0                                                           //all local sleep data sized
    var mCurrentSleepBenchmarkEmpty = false                                             //if empty by default false
    /**
     * Counts the current benchmark's records before removing duplicate clientIds, so it can exceed
     * the distinct count.
     */
    var mCurrentBenchmarkSize = 0                                                       //current benchmark assigned night size
    private var is3NightDone = false                                                    //if 3 night done
    private var isCPAPDone = false                                                      //if cpap done
    private var isTherapyDone = false                                                   //if therapy done
    private var user: LoginUser? = null                                                 //user data
    private var sleepAnalysisList: ArrayList<SleepLocalData> =
        ArrayList()                   //list to hold sleep analysis data
    private var cpapList: ArrayList<SleepLocalData> =
        ArrayList()                               //list to hold cpap data
    private var isCpap = false                                                          //if its cpap flow
    private var isQuestionarieDone = false                                              //if questions answers done
    lateinit var localSleepData: SleepLocalData                                         //local sleep data
    val AB =
        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" // 10-Digits + 26(Alphabets) x 2(UpperCase + LowerCase)
    /**
     * Shared by every randomString call, so client ids come from one SecureRandom instance for the
     * life of the activity.
     */
    var rnd = SecureRandom()                                                            // random next int

    /**
     * Lazy so the ViewModelProvider lookup happens on first use in onCreate, after the activity is
     * attached.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    /**
     * Reads the CPAP flag before anything else so every later initViews pass sees the right plan;
     * the views are filled only once the observers deliver data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cpap_therapy)
        setUpLoader(viewModel)
        isCpap = intent.getBooleanExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false)
        showProgress()
        // The no-argument Handler binds to the main looper here, so the loader is hidden after 800
        // ms whether or not data has arrived.
        Handler().postDelayed({
            hideProgress()
        }, 800)
    }

    /**
     * Sets up two listeners on the view model: a flow that can send the user to MainActivity, and
     * the local sleep LiveData that drives every redraw of this screen.
     */
    override fun initObservers() {
        with(viewModel){
            // The collector runs in lifecycleScope, so it keeps collecting until the activity is
            // destroyed, including while it is stopped.
            lifecycleScope.launch {
                navigateToMainActivity.collect{
                    if(it){
                        val intent = Intent(this@SleepOverviewActivity, MainActivity::class.java)
                        // NEW_TASK with CLEAR_TASK empties the current task, so MainActivity ends
                        // up alone and back cannot return here; a false emission does nothing.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        overridePendingTransition(
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                        )
                    }
                }
            }
            // EventObserver wraps each emission; every delivered list fully rebuilds this screen's
            // state and views.
            localSleepLive.observe(this@SleepOverviewActivity, EventObserver {

                // Both lists are cleared first because they are refilled from scratch; without
                // this, each emission would append duplicates.
                if (sleepAnalysisList.isNotEmpty()) {
                    sleepAnalysisList.clear()
                }
                if (cpapList.isNotEmpty()) {
                    cpapList.clear()
                }
                // distinctBy keeps the first record per clientId. Example: clientIds a, a, b all
                // on the current benchmark give allSleepLocalSize 2 but mCurrentBenchmarkSize 3,
                // since the benchmark filter below reads the raw list.
                val distinctData = it.distinctBy { data -> data.clientId }
                allSleepLocalSize = distinctData.size
                val currentBenchmark =
                    sharedPrefManager.getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)
                val benchmarkData =
                    it.filter { data -> data.userBenchId == currentBenchmark }
                mCurrentBenchmarkSize = benchmarkData.size

                // This flag is set again on every emission. It is true only while the current
                // benchmark has no records.
                if (mCurrentBenchmarkSize == 0) {
                    mCurrentSleepBenchmarkEmpty = true
                } else {
                    mCurrentSleepBenchmarkEmpty = false
                }
                // Records are sorted into the two lists only when the stored session is
                // questionaireDone; in any other session both lists stay empty, so the button
                // shows the first-night or questionnaire text.
                val sleepSessionInt = sharedPrefManager.getIntPreference(MyNightDriveConstants.SLEEP_SESSION)
                val sleepSession = SleepSession.fromInt(sleepSessionInt)
                if (SleepSession.questionaireDone == sleepSession) {

                    // Only deduplicated records of the current benchmark are split; sessionType
                    // "sleepAnalysis" goes to sleepAnalysisList and every other value, null
                    // included, goes to cpapList.
                    for (data in distinctData.filter { data -> data.userBenchId == currentBenchmark }) {
                        if (data.sessionType == "sleepAnalysis") {
                            sleepAnalysisList.add(data)
                        } else {
                            cpapList.add(data)
                        }
                    }
                }
                // initViews runs on every emission, so listeners, the adapter and the button text
                // are set again each time from the freshly computed state.
                initViews()
            })

        }
    }

    /**
     * A null error message is dropped without showing anything.
     */
    override fun onErrorCalled(it: String?) {
        it?.let { showSnackbar(it) }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    val microPhoneResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            when (result.resultCode) {
                // Only result code 101 is acted on; any other result, including a cancel, leaves
                // the screen as it is.
                101 -> {
                    val sleepSessionSharedPref =
                        sharedPrefManager.getIntPreference(MyNightDriveConstants.SLEEP_SESSION)
                    val sleepSession = SleepSession.fromInt(sleepSessionSharedPref)
                    // With the questionnaire done the session is skipped through the view model;
                    // with it not done the screen simply closes; other session values do nothing.
                    if (SleepSession.questionaireDone == sleepSession) {
                        invalidateCurrentSleepSession()
                    } else if (SleepSession.questionnaireNotDone == sleepSession) {
                        finish()
                    }
                }
            }
        }


    /**
     * Shows the loader and asks the view model to skip the current sleep session flow
     */
    fun invalidateCurrentSleepSession() {
        // The loader is shown first so the user sees progress while the skip request runs.
        showProgress()
        viewModel.skipCurrentSessionFlow()
    }

    /**
     * Function to initialize the views and their respective functions
     */
    private fun initViews() {

        // Runs first so localSleepData is initialized before any click handler below reads it.
        setupLocal()
        // MicrophonePermissionActivity is reused here as a confirmation screen with custom text
        // and two buttons; its result returns through microPhoneResultLauncher.
        findViewById<TextView>(R.id.skip_btn).setOnClickListener {
            val intent = Intent(this, MicrophonePermissionActivity::class.java)
            intent.putExtra(
                MyNightDriveConstants.DESC,
                getString(R.string.stopNewBenchmarkalertTitle)
            )
            intent.putExtra(
                ExtraIntents.POS_BUTTON,
                getString(R.string.napSleepModestopButtonTitle)
            )
            intent.putExtra(
                ExtraIntents.NEG_BUTTON,
                getString(R.string.createNewBenchmarkcancelButtonTitle)
            )
            intent.putExtra(ExtraIntents.CUSTOM_DESCRIPTION, true)
            microPhoneResultLauncher.launch(intent)
        }

        // Reads the stored user on each pass, so changes to assessment or status flags show on the
        // next emission.
        user = MyNightDriveApp.getUser(this)
        if (!isCpap) {
            findViewById<TextView>(R.id.innerTitleTV).text =
                "3 ${getString(R.string.modelSleepBreathingIssuemodelSleepBreathingIssueSeverenightText)}"
            findViewById<TextView>(R.id.subtitleTV).text =
                getString(R.string.trackModeSleepTabOneheaderViewTitle)
            findViewById<TextView>(R.id.subtitleTV).setTextAppearance(R.style.TextView_Body1_RobotoRegular_LightPurple)

            val sleepSessionInt =
                sharedPrefManager.getIntPreference(MyNightDriveConstants.SLEEP_SESSION)
            val sleepSession = SleepSession.fromInt(sleepSessionInt)
            // True only when the user has a sleep assessment, its sleep apnea answer is set, and
            // the stored session is not questionnaireNotDone; a null user gives false.
            isAssessmentCompleted =
                if (user?.sleepAssessment != null) {
                    user?.sleepAssessment?.haveYouBeenDiagonsedWithSleepApnea != null && sleepSession != SleepSession.questionnaireNotDone
                } else {
                    false
                }


            when {
                // Both non-else branches do the same thing, so the skip button depends only on
                // allSleepLocalSize being at least 3. The start button is then anchored above it.
                isAssessmentCompleted && allSleepLocalSize >= 3 -> {
                    findViewById<TextView>(R.id.skip_btn).visibility = View.VISIBLE
                    val param = findViewById<MaterialButton>(R.id.startBtn).layoutParams as ConstraintLayout.LayoutParams
                    param.bottomToTop = findViewById<TextView>(R.id.skip_btn).id // this is positive scenarios
                    findViewById<MaterialButton>(R.id.startBtn).layoutParams =
                        param
                }
                allSleepLocalSize >= 3 -> {
                    findViewById<TextView>(R.id.skip_btn).visibility = View.VISIBLE
                    val param = findViewById<MaterialButton>(R.id.startBtn).layoutParams as ConstraintLayout.LayoutParams
                    param.bottomToTop = findViewById<TextView>(R.id.skip_btn).id // this is positive scenarios
                    findViewById<MaterialButton>(R.id.startBtn).layoutParams =
                        param
                }
                else -> {
                    // With fewer than three distinct records the skip button is removed and takes
                    // no space.
                    findViewById<TextView>(R.id.skip_btn).visibility = View.GONE
                }
            }

            MyNightDriveLog.d("TAG_TEST", isAssessmentCompleted.toString())
            // The active step is 0, the assessment, until the assessment is done, then 1, the
            // night analysis.
            selectedPos = if (!isAssessmentCompleted) {
                0
            } else {
                1
            }


            // The text follows the nights already recorded: 1 gives the night-2 text and 2 the
            // night-3 text. At 0, the first-analysis text shows only when the assessment is done
            // and the current benchmark is empty; otherwise the questionnaire text shows. At 3 or
            // more the text is left as it was.
            when (sleepAnalysisList.size) {
                1 -> findViewById<MaterialButton>(R.id.startBtn).text =
                    getString(R.string.TodayScreenSleepAnalysisNight2buttonText)
                2 -> findViewById<MaterialButton>(R.id.startBtn).text =
                    getString(R.string.TodayScreenSleepAnalysisNight3buttonText)
                0 -> if (isAssessmentCompleted && mCurrentSleepBenchmarkEmpty) {
                    findViewById<MaterialButton>(R.id.startBtn).text =
                        getString(R.string.TodayScreenSleepAnalysisbuttonText)
                } else {
                    findViewById<MaterialButton>(R.id.startBtn).text =
                        getString(R.string.sleepBenchmarkScreen_01buttonText)
                }
            }

        } else {
            findViewById<TextView>(R.id.innerTitleTV).text =
                getString(R.string.cpapTherapyLandingscreenTitle)
            findViewById<TextView>(R.id.subtitleTV).text =
                getString(R.string.switchedToCpapModesubHeader)
            selectedPos = 0

            // False when the user has no onboarding answers and the CPAP questionnaire preference
            // is not set, or when the current benchmark has no records. Example: onboard answers
            // present but benchmark empty still gives false.
            isQuestionarieDone =
                if ((user?.onboardQuestions == null && !sharedPrefManager.getBooleanPreferenceByDefaultFalse(
                        MyNightDriveConstants.IS_SLEEP_QUESTIONERIES_DONE_FOR_CPAP
                    )) || mCurrentSleepBenchmarkEmpty
                ) {
                    false
                } else {
                    true
                }

            // Counts sleep analysis nights, not CPAP nights, toward the three-night step.
            is3NightDone = sleepAnalysisList.size >= 3

            // If completeCpapNapSession is null, the expression null == false gives false. The
            // result is true only for a flag of true. A null or false flag leaves this step not
            // done.
            isCPAPDone = if (user?.statusFlags?.completeCpapNapSession == null) {
                user?.statusFlags?.completeCpapNapSession == false
            } else {
                user?.statusFlags?.completeCpapNapSession == true
            }

            // Inside the CPAP branch isCpap is true, so size below always becomes cpapList.size.
            if (isQuestionarieDone) {
                selectedPos = 1
                var size = sleepAnalysisList.size
                if (isCpap) {
                    size = cpapList.size
                }
                when (size) {
                    1 -> findViewById<MaterialButton>(R.id.startBtn).text =
                        getString(R.string.TodayScreenSleepAnalysisNight2buttonText)
                    2 -> findViewById<MaterialButton>(R.id.startBtn).text =
                        getString(R.string.TodayScreenSleepAnalysisNight3buttonText)
                    0 -> findViewById<MaterialButton>(R.id.startBtn).text =
                        getString(R.string.TodayScreenSleepAnalysisbuttonText)
                    else -> {
                        // Past two CPAP nights, a set nap flag moves the user to step 3 and marks
                        // CPAP done. A null or false flag goes to step 2, marks the three nights
                        // done and asks for a nap. Example: cpapList.size 4 with a null flag gives
                        // selectedPos 2.
                        if (user?.statusFlags?.completeCpapNapSession != null && user?.statusFlags?.completeCpapNapSession != false) {
                            if (cpapList.size == 0) {
                                selectedPos = 3
                                isCPAPDone = true
                                findViewById<MaterialButton>(R.id.startBtn).text =
                                    getString(R.string.trackModeSleepTabOneheaderViewButtonTitle)
                            } else if (cpapList.size > 0) {
                                selectedPos = 3
                                isCPAPDone = true
                                findViewById<MaterialButton>(R.id.startBtn).text =
                                    getString(R.string.go_to_bed)
                            }
                        } else {
                            selectedPos = 2
                            is3NightDone = true
                            findViewById<MaterialButton>(R.id.startBtn).text =
                                getString(R.string.benchmarkScreenGenericsbenchMarkScreenButtonTitlehaveANapText)
                        }

                    }
                }

            } else {
                // Without the questionnaire the only action offered is starting it, and the step
                // stays at 0.
                findViewById<MaterialButton>(R.id.startBtn).text =
                    getString(R.string.sleepBenchmarkScreen_02buttonText)
            }
        }

        // getList reads the step flags computed above, so it must run after them.
        mCpapList.clear()
        mCpapList.addAll(getList(isCpap))
        findViewById<RecyclerView>(R.id.cpapRV).layoutManager = LinearLayoutManager(this)
        MyNightDriveLog.d("TAG_POS", selectedPos.toString())
        // The three conditions cover every pair of non-negative sizes, so mAdapter is always
        // assigned. When there is no sleep analysis, both lists are passed as null, even if
        // cpapList has records.
        when {
            sleepAnalysisList.size == 0 -> {
                mAdapter = CpapTherapyRecyclerAdapter(this, mCpapList, null, null, selectedPos)
            }
            sleepAnalysisList.size > 0 && cpapList.size == 0 -> {
                mAdapter = CpapTherapyRecyclerAdapter(
                    this,
                    mCpapList,
                    sleepAnalysisList,
                    null,
                    selectedPos
                )
            }
            sleepAnalysisList.size > 0 && cpapList.size > 0 -> {
                mAdapter = CpapTherapyRecyclerAdapter(
                    this,
                    mCpapList,
                    sleepAnalysisList,
                    cpapList,
                    selectedPos
                )
            }
        }
        findViewById<RecyclerView>(R.id.cpapRV).adapter = mAdapter

        /*
        * this is the main button on the screen which takes you to the respective screen (q and a or sleep diary) based on
        * the button's current text
        * * */
        findViewById<MaterialButton>(R.id.startBtn).setOnClickListener {
            // The case is chosen by comparing the button's current text with resource strings and
            // three fixed English literals; text set above that matches no case makes the click do
            // nothing.
            when (findViewById<MaterialButton>(R.id.startBtn).text.toString()) {
                getString(R.string.sleepBenchmarkScreen_02buttonText) -> {
                    startActivity(
                        Intent(this, StartQuestionnaireActivity::class.java).putExtra(
                            MyNightDriveConstants.TITLE,
                            getString(R.string.genericsleepText)
                        ).putExtra(
                            MyNightDriveConstants.SUBTITLE,
                            getString(R.string.sleep_questionnaire_landingsubTitle)
                        ).putExtra(
                            MyNightDriveConstants.IS_CPAP_THERAPY,
                            isCpap
                        ).putExtra(
                            MyNightDriveConstants.DESC,
                            getString(R.string.sleep_questionnaire_landingcontent)
                        ).putExtra(
                            MyNightDriveConstants.BTN_TITLE,
                            getString(R.string.onboardingScreenbuttonText)
                        ).putExtra(
                            MyNightDriveConstants.FROM,
                            getString(R.string.cpapTherapyLandingsubTitle)
                        )
                    )
                    // This activity is closed after opening the questionnaire, so going back does
                    // not return to this screen; the nap case does the same.
                    finish()
                }
                "Have a NAP" -> {
                    startActivity(
                        Intent(this, StartQuestionnaireActivity::class.java).putExtra(
                            MyNightDriveConstants.TITLE,
                            getString(R.string.summaryPageDetechedcatergoryList1)
                        ).putExtra(
                            MyNightDriveConstants.SUBTITLE,
                            getString(R.string.cpapNapLandingsubTitle)
                        ).putExtra(
                            MyNightDriveConstants.DESC,
                            getString(R.string.cpapNapLandingcontent)
                        ).putExtra(
                            MyNightDriveConstants.BTN_TITLE,
                            getString(R.string.cpapNapLandingbuttonTitle)
                        ).putExtra(
                            MyNightDriveConstants.FROM,
                            getString(R.string.cpapNapLandingsubTitle)
                        ).putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                    )
                    finish()
                }
                "Start" -> {
                    startActivity(
                        Intent(this, SleepSelectionActivity::class.java).putExtra(
                            MyNightDriveConstants.IS_CPAP_THERAPY, isCpap
                        ).putExtra("NIGHT_COUNT", -1)
                    )
                }
                // Unlike the questionnaire case above, this one keeps the activity on the back
                // stack and sends no IS_CPAP_THERAPY extra.
                getString(R.string.sleepBenchmarkScreen_01buttonText) -> {
                    startActivity(
                        Intent(this, StartQuestionnaireActivity::class.java).putExtra(
                            MyNightDriveConstants.TITLE,
                            getString(R.string.genericsleepText)
                        ).putExtra(
                            MyNightDriveConstants.SUBTITLE,
                            getString(R.string.sleep_questionnaire_landingsubTitle)
                        ).putExtra(
                            MyNightDriveConstants.DESC,
                            getString(R.string.sleep_questionnaire_landingcontent)
                        ).putExtra(
                            MyNightDriveConstants.BTN_TITLE,
                            getString(R.string.onboardingScreenbuttonText)
                        ).putExtra(
                            MyNightDriveConstants.FROM,
                            getString(R.string.SLEEP_ASSESSMENT)
                        )
                    )
                }
                getString(R.string.overEighteenConfirmationbuttonTitle) -> {
                    startActivity(
                        Intent(
                            this,
                            SleepSelectionActivity::class.java
                        ).putExtra("NIGHT_COUNT", -1)
                            .putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                    )
                }
                getString(R.string.TodayScreenSleepAnalysisbuttonText) -> {

                    // Each night case builds a one-tag list, passes it through a HashSet to drop
                    // duplicate tags, and attaches it to a fresh record from setupLocal. With one
                    // tag the set changes nothing.
                    val tags = arrayListOf<Tags>()
                    tags.add(Tags(getString(R.string.summaryPageDetechedcatergoryList0)))
                    setupLocal()
                    val lhs: MutableSet<Tags> = HashSet<Tags>(tags)
                    tags.clear()
                    tags.addAll(lhs)
                    localSleepData.sleepTags = tags
                    // Saved again after setupLocal's own save so the stored record carries the
                    // night tag.
                    MyNightDriveApp.setLocalSleepData(this, localSleepData)

                    // Both branches send the same extras; only the IS_CPAP_THERAPY value, already
                    // set from isCpap, differs.
                    if (isCpap) {
                        startActivity(
                            Intent(this, StartQuestionnaireActivity::class.java).putExtra(
                                MyNightDriveConstants.TITLE,
                                getString(R.string.nightTimeDiaryscreenTitle)
                            ).putExtra(
                                MyNightDriveConstants.SUBTITLE,
                                getString(R.string.nightTimeDiaryscreenSubtitle)
                            ).putExtra(
                                MyNightDriveConstants.IS_CPAP_THERAPY, isCpap
                            ).putExtra(
                                MyNightDriveConstants.FROM,
                                getString(R.string.three_day)
                            ).putExtra(
                                MyNightDriveConstants.DESC,
                                getString(R.string.SleepQuestionnaire_02subHeader)
                            ).putExtra(
                                MyNightDriveConstants.BTN_TITLE,
                                getString(R.string.onboardingScreenbuttonText)
                            )
                        )
                    } else {
                        startActivity(
                            Intent(this, StartQuestionnaireActivity::class.java).putExtra(
                                MyNightDriveConstants.TITLE,
                                getString(R.string.nightTimeDiaryscreenTitle)
                            ).putExtra(
                                MyNightDriveConstants.SUBTITLE,
                                getString(R.string.nightTimeDiaryscreenSubtitle)
                            ).putExtra(
                                MyNightDriveConstants.IS_CPAP_THERAPY, isCpap
                            ).putExtra(
                                MyNightDriveConstants.FROM,
                                getString(R.string.three_day)
                            ).putExtra(
                                MyNightDriveConstants.DESC,
                                getString(R.string.SleepQuestionnaire_02subHeader)
                            ).putExtra(
                                MyNightDriveConstants.BTN_TITLE,
                                getString(R.string.onboardingScreenbuttonText)
                            )
                        )
                    }
                }
                // Same flow as the first-analysis case, but tags the new record with the night-2
                // label.
                getString(R.string.TodayScreenSleepAnalysisNight2buttonText) -> {
                    val tags = arrayListOf<Tags>()
                    tags.add(Tags(getString(R.string.breathngAnalysischipNight2Text)))
                    setupLocal()
                    val lhs: MutableSet<Tags> = HashSet<Tags>(tags)
                    tags.clear()
                    tags.addAll(lhs)
                    localSleepData.sleepTags = tags
                    MyNightDriveApp.setLocalSleepData(this, localSleepData)
                    if (isCpap) {
                        startActivity(
                            Intent(this, StartQuestionnaireActivity::class.java).putExtra(
                                MyNightDriveConstants.TITLE,
                                getString(R.string.nightTimeDiaryscreenTitle)
                            ).putExtra(
                                MyNightDriveConstants.SUBTITLE,
                                getString(R.string.nightTimeDiaryscreenSubtitle)
                            ).putExtra(
                                MyNightDriveConstants.IS_CPAP_THERAPY, isCpap
                            ).putExtra(
                                MyNightDriveConstants.FROM,
                                getString(R.string.three_day)
                            ).putExtra(
                                MyNightDriveConstants.DESC,
                                getString(R.string.SleepQuestionnaire_02subHeader)
                            ).putExtra(
                                MyNightDriveConstants.BTN_TITLE,
                                getString(R.string.onboardingScreenbuttonText)
                            )
                        )
                    } else {
                        startActivity(
                            Intent(this, StartQuestionnaireActivity::class.java).putExtra(
                                MyNightDriveConstants.TITLE,
                                getString(R.string.nightTimeDiaryscreenTitle)
                            ).putExtra(
                                MyNightDriveConstants.SUBTITLE,
                                getString(R.string.nightTimeDiaryscreenSubtitle)
                            ).putExtra(
                                MyNightDriveConstants.IS_CPAP_THERAPY, isCpap
                            ).putExtra(
                                MyNightDriveConstants.FROM,
                                getString(R.string.three_day)
                            ).putExtra(
                                MyNightDriveConstants.DESC,
                                getString(R.string.SleepQuestionnaire_02subHeader)
                            ).putExtra(
                                MyNightDriveConstants.BTN_TITLE,
                                getString(R.string.onboardingScreenbuttonText)
                            )
                        )
                    }

                }
                // Same flow again, tagging the record with the night-3 label.
                getString(R.string.TodayScreenSleepAnalysisNight3buttonText) -> {
                    val tags = arrayListOf<Tags>()
                    tags.add(Tags(getString(R.string.breathngAnalysischipNight3Text)))
                    setupLocal()
                    val lhs: MutableSet<Tags> = HashSet<Tags>(tags)
                    tags.clear()
                    tags.addAll(lhs)
                    localSleepData.sleepTags = tags
                    MyNightDriveApp.setLocalSleepData(this, localSleepData)
                    if (isCpap) {
                        startActivity(
                            Intent(this, StartQuestionnaireActivity::class.java).putExtra(
                                MyNightDriveConstants.TITLE,
                                getString(R.string.nightTimeDiaryscreenTitle)
                            ).putExtra(
                                MyNightDriveConstants.SUBTITLE,
                                getString(R.string.nightTimeDiaryscreenSubtitle)
                            ).putExtra(
                                MyNightDriveConstants.IS_CPAP_THERAPY, isCpap
                            ).putExtra(
                                MyNightDriveConstants.FROM,
                                getString(R.string.three_day)
                            ).putExtra(
                                MyNightDriveConstants.DESC,
                                getString(R.string.SleepQuestionnaire_02subHeader)
                            ).putExtra(
                                MyNightDriveConstants.BTN_TITLE,
                                getString(R.string.onboardingScreenbuttonText)
                            )
                        )
                    } else {
                        startActivity(
                            Intent(this, StartQuestionnaireActivity::class.java).putExtra(
                                MyNightDriveConstants.TITLE,
                                getString(R.string.nightTimeDiaryscreenTitle)
                            ).putExtra(
                                MyNightDriveConstants.SUBTITLE,
                                getString(R.string.nightTimeDiaryscreenSubtitle)
                            ).putExtra(
                                MyNightDriveConstants.IS_CPAP_THERAPY, isCpap
                            ).putExtra(
                                MyNightDriveConstants.FROM,
                                getString(R.string.three_day)
                            ).putExtra(
                                MyNightDriveConstants.DESC,
                                getString(R.string.SleepQuestionnaire_02subHeader)
                            ).putExtra(
                                MyNightDriveConstants.BTN_TITLE,
                                getString(R.string.onboardingScreenbuttonText)
                            )
                        )
                    }

                }
                "First Night" -> {
                    startActivity(
                        Intent(
                            this,
                            SleepSelectionActivity::class.java
                        ).putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                            .putExtra("NIGHT_COUNT", -1)
                    )
                }
                getString(R.string.go_to_bed) -> {
                    startActivity(
                        Intent(
                            this,
                            SleepSelectionActivity::class.java
                        ).putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpap)
                            .putExtra("NIGHT_COUNT", -1)
                    )
                }
            }

        }

        // The back icon behaves like the system back action.
        findViewById<ImageView>(R.id.backIV).setOnClickListener {
            onBackPressed()
        }


        // The header animation follows the plan shown: the CPAP setup animation or the sleep
        // analysis one.
        if (isCpap) {
            findViewById<LottieAnimationView>(R.id.cpapAV).setAnimation(R.raw.cpap_setup_01)
        } else {
            findViewById<LottieAnimationView>(R.id.cpapAV).setAnimation(R.raw.slider_no_obstruction)
        }

    }

    /**
     * Each call replaces localSleepData and the stored record with a new, unsynced "sleepAnalysis"
     * record for the current user and benchmark. It gets a new 10-character clientId, so records
     * saved by separate calls have different ids.
     */
    private fun setupLocal() {
        localSleepData = SleepLocalData()
        localSleepData.sync = false
        localSleepData.sessionType = "sleepAnalysis"
        localSleepData.userId = MyNightDriveApp.getUser(this)?.id
        localSleepData.clientId = randomString(10)
        localSleepData.userBenchId =
            sharedPrefManager.getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)
        MyNightDriveApp.setLocalSleepData(this, localSleepData)
    }

    /**
     * main cpap list which feeds in the cpap recyclerview
     */
    private fun getList(isCpap: Boolean): ArrayList<CpapItems> {
        val list = arrayListOf<CpapItems>()
        if (isCpap) {
            list.add(
                CpapItems(
                    getString(R.string.track_mode_questionnaire_10headerText),
                    getString(R.string.sleepBenchmarkScreen_02subHeader),
                    isQuestionarieDone
                )
            )
            list.add(
                CpapItems(
                    getString(R.string.trackModeHistorySleepBenchmarkssleepAnalysisText),
                    getString(R.string.NightSleepTestNight_02sleepAnalysisMessage),
                    is3NightDone
                )
            )

            list.add(
                CpapItems(
                    getString(R.string.sleepBenchmarkScreen_02CardHeaderText3),
                    getString(R.string.sleepBenchmarkScreen_02CardSubHeaderText3),
                    isCPAPDone
                )
            )

            list.add(
                CpapItems(
                    getString(R.string.cpapTherapyLandingscreenTitle),
                    getString(R.string.sleepBenchmarkScreen_02CardSubHeaderText4),
                    isTherapyDone
                )
            )
        } else {
            list.add(
                CpapItems(
                    getString(R.string.track_mode_questionnaire_10headerText),
                    getString(R.string.NightSleepTestNight_01sleepQuestionnaireMessage),
                    isAssessmentCompleted
                )
            )

            list.add(
                CpapItems(
                    getString(R.string.trackModeHistorySleepBenchmarkssleepAnalysisText),
                    getString(R.string.NightSleepTestNight_02sleepAnalysisMessage),
                    is3NightDone
                )
            )

            list.add(
                CpapItems(
                    getString(R.string.NightSleepTestNight_01resultTitle),
                    "",
                    is3NightDone
                )
            )

        }
        return list
    }


    /**
     * Function to generate a random string of the given length
     */
    private fun randomString(len: Int): String {
        val sb = StringBuilder(len)
        for (i in 0 until len) {
            sb.append(
                AB[rnd.nextInt(AB.length)]
            )
        }
        return sb.toString()
    }
}
