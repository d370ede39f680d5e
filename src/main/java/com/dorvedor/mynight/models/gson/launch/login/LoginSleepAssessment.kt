/*
 * Holds a user's sleep assessment answers as Gson reads them from JSON, with most answers as
 * strings and weight, height, age and bmi as numbers. Every property defaults to null, so a key
 * missing from the JSON leaves that answer null. benchMarkUserId has no @SerializedName, so Gson
 * matches it by the name benchMarkUserId itself unless the Gson instance sets another naming
 * policy.
 */
package com.dorvedor.mynight.models.gson.launch.login

import com.google.gson.annotations.SerializedName

class LoginSleepAssessment(
    @SerializedName("haveYouBeenDiagonsedWithSleepApnea") var haveYouBeenDiagonsedWithSleepApnea: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("haveYouBeenDiagnosedWithCOPD") var haveYouBeenDiagnosedWithCOPD: String? = null,
    @SerializedName("haveYouBeenToldYouSnore") var haveYouBeenToldYouSnore: String? = null,
    @SerializedName("weight") var weight: Long? = null,
    @SerializedName("dateOfBirth") var dateOfBirth: String? = null,
    @SerializedName("doYouFeelTired") var doYouFeelTired: String? = null,
    @SerializedName("neckSize") var neckSize: String? = null,
    @SerializedName("howManyHoursOfSleepEachNight") var howManyHoursOfSleepEachNight: String? = null,
    @SerializedName("haveYouBeenToldThatYouHoldourBreath") var haveYouBeenToldThatYouHoldourBreath: String? = null,
    @SerializedName("howSleepyDoYouFeel") var howSleepyDoYouFeel: String? = null,
    @SerializedName("sleepIssuesWouldYouLikeToFocus") var sleepIssuesWouldYouLikeToFocus: String? = null,
    @SerializedName("motivationForToTrackYourSleep") var motivationForToTrackYourSleep: String? = null,
    @SerializedName("doYouHaveBoolPressure") var doYouHaveBoolPressure: String? = null,
    @SerializedName("age")var age: Int? = null,
    @SerializedName("motivationToImproveSleep") var motivationToImproveSleep: String? = null,
    @SerializedName("bmi") var bmi: Double? = null,
    @SerializedName("height") var height: Long? = null,
    @SerializedName("sleepPosition") var sleepPosition: String? = null,
    var benchMarkUserId: Int? = null,
    @SerializedName("name") var name: String? = null
)
