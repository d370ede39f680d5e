/*
 * Gson model of one day's log as seven nullable string lists, each read from its JSON category
 * key.
 */
package com.dorvedor.mynight.models.gson.main.dailylog

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * A category missing from the JSON stays null rather than empty, so callers must null-check each
 * list before iterating.
 */
class DailyLog(
    @SerializedName("alcohol") var alcoholList: ArrayList<String>? = null,
    @SerializedName("symptoms") var symptomsList: ArrayList<String>? = null,
    @SerializedName("exercise") var exerciseList: ArrayList<String>? = null,
    @SerializedName("caffeine") var caffeineList: ArrayList<String>? = null,
    @SerializedName("naps") var napsList: ArrayList<String>? = null,
    @SerializedName("more") var moreList: ArrayList<String>? = null,
    @SerializedName("notes") var noteList: ArrayList<String>? = null
)
