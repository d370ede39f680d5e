/*
 * Builds the data for a sleep trends chart over a date range from the app's stored sleep sessions
 * and publishes it through LiveData. getTrendsGraphData runs on a coroutine and first builds one
 * x-axis label per day. It then keeps the sessions inside the range and works out per-day
 * breathing-pause heights, quality values, averaged apnea scores with their colours, and
 * bedtime-to-wake bars split into REM, deep and light segments. The private helpers turn clock
 * times, counts and durations into chart y-axis units. The session data is loaded lazily once and
 * then reused by every later request on the same ViewModel.
 */
package com.dorvedor.mynight.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.enums.SleepType
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.graphs.TrendsGraphData
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepSessionData
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GraphViewModel(application: Application): MyBaseViewModel(application) {

    /**
     * Receives one TrendsGraphData per request, or null when no sleep session list is available.
     */
    val trendsGraphLiveData = MutableLiveData<TrendsGraphData>()
    /**
     * Results arrive asynchronously through trendsGraphLiveData, not as a return value, so
     * observers must be attached to that LiveData.
     */
    fun getTrendsGraphData(startCal: Calendar, endCal: Calendar, isMonth: Boolean) {
        // Uncaught failures go to the base class's exception handler, so no value is posted for
        // that request.
        CoroutineScope(getExceptionHandler()).launch {
            delay(200)
            MyNightDriveLog.d(TAG, "startDate - ${DateHelper.getCompleteDate(startCal)} and endDate - ${DateHelper.getCompleteDate(endCal)}")
            MyNightDriveLog.d(TAG, "sleep data length is - ${sleepSessionData?.data?.sleepSessions?.size}")
            MyNightDriveLog.e(msg = "sleepSessionData: ${GsonUtils.toJson(sleepSessionData)}")
            // Get the sleep data
            val trendsGraphData = sleepSessionData?.data?.sleepSessions?.let { sleepDataList ->
                // Generate x-axis values for all the days between startCal and endCal
                val calendarXaxisValues = ArrayList<String>()
                // Maps each day label to its 1-based x position; two days that format to the same
                // label would keep only the later position.
                val calendarXAxisToFloat = HashMap<String, Float>()

                var count = 1
                // Works on a UTC copy so that stepping day by day never changes the caller's
                // startCal.
                val currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                currentDate.time = startCal.time

                // Both branches start the day after startCal and step one day at a time while
                // still before endCal; the do-while always adds at least one label, even when
                // endCal is not after that first day.
                if (!isMonth) {
                    currentDate.add(Calendar.DAY_OF_YEAR, 1)

                    do {
                        val date = DateHelper.getDayNameAndDate(currentDate)
                        calendarXaxisValues.add(date)
                        calendarXAxisToFloat[date] = count.toFloat()
                        count += 1
                        currentDate.add(Calendar.DAY_OF_YEAR, 1)
                    } while (currentDate.before(endCal))
                } else {
                    currentDate.add(Calendar.DAY_OF_YEAR, 1)

                    do {
                        val date = DateHelper.getDayNameAndDate(currentDate)
                        calendarXaxisValues.add(date)
                        calendarXAxisToFloat[date] = count.toFloat()
                        count += 1
                        currentDate.add(Calendar.DAY_OF_YEAR, 1)

                        MyNightDriveLog.d(TAG, "count is $count and newCalendar date is ${DateHelper.getCompleteDate(currentDate)}")
                    } while (currentDate.before(endCal))
                }

                // Week views also label the day the loop stopped on. Example: with endCal exactly
                // seven days after startCal, the loop labels days 1 to 6 and this adds day 7, so
                // there are seven points.
                if (!isMonth) {
                    val date = DateHelper.getDayNameAndDate(currentDate)
                    calendarXaxisValues.add(date)
                    calendarXAxisToFloat[date] = count.toFloat()
                }

                MyNightDriveLog.d(TAG, "calendarXaxisValues is $calendarXaxisValues")
                MyNightDriveLog.d(TAG, "calendarXAxisToFloat is ${calendarXAxisToFloat.entries}")

                // Filter the response according to the startCal and endCal
                var filteredData = sleepDataList.filter { item ->
                    val calSleep = DateHelper.getCalendarFromTZ(item.dateTime)

                    // Both bounds are exclusive, and sessions whose dateTime cannot be turned into
                    // a calendar are dropped.
                    if (calSleep != null && calSleep.after(startCal) && calSleep.before(endCal)) {
                        true
                    } else {
                        false
                    }
                }


                MyNightDriveLog.d(TAG, "Filter data length is - ${filteredData.size}")
                // Sorts by the raw dateTime string, so the order is chronological only if that
                // string sorts lexically. A later session on the same day overwrites an earlier
                // one in the maps below.
                val sortedArr = filteredData.sortedBy { it.dateTime }

                // Get the periodic breathing values
                val breathingPausesMap = HashMap<String, Float>()
                val qualities = HashMap<String, Float>()
                val sleepTimeValues = HashMap<String, Pair<Float, Float>>()
                sortedArr.forEach {
                    val nameAndDate = DateHelper.getDayNameAndDateFromString(it.dateTime!!)
                    MyNightDriveLog.d(TAG, "nameAndDate - $nameAndDate")
                    // Only positive heights are plotted, so days with zero, negative or unparsable
                    // pauses have no breathing point, while quality still gets an entry with 0 as
                    // the fallback.
                    val periodicBreathingY = getBreathingPausesY(it.sleepData)

                    if (periodicBreathingY > 0) {
                        breathingPausesMap[nameAndDate] = periodicBreathingY
                    }

                    qualities[nameAndDate] = it.sleepData?.sleepQuality?.toFloatOrNull() ?: 0f
                }


                // Get the sleep condition
                var apneaCount = 0
                // Only the first three sessions of each type with a condition from 1 to 4 count,
                // taken in filteredData order (not the sorted order). Other session types and
                // out-of-range conditions are ignored.
                var cpapApneaEpisodeCount = 0
                var detectedApneaEpisodeCount = 0
                var detectedApneaEpisodeScore = 0L

                filteredData.forEach {
                    val condition = getNumber(it.sleepData?.sleepCondition)
                    if (condition > 0) {
                        when (it.sessionType) {
                            "test" -> {
                                if (detectedApneaEpisodeCount < 3 && condition < 5) {
                                    detectedApneaEpisodeCount++
                                    detectedApneaEpisodeScore += condition
                                }
                            }
                            "cpap" -> {
                                if (cpapApneaEpisodeCount < 3 && condition < 5) {
                                    cpapApneaEpisodeCount++
                                    apneaCount += condition.toInt()
                                }
                            }
                        }
                    }
                }

                var cpapEpisodeScore = 0F

                // Avoid dividing by 0
                if (apneaCount > 0 && cpapApneaEpisodeCount > 0) {
                    // Example: cpap conditions 2, 3, 4 and 1 count only the first three, so the
                    // result is 9 / 3 = 3.0.
                    cpapEpisodeScore = apneaCount.toFloat() / cpapApneaEpisodeCount
                }

                var cpapDetectedApneaEpisodeScore = 0F
                if (detectedApneaEpisodeScore > 0 && detectedApneaEpisodeCount > 0) {
                    cpapDetectedApneaEpisodeScore = detectedApneaEpisodeScore.toFloat() / detectedApneaEpisodeCount
                }


                val cpapApneaEpisodeScoreValues = Pair(cpapEpisodeScore, cpapDetectedApneaEpisodeScore)
                // The colour uses the truncated average, so 2.67 becomes 2 and selects the mild
                // colour. The first element of each pair is cpap and the second is test.
                val cpapApneaEpisodeScoreColorValues = Pair(getApneaColor(cpapEpisodeScore.toInt()), getApneaColor(cpapDetectedApneaEpisodeScore.toInt()))


                // Get sleep data

                val trendsGraphXAxisLabels = arrayListOf("", "8am", "6am", "4am", "2am", "12am", "10pm", "8pm")

                // The y axis runs from 1.0 at 8am up to 7.0 at 8pm, one unit per label and per two
                // hours, matching getGraphFloatValueFromTime. Each map value is a (lower, upper)
                // span on that axis.
                val deepSleepMap = HashMap<String, Pair<Float, Float>>()
                val remSleepMap = HashMap<String, Pair<Float, Float>>()
                val lightSleep = HashMap<String, Pair<Float, Float>>()

                sortedArr.forEach {

                    // startTimeCal and endTimeCal begin from the same session dateTime and are
                    // then pushed forward separately by the bedtime and wake-up values.
                    val startTimeCal = DateHelper.getDayNameAndDateFromDate(it.dateTime!!)
                    val endTimeCal = DateHelper.getDayNameAndDateFromDate(it.dateTime!!)
                    val endTimeThreshold = DateHelper.getDayNameAndDateFromDate(it.dateTime!!)
                    endTimeThreshold.apply {
                        set(Calendar.HOUR_OF_DAY, 19)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)

                        add(Calendar.DAY_OF_YEAR, -1)
                    }

                    val startTimeThreshold = DateHelper.getDayNameAndDateFromDate(it.dateTime!!)
                    startTimeThreshold.apply {
                        set(Calendar.HOUR_OF_DAY, 9)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                    }

                    val quality = it.sleepData?.sleepQuality?.toFloatOrNull()
                    if (quality != null) {
                        val sleepQuality = quality.toFloat()

                        // Raw values are multiplied by 30 before getHour and getMinutes from the
                        // base class split them. Parse failures add 0 hours or minutes.
                        val bedTime = it.sleepData?.bedTime?.toIntOrNull()?.times(30)
                        val wakeUpTime = it.sleepData?.wakeupTime?.toIntOrNull()?.times(30)

                        // Bed time
                        startTimeCal.add(Calendar.HOUR_OF_DAY, getHour(bedTime?.toString() ?: "0").toIntOrNull() ?: 0)
                        startTimeCal.add(Calendar.MINUTE, getMinutes(bedTime?.toString() ?: "0").toIntOrNull() ?: 0)

                        // Wake-up time
                        endTimeCal.add(Calendar.HOUR_OF_DAY, getHour(wakeUpTime?.toString() ?: "0").toIntOrNull() ?: 0)
                        endTimeCal.add(Calendar.MINUTE, getMinutes(wakeUpTime?.toString() ?: "0").toIntOrNull() ?: 0)

                        MyNightDriveLog.d(TAG, "Threshold - For datetime -> ${it.dateTime}")
                        MyNightDriveLog.d(TAG, "Threshold - StartTimeCal is ${startTimeCal.timeInMillis} & StartTimeThreshold is ${endTimeThreshold.timeInMillis}")
                        MyNightDriveLog.d(TAG, "Threshold - EndTimeCal is ${endTimeCal.timeInMillis} & EndTimeThreshold is ${startTimeThreshold.timeInMillis}")

                        val nameAndDate = DateHelper.getDayNameAndDateFromString(it.dateTime!!)


                        // Example: a bedtime of 22:30 gives 6.0 − 0.25 = 5.75 and a wake-up at
                        // 07:00 gives 1.5.
                        val startTimeFloat = getGraphFloatValueFromTime(startTimeCal.get(Calendar.HOUR_OF_DAY), startTimeCal.get(Calendar.MINUTE))
                        val endTimeFloat = getGraphFloatValueFromTime(endTimeCal.get(Calendar.HOUR_OF_DAY), endTimeCal.get(Calendar.MINUTE))

                        MyNightDriveLog.d(TAG, "Float $nameAndDate- startTimeFloat is $startTimeFloat and endTimeFloat is $endTimeFloat")

                        // Add bedtime and wakeup time
                        if (startTimeFloat < 0) {
                            // A bedtime outside the 20:00–08:59 window maps to a negative value,
                            // so the bar is drawn from the wake-up point up to a fixed top of 7.5.
                            sleepTimeValues[nameAndDate] = Pair(endTimeFloat, 7.5f)
                        } else {
                            sleepTimeValues[nameAndDate] = Pair(startTimeFloat, endTimeFloat)
                        }

                        MyNightDriveLog.d(TAG, "startTimeFloat is $startTimeFloat and endTimeFloat is $endTimeFloat")

                        // Stage durations use the same ×30 scaling as the clock values. Missing
                        // values count as 0.
                        val remSleep = it.sleepData?.remSleep?.toInt()?.times(30)?.toFloat() ?: 0f
                        val deepSleep = it.sleepData?.deepSleep?.toInt()?.times(30)?.toFloat() ?: 0f
                        val lightSleepValue = it.sleepData?.lightSleep?.toInt()?.times(30)?.toFloat() ?: 0f

                        val totalSleepTimeValue = remSleep + deepSleep + lightSleepValue
                        // The bar height to share out among the stages. For 5.75 and 1.5 it is
                        // 4.25; when the bedtime is off the axis it runs from the wake-up point to
                        // 7.5.
                        val totalFloatGraphValue = if (startTimeFloat > 0f) startTimeFloat - endTimeFloat else 7.5f - endTimeFloat

                        val remSleepGraphFloatValue =
                            getGraphFloatOffsetBySeconds(remSleep, totalFloatGraphValue, totalSleepTimeValue) + endTimeFloat
                        // Segments stack upward from the wake-up point: REM first, then deep, then
                        // light, ending at the bar's top. Example: stages of 60, 60 and 120 over
                        // 4.25 give spans 1.5–2.5625, 2.5625–3.625 and 3.625–5.75. When all stages
                        // are zero, each segment collapses to the wake-up point.
                        remSleepMap[nameAndDate] = Pair(endTimeFloat, remSleepGraphFloatValue)

                        val deepSleepGraphFloatValue =
                            getGraphFloatOffsetBySeconds(deepSleep, totalFloatGraphValue, totalSleepTimeValue) + remSleepGraphFloatValue
                        deepSleepMap[nameAndDate] = Pair(remSleepGraphFloatValue, deepSleepGraphFloatValue)

                        val lightSleepGraphFloatValue =
                            getGraphFloatOffsetBySeconds(lightSleepValue, totalFloatGraphValue, totalSleepTimeValue) + deepSleepGraphFloatValue
                        lightSleep[nameAndDate] = Pair(deepSleepGraphFloatValue, lightSleepGraphFloatValue)

                    }
                }


                MyNightDriveLog.d(TAG, "breathingPausesMap is ${breathingPausesMap.entries}")
                MyNightDriveLog.d(TAG, "qualities is ${qualities.entries}")
                MyNightDriveLog.d(TAG, "sleepTimeValues is ${sleepTimeValues.entries}")
                MyNightDriveLog.d(TAG, "LightSleep is ${lightSleep.entries}")
                MyNightDriveLog.d(TAG, "remSleepMap is ${remSleepMap.entries}")
                MyNightDriveLog.d(TAG, "deepSleepMap is ${deepSleepMap.entries}")
                MyNightDriveLog.d(TAG, "xaxis counts is ${calendarXaxisValues.size} and endCal is ${DateHelper.getCompleteDate(endCal)}")


                // The last argument is 3.0 for month views and 1.0 for week views.
                TrendsGraphData(
                    startCal,
                    endCal,
                    calendarXaxisValues,
                    calendarXAxisToFloat,
                    breathingPausesMap,
                    qualities,
                    cpapApneaEpisodeScoreValues,
                    cpapApneaEpisodeScoreColorValues,
                    trendsGraphXAxisLabels,
                    sleepTimeValues,
                    lightSleep,
                    remSleepMap,
                    deepSleepMap,
                    if (isMonth) 3.0f else 1.0f
                )
            }

            // postValue hands the result to the main thread from this background coroutine, and it
            // also posts null when there is no session data.
            trendsGraphLiveData.postValue(trendsGraphData)

        }
    }

    /*
* This function will takes the (h:m) and returns the float value
*/
    private fun getGraphFloatValueFromTime(hour: Int?, minutes: Int): Float {
        // One minute lowers the value by about 1/120, so 60 minutes take half a unit, the same as
        // one hour step.
        val minutesValue = minutes * 0.00833335f
        var hoursValue = when (hour) {
            null -> 0f
            0 -> 5.0f
            1 -> 4.5f
            2 -> 4.0f
            3 -> 3.5f
            4 -> 3.0f
            5 -> 2.5f
            6 -> 2.0f
            7 -> 1.5f
            8 -> 1.0f
            20 -> 7.0f
            21 -> 6.5f
            22 -> 6.0f
            23 -> 5.5f
            else -> -1.0f
        }

        // Hours 9 to 19 give −1 minus the minutes, which the caller treats as off-axis.
        return hoursValue - minutesValue
    }

    /*
* This function returns the part of totalTime that hour:min takes of totalStagingMin
*/
    fun getContentPercentageValues(totalTime: Float, hour: Int, min: Int, totalStagingMin: Float, sleepType: SleepType): Float {
        // Returns the share of totalTime that hour:min makes up of totalStagingMin. Example: 1h30
        // of 360 minutes is 25%, so a totalTime of 4 gives 1.0. A zero totalStagingMin gives
        // infinity or NaN because this is float division.
        val totalmin = (hour * 60) + min
        val percentage = totalmin * 100f / totalStagingMin
        val totalVal = (totalTime / 100f) * percentage
        Log.d("Item", totalVal.toString())
        return totalVal
    }

    fun getTotalSleep(lightSleep: Int, deepSleep: Int, remSleep: Int): Float {
        // Each stage is turned into getHour × 60 plus getMinutes. toInt throws
        // NumberFormatException if either helper returns non-integer text.
        val lightSleepMin = getMinutes(lightSleep.toString()).toInt()
        val deepSleepTimeMin = getMinutes(deepSleep.toString()).toInt()
        val remSleepTimeMin = getMinutes(remSleep.toString()).toInt()

        return (lightSleepMin + (getHour(lightSleep.toString()).toInt() * 60) + deepSleepTimeMin + (getHour(deepSleep.toString()).toInt() * 60) + remSleepTimeMin + (getHour(remSleep.toString()).toInt() * 60)).toFloat()
    }

    /**
     * Loaded on first use and cached for the ViewModel's lifetime, so later graph requests reuse
     * the same snapshot.
     */
    private val sleepSessionData: SleepSessionData? by lazy {
        MyNightDriveApp.getSleep(getApplication())
    }

    /*
* This function will be used to convert the string number into the integer
*/
    private fun getNumber(apneaEpisodeScore: String?): Long {
        // Accepts only integer text. Null, decimals such as "2.5", or other text give 0, which
        // callers treat as no condition.
        try {
            apneaEpisodeScore?.let {
                return apneaEpisodeScore.toInt().toLong()
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return 0
    }

    /*
* This function will give the value of the periodic breathing y float graph value
*/
    private fun getBreathingPausesY(sleepData: SleepData?): Float {

        MyNightDriveLog.e(msg = "呼吸暂停频率: BreathingPauses sleepData: ${GsonUtils.toJson(sleepData)}")
        try {
            // toFloatOrNull accepts "NaN", which is why the NaN check follows. Rounding makes
            // every value a whole number, so the integer ranges below cover every case.
            var floatValue = sleepData?.breathingPauses?.toFloatOrNull() ?: 0f
            MyNightDriveLog.e(msg = "floatVal: ${floatValue}")
            floatValue = if (!floatValue.isNaN()) {
                floatValue.roundToInt().toFloat()
            } else {
                0f
            }
            var graphFloatVal = floatValue
            // Scaled piecewise: 5 gives 0.83, 10 gives 2.0, 15 gives 2.5, 20 gives 3.33, and 30
            // gives 4.2, which is then capped. Negative values fall into the ≤5 branch and stay
            // negative.
            if (floatValue > 30) graphFloatVal = 3.95f
            else if (floatValue <= 5) graphFloatVal = floatValue / 6f
            else if (floatValue in 6f..10f) graphFloatVal = floatValue / 5f
            else if (floatValue in 11f..20f) graphFloatVal = floatValue / 6f
            else if (floatValue in 21f..30f) graphFloatVal = floatValue / 7.15f

            // Keeps every point at or below 3.95 on the breathing chart.
            if (graphFloatVal > 3.95f) graphFloatVal = 3.95f

            // Raises small positive values, such as 1 → 0.167, to 0.2 so they stay visible.
            if (graphFloatVal > 0f && graphFloatVal < 0.2f) graphFloatVal = 0.2f
            return graphFloatVal
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0f

    }

    /**
     * The callers pass truncated averages of conditions 1 to 4, so scores range from 0 to 4.
     * Anything else falls back to the default colour.
     */
    private fun getApneaColor(episodeScore: Int): Int {
        return when (episodeScore) {
            0 -> R.color.sleep_apnea_default
            1 -> R.color.sleep_apnea_normal
            2 -> R.color.sleep_apnea_mild
            3 -> R.color.sleep_apnea_moderate
            4 -> R.color.sleep_apnea_severe
            else -> R.color.sleep_apnea_default
        }
    }


    private fun getGraphFloatOffsetBySeconds(time: Float, totalTimeFloatValue: Float, totalTime: Float): Float {
        // Returns the stage's proportional share of totalTimeFloatValue. The zero check keeps
        // empty sessions from dividing by zero.
        if (totalTime == 0f) return 0f
        val percentOfTime = time / totalTime * 100f
        return (percentOfTime * totalTimeFloatValue) / 100f
    }
}
