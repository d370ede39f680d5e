/*
 * Holds one sleep report as a Gson-mapped model with no logic of its own. The summary values are
 * strings read under the keys named in the SerializedName annotations, while sleepGraphDetails and
 * the remaining numeric fields keep Int or Double types. Every property is mutable and nullable,
 * so a report can be filled in part and changed in place with no required order of calls. Any code
 * that displays or computes from it must handle null in any field, since nothing here checks that
 * values are present or in range.
 */
package com.dorvedor.mynight.models.gson.main.sleep

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can use it to create the object, and any key missing from the JSON leaves its property null.
 * Properties without SerializedName are matched by their own names under Gson's default naming.
 * The key ahiEstimate is read into ahiValue, so renaming that property leaves the JSON key
 * unchanged.
 */
class SleepData(
    @SerializedName("totalSleepTime")
    var totalSleepTime: String? = null,
    @SerializedName("deepSleep")
    var deepSleep: String? = null,
    @SerializedName("remSleep")
    var remSleep: String? = null,
    @SerializedName("sleepGraphDetails")
    var sleepGraphDetails: ArrayList<Int>? = null,
    @SerializedName("lightSleep")
    var lightSleep: String? = null,
    @SerializedName("totalSnoreTime")
    var totalSnoreTime: String? = null,
    @SerializedName("absence")
    var absence: String? = null,
    @SerializedName("sleepQuality")
    var sleepQuality: String? = null,
    @SerializedName("bedTime")
    var bedTime: String? = null,
    @SerializedName("numberOfAwakenings")
    var numberOfAwakenings: String? = null,
    @SerializedName("timeFallAsleep")
    var timeFallAsleep: String? = null,
    @SerializedName("wakeupTime")
    var wakeupTime: String? = null,
    @SerializedName("totalRecordingTime")
    var totalRecordingTime: String? = null,
    @SerializedName("bqCategoryIndex")
    var bqCategoryIndex: String? = null,
    @SerializedName("sleepCondition")
    var sleepCondition: String? = null,
    @SerializedName("bqRecomendedFollowUp")
    var bqRecomendedFollowUp: String? = null,
    @SerializedName("ahiEstimate")
    var ahiValue: String? = null,
    @SerializedName("sleepDuration")
    var sleepDuration: String? = null,
    @SerializedName("breathingPauses")
    var breathingPauses: String? = null,
    var numEpochs: Int? = null,
    var sleepOnset: Int? = null,
    var absentEpochs: Int? = null,
    var plPacketCRC: Int? = null,
    var bodyScore: Int? = null,
    var mindScore: Int? = null,
    var binSleepOnset: Int? = null,
    var binLightDuration: Int? = null,
    var binWaso: Int? = null,
    var binTst: Int? = null,
    var binDeep: Int? = null,
    var binRem: Int? = null,
    var sleepEff: Int? = null,
    var sleepScoreStatus: Int? = null,
    var outputRespFlag: Int? = null,
    var sleepOnsetSec: Int? = null,
    var unknownEpochs: Int? = null,
    var wakeEpochs: Int? = null,
    var timeToSleep: Int? = null,
    var timeInBed: Int? = null,
    var sleepDurationSec: Int? = null,
    var waso: Int? = null,
    var bqProbReqFollowUp: Double? = null,
    var numUnconciousAwakenings: Int? = null,
    var meanRespR: Double? = null,
    var stdRespR: Double? = null,
    var prcResp5: Double? = null,
    var prcResp25: Double? = null,
    var prcResp50: Double? = null,
    var prcResp75: Double? = null,
    var prcResp95: Double? = null,
    var normTst: Double? = null,
    var normSleepOnset: Double? = null,
    var normRemDuration: Double? = null,
    var normDeepDuration: Double? = null,
    var normLightDuration: Double? = null,
    var normWaso: Double? = null,
    var normTstWeightPdf: Double? = null,
    var normSleepOnsetWeightPdf: Double? = null,
    var normRemDurationWeightPdf: Double? = null,
    var normDeepDurationWeightPdf: Double? = null,
    var normLightDurationWeightPdf: Double? = null,
    var normWasoWeightPdf: Double? = null,
    var totalSnoreDuration: Int? = null,
    var snoreDisplaySignalLength: Int? = null,
    var isSnoreLength: Int? = null,
    var numSnoreSnippets: Int? = null
)
