/*
 * Holds one sleep session as Gson reads or writes it, with each property bound to its JSON key by
 * @SerializedName. A session carries its questions, its sleep data, its tags and its snore
 * snippets.
 */
package com.dorvedor.mynight.models.gson.main.sleep

import com.google.gson.annotations.SerializedName
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem

/**
 * Every property except snoreSnippet and benchmarkIndex defaults to null, so Kotlin callers must
 * pass those two. snoreSnippet maps to the plural JSON key snoreSnippets.
 */
class SleepSessionItem(
        @SerializedName("lastUpdatedDate")
        var lastUpdatedDate: String? = null,
        @SerializedName("question")
        var question: Questions? = null,
        @SerializedName("dateTime")
        var dateTime: String? = null,
        @SerializedName("createdDate")
        var createdDate: String? = null,
        @SerializedName("sessionType")
        var sessionType: String? = null,
        @SerializedName("userId")
        var userId: String? = null,
        @SerializedName("clientSleepSessionId")
        var clientSleepSessionId: String? = null,
        @SerializedName("sleepTags")
        var sleepTags: ArrayList<String>? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("sleepData")
        var sleepData: SleepData? = null,
        @SerializedName("snoreSnippets")
        var snoreSnippet: ArrayList<SnoreItem>,
        @SerializedName("benchmarkIndex")
        var benchmarkIndex: Int)
