/*
 * Holds the DailyLogData list read from the "dailyLogs" key; it is null, not empty, when missing.
 */
package com.dorvedor.mynight.models.gson.main.dailylog

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class DailyLogsGetData(
    @SerializedName("dailyLogs") var dailyLogList: ArrayList<DailyLogData>? = null
)
