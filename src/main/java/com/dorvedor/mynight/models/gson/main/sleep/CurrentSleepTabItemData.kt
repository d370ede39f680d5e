/*
 * Bundles values ready for display: preformatted strings for times and durations, the SleepData
 * and SleepLocalData behind them, a LocalDate and a ColorStateList.
 */
package com.dorvedor.mynight.models.gson.main.sleep

import android.content.res.ColorStateList
import java.time.LocalDate

/**
 * Every parameter is nullable and defaults to null, so callers pass only the named fields they
 * have. This is a plain class, not a data class, so equality between two instances is by identity.
 */
class CurrentSleepTabItemData constructor(
    var currentDay: String? = null,
    var completeSleepTimeInHoursMins: String? = null,
    var wakeUpTime: String? = null,
    var timeToFallAsleep: String? = null,
    var hynpGraphData: String? = null,
    var sleepQuality: String? = null,
    var bedTime: String? = null,
    var snoreTime: String? = null,
    var sleepData: SleepData? = null,
    var sleepLocalData: SleepLocalData? = null,
    var lightSleepTimeInHourMins: String? = null,
    var sleepApneaRisk: String? = null,
    var remSleepTimeInHourMins: String? = null,
    var deepSleepTimeInHourMins: String? = null,
    var awakeSleepTimeInHourMins: String? = null,
    var localDate: LocalDate? = null,
    var currentColor: ColorStateList? = null
)
