/*
 * Wraps one DailyLogData read from the "dailyLog" key, null when absent.
 */
package com.dorvedor.mynight.models.gson.main.dailylog

import com.google.gson.annotations.SerializedName

class DailyLogSaveData(
    @SerializedName("dailyLog") var dailyLog: DailyLogData? = null
)
