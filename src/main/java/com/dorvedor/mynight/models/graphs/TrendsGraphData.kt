/*
 * Groups a Calendar range, String-keyed Float maps, Float pairs and one ratio into a data class,
 * so equals, hashCode, copy and toString cover every field.
 */
package com.dorvedor.mynight.models.graphs

import java.util.Calendar
import kotlin.Pair

/**
 * Only the two x-axis fields are var and can be reassigned; the val maps and lists keep their
 * reference, yet their contents stay mutable.
 */
data class TrendsGraphData(
    val startCal: Calendar,
    val endCal: Calendar,
    var calendarXAxisValues: ArrayList<String>,
    var calendarXAxisToFloat: HashMap<String, Float>,

    val breathingPauses: HashMap<String, Float>,
    val qualities: HashMap<String, Float>,
    val sleepApneaPair: Pair<Float, Float>,
    val sleepApneaColorPair: Pair<Int, Int>,

    val sleepTimeYaxis: ArrayList<String>,
    val sleepTimeValues: HashMap<String, Pair<Float, Float>>,

    val lightSleepValues: HashMap<String, Pair<Float, Float>>,
    val remSleepValues: HashMap<String, Pair<Float, Float>>,
    val deepSleepValues: HashMap<String, Pair<Float, Float>>,

    val visibleRatio: Float
)
