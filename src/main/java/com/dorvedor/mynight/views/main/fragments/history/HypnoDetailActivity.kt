/*
 * Shows one sleep session in landscape: summary texts from the app-wide currentSleepTabData and a
 * hypnogram chart built from a SleepLocalData JSON string passed in the intent. onCreate sets the
 * layout and orientation, then initViews fills the text fields and ends by calling initGraph.
 * initGraph turns the (index, stage) points from Hypnogram into up to four candle data sets, one
 * per sleep stage, plus light-gray vertical line sets at each stage change. It puts them all into
 * one CombinedChart whose x axis is labelled with clock times. getSizeInDp and isBaseOnWidth
 * answer the AutoSize screen-adaptation callbacks.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.GsonBuilder
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.ExtraIntents
import com.dorvedor.mynight.enums.HypnoStage
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.utils.ext.getChineseTimeString2
import com.dorvedor.mynight.utils.ext.removeBlank
import com.dorvedor.mynight.utils.ext.to24TimeHourExt
import com.dorvedor.mynight.utils.ext.to24TimeHourExt2
import com.dorvedor.mynight.utils.graph.Hypnogram
import com.dorvedor.mynight.utils.graph.XaxisFormatter
import java.util.Calendar
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Implements CustomAdapt so the AutoSize library scales this screen by the values returned at the
 * bottom of the class.
 */
class HypnoDetailActivity : AppCompatActivity(), CustomAdapt {
    private val TAG = "HypnoDetailActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hypno_detail)
        // Set after the layout is inflated; the chart is laid out along the wide landscape edge.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        initViews()
    }

    /**
     * This and the next two properties read their intent extra on first access and fall back to an
     * empty string when the extra is absent.
     */
    private val sleepTime: String by lazy {
        intent.getStringExtra(ExtraIntents.SLEEPTIME_HOUR_MINUTE) ?: ""
    }

    private val wakeTime: String by lazy {
        intent.getStringExtra(ExtraIntents.WAKETIME_HOUR_MINUTE) ?: ""
    }

    private val bedTime: String by lazy {
        intent.getStringExtra(ExtraIntents.BEDTIME_HOUR_MINUTE) ?: ""
    }

    /**
     * Applied to every candle set; MPAndroidChart clamps a negative bar space up to zero, so each
     * candle fills its whole x slot and neighbouring samples of one stage join into a solid band.
     */
    private val barSpace: Float = -1.0f

    /**
     * Parsed from the SLEEP_LOCAL_DATA extra on first access; it stays null when the extra is
     * missing, and initGraph then takes its empty-chart branch.
     */
    private val sleepSessionItem: SleepLocalData? by lazy {
        intent.getStringExtra(ExtraIntents.SLEEP_LOCAL_DATA)?.run {
            GsonBuilder().serializeNulls().create().fromJson(this, SleepLocalData::class.java)
        }
    }

    /**
     * The summary values come from MyNightDriveApp.currentSleepTabData, not from the intent, so
     * they show whatever session that shared object holds when this screen opens.
     */
    private fun initViews() {
        val sleepScoreWithAnalysisVm = MyNightDriveApp.currentSleepTabData

        findViewById<ConstraintLayout>(R.id.back_button_cl).visibility = View.VISIBLE
        // A null duration leaves the TextView empty, since setting null text clears it.
        findViewById<TextView>(R.id.asleepDurationTV).text =
            sleepScoreWithAnalysisVm.completeSleepTimeInHoursMins?.removeBlank()


        // Formatted with getChineseTimeString2 and stripped of blanks; null at either step leaves
        // the view empty.
        findViewById<TextView>(R.id.fall_asleep_tv).text =
            sleepScoreWithAnalysisVm.timeToFallAsleep
                ?.run { getChineseTimeString2(this)?.removeBlank() }
        // Bed and wake-up times are passed through to24TimeHourExt; a null source value sets null
        // text, which clears the view.
        findViewById<TextView>(R.id.bedTimeDuration).text =
            if (sleepScoreWithAnalysisVm.bedTime != null) {
                to24TimeHourExt(sleepScoreWithAnalysisVm.bedTime!!)
            } else {
                null
            }


        findViewById<TextView>(R.id.wakeup_DurationTV).text =
            if (sleepScoreWithAnalysisVm.wakeUpTime != null) {
                to24TimeHourExt(sleepScoreWithAnalysisVm.wakeUpTime!!)
            } else {
                null
            }


        MyNightDriveLog.e(msg = "asleepDurationTV ${sleepScoreWithAnalysisVm.completeSleepTimeInHoursMins?.removeBlank()}")
        MyNightDriveLog.e(msg = "fall_asleep_tv ${sleepScoreWithAnalysisVm.timeToFallAsleep?.removeBlank()}")

        // Both controls leave the screen: the container calls finish directly, the icon goes
        // through the normal back handling.
        findViewById<ConstraintLayout>(R.id.back_button_cl).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.backIV).setOnClickListener {
            onBackPressed()
        }

        initGraph()
    }

    /**
     * Builds the hypnogram from sleepSessionItem: x is the sample index, y is the stage band, and
     * each stage gets its own candle set so it can carry its own colour.
     */
    @SuppressLint("LogNotTimber")
    fun initGraph() {

        // One candle is added per x index, so the size of each list is the number of samples drawn
        // in that stage.
        val yValsCandleStickDeep = ArrayList<CandleEntry>()
        val yValsCandleStickLight = ArrayList<CandleEntry>()
        val yValsCandleStickRem = ArrayList<CandleEntry>()
        val yValsCandleStickAwake = ArrayList<CandleEntry>()

        // Holds one two-point line set for each change of stage, drawn over the candles.
        val yValsConnectorLineScatter: ArrayList<LineDataSet> = ArrayList()


        // True only when sleepData, sleepGraphDetails and the list itself are all present and the
        // list has at least one element.
        if (sleepSessionItem?.sleepData?.sleepGraphDetails?.isEmpty() == false) {
            findViewById<CombinedChart>(R.id.sleepChart).isClickable = false
            findViewById<CombinedChart>(R.id.sleepChart).isDoubleTapToZoomEnabled = false
            // Eight labels indexed 0 to 7; the stage titles sit at 1, 3, 5 and 7 with blanks
            // between them, so each stage band has an empty row separating it from the next.
            val yAxisValues = arrayListOf(
                "",
                getString(R.string.historySleepAnalysisDetailScreensleepAnalysisDeepCasetitle),
                "",
                getString(R.string.trackModeHistorySleepsleepType0),
                "",
                getString(R.string.historySleepAnalysisDetailScreensleepAnalysisREMCasetitle),
                "",
                getString(R.string.historySleepAnalysisDetailScreensleepAnalysisAwakeCasetitle)
            )
            val leftAxis = findViewById<CombinedChart>(R.id.sleepChart).axisLeft
            with(leftAxis) {
                granularity = 1f
                isGranularityEnabled = true
                axisMinimum = 0f
                // With eight labels the axis runs from 0 to 8, leaving headroom above the awake
                // label at 7.
                axisMaximum = yAxisValues.size.toFloat()
                valueFormatter = IndexAxisValueFormatter(yAxisValues)
            }

            findViewById<CombinedChart>(R.id.sleepChart).axisRight.isEnabled = false
            leftAxis.setDrawGridLines(false)
            leftAxis.labelCount = yAxisValues.size
            // Written directly along with labelCount so the library uses exactly one entry per
            // label.
            leftAxis.mEntryCount = yAxisValues.size
            val xAxis = findViewById<CombinedChart>(R.id.sleepChart).xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            val xValueList = ArrayList<String>()
            // one label per 30-second sample, starting at the session's date time
            sleepSessionItem?.sleepData?.sleepGraphDetails?.forEachIndexed { index, _ ->
                val mills = DateHelper.calendarFromBirthData(sleepSessionItem!!.dateTime!!).apply {
                    // Example: sample index 4 gives the session's dateTime plus 120 seconds,
                    // formatted as a 24-hour time string.
                    add(Calendar.SECOND, index * 30)
                }
                xValueList.add(
                    DateHelper.getOnlyTimeFromMills2(mills.timeInMillis).to24TimeHourExt2()
                )
            }
            // X index of the previous point drawn; starting at 0 means the first fill begins at
            // index 1.
            var lastValue = 0

            // Each pair holds a sample index (first) and a stage value (second), which the when
            // below matches against the HypnoStage values.
            val hypnoWithPoints = Hypnogram(sleepSessionItem!!.sleepData!!.sleepGraphDetails!!, this)
                .hypnoWithPoints
            // allCases serves as a marker for no previous stage, so no connector line is drawn
            // before the first point.
            var lastSleepStages = HypnoStage.allCases
            hypnoWithPoints.forEach { i ->
                when (i.second) {
                    HypnoStage.deepSleep.value -> {
                        // Fills the gap since the previous point with this stage: if the last
                        // point was at 10 and this deep-sleep point is at 14, candles go at 11, 12
                        // and 13, then at 14 below. A point at index 0 or 1 skips the fill.
                        if(i.first>1){
                            val startIndex = lastValue +1
                            for (index in startIndex until i.first) {
                                yValsCandleStickDeep.add(CandleEntry(
                                    index.toFloat(),
                                    HypnoStage.deepSleep.graphOpen,
                                    HypnoStage.deepSleep.graphClose,
                                    HypnoStage.deepSleep.graphOpen,
                                    HypnoStage.deepSleep.graphClose)
                                )
                            }
                        }
                        yValsCandleStickDeep.add(CandleEntry(
                            i.first.toFloat(),
                            HypnoStage.deepSleep.graphOpen,
                            HypnoStage.deepSleep.graphClose,
                            HypnoStage.deepSleep.graphOpen,
                            HypnoStage.deepSleep.graphClose)
                        )
                        lastValue = i.first

                        // Draws a vertical link at this point's x from the previous stage's band
                        // to this one; it is skipped only for the first recognised point.
                        if (lastSleepStages != HypnoStage.allCases) {
                            yValsConnectorLineScatter.add(getConnectorLine(lastValue.toFloat(), lastSleepStages, HypnoStage.deepSleep))
                        }
                        lastSleepStages = HypnoStage.deepSleep
                    }
                    // Same steps as the deep-sleep branch, writing to the light-sleep list and
                    // linking from the previous stage.
                    HypnoStage.lightSleep.value -> {
                        if(i.first>1){
                            val startIndex = lastValue +1
                            for (index in startIndex until i.first) {
                                yValsCandleStickLight.add(CandleEntry(
                                    index.toFloat(),
                                    HypnoStage.lightSleep.graphOpen,
                                    HypnoStage.lightSleep.graphClose,
                                    HypnoStage.lightSleep.graphOpen,
                                    HypnoStage.lightSleep.graphClose)
                                )
                            }
                        }
                        yValsCandleStickLight.add(CandleEntry(
                            i.first.toFloat(),
                            HypnoStage.lightSleep.graphOpen,
                            HypnoStage.lightSleep.graphClose,
                            HypnoStage.lightSleep.graphOpen,
                            HypnoStage.lightSleep.graphClose)
                        )
                        lastValue = i.first
                        if (lastSleepStages != HypnoStage.allCases) {
                            yValsConnectorLineScatter.add(getConnectorLine(lastValue.toFloat(), lastSleepStages, HypnoStage.lightSleep))
                        }
                        lastSleepStages = HypnoStage.lightSleep
                    }
                    // Same steps as the deep-sleep branch, for REM.
                    HypnoStage.rem.value -> {
                        if(i.first>1){
                            val startIndex = lastValue +1
                            for (index in startIndex until i.first) {
                                yValsCandleStickRem.add(CandleEntry(
                                    index.toFloat(),
                                    HypnoStage.rem.graphOpen,
                                    HypnoStage.rem.graphClose,
                                    HypnoStage.rem.graphOpen,
                                    HypnoStage.rem.graphClose)
                                )
                            }
                        }
                        yValsCandleStickRem.add(CandleEntry(
                            i.first.toFloat(),
                            HypnoStage.rem.graphOpen,
                            HypnoStage.rem.graphClose,
                            HypnoStage.rem.graphOpen,
                            HypnoStage.rem.graphClose)
                        )
                        lastValue = i.first

                        if (lastSleepStages != HypnoStage.allCases) {
                            yValsConnectorLineScatter.add(getConnectorLine(lastValue.toFloat(), lastSleepStages, HypnoStage.rem))
                        }
                        lastSleepStages = HypnoStage.rem
                    }
                    // Same steps as the deep-sleep branch, for awake.
                    HypnoStage.awake.value -> {
                        if(i.first>1){
                            val startIndex = lastValue +1
                            for (index in startIndex until i.first) {
                                yValsCandleStickAwake.add(CandleEntry(
                                    index.toFloat(),
                                    HypnoStage.awake.graphOpen,
                                    HypnoStage.awake.graphClose,
                                    HypnoStage.awake.graphOpen,
                                    HypnoStage.awake.graphClose)
                                )
                            }
                        }
                        yValsCandleStickAwake.add(CandleEntry(
                            i.first.toFloat(),
                            HypnoStage.awake.graphOpen,
                            HypnoStage.awake.graphClose,
                            HypnoStage.awake.graphOpen,
                            HypnoStage.awake.graphClose)
                        )
                        lastValue = i.first

                        if (lastSleepStages != HypnoStage.allCases) {
                            yValsConnectorLineScatter.add(getConnectorLine(lastValue.toFloat(), lastSleepStages, HypnoStage.awake))
                        }
                        lastSleepStages = HypnoStage.awake
                    }
                    else -> {
                        // An unmatched stage value is only logged: it adds no candle and leaves
                        // lastValue and lastSleepStages unchanged, so the next matched point fills
                        // the gap instead.
                        MyNightDriveLog.d(TAG,"sleepValues is ${i.first}")
                    }
                }
                MyNightDriveLog.d(TAG,"lastValue = $lastValue")
            }


            xAxis.axisMinimum = 0f
            // One x unit per 30-second sample, matching the labels built above.
            xAxis.axisMaximum = xValueList.size.toFloat()
            xAxis.valueFormatter = XaxisFormatter(xValueList)
            // Asks for about five time labels across the visible range instead of one per sample.
            xAxis.labelCount = 5
            xAxis.setDrawGridLines(false)
            xAxis.setDrawAxisLine(true)
            // Integer division of the last point's index: a last index of 900 gives 300, so about
            // a third of the night is visible at once and the rest is reached by dragging.
            val visibleXRangeMaximum = hypnoWithPoints.last().first / 3
            MyNightDriveLog.d(TAG,"yValsCandleStickDeep = ${yValsCandleStickDeep.size}")
            MyNightDriveLog.d(TAG,"yValsCandleStickLight = ${yValsCandleStickLight.size}")
            MyNightDriveLog.d(TAG,"yValsCandleStickRem = ${yValsCandleStickRem.size}")
            MyNightDriveLog.d(TAG,"yValsCandleStickAwake = ${yValsCandleStickAwake.size}")
            val dataSets = ArrayList<CandleDataSet>()


            // Drops any data and redraws before the new data is attached.
            findViewById<CombinedChart>(R.id.sleepChart).clear()
            findViewById<CombinedChart>(R.id.sleepChart).invalidate()

            // Only stages with at least one candle get a set; all four colours are the stage
            // colour with FILL, so every candle draws as a solid block of that colour whatever its
            // open and close values.
            if (yValsCandleStickDeep.size > 0) {
                val set1 = CandleDataSet(yValsCandleStickDeep, "")
                set1.setDrawValues(false)
                set1.color = ContextCompat.getColor(this,HypnoStage.deepSleep.color)
                set1.shadowColor = ContextCompat.getColor(this, HypnoStage.deepSleep.color)
                set1.shadowWidth = 0.8f
                set1.decreasingColor = ContextCompat.getColor(this, HypnoStage.deepSleep.color)
                set1.decreasingPaintStyle = Paint.Style.FILL
                set1.increasingColor = ContextCompat.getColor(this, HypnoStage.deepSleep.color)
                set1.increasingPaintStyle = Paint.Style.FILL
                // Light gray is used for candles whose open equals their close.
                set1.neutralColor = Color.LTGRAY
                set1.barSpace = barSpace
                dataSets.add(set1)
            }
            if (yValsCandleStickLight.size > 0) {
                val set1 = CandleDataSet(yValsCandleStickLight, "")
                set1.setDrawValues(false)
                set1.color = ContextCompat.getColor(this,HypnoStage.lightSleep.color)
                set1.shadowColor = ContextCompat.getColor(this, HypnoStage.lightSleep.color)
                set1.shadowWidth = 0.8f
                set1.decreasingColor = ContextCompat.getColor(this, HypnoStage.lightSleep.color)
                set1.decreasingPaintStyle = Paint.Style.FILL
                set1.increasingColor = ContextCompat.getColor(this, HypnoStage.lightSleep.color)
                set1.increasingPaintStyle = Paint.Style.FILL
                set1.neutralColor = Color.LTGRAY
                set1.barSpace = barSpace
                dataSets.add(set1)
            }
            if (yValsCandleStickRem.size > 0) {
                val set1 = CandleDataSet(yValsCandleStickRem, "")
                set1.setDrawValues(false)
                set1.color = ContextCompat.getColor(this,HypnoStage.rem.color)
                set1.shadowColor = ContextCompat.getColor(this, HypnoStage.rem.color)
                set1.shadowWidth = 0.8f
                set1.decreasingColor = ContextCompat.getColor(this, HypnoStage.rem.color)
                set1.decreasingPaintStyle = Paint.Style.FILL
                set1.increasingColor = ContextCompat.getColor(this, HypnoStage.rem.color)
                set1.increasingPaintStyle = Paint.Style.FILL
                set1.neutralColor = Color.LTGRAY
                set1.barSpace = barSpace
                dataSets.add(set1)
            }
            if (yValsCandleStickAwake.size > 0) {
                val set1 = CandleDataSet(yValsCandleStickAwake, "")
                set1.setDrawValues(false)
                set1.color = ContextCompat.getColor(this,HypnoStage.awake.color)
                set1.shadowColor = ContextCompat.getColor(this, HypnoStage.awake.color)
                set1.shadowWidth = 0.8f
                set1.decreasingColor = ContextCompat.getColor(this, HypnoStage.awake.color)
                set1.decreasingPaintStyle = Paint.Style.FILL
                set1.increasingColor = ContextCompat.getColor(this, HypnoStage.awake.color)
                set1.increasingPaintStyle = Paint.Style.FILL
                set1.neutralColor = Color.LTGRAY
                set1.barSpace = barSpace
                dataSets.add(set1)
            }

            val candleData = CandleData(dataSets)
            // Turns off tap highlighting for the candles; getConnectorLine does the same for each
            // line set.
            candleData.isHighlightEnabled = false

            findViewById<CombinedChart>(R.id.sleepChart).description.isEnabled = false
            findViewById<CombinedChart>(R.id.sleepChart).legend.isEnabled = false
            // Limits how many x units are visible at once, using the value derived above.
            findViewById<CombinedChart>(R.id.sleepChart).setVisibleXRangeMaximum(visibleXRangeMaximum.toFloat())
            val combinedData = CombinedData()
            combinedData.setData(candleData)
            // The connector list holds LineDataSet objects, so it is passed to LineData through a
            // cast to the interface type.
            val lineData = LineData(yValsConnectorLineScatter as List<ILineDataSet>)
            combinedData.setData(lineData)

            findViewById<CombinedChart>(R.id.sleepChart).setPinchZoom(false)
            // With pinch and scaling disabled the user can only drag sideways through the night.
            findViewById<CombinedChart>(R.id.sleepChart).setScaleEnabled(false)
            // Assigning the combined data draws both the candle and the connector layers.
            findViewById<CombinedChart>(R.id.sleepChart).data = combinedData

        } else {
            // No graph details: the chart is emptied and the four candle lists are cleared.
            findViewById<CombinedChart>(R.id.sleepChart).clear()
            findViewById<CombinedChart>(R.id.sleepChart).invalidate()
            yValsCandleStickAwake.clear()
            yValsCandleStickDeep.clear()
            yValsCandleStickLight.clear()
            yValsCandleStickRem.clear()
        }
    }

    /**
     * Builds a two-point vertical segment at x = lastValue, from the previous stage's graphClose
     * to the current stage's graphOpen, labelled with the x value; circles, values and highlight
     * are off and the colour is light gray.
     */
    private fun getConnectorLine(lastValue: Float, lastType: HypnoStage, currentType: HypnoStage) : LineDataSet{
        var entry1 = Entry(lastValue, lastType.graphClose)

        var entry2 = Entry(lastValue, currentType.graphOpen)
        val line1 = LineDataSet(arrayListOf(entry1, entry2), lastValue.toString())
        with(line1) {
            setDrawCircles(false)
            isHighlightEnabled = false
            setDrawValues(false)
            color = Color.LTGRAY
        }
        return line1
    }

    /**
     * Together with isBaseOnWidth returning true, AutoSize scales the layout so the screen width
     * counts as 667 dp.
     */
    override fun getSizeInDp() = 667f

    override fun isBaseOnWidth() = true
}
