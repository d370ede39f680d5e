/*
 * Record for one locally stored sleep session. It ties ids, answers, tags, snore items and file
 * paths to a sync flag. question starts as an empty list and sleepData as a new SleepData(), while
 * sleepTags and snoreItem default to null.
 */
package com.dorvedor.mynight.models.gson.main.sleep

import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem

class SleepLocalData constructor(
    var priId : Int =0,
    var sleepSessionID : String?="",
    var sessionType : String="",
    var userId : String?=null,
    var question : ArrayList<Answers> = ArrayList(),
    var sleepData : SleepData?= SleepData(),
    var dateTime : String? =null,
    var sleepTags : ArrayList<Tags>? =null,
    var isSync : Boolean=false,
    var clientId : String ="",
    var createdDate : String? =null,
    var lastUpdatedDate : String? =null,
    var payloadDataPath : String? ="",
    var payLoadData : String? =null,
    var sleepPath : String? ="",
    var snoreItem : ArrayList<SnoreItem>? =null,
    var userBenchId : Int =0
) {
    // Kotlin callers write `sync`; its JVM names stay clear of isSync's isSync()/setSync().
    var sync: Boolean
        @JvmName("getSyncFlag") get() = isSync
        @JvmName("setSyncFlag") set(value) { isSync = value }
    /**
     * Kotlin code calls this as setSync(value), while Java sees it as syncTo. It, the sync setter
     * and the isSync setter all write the same isSync value.
     */
    @JvmName("syncTo") fun setSync(value: Boolean) { isSync = value }
}
