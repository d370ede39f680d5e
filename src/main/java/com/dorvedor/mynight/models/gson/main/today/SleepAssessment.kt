/*
 * Holds one assessment question with its DailyLogItem options and a flag marked isMultipleCoice.
 */
package com.dorvedor.mynight.models.gson.main.today

import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogItem

class SleepAssessment(var question: String, var optionList: ArrayList<DailyLogItem>, var isMultipleCoice: Boolean)
