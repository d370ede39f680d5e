/*
 * Gson record of one stored daily log with id, date, user id and sync flag. The same DailyLog type
 * can arrive under either "dailyLog" or "dailyData", and each fills a different property.
 */
package com.dorvedor.mynight.models.gson.main.dailylog

import com.google.gson.annotations.SerializedName

/**
 * isSync is a non-null Boolean, so it reads false when the key is absent.
 */
class DailyLogData(
    var id: Int? = null,
    @SerializedName("dailyLog") var dailyLog: DailyLog? = null,
    @SerializedName("dailyData") var dailyLogListData: DailyLog? = null,
    @SerializedName("dateOfLog") var dateOfLog: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("isSync") var isSync: Boolean = false
) {
    // Kotlin callers write `sync`; its JVM names stay clear of isSync's isSync()/setSync().
    var sync: Boolean
        /**
         * Both accessors go straight through to isSync, so the two names always agree.
         */
        @JvmName("getSyncFlag") get() = isSync
        @JvmName("setSyncFlag") set(value) { isSync = value }
}
