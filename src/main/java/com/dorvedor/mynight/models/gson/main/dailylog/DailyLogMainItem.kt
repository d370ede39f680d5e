/*
 * Holds six nullable lists of DailyLogItem named like DailyLog's categories, without notes; it has
 * no Gson key annotations.
 */
package com.dorvedor.mynight.models.gson.main.dailylog

import java.util.ArrayList

class DailyLogMainItem(
    var alcoholList: ArrayList<DailyLogItem>? = null,
    var symptomsList: ArrayList<DailyLogItem>? = null,
    var exerciseList: ArrayList<DailyLogItem>? = null,
    var caffeineList: ArrayList<DailyLogItem>? = null,
    var napsList: ArrayList<DailyLogItem>? = null,
    var moreList: ArrayList<DailyLogItem>? = null
)
