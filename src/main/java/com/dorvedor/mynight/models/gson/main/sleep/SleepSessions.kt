/*
 * Gson wrapper holding a list of sleep sessions under sleepSessions and one session under sleep.
 */
package com.dorvedor.mynight.models.gson.main.sleep

import com.google.gson.annotations.SerializedName

class SleepSessions(
        @SerializedName("sleepSessions")
        var sleepSessions: ArrayList<SleepSessionItem>? = ArrayList(),
        @SerializedName("sleep")
        var sleep: SleepSessionItem? = null
)
