/*
 * Gson model for questionnaire answers. Each answer is a nullable string, and its JSON key comes
 * from @SerializedName rather than from the property name.
 */
package com.dorvedor.mynight.models.gson.main.sleep

import com.google.gson.annotations.SerializedName

/**
 * Keys such as "1st night using CPAP" contain spaces and digits, so they cannot be property names.
 * Renaming a property leaves the JSON unchanged, but editing a key string changes what Gson reads
 * and writes. Keys missing from the JSON leave null.
 */
class Questions(

    @SerializedName("Rating")
    var howDoYouRateLastNightSleep: String? = null,

    @SerializedName("Dozing or naps yesterday")
    var wereYouAbleToStayAwakeAllDay: String? = null,

    @SerializedName("Sleepiness before bed")
    var howTiredWereYou: String? = null,

    @SerializedName("Feeling")
    var howAreYouFeeling: String? = null,

    @SerializedName("1st night using CPAP")
    var firstNightWithCpap: String? = null,

    @SerializedName("How I believe I am going with CPAP")
    var believeIamGoingWithCpap: String? = null,

    @SerializedName("Current feelings about CPAP")
    var feelingAboutCPAP: String? = null,

    @SerializedName("Support")
    var support: String? = null,

    @SerializedName("Feeling better")
    var feelingBetter: String? = null,
)
