/*
 * Gson envelope that reads the JSON "data" object into SleepSessions and also reads "message";
 * either stays null when absent.
 */
package com.dorvedor.mynight.models.gson.main.sleep

import com.google.gson.annotations.SerializedName

class SleepSessionData(
    @SerializedName("data") var data: SleepSessions? = null,
    @SerializedName("message") var message: String? = null
)
