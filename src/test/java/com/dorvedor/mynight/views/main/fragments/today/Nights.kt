/*
 * Test helper shared by the Today tests. reset empties the process-wide stores. add puts nights
 * into Room through SleepDataRepository. night builds a SleepLocalData with fixed values, and
 * onServer and stored read back what the server and Room hold. Tests call reset in setUp and sign
 * in afterwards, because reset also clears the preferences.
 */
package com.dorvedor.mynight.views.main.fragments.today

import android.app.Application
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.managers.RetrofitManager
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.SleepSessionItem
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.repositories.DailyLogRepository
import com.dorvedor.mynight.repositories.SleepDataRepository
import kotlinx.coroutines.runBlocking

/**
 * Nights stored the way the recording screen stores a finished one (SleepLocalData with the
 * SDK's values as strings, the payload in base64), and what the server keeps of them.
 */
object Nights {

    /** Room, the repositories and the preferences are process-wide: each test starts empty. */
    fun reset(app: Application) {
        // App-level memory, the preferences, the database and the cached repositories are cleared
        // in turn. The database is opened first so that there is one to delete.
        MyNightDriveApp.clearAll()
        SharedPrefManager.getInstance(app).clearPreference()
        AppDatabase.getDatabase(app)
        AppDatabase.deleteDatabase()
        SleepDataRepository.clearInstance()
        DailyLogRepository.clearInstance()
    }

    /**
     * Adds each night in the order given, blocking until every repository call has returned.
     */
    fun add(app: Application, vararg nights: SleepLocalData) = runBlocking {
        nights.forEach { SleepDataRepository.getInstance(app).addItems(it) }
    }

    /**
     * daysAgo is negated for DateHelper.getday. sleepDuration 25,200 and totalSnoreTime 1,260,
     * read as seconds, are 7 h 0 min and 21 min. bench becomes userBenchId, and synced becomes
     * isSync, which decides whether a launch uploads the night.
     */
    fun night(
        clientId: String, userId: String?, daysAgo: Int, condition: String = "2", quality: String = "82",
        bench: Int = 0, type: String = "sleepAnalysis", synced: Boolean = false
    ) = SleepLocalData(
        clientId = clientId, userId = userId, sessionType = type, userBenchId = bench, isSync = synced,
        dateTime = DateHelper.getday(-daysAgo), question = arrayListOf(Answers("How do you feel?", "Rested")),
        sleepTags = arrayListOf(Tags("Night 1")),
        sleepData = SleepData(
            sleepQuality = quality, sleepDuration = "25200", sleepCondition = condition, breathingPauses = "6.4",
            totalSnoreTime = "1260", bedTime = "40", wakeupTime = "900", sleepGraphDetails = arrayListOf(1, 2, 3)
        ),
        payLoadData = "UEwgZGF0YSBwYWNrZXQ="
    )

    /**
     * Each !! fails the test when a level of the server's answer is missing. An empty
     * sleepSessions list means the server holds no night for the user.
     */
    fun onServer(app: Application, userId: String): List<SleepSessionItem> = runBlocking {
        RetrofitManager.getInstance(app).getuserApi().getSleep(userId).await().body()!!.sleepData!!.data!!.sleepSessions!!
    }

    /**
     * Null when Room has no night with that clientId.
     */
    fun stored(app: Application, clientId: String) = SleepDataRepository.getInstance(app).getFromClientId(clientId)
}
