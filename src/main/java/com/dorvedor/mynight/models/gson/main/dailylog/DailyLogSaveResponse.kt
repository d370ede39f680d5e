/*
 * Gson envelope for a save reply; the saved log sits two levels down, at data then dailyLog.
 */
package com.dorvedor.mynight.models.gson.main.dailylog

import com.google.gson.annotations.SerializedName

class DailyLogSaveResponse(
    @SerializedName("data") var dailyLogSaveData: DailyLogSaveData? = null,
    @SerializedName("message") var message: String? = null
)
