/*
 * Gives callers one cached repository for the daily-log table. The repository gets its DAO from
 * AppDatabase and exposes the rows as LiveData, along with suspend calls that insert, update or
 * wipe the table.
 */
package com.dorvedor.mynight.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.databse.DailyLogDao
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData

class DailyLogRepository(val application: Application) {

    /**
     * Lazy, but videosLiveData reads this during construction, so the database is opened as soon
     * as the repository is built.
     */
    private val dailyLogDao: DailyLogDao by lazy {
        val db = AppDatabase.getDatabase(application)
        db!!.dailyLogDao()
    }
    /**
     * Fetched once, so every getVideosLiveData call returns this same LiveData object.
     */
    private val videosLiveData: LiveData<List<DailyLogData>> = dailyLogDao.getAll()
    private val errorLiveData: MutableLiveData<String> = MutableLiveData()

    fun getVideosLiveData() = videosLiveData

    companion object {
        private var INSTANCE: DailyLogRepository? = null
        private const val TAG = "DailyLogRepository"

        /**
         * Once an instance is cached, the application passed to later calls is ignored until
         * clearInstance empties the cache.
         */
        fun getInstance(application: Application): DailyLogRepository {
            return if (INSTANCE != null) {
                INSTANCE!!
            } else {
                INSTANCE = DailyLogRepository(application)
                INSTANCE!!
            }
        }

        fun clearInstance() {
            INSTANCE = null
        }
    }

    fun getErrorLiveData() = errorLiveData

    suspend fun addItems(dataList: DailyLogData) {
        dailyLogDao.insert(dataList)
        MyNightDriveLog.d(TAG, "Insert Daily Log")
    }

    suspend fun updateItem(dataList: DailyLogData) {
        dailyLogDao.update(dataList)
        MyNightDriveLog.d(TAG, "Update  Daily Log")
    }

    suspend fun clearTable() {
        // Deletes every row through the DAO's nukeTable.
        dailyLogDao.nukeTable()
    }
    
}
