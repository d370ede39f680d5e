/*
 * Gson envelope for a fetch reply: a message plus a DailyLogsGetData under "data" holding the
 * list.
 */
package com.dorvedor.mynight.models.gson.main.dailylog

import com.google.gson.annotations.SerializedName

class DailyLogGetResponse(
    @SerializedName("data") var dailyLogData: DailyLogsGetData? = null,
    @SerializedName("message") var message: String? = null
)
