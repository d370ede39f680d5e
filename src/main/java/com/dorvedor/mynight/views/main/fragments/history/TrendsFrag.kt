/*
 * Shows sleep trends for one week or one month at a time in four charts: breathing pauses as a
 * scatter chart, quality as a line chart, and sleep consistency and sleep staging as candlestick
 * charts. The shared state is the inclusive window startCal..endCal plus isMonth. The radio group,
 * the arrows and the reset button change that state, relabel dateTV, then call getGraphData.
 * getGraphData asks GraphViewModel for data, and the observer in initObservers rebuilds every
 * chart from each TrendsGraphData it receives. Both calendars are lateinit, so resetCal must run
 * before any label or fetch.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.helpers.makeGone
import com.dorvedor.mynight.helpers.makeVisible
import com.dorvedor.mynight.models.graphs.TrendsGraphData
import com.dorvedor.mynight.utils.ext.transChineseMonthToNumber
import com.dorvedor.mynight.utils.graph.CustomXAxisRenderer
import com.dorvedor.mynight.utils.graph.YaxisFormatter
import com.dorvedor.mynight.viewmodels.GraphViewModel
import com.dorvedor.mynight.views.base.MyBaseFragment
import java.util.Calendar
import java.util.Locale

/**
 * Holds the current period as mutable fields that live on the fragment instance rather than the
 * view. If the view is destroyed and recreated, the next fetch reuses the period the user last
 * moved to.
 */
class TrendsFrag : MyBaseFragment() {
    /**
     * Lazily created on first use and scoped to this fragment through ViewModelProvider(this), so
     * the same GraphViewModel survives a configuration change while the fragment is retained.
     */
    private val viewModel: GraphViewModel by lazy {
        ViewModelProvider(this).get(GraphViewModel::class.java)
    }

    /**
     * Start and end of the inclusive window sent to the view model. They are first assigned in
     * resetCal and later mutated in place by performWeekClick and performMonthClick. Reading
     * either one before resetCal has run throws UninitializedPropertyAccessException.
     */
    private lateinit var startCal: Calendar
    private lateinit var endCal: Calendar
    /**
     * Mode switch: false means week mode, which is the default. It selects which reset and step
     * logic runs and which label builder is used, it is passed to getTrendsGraphData, and it
     * changes how missing breathing-pause values are handled.
     */
    private var isMonth: Boolean = false
    /**
     * Spacing given to every candle data set in both candlestick charts. In MPAndroidChart this is
     * the fraction left empty on each side of a candle, so 0.325 leaves a body of about 35% of a
     * slot.
     */
    private val barSpace = 0.325f


    /**
     * Fragment creation runs before onCreateView, so the view is still null when resetCal is
     * called here. Its chart-reset steps are skipped through the safe calls, and only the two
     * calendars get set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }

        // This must run before getGraphData or any label builder, because every one of them reads
        // startCal and endCal.
        resetCal()
    }

    /**
     * This runs after onViewCreated, so the charts exist and initViews has run before the first
     * request. It runs again whenever the view is recreated, and then it refetches for the period
     * that is still held in the fields.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        getGraphData()
    }

    /**
     * When resetting Calendars we need to account for the possibility that onViewCreated has yet to be called and thus views could be null
     */
    fun resetCal() {
        //Reset Graph Data
        view?.findViewById<ConstraintLayout>(R.id.sleepStagingLegend)?.visibility = View.GONE
        // Each chart gets a visible window of 8 x units and is scrolled back to x = 0, so a newly
        // selected period opens at its left edge rather than where the old period was scrolled to.
        view?.findViewById<LineChart>(R.id.qualityLineChart)?.setVisibleXRangeMaximum(8.0f)
        view?.findViewById<LineChart>(R.id.qualityLineChart)?.moveViewToX(0.0f)
        view?.findViewById<ScatterChart>(R.id.breathingPausesScatterChart)
            ?.setVisibleXRangeMaximum(8.0f)
        view?.findViewById<ScatterChart>(R.id.breathingPausesScatterChart)?.moveViewToX(0.0f)
        view?.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart)
            ?.setVisibleXRangeMaximum(8.0f)
        view?.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart)?.moveViewToX(0.0f)
        view?.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart)
            ?.setVisibleXRangeMaximum(8.0f)
        view?.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart)?.moveViewToX(0.0f)



        // In month mode the start is today at 00:00:00.000, moved to day 1 of the current month.
        if (isMonth) { //Load Month Start Kts date (inclusive)
            startCal = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                clear(Calendar.MINUTE)
                clear(Calendar.SECOND)
                clear(Calendar.MILLISECOND)
                set(Calendar.DATE, 1)
            }
            //Month  End Kts date
            endCal = Calendar.getInstance(Locale.getDefault()).apply {
                time = startCal.time
                val lastDayOfMonth = getActualMaximum(Calendar.DAY_OF_MONTH)
                add(Calendar.DAY_OF_MONTH, lastDayOfMonth)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }
        } else {//Load Week Start Kts date (inclusive)
            // Week mode: the start is 00:00:00.000 on the Monday of the current week, with weeks
            // taken as starting on Monday whatever the default locale's first day is.
            startCal = Calendar.getInstance(Locale.getDefault()).apply {
                set(Calendar.HOUR_OF_DAY, 0)
                clear(Calendar.MINUTE)
                clear(Calendar.SECOND)
                clear(Calendar.MILLISECOND)
                // The first day of the week is set before DAY_OF_WEEK is applied so that the
                // lookup happens inside a Monday-based week. On a Sunday the start therefore moves
                // six days back to the preceding Monday instead of forward to the next one.
                firstDayOfWeek = Calendar.MONDAY
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            }

            //Week  End Kts date (Inclusive)
            endCal = Calendar.getInstance(Locale.getDefault()).apply {
                time = startCal.time
                // The end is the start plus six days, taken to the last millisecond of that day.
                // For example, a start of Monday the 3rd at 00:00 gives an end of Sunday the 9th
                // at 23:59:59.999.
                add(Calendar.DAY_OF_WEEK, 6)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }
        }
    }

    /**
     * The layout is inflated with attachToRoot false because the fragment manager adds the
     * returned view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.trends_frag, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews attaches all click and check listeners. Because the first fetch is left to
        // onViewStateRestored, no request goes out before these listeners and the view exist.
        initViews()
        setUpLoader(viewModel)
    }

    /**
     * Sets the empty-state text on all five chart views and redraws them, then requests data for
     * the current window. Results do not come back from this call; they arrive asynchronously
     * through trendsGraphLiveData, which initObservers watches. The forced unwraps require the
     * view to exist, so this must only be called after onViewCreated.
     */
    private fun getGraphData() {
        view!!.findViewById<BarChart>(R.id.apneaBarChart).setNoDataText("无数据")
        view!!.findViewById<BarChart>(R.id.apneaBarChart).invalidate()
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).setNoDataText("无数据")
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).invalidate()
        view!!.findViewById<LineChart>(R.id.qualityLineChart).setNoDataText("无数据")
        view!!.findViewById<LineChart>(R.id.qualityLineChart).invalidate()
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).setNoDataText("无数据")
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).invalidate()
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).setNoDataText("无数据")
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).invalidate()

        viewModel.getTrendsGraphData(startCal, endCal, isMonth)
    }

    private fun initViews() {
        // The week button is checked before the change listener is attached below, so this initial
        // check does not trigger a reset or a second fetch.
        view!!.findViewById<RadioButton>(R.id.weekRB).isChecked = true

        if (isMonth) {
            view!!.findViewById<TextView>(R.id.dateTV).text =
                getCurrentMonth().toString().transChineseMonthToNumber()
        } else {
            view!!.findViewById<TextView>(R.id.dateTV).text =
                getCurrentWeek()
        }
        // Each mode switch hides the reset button, because the view jumps back to the current
        // period. The order matters: isMonth must change first, then resetCal rebuilds the window
        // for the new mode, and only then can the label builder read the calendars and the fetch
        // use them.
        view!!.findViewById<RadioGroup>(R.id.dateRG).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.weekRB -> {
                    view!!.findViewById<View>(R.id.resetBtn).makeGone()
                    isMonth = false
                    resetCal()
                    view!!.findViewById<TextView>(R.id.dateTV).text = getCurrentWeek()
                    getGraphData()
                }
                R.id.monthRB -> {
                    view!!.findViewById<View>(R.id.resetBtn).makeGone()
                    isMonth = true
                    resetCal()
                    view!!.findViewById<TextView>(R.id.dateTV).text =
                        getCurrentMonth().toString().transChineseMonthToNumber()//trans chinese month to english number
                    getGraphData()
                }
            }
        }

        // The left arrow steps back one period. The step method mutates startCal and endCal before
        // it returns the label, so getGraphData below already sees the new window. The reset
        // button is shown because the period is no longer the current one.
        view!!.findViewById<ImageView>(R.id.leftIV).setOnClickListener {//获取一周、一月的时间
            view!!.findViewById<View>(R.id.resetBtn).makeVisible()
            if (isMonth) {
                view!!.findViewById<TextView>(R.id.dateTV).text =
                    performMonthClick(false)
            } else {
                view!!.findViewById<TextView>(R.id.dateTV).text =
                    performWeekClick(false)
            }
            getGraphData()
        }
        // The right arrow steps forward one period in the same way. No bound is checked, so the
        // user can move into periods that have not happened yet.
        view!!.findViewById<ImageView>(R.id.rightIV).setOnClickListener {//获取一周、一月的时间
            view!!.findViewById<View>(R.id.resetBtn).makeVisible()
            if (isMonth) {
                view!!.findViewById<TextView>(R.id.dateTV).text =
                    performMonthClick(true)
            } else {
                view!!.findViewById<TextView>(R.id.dateTV).text =
                    performWeekClick(true)
            }
            getGraphData()
        }
        // Reset returns to the current week or month while keeping the mode, hides itself,
        // relabels and refetches. resetCal also scrolls every chart back to x = 0.
        view!!.findViewById<TextView>(R.id.resetBtn).setOnClickListener {
            view!!.findViewById<View>(R.id.resetBtn).makeGone()
            resetCal()
            if (isMonth) {
                view!!.findViewById<TextView>(R.id.dateTV).text =
                    getCurrentMonth().toString().transChineseMonthToNumber()//trans chinese month to english number
            } else {
                view!!.findViewById<TextView>(R.id.dateTV).text =
                    getCurrentWeek()
            }
            getGraphData()
        }
    }

    /**
     * Builds the week label as start month, zero-padded start day, end month, end day, then the
     * year on a second line. The start day is read from startCal directly, while the end day and
     * month are read from endCal through DateHelper and parsed with Integer.parseInt. A
     * non-numeric helper result would therefore throw NumberFormatException.
     */
    private fun getCurrentWeek(): String {
        val day1 = startCal.get(Calendar.DAY_OF_MONTH)
        val day2 = Integer.parseInt(DateHelper.getGraphDateDay(endCal))
        val month1 = Integer.parseInt(DateHelper.getGraphDateMonth(endCal))

        MyNightDriveLog.e(msg = "day1--$day1, day2--$day2, month1--$month1")

        //For weeks crossing 2 months
        var startMonth = month1
        // An end day smaller than the start day means the week crosses a month boundary, so the
        // start month is one before the end month. For example, a start on the 28th and an end on
        // the 4th in month 3 gives a start month of 2. An end in month 1 gives a start month of 0,
        // which wraps to 12.
        if (day2 < day1) {
            startMonth = month1 - 1
            if (startMonth == 0) {
                startMonth = 12
            }
        }

        //If the followed is dec will change to next 年
        var endMonth = month1
        if (endMonth > 12) {
            endMonth = 1
        }

        // The year comes from endCal, so a week that runs from late December into January shows
        // the new year. day1 is padded to two digits using the default locale, but day2 is not
        // padded.
        return "${startMonth}月${String.format("%02d", day1)}日-${endMonth}月${day2}日\n${DateHelper.getGraphDateYear(endCal)}"
    }

    /**
     * The month label is taken from startCal, which always sits inside the displayed month after
     * resetCal or performMonthClick. Callers convert it to a String before passing it to
     * transChineseMonthToNumber.
     */
    private fun getCurrentMonth(): CharSequence {
        return DateHelper.getMonthFromCal(startCal).apply {
            MyNightDriveLog.e(msg = "date: $this")
        }
    }

    /**
     * Moves both calendars by whole weeks. Adding to DAY_OF_YEAR carries over year ends, so
     * stepping forward from the week of 29 December lands in the next year. The label logic after
     * the shift repeats getCurrentWeek, so any change to the format has to be made in both places.
     */
    private fun performWeekClick(isAdd: Boolean): String {
        if (isAdd) {
            startCal.add(Calendar.DAY_OF_YEAR, 7)
            endCal.add(Calendar.DAY_OF_YEAR, 7)
        } else {
            startCal.add(Calendar.DAY_OF_YEAR, -7)
            endCal.add(Calendar.DAY_OF_YEAR, -7)
        }

        val day1 = startCal.get(Calendar.DAY_OF_MONTH)
        val day2 = Integer.parseInt(DateHelper.getGraphDateDay(endCal))
        val month1 = Integer.parseInt(DateHelper.getGraphDateMonth(endCal))


        MyNightDriveLog.e(msg = "day1--$day1, day2--$day2, month1--$month1")

        //For weeks crossing 2 months
        var startMonth = month1
        if (day2 < day1) {
            startMonth = month1 - 1
            if (startMonth == 0) {
                startMonth = 12
            }
        }

        //If the followed is dec will change to next 年
        var endMonth = month1
        if (endMonth > 12) {
            endMonth = 1
        }
        return "${startMonth}月${String.format("%02d", day1)}日-${endMonth}月${day2}日\n${DateHelper.getGraphDateYear(endCal)}"
    }

    /**
     * The start is reset to day 1 at midnight before the month is added, so the step can never hit
     * a day that the target month lacks. For example, 1 March minus one month gives 1 February,
     * whereas 31 March minus one month would have been clamped to the end of February.
     */
    private fun performMonthClick(isAdd: Boolean): String {
        startCal.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
            set(Calendar.DATE, 1)
        }
        if (isAdd) {
            startCal.add(Calendar.MONTH, 1)
        } else {
            startCal.add(Calendar.MONTH, -1)
        }
        endCal.apply {
            time = startCal.time
            set(
                Calendar.DATE,
                getActualMaximum(Calendar.DAY_OF_MONTH)
            )
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }

        // The label is derived from the new startCal, so it always names the month that was just
        // stepped to.
        return DateHelper.getMonthFromCal(startCal).transChineseMonthToNumber()
    }


    /**
     * The observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed and
     * never touches a dead view. Each non-null emission rebuilds all four charts, and every
     * builder clears its own chart first, so a new result replaces the old one instead of stacking
     * on it. A null emission only hides the staging legend and leaves whatever charts were already
     * drawn.
     */
    override fun initObservers() {
        viewModel.trendsGraphLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                initBreathingPausesGraph(it)
                initQualityGraph(it)
                initSleepConsistencyGraph(it)
                initSleepStagingGraph(it)
            } else {
                view!!.findViewById<ConstraintLayout>(R.id.sleepStagingLegend).visibility =
                    View.GONE
            }
        }
    }

    protected override fun onErrorCalled(it: String) {
    }

    /**
     * Splits each day's breathing-pause value into four data sets by fixed thresholds: up to 1 is
     * normal, up to 2 is mild, up to 3 is moderate, and anything above is severe. For example, 2.4
     * fails the up-to-2 test and passes the up-to-3 test, so it lands in moderate, while exactly
     * 1.0 is normal. Each set has its own colour, and thick translucent limit lines paint matching
     * bands behind the points.
     */
    private fun initBreathingPausesGraph(data: TrendsGraphData) {
        MyNightDriveLog.e(msg = "initBreathingPausesGraph data: ${GsonUtils.toJson(data)}")
        //invalidate
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).setNoDataText("无数据")
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).clear()


        //generate data
        val breathingPausesNormal: MutableList<Entry> = mutableListOf()
        val breathingPausesMild: MutableList<Entry> = mutableListOf()
        val breathingPausesModerate: MutableList<Entry> = mutableListOf()
        val breathingPausesSevere: MutableList<Entry> = mutableListOf()


        // In month mode every key is plotted. A missing value becomes y = -1, which falls into
        // normal and sits below the axis minimum of 0, and a missing x mapping becomes x = -1. In
        // week mode, days without a value are skipped entirely.
        data.calendarXAxisValues.forEach { key ->
            if (isMonth) {
                val entry = Entry(
                    data.calendarXAxisToFloat[key] ?: -1f,
                    data.breathingPauses[key] ?: -1f
                )
                if (entry.y <= 1.0f) {
                    breathingPausesNormal.add(entry)
                } else if (entry.y <= 2.0f) {
                    breathingPausesMild.add(entry)
                } else if (entry.y <= 3.0f) {
                    breathingPausesModerate.add(entry)
                } else {
                    // > 3.0f
                    breathingPausesSevere.add(entry)
                }
            } else {
                if (data.breathingPauses[key] != null) {
                    val entry = Entry(
                        data.calendarXAxisToFloat[key] ?: 0f,
                        data.breathingPauses[key] ?: 0f
                    )
                    if (entry.y <= 1.0f) {
                        breathingPausesNormal.add(entry)
                    } else if (entry.y <= 2.0f) {
                        breathingPausesMild.add(entry)
                    } else if (entry.y <= 3.0f) {
                        breathingPausesModerate.add(entry)
                    } else {
                        // > 3.0f
                        breathingPausesSevere.add(entry)
                    }
                }
            }
        }


        //set up x-axis labels - 优化X轴的时间显示 // Set the x-axis labels
        val plottedDate =
            data.calendarXAxisValues.toMutableList()
        // IndexAxisValueFormatter chooses a label by the rounded x value. Prepending an empty
        // label keeps index 0 blank and puts the first date at x = 1, and the list then holds
        // size+1 labels for the axis range 0..size set below.
        plottedDate.add(0, "")//leading empty label

        //Set up x axis
        val xAxis = view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).xAxis
        xAxis?.let {
            xAxis.granularity = 1f
            xAxis.valueFormatter =
                IndexAxisValueFormatter(
                    plottedDate
                )
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setTextColor(Color.WHITE)
            // Fixing the axis at 0..n gives one integer slot per date plus the blank slot at 0, so
            // the labels line up with the formatter indexes.
            xAxis.axisMaximum = data.calendarXAxisValues.size.toFloat()
            xAxis.axisMinimum = 0f
            xAxis.setDrawGridLines(false)//removes the vertical axis grid lines
        }

        //Y axis labels
        val yAxis = view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).axisLeft
        // There are five labels for the five integer y positions 0 to 4 on this axis, with the
        // blank one at 0.
        val arrayLabels = arrayOf(
            " ",//must have
            "0-5",
            "6-10",
            "11-20",
            "20-30",
        )

        yAxis?.let {

            yAxis.granularity = 1.0f
            yAxis.isGranularityEnabled = true
            // The axis object persists across rebuilds, and the chart's clear() removes data only.
            // Without clearing here, every fetch would add another 40 or so band lines on top of
            // the old ones.
            yAxis.limitLines.clear()
            var y = 0f
            // Steps y from 0 toward 4 in increments of 0.1 and adds one limit line per step. The
            // lines are thick enough to overlap into four solid colour bands: 0 to 1 normal, 1 to
            // 2 mild, 2 to 3 moderate, 3 to 4 severe. At a shared boundary the first matching
            // branch wins. Because y is a float that builds up rounding, each step value is only
            // approximately a tenth.
            while (y <= 4f) {
                if (y >= 0.0f && y <= 1.0f) {
                    LimitLine(y).apply {
                        lineColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.sleep_apnea_normal_transparent
                        )
                        lineWidth = 6.62f // Adjust the line width as needed
                    }.also {
                        yAxis.addLimitLine(it)
                    }
                } else if (y >= 1.0f && y <= 2.0f) {
                    LimitLine(y).apply {
                        lineColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.sleep_apnea_mild_transparent
                        )
                        lineWidth = 6.62f // Adjust the line width as needed
                    }.also {
                        yAxis.addLimitLine(it)
                    }
                } else if (y >= 2.0f && y <= 3.0f) {
                    LimitLine(y).apply {
                        lineColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.sleep_apnea_moderate_transparent
                        )
                        lineWidth = 6.62f // Adjust the line width as needed
                    }.also {
                        yAxis.addLimitLine(it)
                    }
                } else if (y >= 3.0f && y <= 4.0f) {
                    LimitLine(y).apply {
                        lineColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.sleep_apnea_severe_transparent
                        )
                        lineWidth = 6.62f // Adjust the line width as needed
                    }.also {
                        yAxis.addLimitLine(it)
                    }
                }
                y += 0.1f
            }
            yAxis.valueFormatter = YaxisFormatter(arrayLabels)
            // A fixed range of 0 to 4 matches both the bands and the label array. Severe points
            // above 4 fall outside this range.
            yAxis.axisMinimum = 0f
            yAxis.axisMaximum = 4f
            yAxis.setTextColor(Color.WHITE)
            yAxis.setDrawGridLines(false)//removes the horizontal line grids
        }

        val yAxisRight =
            view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).axisRight
        // Only the left axis carries labels and bands, so the right axis is hidden.
        yAxisRight.isEnabled = false

        //Set up dataset
        val scatterDataLimitPauses = ScatterDataSet(breathingPausesNormal, "")
        val scatterDataLimitPauses2 = ScatterDataSet(breathingPausesMild, "")
        val scatterDataLimitPauses3 = ScatterDataSet(breathingPausesModerate, "")
        val scatterDataLimitPauses4 = ScatterDataSet(breathingPausesSevere, "")

        //style datasets

        // Convert dp to pixels
        val scaledSize = getPxFromDp(6)

        //1 is normal
        scatterDataLimitPauses.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        scatterDataLimitPauses.color =
            ContextCompat.getColor(requireContext(), R.color.sleep_apnea_normal)
        scatterDataLimitPauses.scatterShapeSize = scaledSize
        scatterDataLimitPauses.setDrawValues(false) //removes the values from the graph

        //2 is mild
        scatterDataLimitPauses2.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        scatterDataLimitPauses2.color =
            ContextCompat.getColor(requireContext(), R.color.sleep_apnea_mild)
        scatterDataLimitPauses2.scatterShapeSize = scaledSize
        scatterDataLimitPauses2.setDrawValues(false) //removes the values from the graph

        //3 is moderate
        scatterDataLimitPauses3.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        scatterDataLimitPauses3.color =
            ContextCompat.getColor(requireContext(), R.color.sleep_apnea_moderate)
        scatterDataLimitPauses3.scatterShapeSize = scaledSize
        scatterDataLimitPauses3.setDrawValues(false) //removes the values from the graph

        //4 is severe
        scatterDataLimitPauses4.setScatterShape(ScatterChart.ScatterShape.CIRCLE)
        scatterDataLimitPauses4.color =
            ContextCompat.getColor(requireContext(), R.color.sleep_apnea_severe)
        scatterDataLimitPauses4.scatterShapeSize = scaledSize
        scatterDataLimitPauses4.setDrawValues(false) //removes the values from the graph


        //Add dataset to overarching structure
        val breathingPausesMap: MutableList<IScatterDataSet> = mutableListOf()
        breathingPausesMap.add(scatterDataLimitPauses)
        breathingPausesMap.add(scatterDataLimitPauses2)
        breathingPausesMap.add(scatterDataLimitPauses3)
        breathingPausesMap.add(scatterDataLimitPauses4)

        MyNightDriveLog.d(TAG, "breathingPausesMap 1 is $scatterDataLimitPauses")
        MyNightDriveLog.d(TAG, "breathingPausesMap 2 is $scatterDataLimitPauses2")
        MyNightDriveLog.d(TAG, "breathingPausesMap 3 is $scatterDataLimitPauses3")
        MyNightDriveLog.d(TAG, "breathingPausesMap 4 is $scatterDataLimitPauses4")

        // Resets any zoom or pan left over from the previous period before the new visible range
        // is applied.
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).fitScreen()
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).invalidate()

        //Set Per-frame data view
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart)
            .setVisibleXRangeMaximum(((plottedDate.size) / data.visibleRatio))
        xAxis?.labelCount = plottedDate.size / data.visibleRatio.toInt()

        //Set data
        var dataSet = ScatterData(breathingPausesMap)
        // Tapping does not highlight points, and value text is made transparent as well as
        // switched off on each set.
        dataSet.setHighlightEnabled(false)
        dataSet.setValueTextColor(Color.TRANSPARENT)
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).setData(dataSet)

        //Config Chart
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).description.isEnabled =
            false
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).isClickable = false
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).isLongClickable = false
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart)
            .isDoubleTapToZoomEnabled = false
        //Custom x axis renderer
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).setXAxisRenderer(
            CustomXAxisRenderer(
                view?.findViewById<ScatterChart>(R.id.breathingPausesScatterChart)!!.viewPortHandler,
                view?.findViewById<ScatterChart>(R.id.breathingPausesScatterChart)!!.xAxis,
                view?.findViewById<ScatterChart>(R.id.breathingPausesScatterChart)!!
                    .getTransformer(YAxis.AxisDependency.LEFT)
            )
        )

        // Set extra offsets to create padding - 创建空间
        val verticalPadding = getPxFromDp(6)
        // Horizontal and vertical padding values come from getPxFromDp and are passed to
        // setExtraOffsets, which adds them on top of the offsets the chart computes itself.
        val paddingHorizontal = getPxFromDp(4)
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).setExtraOffsets(
            paddingHorizontal.toFloat(), verticalPadding.toFloat(),
            paddingHorizontal.toFloat(), verticalPadding.toFloat()
        )

        // This final redraw picks up the renderer, offsets and legend changes made after setData.
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).invalidate()
        view!!.findViewById<ScatterChart>(R.id.breathingPausesScatterChart).legend.isEnabled =
            false//hide legend


    }

    /**
     * Plots each day's quality as y = quality / 10 + 1, so a score of 0 to 100 maps to 1 to 11.
     * For example, 75 becomes 8.5, which sits between the "60" label at 7 and the "80" label at 9.
     * Days with no quality value are skipped in both modes. A missing x mapping puts the point at
     * x = -1.
     */
    private fun initQualityGraph(data: TrendsGraphData) {
        //invalidate
        view!!.findViewById<LineChart>(R.id.qualityLineChart).setNoDataText("无数据")
        view!!.findViewById<LineChart>(R.id.qualityLineChart).clear()
        view!!.findViewById<LineChart>(R.id.qualityLineChart).invalidate()
        view!!.findViewById<LineChart>(R.id.qualityLineChart).refreshDrawableState()

        //generate data
        val qualitiesMap: MutableList<Entry> = mutableListOf()
        data.calendarXAxisValues.forEach { key ->
            if (isMonth) {
                if (data.qualities[key] != null) {
                    val qual = data.qualities[key] ?: -1f
                    val entry = Entry(
                        data.calendarXAxisToFloat[key] ?: -1f,
                        (qual / 10) + 1
                    )
                    qualitiesMap.add(entry)
                }
            } else {
                if (data.qualities[key] != null) {
                    val qual = data.qualities[key] ?: 0f
                    val entry = Entry(
                        data.calendarXAxisToFloat[key] ?: -1f,
                        (qual / 10) + 1
                    )
                    qualitiesMap.add(entry)
                }
            }
        }


        //set up x-axis labels - 优化X轴的时间显示 // Set the x-axis labels
        val plottedDate =
            data.calendarXAxisValues.toMutableList()
        // This is the same blank-first label scheme as the scatter chart, so x = 1 shows the first
        // date.
        plottedDate.add(0, "")//leading empty label

        //Set up x axis
        val xAxis = view!!.findViewById<LineChart>(R.id.qualityLineChart).xAxis
        xAxis?.let {
            xAxis.valueFormatter =
                IndexAxisValueFormatter(
                    plottedDate
                )
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setTextColor(Color.WHITE)
            xAxis.axisMaximum = data.calendarXAxisValues.size.toFloat()
            xAxis.axisMinimum = 0f
            xAxis.setDrawGridLines(false)//removes the vertical axis grid lines
        }

        //Y axis labels
        val yAxis = view!!.findViewById<LineChart>(R.id.qualityLineChart).axisLeft
        // There are twelve labels for y = 0 to 11. Index 1 reads "0" and index 11 reads "100",
        // which matches the quality / 10 + 1 mapping. Every other slot is blank, so only even tens
        // are printed.
        val arrayLabels = arrayOf(
            "",//must have
            "0",
            "",
            "20",
            "",
            "40",
            "",
            "60",
            "",
            "80",
            "",
            "100"
        )

        yAxis?.let {
            yAxis.valueFormatter = YaxisFormatter(arrayLabels)
            // The top of 11 is exactly where a score of 100 lands, and the bottom of 0 leaves one
            // empty unit under a score of 0.
            yAxis.axisMaximum = 11f
            yAxis.axisMinimum = 0f
            yAxis.setTextColor(Color.WHITE)
            yAxis.setDrawAxisLine(false);
            yAxis.labelCount = 11;
            yAxis.setDrawGridLines(false)//removes the horizontal line grids
        }

        // limit lines
        val arraylist: ArrayList<LimitLine> = ArrayList<LimitLine>()
        // Dashed guides sit at y = 2, 4, 6, 8 and 10, which are scores of 10, 30, 50, 70 and 90.
        // They fall on the blank label slots, between the printed tens.
        val ll2 = LimitLine(2f)
        arraylist.add(ll2)
        val ll4 = LimitLine(4f)
        arraylist.add(ll4)
        val ll6 = LimitLine(6f)
        arraylist.add(ll6)
        val ll8 = LimitLine(8f)
        arraylist.add(ll8)
        val ll10 = LimitLine(10f)
        arraylist.add(ll10)

        for (l in arraylist) {
            l.lineWidth = 0.5f
            l.enableDashedLine(10f, 5f, 0f)
            l.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            l.textSize = 10f
            l.lineColor = resources.getColor(R.color.grey_light, null)
            l.textColor = resources.getColor(R.color.white, null)
            yAxis.addLimitLine(l)
        }

        val yAxisRight = view!!.findViewById<LineChart>(R.id.qualityLineChart).axisRight
        yAxisRight.isEnabled = false

        //set up dataset
        val lineDataSet = LineDataSet(qualitiesMap, "")
        lineDataSet.setCircleColor(ContextCompat.getColor(requireContext(), R.color.blue_text))
        lineDataSet.circleRadius = 4.0f
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.color = ContextCompat.getColor(
            requireContext(),
            R.color.blue_text
        )

        //Set Chart Config
        view!!.findViewById<LineChart>(R.id.qualityLineChart).fitScreen()
        view!!.findViewById<LineChart>(R.id.qualityLineChart).invalidate()

        //Set per-frame data view
        view!!.findViewById<LineChart>(R.id.qualityLineChart)
            .setVisibleXRangeMaximum(((plottedDate.size) / data.visibleRatio));

        var dataSet = LineData(lineDataSet)
        // The chart keeps a reference to lineDataSet, so the styling applied after this assignment
        // still takes effect on the next draw.
        view!!.findViewById<LineChart>(R.id.qualityLineChart).data = dataSet

        lineDataSet.setDrawValues(false)
        lineDataSet.valueTextColor = Color.WHITE
        lineDataSet.valueTextSize = 16f
        lineDataSet.setHighlightEnabled(false)

        //Config Chart
        view!!.findViewById<LineChart>(R.id.qualityLineChart).description.isEnabled = false
        // Extra offsets of 20 on the sides and 25 on the top and bottom stop the edge circles and
        // labels from being clipped.
        view!!.findViewById<LineChart>(R.id.qualityLineChart)
            .setExtraOffsets(20f, 25f, 20f, 25f);
        view!!.findViewById<LineChart>(R.id.qualityLineChart).isClickable = false
        view!!.findViewById<LineChart>(R.id.qualityLineChart).isLongClickable = false
        view!!.findViewById<LineChart>(R.id.qualityLineChart).isDoubleTapToZoomEnabled = false
        view!!.findViewById<LineChart>(R.id.qualityLineChart).legend.isEnabled = false

        view!!.findViewById<LineChart>(R.id.qualityLineChart).setXAxisRenderer(
            CustomXAxisRenderer(
                view?.findViewById<LineChart>(R.id.qualityLineChart)!!.viewPortHandler,
                view?.findViewById<LineChart>(R.id.qualityLineChart)!!.xAxis,
                view?.findViewById<LineChart>(R.id.qualityLineChart)!!.getTransformer(YAxis.AxisDependency.LEFT)
            )
        )
    }

    /**
     * For each day where both sleep times are positive, this draws a grey backdrop candle from 1.5
     * to 6.5. On top of it, the span from first to second is drawn as a ten-step gradient, lighter
     * blue at the low end and pink at the high end. Y labels come from sleepTimeYaxis, with the
     * axis running from 0 to its size.
     */
    private fun initSleepConsistencyGraph(data: TrendsGraphData) {
        //invalidate
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).setNoDataText("无数据")
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).clear()
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).refreshDrawableState()

        //GraphConfig
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).description.isEnabled =
            false
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart)
            .setPadding(0, 0, 0, 100)
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart)
            .setExtraOffsets(20f, 25f, 20f, 25f)

        //Y Axis
        val yAxis = view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).axisLeft
        // The y values are indexes into sleepTimeYaxis, so each integer y shows the label stored
        // at that index.
        yAxis.valueFormatter = IndexAxisValueFormatter(
            data.sleepTimeYaxis
        )
        yAxis.setDrawAxisLine(false);
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = (data.sleepTimeYaxis.size).toFloat()
        yAxis.setDrawGridLines(false)// 水平线
        yAxis.granularity = 1f
        yAxis.isGranularityEnabled = true
        yAxis.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_bar
            )
        )

        // X Axis
        val xAxis =
            view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).xAxis//get x axis layout components

        val plottedDate =
            data.calendarXAxisValues.toMutableList()
        plottedDate.add(0, "")//leading empty label

        xAxis.valueFormatter = IndexAxisValueFormatter(
            plottedDate
        )
        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.text_grey
        )
        xAxis.axisMaximum = data.calendarXAxisValues.size.toFloat()
        xAxis.axisMinimum = 0f
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)

        // limit lines
        val limitH = LimitLine(6.5f)
        limitH.lineWidth = 1f
        limitH.enableDashedLine(10f, 5f, 0f)
        limitH.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        limitH.textSize = 10f
        limitH.lineColor = resources.getColor(R.color.white, null)
        limitH.textColor = resources.getColor(R.color.white, null)

        val limitL = LimitLine(1.5f)
        limitL.lineWidth = 1f
        limitL.enableDashedLine(10f, 5f, 0f)
        limitL.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        limitL.textSize = 10f
        limitL.lineColor = resources.getColor(R.color.white, null)
        limitL.textColor = resources.getColor(R.color.white, null)

        yAxis.addLimitLine(limitH)
        yAxis.addLimitLine(limitL)

        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).axisRight.isEnabled =
            false
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).setPinchZoom(false)
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart)
            .setDoubleTapToZoomEnabled(false)

        //generate data
        /**
         * Need to generate the colours into 10 distinct steps for Candlestick Graphs
         */
        val sleepTimeMapStraight = ArrayList<CandleEntry>()
        // Both maps are keyed by segment index 0 to 9, and each index collects that segment from
        // every day. Ascending days, where second is greater than first, go into the straight map
        // and the others into the inverted map, so each index can become its own coloured data
        // set.
        val sleepTimeMapStraight2 = HashMap<Int, ArrayList<CandleEntry>>()
        val sleepTimeMapStraightInverted = HashMap<Int, ArrayList<CandleEntry>>()

        //number of gradients that the datasets are split into
        val noOfSplits = 10

        data.calendarXAxisValues.forEach { key ->
            data.sleepTimeValues[key]?.let {
                // Days where either time is zero or negative are left out of both the backdrop and
                // the gradient.
                if (it.first > 0f && it.second > 0f) {
                    // The arguments are x, high, low, open, close. Because the backdrop and the
                    // segments set high equal to open and low equal to close, every candle has no
                    // wick beyond its body.
                    val entry = CandleEntry(
                        data.calendarXAxisToFloat[key] ?: 1.5f,
                        1.5f,
                        6.5f,
                        1.5f,
                        6.5f
                    )
                    sleepTimeMapStraight.add(entry)


                    //Checking if the straight line or inverted line should be generated (ie is the first value bigger or the last?)
                    val gradientSplit = (it.second - it.first) / noOfSplits

                    MyNightDriveLog.d(
                        TAG,
                        "gradient split is $gradientSplit and first is ${it.first} second is ${it.second}"
                    )


                    // The list is looked up or created, filled, and then written back under the
                    // same index. This write-back is what stores a newly created list in the map.
                    for (j in 0 until noOfSplits) {
                        val dataSet = if (it.second > it.first) {
                            // Straight line dataset
                            sleepTimeMapStraight2[j] ?: ArrayList()
                        } else {
                            sleepTimeMapStraightInverted[j] ?: ArrayList()
                        }
                        val gradientStart = it.first + (j * gradientSplit)
                        val gradientEnd =
                            gradientStart + gradientSplit
                        MyNightDriveLog.d(
                            TAG,
                            "gradient start is $gradientStart and end is $gradientEnd"
                        )

                        val entry =
                            CandleEntry(
                                data.calendarXAxisToFloat[key] ?: 1.5f,
                                gradientStart,
                                gradientEnd,
                                gradientStart,
                                gradientEnd
                            )

                        dataSet.add(entry)
                        if (it.second > it.first) {
                            // Straight line dataset
                            sleepTimeMapStraight2[j] = dataSet
                        } else {
                            sleepTimeMapStraightInverted[j] = dataSet
                        }
                    }

                }
            }
        }

        MyNightDriveLog.d(TAG, "Straight Map size is ${sleepTimeMapStraight2.size}")
        MyNightDriveLog.d(TAG, "Inverted Map size is ${sleepTimeMapStraightInverted.size}")

        val candleDataSets = ArrayList<ICandleDataSet>()

        // The backdrop set is added first so that every gradient set is drawn over it. The
        // candle's rising and falling colours are the same, so the candle's direction does not
        // change how it looks.
        if (sleepTimeMapStraight.size > 0) {
            val set1 = CandleDataSet(sleepTimeMapStraight, "") // Main data bar


            set1.setDrawValues(false)
            val color = ContextCompat.getColor(
                requireContext(),
                R.color.gray_bar
            )
            set1.color = color
            set1.shadowColor = color
            set1.shadowWidth = 0.8f

            set1.decreasingColor = color
            set1.decreasingPaintStyle = Paint.Style.FILL

            set1.increasingColor = color
            set1.increasingPaintStyle = Paint.Style.FILL

            set1.neutralColor = Color.LTGRAY
            set1.barSpace = barSpace
            set1.setHighlightEnabled(false)

            candleDataSets.add(set1)
        }

        // Generate opaqueness values from 255 to 0
        val list1: ArrayList<Int> = arrayListOf(255, 215, 175, 150, 125, 100, 75, 45, 20, 0)
        val list2: List<Int> = list1.reversed()


        // Each segment index adds up to four sets: straight blue, straight pink, inverted blue and
        // inverted pink. Adding one backdrop gives at most 41 sets. Each pink set shares its
        // entries list with the blue set before it and is drawn over it, so the two alphas mix
        // into one colour per segment.
        for (i in 0 until noOfSplits) {
            val straightEntries = sleepTimeMapStraight2[i]
            if (straightEntries != null) {
                if (straightEntries.size > 0) {
                    val set = CandleDataSet(straightEntries, "")
                    set.setDrawValues(false)
                    // For ascending days, segment 0 is at the low end. Blue uses list1, so it is
                    // solid at the bottom and fades toward the top, while pink uses list2 and does
                    // the reverse.
                    val color = ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.light_blue_bar
                        ),
                        list1[i]
                    )
                    set.color = color
                    set.shadowColor = color
                    set.shadowWidth = 0.8f
                    set.decreasingColor = color
                    set.decreasingPaintStyle = Paint.Style.FILL
                    set.increasingColor = color
                    set.increasingPaintStyle = Paint.Style.FILL
                    set.neutralColor = Color.LTGRAY
                    set.barSpace = barSpace
                    set.setHighlightEnabled(false)

                    candleDataSets.add(set)


                    val set2 = CandleDataSet(straightEntries, "")
                    set2.setDrawValues(false)
                    val color2 = ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.pink_bar
                        ),
                        list2[i]
                    )
                    set2.color = color2
                    set2.shadowColor = color2
                    set2.shadowWidth = 0.8f
                    set2.decreasingColor = color2
                    set2.decreasingPaintStyle = Paint.Style.FILL
                    set2.increasingColor = color2
                    set2.increasingPaintStyle = Paint.Style.FILL
                    set2.neutralColor = Color.LTGRAY
                    set2.barSpace = barSpace
                    set2.setHighlightEnabled(false)

                    candleDataSets.add(set2)
                }
            }
            val invertedEntries = sleepTimeMapStraightInverted[i]
            if (invertedEntries != null) {
                if (invertedEntries.size > 0) {
                    val set = CandleDataSet(invertedEntries, "")
                    set.setDrawValues(false)
                    // For descending days, segment 0 is at the high end, so the alpha lists are
                    // swapped. The result is the same on screen: blue is strongest at the lower y
                    // end and pink at the upper end, whichever way the times run.
                    val color = ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.light_blue_bar
                        ),
                        list2[i]
                    )
                    set.color = color
                    set.shadowColor = color
                    set.shadowWidth = 0.8f
                    set.decreasingColor = color
                    set.decreasingPaintStyle = Paint.Style.FILL
                    set.increasingColor = color
                    set.increasingPaintStyle = Paint.Style.FILL
                    set.neutralColor = Color.LTGRAY
                    set.barSpace = barSpace
                    set.setHighlightEnabled(false)

                    candleDataSets.add(set)


                    val set2 = CandleDataSet(invertedEntries, "")
                    set2.setDrawValues(false)
                    val color2 = ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.pink_bar
                        ),
                        list1[i]
                    )
                    set2.color = color2
                    set2.shadowColor = color2
                    set2.shadowWidth = 0.8f
                    set2.decreasingColor = color2
                    set2.decreasingPaintStyle = Paint.Style.FILL
                    set2.increasingColor = color2
                    set2.increasingPaintStyle = Paint.Style.FILL
                    set2.neutralColor = Color.LTGRAY
                    set2.barSpace = barSpace
                    set2.setHighlightEnabled(false)

                    candleDataSets.add(set2)
                }
            }
        }

        // CandleData draws its sets in list order, which is why the backdrop stays underneath and
        // each pink set lands over its blue partner.
        val candleData = CandleData(candleDataSets)
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).fitScreen()
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).invalidate()
        // The visible span is set with the same formula as the other charts, so all four scroll in
        // slots of the same width.
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart)
            .setVisibleXRangeMaximum(((plottedDate.size) / data.visibleRatio));
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).data = candleData
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).description.isEnabled =
            false
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).legend.isEnabled =
            false
        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).isClickable = false

        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).setXAxisRenderer(
            CustomXAxisRenderer(
                view?.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart)!!.viewPortHandler,
                view?.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart)!!.xAxis,
                view?.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart)!!.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
            )
        )

        view!!.findViewById<CandleStickChart>(R.id.sleepConsistencyCandleChart).invalidate()
    }

    /**
     * Draws the same grey backdrop as the consistency chart for each day with positive sleep
     * times. Over it, one candle per day is drawn from each of the light, deep and REM pairs,
     * spanning that pair's first to second value. Stage candles are added only for days that pass
     * the backdrop test, so a stage value on a day without a valid sleep time is ignored.
     */
    private fun initSleepStagingGraph(data: TrendsGraphData) {
        //invalidate
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).setNoDataText("无数据")
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).clear()
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).refreshDrawableState()

        //Graph Config
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).isClickable = false
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart)
            .isFocusableInTouchMode = false

        //y-axis
        val yAxis = view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).axisLeft
        // The y labels come from sleepTimeYaxis, the same as the consistency chart, so the stage
        // spans use the same index scale.
        yAxis.valueFormatter = IndexAxisValueFormatter(
            data.sleepTimeYaxis
        )
        yAxis.setDrawAxisLine(false);
        yAxis.axisMinimum = 0f
        yAxis.axisMaximum = (data.sleepTimeYaxis.size).toFloat()
        yAxis.setDrawGridLines(false)// 水平线
        yAxis.isGranularityEnabled = false
        yAxis.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_bar
            )
        )



        yAxis.granularity = 1f
        yAxis.isGranularityEnabled = true

        // X Axis
        val xAxis =
            view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).xAxis//get x axis layout components

        // This is the blank-first x label list again, so a stage candle at x = 1 sits under the
        // first date.
        val plottedDate =
            data.calendarXAxisValues.toMutableList()
        plottedDate.add(0, "")//leading empty label

        xAxis.valueFormatter = IndexAxisValueFormatter(
            plottedDate
        )



        xAxis.granularity = 1f
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.text_bar
        )
        xAxis.axisMaximum = data.calendarXAxisValues.size.toFloat()
        xAxis.axisMinimum = 0f
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawGridLines(false)

        // limit lines
        val limitH = LimitLine(6.5f)
        limitH.lineWidth = 1f
        limitH.enableDashedLine(10f, 5f, 0f)
        limitH.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        limitH.textSize = 10f
        limitH.lineColor = resources.getColor(R.color.white, null)
        limitH.textColor = resources.getColor(R.color.white, null)
        val limitL = LimitLine(1.5f)
        limitL.lineWidth = 1f
        limitL.enableDashedLine(10f, 5f, 0f)
        limitL.labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        limitL.textSize = 10f
        limitL.lineColor = resources.getColor(R.color.white, null)
        limitL.textColor = resources.getColor(R.color.white, null)

        yAxis.addLimitLine(limitH)
        yAxis.addLimitLine(limitL)

        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).axisRight.isEnabled =
            false
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).setPinchZoom(false)
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart)
            .setDoubleTapToZoomEnabled(false)

        //generate data
        val sleepTimeMapStraight = ArrayList<CandleEntry>()
        val deepSleepTime = ArrayList<CandleEntry>()
        val lightSleepTime = ArrayList<CandleEntry>()
        val remSleepTime = ArrayList<CandleEntry>()

        data.calendarXAxisValues.forEach { key ->
            data.sleepTimeValues[key]?.let {
                if (it.first > 0f && it.second > 0f) {
                    val entry = CandleEntry(
                        data.calendarXAxisToFloat[key] ?: 1.5f,
                        1.5f,
                        6.5f,
                        1.5f,
                        6.5f
                    );
                    sleepTimeMapStraight.add(entry)

                    // Inside each nested let, it refers to that stage's own pair, which shadows
                    // the outer sleep-time pair. The backdrop check above therefore uses
                    // sleepTimeValues, while each stage span uses its own values.
                    data.lightSleepValues[key]?.let {
                        val entry = CandleEntry(
                            data.calendarXAxisToFloat[key] ?: 1.5f,
                            it.first,
                            it.second,
                            it.first,
                            it.second
                        )

                        lightSleepTime.add(entry)
                    }
                    data.deepSleepValues[key]?.let {
                        val entry = CandleEntry(
                            data.calendarXAxisToFloat[key] ?: 1.5f,
                            it.first,
                            it.second,
                            it.first,
                            it.second
                        )
                        deepSleepTime.add(entry)
                    }
                    data.remSleepValues[key]?.let {
                        val entry = CandleEntry(
                            data.calendarXAxisToFloat[key] ?: 1.5f,
                            it.first,
                            it.second,
                            it.first,
                            it.second
                        )
                        remSleepTime.add(entry)
                    }
                }
            }
        }

        val candleDataSets = ArrayList<ICandleDataSet>()

        // The backdrop is added first so that every stage set is drawn over it.
        if (sleepTimeMapStraight.size > 0) {
            val set1 =
                CandleDataSet(sleepTimeMapStraight, "") // Main data bar - Bottom to main graph
            set1.setDrawValues(false)
            val color = ContextCompat.getColor(
                requireContext(),
                R.color.gray_bar
            )
            set1.color = color
            set1.shadowColor = color
            set1.shadowWidth = 0.8f
            set1.decreasingColor = color
            set1.decreasingPaintStyle = Paint.Style.FILL
            set1.increasingColor = color
            set1.increasingPaintStyle = Paint.Style.FILL
            set1.neutralColor = Color.LTGRAY
            set1.barSpace = barSpace
            set1.setHighlightEnabled(false)

            candleDataSets.add(set1)
        }

        // This becomes true as soon as any stage set has entries, and it decides whether the
        // separate legend layout is shown.
        var colorHasChanged = false

        // Stage sets are added in the order REM, light, deep. Where their spans overlap on a day,
        // deep is painted on top and REM at the bottom.
        if (remSleepTime.size > 0) {
            val set2 = CandleDataSet(remSleepTime, "") // REM Sleep Stage
            set2.setDrawValues(false)
            val color = ContextCompat.getColor(
                requireContext(),
                R.color.hypno_rem
            )
            set2.color = color
            set2.shadowColor = color
            set2.shadowWidth = 0.8f
            set2.decreasingColor = color
            set2.decreasingPaintStyle = Paint.Style.FILL
            set2.increasingColor = color
            set2.increasingPaintStyle = Paint.Style.FILL
            set2.neutralColor = Color.LTGRAY
            set2.barSpace = barSpace
            set2.setHighlightEnabled(false)

            candleDataSets.add(set2)
            colorHasChanged = true
        }

        if (lightSleepTime.size > 0) {
            val set3 =
                CandleDataSet(lightSleepTime, "") // light Sleep Stage
            set3.setDrawValues(false)
            val color = ContextCompat.getColor(
                requireContext(),
                R.color.hypno_light
            )
            set3.color = color
            set3.shadowColor = color
            set3.shadowWidth = 0.8f
            set3.decreasingColor = color
            set3.decreasingPaintStyle = Paint.Style.FILL
            set3.increasingColor = color
            set3.increasingPaintStyle = Paint.Style.FILL
            set3.neutralColor = Color.LTGRAY

            set3.barSpace = barSpace
            set3.setHighlightEnabled(false)

            candleDataSets.add(set3)
            colorHasChanged = true
        }
        if (deepSleepTime.size > 0) {
            val set4 =
                CandleDataSet(deepSleepTime, "") // Deep Sleep Stage
            set4.setDrawValues(false)
            val color = ContextCompat.getColor(
                requireContext(),
                R.color.hypno_deep
            )
            set4.color = color
            set4.shadowColor = color
            set4.shadowWidth = 0.8f
            set4.decreasingColor = color
            set4.decreasingPaintStyle = Paint.Style.FILL
            set4.increasingColor = color
            set4.increasingPaintStyle = Paint.Style.FILL
            set4.neutralColor = Color.LTGRAY
            set4.barSpace = barSpace
            set4.setHighlightEnabled(false)

            candleDataSets.add(set4)
            colorHasChanged = true
        }

        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).legend.isEnabled = true

        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).fitScreen()
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).invalidate()
        // The visible span is set with the same formula as the other three charts.
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart)
            .setVisibleXRangeMaximum((plottedDate.size / data.visibleRatio));
        val dataSet = CandleData(candleDataSets)
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).data = dataSet
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).description.isEnabled =
            false
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).legend.isEnabled =
            false
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).setPadding(0, 0, 0, 100)
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart)
            .setExtraOffsets(20f, 25f, 20f, 25f);
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).setXAxisRenderer(
            CustomXAxisRenderer(
                view?.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart)!!.viewPortHandler,
                view?.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart)!!.xAxis,
                view?.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart)!!.getTransformer(
                    YAxis.AxisDependency.LEFT
                )
            )
        )
        // The built-in legend is disabled on this chart, so the sleepStagingLegend layout acts as
        // the key instead. It is shown only when at least one stage set was drawn; resetCal and a
        // null emission both hide it as well.
        if (colorHasChanged) {
            view!!.findViewById<ConstraintLayout>(R.id.sleepStagingLegend).visibility =
                View.VISIBLE
        } else {
            view!!.findViewById<ConstraintLayout>(R.id.sleepStagingLegend).visibility = View.GONE
        }
        view!!.findViewById<CandleStickChart>(R.id.sleepStagingCandleChart).invalidate()
    }


    private fun getSleepStagingValues(data: TrendsGraphData): ArrayList<BarEntry> {
        val entries = ArrayList<BarEntry>()
        data.calendarXAxisValues.forEach { key ->
            data.sleepTimeValues[key]?.let {
                val entry =
                    BarEntry(
                        data.calendarXAxisToFloat[key] ?: 0f,
                        it.second
                    )
                entries.add(entry)
            }
        }
        return entries
    }

    // colours for sleep staging
    private fun getSleepStagingMaterialColors(): List<Int> {
        return listOf(
            ContextCompat.getColor(
                requireContext(),
                R.color.exerciseColor
            ),
            ContextCompat.getColor(
                requireContext(),
                R.color.dark_blue_bar
            ),
            ContextCompat.getColor(
                requireContext(),
                R.color.rem_trends
            ),
        )
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments, so each new instance starts in week mode on
         * the current week.
         */
        fun newInstance(): TrendsFrag {
            return TrendsFrag()
        }
    }

}
