/*
 * Shows a landing screen in front of a sleep, assessment, therapy, nap or three-day diary flow,
 * then routes the user into that flow or elsewhere. onCreate only reads the texts, the CPAP flag
 * and the FROM source from the intent. The screen is laid out when viewModel.localSleepLive emits:
 * the observer sorts stored sessions by type and calls initViews, which uses FROM and those counts
 * to set skip-link visibility, constraints and background, and wires the skip and start buttons.
 */
package com.dorvedor.mynight.views.main.sleep

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.launch.OnBoardingActivity
import com.dorvedor.mynight.views.main.fragments.sleep.MorningQuestionActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepCautionActivity
import com.dorvedor.mynight.views.main.fragments.today.TherapyQuestionaryActivity
import com.dorvedor.mynight.views.main.fragments.today.survey.SleepAssessmentActivity

class StartQuestionnaireActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener {

    /**
     * Read from IS_CPAP_THERAPY; selects the skip-link rules and subtitle style, and is forwarded
     * to the sleep and assessment flows.
     */
    private var isCpapTherapy: Boolean = false
    private var quesTitle: String? = ""
    private var subtitle: String? = ""
    private var desc: String? = ""
    private var btnTitle: String? = ""
    /**
     * Distinct sleepAnalysis sessions in the latest localSleepLive event only; a value above zero
     * sends skip to the caution screen.
     */
    var count = 0
    /**
     * Distinct-by-clientId sessions split from localSleepList. They drive skip visibility, and
     * sleepAnalysisList is emptied on each event while cpapList is not.
     */
    private var sleepAnalysisList = ArrayList<SleepLocalData>()
    private var cpapList = ArrayList<SleepLocalData>()
    /**
     * Gathers every event's sessions and is never cleared, so each split covers all events so far;
     * distinctBy keeps the first item for each clientId.
     */
    private var localSleepList = ArrayList<SleepLocalData>()
    private var mSleepAnalysisList = ArrayList<SleepLocalData>()
    private var from: String? = ""

    /**
     * Snapshot taken in onCreate and written back to the app when start is pressed.
     */
    private var localData: SleepLocalData? = null
    private var isFromSleep: Boolean = false

    private val viewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_questionnaire)
        localData = MyNightDriveApp.getLocalSleepData(this)

        isCpapTherapy = intent.getBooleanExtra(MyNightDriveConstants.IS_CPAP_THERAPY, false)
        setUpLoader(viewModel)
        quesTitle = intent.getStringExtra(MyNightDriveConstants.TITLE)
        subtitle = intent.getStringExtra(MyNightDriveConstants.SUBTITLE)
        desc = intent.getStringExtra(MyNightDriveConstants.DESC)
        btnTitle = intent.getStringExtra(MyNightDriveConstants.BTN_TITLE)
        from = intent.getStringExtra(MyNightDriveConstants.FROM)
        isFromSleep = intent.getBooleanExtra("IS_SHOW_SLEEP", false)

    }

    override fun initObservers() {
        // Sessions whose sessionType is neither sleepAnalysis nor cpap are ignored. Example: two
        // sleepAnalysis items sharing a clientId plus one cpap item give sleepAnalysisList 1,
        // cpapList 1 and count 1.
        viewModel.localSleepLive.observe(this, EventObserver {

            if (sleepAnalysisList.size > 0) {
                sleepAnalysisList.clear()
            }

            localSleepList.addAll(it)

            for (item in localSleepList.distinctBy { data -> data.clientId }) {
                if (item.sessionType == "sleepAnalysis") {
                    sleepAnalysisList.add(item)
                } else if (item.sessionType == "cpap") {
                    cpapList.add(item)
                }
            }
            if (mSleepAnalysisList.size > 0) {
                mSleepAnalysisList.clear()
            }

            // Built from this event alone, unlike sleepAnalysisList, which is built from the
            // accumulated list.
            for (item in it.distinctBy { data -> data.clientId }) {
                if (item.sessionType == "sleepAnalysis") {
                    mSleepAnalysisList.add(item)
                }
            }

            count = mSleepAnalysisList.size

            // Runs on every event, so texts, constraints and listeners are reapplied each time.
            initViews()
        })
    }

    override fun onErrorCalled(message: String?) {
        message?.let { showSnackbar(it) }
    }

    /**
     * Cloning copies mainBG's current constraints so that applying changes only this connection:
     * the onBoardAV bottom is pinned to the questionarieCons top.
     */
    fun shrinkScreen() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.mainBG))
        constraintSet.connect(R.id.onBoardAV, ConstraintSet.BOTTOM, R.id.questionarieCons, ConstraintSet.TOP)
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.mainBG))
    }

    fun fixNextButton() {
        MyNightDriveLog.d(TAG,"constraint set fixes.")
        val constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.mainBG))
        constraintSet.clear(R.id.questionarieCons, ConstraintSet.BOTTOM)
        // Clearing first drops the old bottom anchor; the container then sits on the bottom of
        // bottomlay with a 54-pixel margin.
        constraintSet.connect(R.id.questionarieCons, ConstraintSet.BOTTOM, R.id.bottomlay, ConstraintSet.BOTTOM, 54)
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.mainBG))
    }

    private fun initViews() {
        // When this preference is false, the relaunched sleep landing is flagged as CPAP therapy.
        val isNormalUser = sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)
        updateHeader(findViewById<View>(R.id.headerLL), true, "", true, false, this)

        // For both sources, fixNextButton re-anchors the container whenever skip is hidden, and
        // shrinkScreen then runs in every sub-case.
        if (from == getString(R.string.SLEEP) || from == getString(R.string.summaryPageDetechedcatergoryList1)) {

            if (isCpapTherapy) {
                // Taken together, these branches show skip exactly when cpapList is non-empty. For
                // example, 2 sleep analyses and 0 cpap hide it, while 0 sleep analyses and 1 cpap
                // show it.
                if (sleepAnalysisList.size >= 1 && cpapList.size == 0) {
                    findViewById<TextView>(R.id.skipTV).visibility = View.INVISIBLE
                    fixNextButton()
                } else {
                    if (sleepAnalysisList.size > 0) {
                        findViewById<TextView>(R.id.skipTV).visibility = View.VISIBLE
                    } else {
                        if (cpapList.size >= 1) {
                            findViewById<TextView>(R.id.skipTV).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.skipTV).visibility = View.INVISIBLE
                            fixNextButton()
                        }
                    }
                }

            } else {
                if (sleepAnalysisList.size >= 1) {
                    findViewById<TextView>(R.id.skipTV).visibility = View.VISIBLE
                } else {
                    fixNextButton()
                    findViewById<TextView>(R.id.skipTV).visibility = View.INVISIBLE
                }
            }
            shrinkScreen()
        } else if (from == "3DAY") {
            // Three-day diary: a 200-pixel bottom margin, a visible diary animation and a
            // recoloured skip link; shrinkScreen is not applied here.
            val params = findViewById<ConstraintLayout>(R.id.questionarieCons)
                .layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 200 // margin in pixels
            findViewById<TextView>(R.id.skipTV).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.onBoardAV).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.onBoardAV)
                .setAnimation(R.raw.nightimediary)
            findViewById<TextView>(R.id.skipTV).setTextColor(ContextCompat.getColor(this, R.color.onPrimary))
            findViewById<MaterialButton>(R.id.startBtn).text = getString(R.string.my_diary)
        } else if (from == getString(R.string.SLEEP_ASSESSMENT)) {
            shrinkScreen()
        } else {
            shrinkScreen()
            findViewById<TextView>(R.id.skipTV).visibility = View.INVISIBLE
            fixNextButton()
        }

        // With count above zero, skip opens the caution screen. Otherwise it opens another copy of
        // this activity set up as the sleep analysis landing, and its FROM "SLEEP" makes start
        // lead to SleepIntroActivity.
        findViewById<TextView>(R.id.skipTV).setOnClickListener {

            MyNightDriveLog.d("CountinStartQues", "$count")

            if (count > 0){
                startActivity(Intent(this, SleepCautionActivity::class.java))
            } else {
                val intent = Intent(this, StartQuestionnaireActivity::class.java)
                intent.putExtra(MyNightDriveConstants.TITLE, "Sleep")
                intent.putExtra(MyNightDriveConstants.SUBTITLE, "Analysis")
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, !isNormalUser)
                intent.putExtra("IS_SHOW_SLEEP", isFromSleep)
                intent.putExtra(
                    MyNightDriveConstants.DESC,
                    getString(R.string.sleepAnalysisLandingcontent)
                )
                intent.putExtra(
                    MyNightDriveConstants.BTN_TITLE,
                    getString(R.string.sleepAnalysisLandingbuttonTitle)
                )
                intent.putExtra(MyNightDriveConstants.FROM, "SLEEP")
                startActivity(intent)
            }
        }

        // A flat layoutBG colour for the SLEEP and three_day resource sources, and the blue
        // gradient drawable for everything else.
        if (from == getString(R.string.SLEEP)) {
            // set background for sleep tool to the concrete color.
            findViewById<ConstraintLayout>(R.id.mainBG).setBackgroundColor(ContextCompat.getColor(this, R.color.layoutBG))
        } else if(from == getString(R.string.three_day)) {
            findViewById<ConstraintLayout>(R.id.mainBG).setBackgroundColor(ContextCompat.getColor(this, R.color.layoutBG))
        } else {
            findViewById<ConstraintLayout>(R.id.mainBG).background = ContextCompat.getDrawable(this, R.drawable.blue_gradient_bg)
        }

        findViewById<TextView>(R.id.quesTitleTV).text = quesTitle

        if (isCpapTherapy) {
            findViewById<TextView>(R.id.subTitleTV).setTextAppearance(R.style.TextView_TextSize42_RobotoRegular_Blue)
        } else {
            findViewById<TextView>(R.id.subTitleTV).setTextAppearance(R.style.TextView_TextSize42_RobotoRegular_LightPurple)
        }
        findViewById<TextView>(R.id.subTitleTV).text = subtitle
        findViewById<TextView>(R.id.descTV).text = desc
        // Set after the source branches, so it replaces the my_diary text from the three-day
        // branch.
        findViewById<MaterialButton>(R.id.startBtn).text = btnTitle

        findViewById<MaterialButton>(R.id.startBtn).setOnClickListener {

            localData?.let { MyNightDriveApp.setLocalSleepData(this, it) }

            // Routing matches FROM against literal strings, while most layout branches above match
            // string resources. Any unmatched source, null included, goes to
            // SleepAssessmentActivity, and every route finishes this activity.
            if (from == "SLEEP") {
                val intent = Intent(this, SleepIntroActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpapTherapy)
                startActivity(intent)
                finish()
            } else if (from == "SLEEP_ASSESSMENT") {
                val intent = Intent(this, SleepAssessmentActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_CPAP_THERAPY, isCpapTherapy)
                startActivity(intent)
                finish()
            } else if (from == "THERAPY") {
                // Forces light mode app-wide before opening the therapy questionnaire.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                startActivity(Intent(this, TherapyQuestionaryActivity::class.java))
                finish()
            } else if (from == "NAP") {
                val intent = Intent(this, OnBoardingActivity::class.java)
                intent.putExtra(MyNightDriveConstants.IS_NAP, true)
                startActivity(intent)
                finish()
            } else if (from == "3DAY") {
                // go to the first half of the morning questions
                val intent = Intent(this, MorningQuestionActivity::class.java)
                intent.putExtra("IS_SHOW_SLEEP", isFromSleep)
                intent.putExtra(MyNightDriveConstants.IS_FIRST_HALF, true)
                startActivity(intent)
                finish()
            } else {
                startActivity(Intent(this, SleepAssessmentActivity::class.java))
                finish()
            }

        }
    }

    override fun onBackClicked() {
        onBackPressed()
    }

    override fun onAddClicked() {

    }


}
