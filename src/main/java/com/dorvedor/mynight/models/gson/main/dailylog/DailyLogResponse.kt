/*
 * Gson envelope for a single-log reply: a message and one DailyLogData under the "data" key.
 */
package com.dorvedor.mynight.models.gson.main.dailylog

import com.google.gson.annotations.SerializedName

class DailyLogResponse(
    @SerializedName("data") var dailyLogData: DailyLogData? = null,
    @SerializedName("message") var message: String? = null
)
