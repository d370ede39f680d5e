/*
 * Gives callers one cached repository for the snore table. Reads, inserts, updates and wipes are
 * suspend calls passed to a DAO that is obtained from AppDatabase on first use.
 */
package com.dorvedor.mynight.repositories

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.databse.SnoreDao
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem

class SnoreRepository(val application: Application) {

    /**
     * Nothing reads this during construction, so the database is first opened by whichever
     * DAO-backed method runs first.
     */
    private val snoreDao: SnoreDao by lazy {
        val db = AppDatabase.getDatabase(application)
        db!!.snoreDao()
    }

    private val errorLiveData: MutableLiveData<String> = MutableLiveData()

    companion object {
        private var INSTANCE: SnoreRepository? = null
        private const val TAG = "SnoreRepository"

        // Once an instance is cached, later calls ignore the application argument until
        // clearInstance resets the cache.
        fun getInstance(application: Application): SnoreRepository {
            return if (INSTANCE != null) {
                INSTANCE!!
            } else {
                INSTANCE = SnoreRepository(application)
                INSTANCE!!
            }
        }

        fun clearInstance() {
            INSTANCE = null
        }
    }

    suspend fun getSnoreData(): List<SnoreItem> {
        return snoreDao.getAll()
    }

    fun getErrorLiveData() = errorLiveData

    suspend fun addItems(dataList: SnoreItem) {
        // Any exception from the insert is printed and not rethrown, so the call returns normally
        // whether or not the row was stored.
        try {
            snoreDao.insert(dataList)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    suspend fun updateItem(dataList: SnoreItem) {
        // Unlike addItems, this call and clearTable have no catch, so their exceptions reach the
        // caller.
        snoreDao.update(dataList)
    }

    suspend fun clearTable() {
        snoreDao.nukeTable()
    }

    fun cleanUpDb() {
    }
}
