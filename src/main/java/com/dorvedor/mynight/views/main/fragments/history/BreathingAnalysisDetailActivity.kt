/*
 * Shows one night's breathing-analysis details. The night comes from the app-wide
 * MyNightDriveApp.currentSleepTabData, and two stored preferences plus a report position and a
 * breathing-pause string arrive with the launching Intent. onCreate inflates the binding and calls
 * initViews once, which fills the header (date and a horizontal tag list), the sleep markers and
 * the apnea panel, then picks a heading by position. Header callbacks and the close button end the
 * screen, while the info icon and the more-info label open web-based explanation screens. The
 * shared sleep data is read only during onCreate, so later changes to it are not shown here.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.sleep.SleepLightSelectionAdapter
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.databinding.ActivityBreathingAnalysisDetailBinding
import com.dorvedor.mynight.helpers.Calculations
import com.dorvedor.mynight.helpers.getMonthAndDay
import com.dorvedor.mynight.helpers.getWeek
import com.dorvedor.mynight.models.gson.main.sleep.CurrentSleepTabItemData
import com.dorvedor.mynight.models.gson.main.sleep.SleepTags
import com.dorvedor.mynight.utils.ext.removeBlank
import com.dorvedor.mynight.utils.ext.to24TimeHourExt
import com.dorvedor.mynight.utils.ext.transChineseMonthToNumber
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.main.StaticWebActivity
import kotlin.LazyThreadSafetyMode

class BreathingAnalysisDetailActivity : HeaderActivity(), HeaderActivity.OnHeaderClickListener,
    SleepLightSelectionAdapter.sleepTagsSelectionListener {

    /**
     * Lazy without locking; it is first touched by setContentView in onCreate, on the main thread,
     * before initViews reads any view through it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBreathingAnalysisDetailBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only inside initViews when the night has sleep tags, hence the isInitialized check
     * before it is attached to the list.
     */
    lateinit var sleepSelectionAdapter: SleepLightSelectionAdapter
    lateinit var sleepAnalaysisDetail: CurrentSleepTabItemData
    /**
     * Report index taken from the Intent; it selects both the headerTV text and what the more-info
     * click opens.
     */
    private var position = 0
    /**
     * Breathing-pause value shown as "<bp>/hr" when position is 1, e.g. "12" becomes "12/hr".
     */
    var bp = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    /**
     * Null messages are dropped without showing anything.
     */
    override fun onErrorCalled(message: String?) {
        if (message != null) {
            showSnackbar(message)
        }
    }

    override fun onAddClicked() {
    }

    /**
     * Delegates to onBackPressed so the header back button behaves the same as the system back
     * action.
     */
    override fun onBackClicked() {
        onBackPressed()
    }

    override fun initObservers() {
    }

    private fun initViews() {
        // A missing REPORT_POS extra falls back to 0, which shows the breathing-issue heading.
        position = intent.getIntExtra(MyNightDriveConstants.REPORT_POS, 0)
        bp = intent?.getStringExtra("BREATHING_PAUSES").toString()
        sleepAnalaysisDetail = MyNightDriveApp.currentSleepTabData
        // SLEEP_COND is written into riskTV for position 1, and RISK is handed to getRiskColor
        // further down.
        val cond = sharedPrefManager.getPreference("SLEEP_COND")
        val risk = sharedPrefManager.getPreference("RISK")

        binding.headerActivity.headingText.text =
            getString(R.string.summaryPageDetechedbreathingAnalysisText)
        binding.headerActivity.txtDay.text =
            sleepAnalaysisDetail.localDate?.let { getWeek(it) }
        // Month and day are converted, blanks removed, and the 日 suffix appended inside the string
        // template.
        binding.headerActivity.txtMonth.text =
            "${
                sleepAnalaysisDetail.localDate?.getMonthAndDay()?.transChineseMonthToNumber()
                    ?.removeBlank()
            }日"
        binding.headerActivity.doneBtn.visibility = View.GONE
        binding.headerActivity.imgAdd.visibility = View.GONE

        binding.sleepApneaLayout.rightIconIv

        // The ConstraintSet must clone the layout first so that only the END constraint of
        // BreathingPauseTitleTV is removed and all others are kept when it is applied back.
        val set = ConstraintSet()
        val layout = findViewById<ConstraintLayout>(R.id.constraintLayout2)
        set.clone(layout)
        set.clear(R.id.BreathingPauseTitleTV, ConstraintSet.END)
        set.applyTo(layout)
        findViewById<TextView>(R.id.sleepQuantityTitleTV).setPadding(0, 0, 0, 0)

        // Each stored tag is copied into an unselected SleepTags entry (first argument false)
        // before the adapter is built.
        sleepAnalaysisDetail.sleepLocalData?.let {
            it.sleepTags?.let { tags ->
                val sleepTags = ArrayList<SleepTags>()
                tags.forEach { s ->
                    sleepTags.add(SleepTags(false, s.sleepTag))
                }
                sleepSelectionAdapter = SleepLightSelectionAdapter(this, sleepTags, this)
            }
        }

        // Tags scroll horizontally in the header, not reversed.
        binding.headerActivity.sleepTagsRv.apply {
            layoutManager = LinearLayoutManager(
                this@BreathingAnalysisDetailActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            // The lateinit adapter is only assigned when sleepLocalData.sleepTags is non-null, so
            // the list is left without an adapter otherwise.
            if (::sleepSelectionAdapter.isInitialized) {
                adapter = sleepSelectionAdapter
            }
        }

        binding.sleepMarkers.asleepDurationTV.text =
            sleepAnalaysisDetail.completeSleepTimeInHoursMins?.removeBlank()
        // The time-to-sleep row is hidden; only asleep duration, bedtime and wake-up time are
        // filled.
        binding.sleepMarkers.timeToSleepCl.visibility = View.GONE
        binding.sleepMarkers.bedTimeDuration.text =
            sleepAnalaysisDetail.bedTime?.to24TimeHourExt()
        binding.sleepMarkers.wakeupDurationTV.text =
            sleepAnalaysisDetail.wakeUpTime?.to24TimeHourExt()
        binding.sleepApneaLayout.rightIconIv.visibility = View.VISIBLE
        // Opens SleepApneaRiskActivity with a localized title and the breathing info URL as
        // extras.
        binding.sleepApneaLayout.rightIconIv.setOnClickListener {
            val intent = Intent(this, SleepApneaRiskActivity::class.java)
            intent.putExtra("WEB_TITLE", getString(R.string.genericbreathingPausesText))
            intent.putExtra("WEB_URL", MyNightDriveConstants.SLEEP_BREATHING_URL)
            startActivity(intent)
        }
        binding.sleepApneaLayout.sleepDescriptionTv.gravity = Gravity.LEFT
        binding.sleepApneaLayout.sleepQuantityTitleTV.gravity = Gravity.LEFT
        val condition = sleepAnalaysisDetail.sleepData?.sleepCondition
        // The not-enough-data text is set first so it stays when sleepCondition is null. Otherwise
        // the value is converted to Int and passed with the apnea image and this TextView to
        // getSleepApneaRiskFor.
        findViewById<TextView>(R.id.sleep_description_tv).text =
            getString(R.string.genericnotEnoughDataText)

        condition?.let {
            sleepAnalaysisDetail.sleepData?.sleepCondition?.let { sleepCondition ->
                sleepCondition.toInt().let { v ->
                    Calculations.getSleepApneaRiskFor(
                        v,
                        findViewById<ImageView>(R.id.apnea_iv),
                        findViewById<TextView>(R.id.sleep_description_tv),
                        this
                    )
                }
            }
        }

        // Runs after getSleepApneaRiskFor, so the night's currentColor is the text color that
        // remains on the description.
        findViewById<TextView>(R.id.sleep_description_tv).setTextColor(sleepAnalaysisDetail.currentColor)


        sleepAnalaysisDetail.sleepLocalData?.let {
            val sleepTags = ArrayList<SleepTags>()
            it.sleepTags?.forEach { s ->
                sleepTags.add(SleepTags(false, s.sleepTag))
            }
        }
        // The close label finishes the activity directly, without going through onBackClicked.
        binding.headerActivity.txtClose.setOnClickListener { finish() }

        risk?.let {
            Calculations.getRiskColor(
                this,
                it
            )
        }

        // Both labels start hidden; only position 1 shows conditionTV again.
        findViewById<TextView>(R.id.riskTV).visibility = View.GONE
        findViewById<TextView>(R.id.conditionTV).visibility = View.GONE
        // Positions 0 to 7 each set a heading, and any other value leaves headerTV with its layout
        // text. Positions 0 to 2 also mark moreInfoTV visible, and position 2 retitles it with the
        // questionnaire card title.
        when (position) {

            0 -> {
                findViewById<TextView>(R.id.headerTV).text =
                    getString(R.string.trackModeHistorySleepBenchmarksbreathIssueText)
                findViewById<TextView>(R.id.moreInfoTV).visibility = View.VISIBLE
            }
            1 -> {
                findViewById<TextView>(R.id.conditionTV).visibility = View.VISIBLE
                findViewById<TextView>(R.id.conditionTV).text = "$bp/hr"
                findViewById<TextView>(R.id.riskTV).text = cond
                findViewById<TextView>(R.id.headerTV).text =
                    getString(R.string.genericbreathingPausesText)
                findViewById<TextView>(R.id.moreInfoTV).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<TextView>(R.id.headerTV).text = getString(R.string.sleep_quality)
                findViewById<TextView>(R.id.moreInfoTV).visibility = View.VISIBLE
                findViewById<TextView>(R.id.moreInfoTV).text =
                    applicationContext.getString(R.string.ExploreSectionCard3SleepQuestionnaireCardTitle)
            }
            3 -> {
                findViewById<TextView>(R.id.headerTV).text =
                    getString(R.string.trackModeHistorySleepsleepType0)
            }
            4 -> {
                findViewById<TextView>(R.id.headerTV).text =
                    getString(R.string.trackModeHistorySleepsleepType1)
            }
            5 -> {
                findViewById<TextView>(R.id.headerTV).text =
                    getString(R.string.trackModeHistorySleepsleepType2)
            }
            6 -> {
                findViewById<TextView>(R.id.headerTV).text =
                    getString(R.string.awakenings)
            }
            7 -> {
                findViewById<TextView>(R.id.headerTV).text =
                    getString(R.string.hypnogramDetailedtimeToFallSleepText)
            }
            else -> {}
        }
        // Runs after the when, so moreInfoTV ends hidden for every position, overriding the
        // VISIBLE set in the branches above.
        findViewById<TextView>(R.id.moreInfoTV).visibility = View.GONE

        // Positions 0 and 2 open StaticWebActivity and position 1 opens SleepApneaRiskActivity,
        // all with the same breathing URL and fixed English titles; any other position ignores the
        // click.
        findViewById<TextView>(R.id.moreInfoTV).setOnClickListener {
            when (position) {
                0 -> {
                    val i = Intent(this, StaticWebActivity::class.java)
                    i.putExtra("WEB_TITLE", "Sleep Breathing")
                    i.putExtra("WEB_URL", MyNightDriveConstants.SLEEP_BREATHING_URL)
                    startActivity(i)
                }
                1 -> {
                    val intent = Intent(this, SleepApneaRiskActivity::class.java)
                    intent.putExtra("WEB_TITLE", "Breathing Pause")
                    intent.putExtra("WEB_URL", MyNightDriveConstants.SLEEP_BREATHING_URL)
                    startActivity(intent)
                }
                2 -> {
                    val i = Intent(this, StaticWebActivity::class.java)
                    i.putExtra("WEB_TITLE", "Sleep Quality")
                    i.putExtra("WEB_URL", MyNightDriveConstants.SLEEP_BREATHING_URL)
                    startActivity(i)
                }
            }
        }
    }

    /**
     * Tag selection changes from the adapter are received but change nothing on this screen.
     */
    override fun sleepTagSelected(pos: Int, isChecked: Boolean) {

    }
}
