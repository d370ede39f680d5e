/*
 * Shows one night's sleep analysis: quality score, bedtime, asleep and wake-up markers, sleep
 * tags, and a hypnogram drawn as four candle-stick series, one per stage. The data comes from
 * MyNightDriveApp.currentSleepTabData, read in initViews once the activity is first resumed.
 * initGraph turns sleepGraphDetails into 30-second time labels and, through Hypnogram, into stage
 * points that fill the four entry lists. updateHypnoAsPerFilter builds the chart from those lists,
 * drawing the stage picked in hypnoFilterRG (or all stages) in full colour and the rest in
 * disabled colours. Tag edits come back from SleepSelectionActivity in onActivityResult and are
 * saved through userViewModel.updateSleep.
 */
package com.dorvedor.mynight.views.main.fragments.sleep

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.sleep.SleepLightSelectionAdapter
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.databinding.ActivitySleepAnalysisDetailBinding
import com.dorvedor.mynight.enums.HypnoStage
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.helpers.getWeek
import com.dorvedor.mynight.helpers.getMonthAndDay
import com.dorvedor.mynight.models.gson.main.sleep.CurrentSleepTabItemData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.SleepTags
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.utils.ext.removeBlank
import com.dorvedor.mynight.utils.ext.transChineseMonthToNumber
import com.dorvedor.mynight.utils.ext.to24TimeHourExt
import com.dorvedor.mynight.utils.ext.to24TimeHourExt2
import com.dorvedor.mynight.utils.ext.visibleOrGone
import com.dorvedor.mynight.utils.graph.Hypnogram
import com.dorvedor.mynight.utils.graph.XaxisFormatter
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.HeaderActivity
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import com.dorvedor.mynight.views.main.fragments.dailylog.DailyLogActivity
import com.dorvedor.mynight.views.main.fragments.history.HypnoDetailActivity
import com.dorvedor.mynight.views.main.fragments.history.setSleepProgress
import com.dorvedor.mynight.views.main.sleep.labels.SleepSelectionActivity
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Same value as the literal 100 that initViews passes and onActivityResult checks.
 */
const val NEW_LABEL_ADDED_REQUEST = 100

class SleepAnalysisDetailActivity : MyAppCompatActivity(),
    SleepLightSelectionAdapter.sleepTagsSelectionListener, HeaderActivity.OnHeaderClickListener {

    private var selectedDate: LocalDate? = null
    lateinit var sleepAnalaysisDetail: CurrentSleepTabItemData
    lateinit var sleepSelectionAdapter: SleepLightSelectionAdapter
    private lateinit var sleepQuantityTitle: TextView

    private var cal = Calendar.getInstance()

    /**
     * Filled by initGraph and reused on every filter change; only initGraph's no-data branch
     * clears them.
     */
    val yValsCandleStickDeep = ArrayList<CandleEntry>()
    val yValsCandleStickLight = ArrayList<CandleEntry>()
    val yValsCandleStickRem = ArrayList<CandleEntry>()
    val yValsCandleStickAwake = ArrayList<CandleEntry>()

    val userViewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    /**
     * Maximum visible x range of the chart, set in initGraph to half the last point's x.
     */
    var maxXvalue = 0

    private var completeSleepTimeInHourMins = ""
    private var lightSleepTimeInHourMins = ""
    private var remSleepTimeInHourMins = ""
    private var deepSleepTimeInHourMins = ""
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding is touched only on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySleepAnalysisDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // setDefaultNightMode applies to the whole app process, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)

        sleepQuantityTitle = findViewById(R.id.sleepQuantityTitleTV)

        // Runs initViews once the activity is first resumed, so currentSleepTabData is read at
        // that moment rather than in onCreate.
        lifecycleScope.launchWhenResumed {
            initViews()
        }
    }

    fun initViews() {
        val params =
            binding.sleepQualityScoreCl.sleepQuantityTitleTV.layoutParams as ViewGroup.MarginLayoutParams
        // MarginLayoutParams values are in pixels, so these margins are not scaled for screen
        // density.
        params.topMargin = 30
        params.marginStart = 22
        binding.sleepQualityScoreCl.sleepQuantityTitleTV.text =
            getString(R.string.sleep_quality)
        binding.sleepQualityScoreCl.sleepQuantityTitleTV.setTextAppearance(R.style.TextViewSleepQuantityTitle)
        binding.sleepQualityScoreCl.sleepQuantityTitleTV.layoutParams = params

        // Sends the current tags as JSON to the picker; the picker's result comes back to
        // onActivityResult under code 100.
        binding.headerActivity.imgAdd.setOnClickListener {
            val intent = Intent(this, SleepSelectionActivity::class.java)
            intent.putExtra(MyNightDriveConstants.ADD_TAGS_TO_COMPLETED_SLEP, true)
            intent.putExtra(ExtraIntents.CHECKED_LIST, JsonUtils.toJson(sleepSelectionAdapter.sleepTagsList))
            startActivityForResult(intent, 100)
        }

        // Callers must fill currentSleepTabData before opening this screen, since it is read
        // directly here.
        sleepAnalaysisDetail = MyNightDriveApp.currentSleepTabData
        selectedDate = sleepAnalaysisDetail.localDate
        completeSleepTimeInHourMins = sleepAnalaysisDetail.completeSleepTimeInHoursMins ?: ""
        lightSleepTimeInHourMins = sleepAnalaysisDetail.lightSleepTimeInHourMins ?: ""
        remSleepTimeInHourMins = sleepAnalaysisDetail.remSleepTimeInHourMins ?: ""
        deepSleepTimeInHourMins = sleepAnalaysisDetail.deepSleepTimeInHourMins ?: ""

        // Parses bedTime such as "10:30PM" in UTC with fixed "AM"/"PM" symbols, so the device
        // locale cannot break parsing. If parsing fails, cal keeps the current time.
        val inFormat = SimpleDateFormat("hh:mmaa", Locale.getDefault())
        inFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dfs = DateFormatSymbols(Locale.getDefault())
        val amPmStrings = arrayOf("AM", "PM")
        dfs.amPmStrings = (amPmStrings)
        inFormat.dateFormatSymbols = (dfs)
        try {
            cal.setTime(inFormat.parse(sleepAnalaysisDetail.bedTime))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val listTagsSleep = ArrayList<SleepTags>()
        // The adapter is always created; with no tag list it starts empty. Every tag starts
        // unselected.
        sleepAnalaysisDetail.sleepLocalData?.sleepTags?.let { sleepTags ->
            for (tags in sleepTags) {
                listTagsSleep.add(SleepTags(false, tags.sleepTag))
            }
        }
        sleepSelectionAdapter = SleepLightSelectionAdapter(this, listTagsSleep, this)

        // A filter change only redraws from the stored entry lists; it does not rebuild them.
        binding.hypnoFilterRG.setOnCheckedChangeListener { group, checkedId ->
            updateHypnoAsPerFilter(checkedId)
        }

        binding.headerActivity.headingText.text =
            getString(R.string.sleepAnalysisLandingscreenTitle)

        binding.headerActivity.txtDay.text = selectedDate?.getWeek()
        binding.headerActivity.txtMonth.text =
            selectedDate?.getMonthAndDay()?.transChineseMonthToNumber()?.removeBlank() + "日"
        // The done button is hidden but still wired to open DailyLogActivity.
        binding.headerActivity.doneBtn.visibleOrGone(false)
        binding.headerActivity.doneBtn.setOnClickListener {
            startActivity(Intent(this, DailyLogActivity::class.java))
        }

        binding.headerActivity.txtClose.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
        }
        binding.headerActivity.sleepTagsRv.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.headerActivity.sleepTagsRv.adapter = sleepSelectionAdapter

        // The !! requires currentSleepTabData to carry sleepData.
        setSleepProgress(
            this,
            sleepAnalaysisDetail.sleepData!!,
            binding.sleepQualityScoreCl.targetDescTV,
            binding.sleepQualityScoreCl.sleepQuantityPB,
            binding.sleepQualityScoreCl.sleepQualityTV
        )
        // The time-to-sleep marker is hidden on this screen.
        binding.sleepMarkersLayout.timeToSleepCl.visibility = View.GONE

        binding.sleepMarkersLayout.bedTimeDuration.text =
            sleepAnalaysisDetail.bedTime?.to24TimeHourExt()

        binding.sleepMarkersLayout.asleepDurationTV.text =
            sleepAnalaysisDetail.completeSleepTimeInHoursMins?.removeBlank()

        binding.sleepMarkersLayout.wakeupDurationTV.text =
            sleepAnalaysisDetail.wakeUpTime?.to24TimeHourExt()

        // Without sleepLocalData, initGraph is not called and the chart is left as it is.
        sleepAnalaysisDetail.sleepLocalData?.let {
            initGraph(it)
        }

        findViewById<TextView>(R.id.detailButton).setOnClickListener {
            redirectToHypnoDetailScreen()
        }
    }

    /**
     * Replaces the adapter's list with the picker's result, rewrites sleepTags from the tag titles
     * (null titles skipped), sets sync to false and saves the record through updateSleep. If the
     * record has no tag list, only the adapter changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val list: ArrayList<SleepTags>? = data?.getParcelableArrayListExtra(ExtraIntents.SLEEP_TAGS_LIST)
            if (list != null) {
                sleepSelectionAdapter.sleepTagsList = list
                sleepSelectionAdapter.notifyDataSetChanged()
                sleepAnalaysisDetail.sleepLocalData?.sleepTags?.clear()
                sleepAnalaysisDetail.sleepLocalData?.sync = false
                for (tags in list) {
                    tags.tite?.let {
                        val tag = Tags(it)
                        sleepAnalaysisDetail.sleepLocalData?.sleepTags?.add(tag)
                    }
                }
                sleepAnalaysisDetail.sleepLocalData?.let { userViewModel.updateSleep(it) }
            }
        }
    }

    /**
     * Passes the asleep time, bed and wake times, and the whole record as JSON to the hypnogram
     * detail screen.
     */
    private fun redirectToHypnoDetailScreen() {
        val intent = Intent(this, HypnoDetailActivity::class.java)
        intent.putExtra(ExtraIntents.SLEEPTIME_HOUR_MINUTE, completeSleepTimeInHourMins)
        intent.putExtra(ExtraIntents.BEDTIME_HOUR_MINUTE, sleepAnalaysisDetail.bedTime)
        intent.putExtra(ExtraIntents.WAKETIME_HOUR_MINUTE, sleepAnalaysisDetail.wakeUpTime)
        intent.putExtra(ExtraIntents.SLEEP_LOCAL_DATA, JsonUtils.toJson(sleepAnalaysisDetail.sleepLocalData))
        startActivity(intent)
    }

    override fun initObservers() {
    }

    override fun sleepTagSelected(pos: Int, isChecked: Boolean) {

    }

    override fun onBackClicked() {
        finish()
    }

    override fun onAddClicked() {
        startActivity(Intent(this, DailyLogActivity::class.java))
    }

    override fun onErrorCalled(message: String) {

    }

    /**
     * Draws only when sleepGraphDetails has at least one value; otherwise it clears the chart, the
     * lists and the range.
     */
    fun initGraph(sleepSessionItem: SleepLocalData?) {
        if (sleepSessionItem != null && sleepSessionItem.sleepData?.sleepGraphDetails != null && sleepSessionItem.sleepData!!.sleepGraphDetails!!.isNotEmpty()) {
            binding.graph.isClickable = false
            binding.graph.isDoubleTapToZoomEnabled = false
            val yAxis = binding.graph.axisLeft
            // Eight slots with blanks between the stage names, so the names fall on y indexes 1,
            // 3, 5 and 7 and the axis runs from 0 to 8.
            var xGraphLabels = arrayListOf(
                "",
                getString(R.string.historySleepAnalysisDetailScreensleepAnalysisDeepCasetitle),
                "",
                getString(R.string.historySleepAnalysisDetailScreensleepAnalysisLightCasetitle),
                "",
                getString(R.string.historySleepAnalysisDetailScreensleepAnalysisREMCasetitle),
                "",
                getString(R.string.historySleepAnalysisDetailScreensleepAnalysisAwakeCasetitle),
            )

            with(yAxis) {
                granularity = 1f
                isGranularityEnabled = true
                axisMinimum = 0f
                axisMaximum = xGraphLabels.size.toFloat()
                valueFormatter = IndexAxisValueFormatter(xGraphLabels)
                setLabelCount(xGraphLabels.size)
                mEntryCount = xGraphLabels.size
            }

            binding.graph.axisRight.isEnabled = false
            yAxis.setDrawGridLines(false)

            val xAxis = binding.graph.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            val labels: MutableList<String> = ArrayList()
            // One label per graph value, each 30 seconds after the record's dateTime. With
            // dateTime 23:00:00, the third value (labels.size 2) gets 23:01:00. dateTime must be
            // set, because of the !!.
            sleepSessionItem.sleepData?.sleepGraphDetails?.forEach { sleepValues ->

                // one label per 30-second epoch, counted from the session start
                val cal = DateHelper.calendarFromBirthData(sleepSessionItem.dateTime!!)
                cal.add(Calendar.SECOND, (labels.size * 30))
                val string =
                    DateHelper.getOnlyTimeFromMills2(cal.timeInMillis).to24TimeHourExt2()
                MyNightDriveLog.e(message = "string $string")
                labels.add(string)
            }

            val hypnoGram = Hypnogram(
                sleepSessionItem.sleepData!!.sleepGraphDetails!!,
                this
            )
            // Each pair is used with first as the x position and second as the stage value
            // compared with HypnoStage.
            val hypnoWithPoints = hypnoGram.hypnoWithPoints

            // The x of the last matched point. Each stage fills the gap from lastValue + 1 up to
            // its own x with its own entries. With lastValue 4 and a deep point at 8, deep entries
            // go at 5, 6, 7 and 8.
            var lastValue = 0

            hypnoWithPoints.forEach {
                when (it.second) {
                    HypnoStage.deepSleep.value -> {
                        val min = it.first
                        // Gaps are filled only when the point's x is above 1.
                        if (min > 1) {
                            for (index in (lastValue + 1) until min) {
                                yValsCandleStickDeep.add(
                                    CandleEntry(
                                        (index).toFloat(),
                                        HypnoStage.deepSleep.graphOpen,
                                        HypnoStage.deepSleep.graphClose,
                                        HypnoStage.deepSleep.graphOpen,
                                        HypnoStage.deepSleep.graphClose
                                    )
                                )
                            }
                        }
                        yValsCandleStickDeep.add(
                            CandleEntry(
                                it.first.toFloat(),
                                HypnoStage.deepSleep.graphOpen,
                                HypnoStage.deepSleep.graphClose,
                                HypnoStage.deepSleep.graphOpen,
                                HypnoStage.deepSleep.graphClose
                            )
                        )
                        lastValue = min
                    }

                    HypnoStage.lightSleep.value -> {
                        val min = it.first
                        if (min > 1) {
                            for (index in (lastValue + 1) until min) {
                                yValsCandleStickLight.add(
                                    CandleEntry(
                                        (index).toFloat(),
                                        HypnoStage.lightSleep.graphOpen,
                                        HypnoStage.lightSleep.graphClose,
                                        HypnoStage.lightSleep.graphOpen,
                                        HypnoStage.lightSleep.graphClose
                                    )
                                )
                            }
                        }
                        yValsCandleStickLight.add(
                            CandleEntry(
                                it.first.toFloat(),
                                HypnoStage.lightSleep.graphOpen,
                                HypnoStage.lightSleep.graphClose,
                                HypnoStage.lightSleep.graphOpen,
                                HypnoStage.lightSleep.graphClose
                            )
                        )
                        lastValue = min
                    }

                    HypnoStage.rem.value -> {
                        val min = it.first
                        if (min > 1) {
                            for (index in (lastValue + 1) until min) {
                                yValsCandleStickRem.add(
                                    CandleEntry(
                                        (index).toFloat(),
                                        HypnoStage.rem.graphOpen,
                                        HypnoStage.rem.graphClose,
                                        HypnoStage.rem.graphOpen,
                                        HypnoStage.rem.graphClose
                                    )
                                )
                            }
                        }
                        yValsCandleStickRem.add(
                            CandleEntry(
                                it.first.toFloat(),
                                HypnoStage.rem.graphOpen,
                                HypnoStage.rem.graphClose,
                                HypnoStage.rem.graphOpen,
                                HypnoStage.rem.graphClose
                            )
                        )
                        lastValue = min
                    }

                    HypnoStage.awake.value -> {
                        val min = it.first
                        if (min > 1) {
                            for (index in (lastValue + 1) until min) {
                                yValsCandleStickAwake.add(
                                    CandleEntry(
                                        (index).toFloat(),
                                        HypnoStage.awake.graphOpen,
                                        HypnoStage.awake.graphClose,
                                        HypnoStage.awake.graphOpen,
                                        HypnoStage.awake.graphClose
                                    )
                                )
                            }
                        }
                        // Set before the entry is added here, unlike the other stages, but the gap
                        // has already been filled, so the result is the same.
                        lastValue = min
                        yValsCandleStickAwake.add(
                            CandleEntry(
                                it.first.toFloat(),
                                HypnoStage.awake.graphOpen,
                                HypnoStage.awake.graphClose,
                                HypnoStage.awake.graphOpen,
                                HypnoStage.awake.graphClose
                            )
                        )
                    }
                    else -> {
                        // Points with any other stage value are only logged and do not move
                        // lastValue.
                        MyNightDriveLog.d(TAG, "sleepValues is " + it.first)
                    }
                }
                MyNightDriveLog.d(TAG, "lastValue = $lastValue")
            }

            xAxis.axisMinimum = 0f
            // The x axis spans one unit per label, so its length matches the number of graph
            // values.
            xAxis.axisMaximum = labels.size.toFloat()
            xAxis.valueFormatter = XaxisFormatter(labels)
            xAxis.setLabelCount(5)
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(true)
            // Integer division: a last point at x 961 gives a visible range of 480.
            maxXvalue = hypnoWithPoints.last().first / 2
            // Draws with whatever filter is checked at this moment.
            updateHypnoAsPerFilter(binding.hypnoFilterRG.checkedRadioButtonId)
            MyNightDriveLog.d(TAG, "yValsCandleStickDeep = ${yValsCandleStickDeep.size}")
            MyNightDriveLog.d(TAG, "yValsCandleStickLight = ${yValsCandleStickLight.size}")
            MyNightDriveLog.d(TAG, "yValsCandleStickRem = ${yValsCandleStickRem.size}")
            MyNightDriveLog.d(TAG, "yValsCandleStickAwake = ${yValsCandleStickAwake.size}")
        } else {
            binding.graph.clear()
            binding.graph.invalidate()
            yValsCandleStickAwake.clear()
            yValsCandleStickDeep.clear()
            yValsCandleStickLight.clear()
            yValsCandleStickRem.clear()
            maxXvalue = 0
            // Checking allRB fires the group listener when the selection changes, which redraws
            // from the now empty lists.
            binding.allRB.isChecked = true
        }
    }

    /**
     * Sets the summary icon, time and description for the checked filter, then rebuilds the chart
     * from the four lists. An unknown id, such as -1 when nothing is checked, changes no text and
     * draws every stage in its disabled colour.
     */
    private fun updateHypnoAsPerFilter(checkedRadioButtonId: Int) {
        when (checkedRadioButtonId) {
            R.id.allRB -> {
                binding.sleepTimeIV.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.drawable_all_filter
                    )
                )
                binding.sleepTimeTV.text = completeSleepTimeInHourMins
                binding.sleepDescriptionTv.text =
                    resources.getString(R.string.historySleepAnalysisDetailScreensleepAnalysisAllCasesdesc)
            }
            R.id.deepRB -> {
                binding.sleepTimeIV.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.drawable_deep_filter
                    )
                )
                binding.sleepTimeTV.text = getString(R.string.deep_sleep_arg, deepSleepTimeInHourMins)
                binding.sleepDescriptionTv.text =
                    resources.getString(R.string.historySleepAnalysisDetailScreensleepAnalysisDeepCasedesc)
            }
            R.id.lightRB -> {
                binding.sleepTimeIV.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.drawable_light_filter
                    )
                )
                binding.sleepTimeTV.text = getString(R.string.light_sleep_args, lightSleepTimeInHourMins)
                binding.sleepDescriptionTv.text =
                    resources.getString(R.string.historySleepAnalysisDetailScreensleepAnalysisLightCasedesc)
            }
            R.id.remRB -> {
                binding.sleepTimeIV.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.drawable_rem_filter
                    )
                )
                binding.sleepTimeTV.text = getString(R.string.REM_args, remSleepTimeInHourMins)
                binding.sleepDescriptionTv.text =
                    resources.getString(R.string.rem_sleep_description)
            }
            R.id.awakeRB -> {
                binding.sleepTimeIV.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.drawable_awake_filter
                    )
                )
                binding.sleepDescriptionTv.text =
                    resources.getString(R.string.awake_description)
                // For awake the figure is the number of awakenings, not a duration.
                binding.sleepTimeTV.text = getString(R.string.awakenings_args, sleepAnalaysisDetail.sleepData?.numberOfAwakenings)
            }
        }
        val candleDataSets = ArrayList<ICandleDataSet>()
        // The old data is cleared before new data sets are added, so the stages are not drawn
        // twice.
        binding.graph.clear()
        binding.graph.invalidate()

        // Empty lists are skipped; the sets are added in the order deep, light, REM, awake.
        if (yValsCandleStickDeep.size > 0) {
            val set1 = CandleDataSet(yValsCandleStickDeep, "")
            set1.setDrawValues(false)
            // Full colour when all stages or this stage is selected; the disabled colour
            // otherwise.
            var color =
                if (checkedRadioButtonId == R.id.allRB || checkedRadioButtonId == R.id.deepRB)
                    ContextCompat.getColor(this, HypnoStage.deepSleep.color)
                else
                    ContextCompat.getColor(this, HypnoStage.deepSleep.disabledColor)
            set1.color = color
            set1.shadowColor = color
            set1.shadowWidth = 0.8f
            set1.decreasingColor = color
            set1.decreasingPaintStyle = Paint.Style.FILL
            set1.increasingColor = color
            set1.increasingPaintStyle = Paint.Style.FILL
            set1.neutralColor = Color.LTGRAY
            candleDataSets.add(set1) // add the data sets
        }

        if (yValsCandleStickLight.size > 0) {
            val set2 = CandleDataSet(yValsCandleStickLight, "")
            set2.setDrawValues(false)
            var color =
                if (checkedRadioButtonId == R.id.allRB || checkedRadioButtonId == R.id.lightRB)
                    ContextCompat.getColor(this, HypnoStage.lightSleep.color)
                else
                    ContextCompat.getColor(this, HypnoStage.lightSleep.disabledColor)
            set2.color = color
            set2.shadowColor = color
            set2.shadowWidth = 0.8f
            set2.decreasingColor = color
            set2.decreasingPaintStyle = Paint.Style.FILL
            set2.increasingColor = color
            set2.increasingPaintStyle = Paint.Style.FILL
            set2.neutralColor = Color.LTGRAY
            candleDataSets.add(set2) // add the data sets
        }

        if (yValsCandleStickRem.size > 0) {
            val set3 = CandleDataSet(yValsCandleStickRem, "")
            set3.setDrawValues(false)
            var color =
                if (checkedRadioButtonId == R.id.allRB || checkedRadioButtonId == R.id.remRB)
                    ContextCompat.getColor(this, HypnoStage.rem.color)
                else
                    ContextCompat.getColor(this, HypnoStage.rem.disabledColor)
            set3.color = color
            set3.shadowColor = color
            set3.shadowWidth = 0.8f
            set3.decreasingColor = color
            set3.decreasingPaintStyle = Paint.Style.FILL
            set3.increasingColor = color
            set3.increasingPaintStyle = Paint.Style.FILL
            set3.neutralColor = Color.LTGRAY
            candleDataSets.add(set3) // add the data sets
        }

        if (yValsCandleStickAwake.size > 0) {
            val set4 = CandleDataSet(yValsCandleStickAwake, "")
            set4.setDrawValues(false)
            var color =
                if (checkedRadioButtonId == R.id.allRB || checkedRadioButtonId == R.id.awakeRB)
                    ContextCompat.getColor(this, HypnoStage.awake.color)
                else
                    ContextCompat.getColor(this, HypnoStage.awake.disabledColor)
            set4.color = color
            set4.shadowColor = color
            set4.shadowWidth = 0.8f
            set4.decreasingColor = color
            set4.decreasingPaintStyle = Paint.Style.FILL
            set4.increasingColor = color
            set4.increasingPaintStyle = Paint.Style.FILL
            set4.neutralColor = Color.LTGRAY
            candleDataSets.add(set4) // add the data sets
        }

        val candleData = CandleData(candleDataSets)
        candleData.isHighlightEnabled = false
        binding.graph.description.isEnabled = false
        binding.graph.legend.isEnabled = false
        // Lets at most maxXvalue x units show at once, which is half of the last point's x.
        binding.graph.setVisibleXRangeMaximum(maxXvalue.toFloat())
        binding.graph.data = candleData
    }
}
