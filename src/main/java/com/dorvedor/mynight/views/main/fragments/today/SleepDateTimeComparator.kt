/*
 * Orders SleepLocalData records by dateTime, ascending, through compareValues, which puts a null
 * dateTime before every other value.
 */
package com.dorvedor.mynight.views.main.fragments.today

import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import kotlin.comparisons.compareValues

/**
 * 根据dateTime进行排序
 */
class SleepDateTimeComparator : Comparator<SleepLocalData> {

    override fun compare(o1: SleepLocalData, o2: SleepLocalData): Int {
        return compareValues(o1.dateTime, o2.dateTime)
    }
}
