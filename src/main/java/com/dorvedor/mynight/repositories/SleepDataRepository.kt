/*
 * Stores sleep sessions partly in files and partly in a database table. addItems writes the sleep
 * JSON and the payload text into the Sleep and Payload folders under filesDir, then inserts a row
 * that keeps only the two file paths. getSleepDataFromInAppFile reverses this by reading the files
 * back into the row object, and getAllSleepAsync applies that to every row. getInstance caches one
 * repository until clearInstance; the remaining methods pass queries and updates straight to the
 * DAO.
 */
package com.dorvedor.mynight.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.databse.SleepDao
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.utils.JsonUtils
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.UUID

class SleepDataRepository(val application: Application) {

    /**
     * sleepLiveData reads this during construction, so the database opens when the repository is
     * built.
     */
    val sleepDataDao: SleepDao by lazy {
        val db = AppDatabase.getDatabase(application)
        db!!.sleepDataDao()
    }
    private val sleepLiveData: LiveData<List<SleepLocalData>> = sleepDataDao.getAll()
    private val errorLiveData: MutableLiveData<String> = MutableLiveData()

    fun getSleepLiveData() = sleepLiveData

    companion object {
        private var INSTANCE: SleepDataRepository? = null
        private const val TAG = "SleepDataRepository"

        fun getInstance(application: Application): SleepDataRepository {
            return if (INSTANCE != null) {
                INSTANCE!!
            } else {
                INSTANCE = SleepDataRepository(application)
                INSTANCE!!
            }
        }

        fun clearInstance() {
            INSTANCE = null
        }
    }

    fun getErrorLiveData() = errorLiveData

    suspend fun addItems(dataList: SleepLocalData) {
        var identifier = UUID.randomUUID().toString()
        identifier = identifier.take(5)
        val sleepPayloadName = "Sleep-" + dataList.clientId
        val sleepDataJson = JsonUtils.toJson(dataList.sleepData)

        // Files are named from clientId; for clientId abc the sleep JSON goes to
        // filesDir/Sleep/Sleep-abc. A second item with the same clientId overwrites the earlier
        // files, because writeText replaces existing content.
        val folderSleep = File(
            application.filesDir.absolutePath,
            "Sleep"
        )
        val fileSleep = File(
            folderSleep,
            "Sleep-" + dataList.clientId
        )
        val sleepPath = fileSleep.absolutePath
        if (!folderSleep.exists()) {
            folderSleep.mkdir()
        }
        fileSleep.writeText(sleepDataJson)

        val folderPayload = File(
            application.filesDir.absolutePath,
            "Payload"
        )
        val filePayload = File(
            folderPayload,
            "payload-" + dataList.clientId
        )
        val payloadPath = filePayload.absolutePath

        if (!folderPayload.exists()) {
            folderPayload.mkdir()
        }
        // With no payload data, no file is written, yet the path is still stored. A later read of
        // that path fails, and getSleepDataFromInAppFile turns the failure into an empty string.
        if (dataList.payLoadData != null) {
            filePayload.writeText(dataList.payLoadData!!)
        }

        // The inserted row keeps only the paths: sleepData is cleared and payLoadData is set to
        // the marker text. This changes the caller's own object in place.
        dataList.sleepData = null
        dataList.payLoadData = "empty"
        dataList.sleepPath = sleepPath
        dataList.payloadDataPath = payloadPath
        sleepDataDao.insert(dataList)
    }

    suspend fun updateItem(dataList: SleepLocalData) {
        sleepDataDao.update(dataList)
    }

    suspend fun clearTable() {
        sleepDataDao.nukeTable()
    }
    fun deleteSleepForID(id : Int) :  Int{
        return sleepDataDao.deleteWithId(id)
    }
    fun getCount() : LiveData<Int>{
        return  sleepDataDao.count
    }

    fun cleanUpDb() {
    }

    suspend fun getMaxUserBenchId(){
        sleepDataDao.getMaxUserBenchID()
    }

    /**
     * Reads every row and refills each one in place from its files. A single failure, such as a
     * null sleepPath or a missing sleep file, makes the whole call return a failure result rather
     * than a partial list.
     */
    fun getAllSleepAsync(): Result<List<SleepLocalData>> {
        return try {
            val resApi = sleepDataDao.getAllSync()
            resApi.forEach {
                getSleepDataFromInAppFile(it)
            }

            Result.success(resApi)
        } catch (e: Exception) {

            e.printStackTrace()
            Result.failure(e)
        }
    }

    @Throws(IOException::class)
    fun readFile(pathName: String): String {
        // Reads the whole file as UTF-8 and throws if the file is missing or unreadable.
        return File(pathName).readText(StandardCharsets.UTF_8)
    }

    fun getFromClientId(clientId: String): SleepLocalData? {
        // Returns the first matching row, or null when no row has this clientId.
        val res = sleepDataDao.getByCliendID(clientId)
        if (res.isNotEmpty()) {
            return res.first()
        }
        return null
    }

    fun getFromSleepID(sleepSessionID: Int): List<SleepLocalData> {
        return sleepDataDao.getBySleepSessionID(sleepSessionID)
    }

    suspend fun updateQuestion(clientId: String, questions: String) {
        sleepDataDao.updateQuestions(questions, clientId)
    }

    suspend fun updateSnore(clientId: String, snoreList: String) {
        sleepDataDao.updateSnoreRating(snoreList, clientId)
    }

    /**
     * also logs the value and returns it unchanged.
     */
    fun getMaximumBenchmarkId() = sleepDataDao.getMaxUserBenchID().also {
        MyNightDriveLog.d(TAG, "maximum Value of the userBenchmark $it")
    }

    @Throws(IOException::class)
    fun getSleepDataFromInAppFile(data: SleepLocalData) : SleepLocalData {
            val sleepDataFile =data.sleepPath
            val sleepPayLoadFile = data.payloadDataPath

            // A null sleep path throws at the !! operator, and an unreadable file throws
            // IOException; neither is caught here.
            val sleepDataString = readFile(sleepDataFile!!)

            // The payload becomes null only when no path is stored; a stored path whose file can't
            // be read gives an empty string instead.
            val payLoadData = if (sleepPayLoadFile == null) {
                null
            } else {
                try {
                    readFile(sleepPayLoadFile)
                } catch (e: Exception) {
                    ""
                }
            }

            // serializeNulls only affects writing JSON, so for this parse the Gson behaves like a
            // default one.
            data.sleepData = GsonBuilder().serializeNulls().create()
                .fromJson(sleepDataString, SleepData::class.java)
            data.payLoadData = payLoadData
        return data
    }
}
