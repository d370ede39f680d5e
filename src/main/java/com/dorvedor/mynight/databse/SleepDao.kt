/*
 * Room DAO for SleepLocalData rows, looked up by clientId or userBenchMarkId and always ordered by
 * endTs, oldest first. The whole table is offered as observable LiveData or as a blocking list.
 * insert suspends, while the column updates write a string the caller has already serialized,
 * without loading the entity.
 */
package com.dorvedor.mynight.databse

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData

@Dao
interface SleepDao {
    @Query("select * from SleepLocalData order by SleepLocalData.endTs asc")
    fun getAll(): LiveData<List<SleepLocalData>>

    @Query("select * from SleepLocalData order by SleepLocalData.endTs asc")
    fun getAllSync(): List<SleepLocalData>

    /**
     * LiveData, so observers get a new count whenever the table changes.
     */
    @get:Query("select count(*) from SleepLocalData")
    val count: LiveData<Int>

    @Query("select * from SleepLocalData where SleepLocalData.clientId == :id order by SleepLocalData.endTs asc")
    fun getByName(id: String): List<SleepLocalData>

    /**
     * limit 1 returns at most one element, the match with the earliest endTs, or an empty list.
     */
    @Query("select * from SleepLocalData where SleepLocalData.clientId == :id order by SleepLocalData.endTs asc limit 1")
    fun getByCliendID(id: String): List<SleepLocalData>

    @Query("select * from SleepLocalData where SleepLocalData.userBenchMarkId == :userBenchID order by SleepLocalData.endTs asc limit 1")
    fun getBySleepSessionID(userBenchID: Int): List<SleepLocalData>

    /**
     * Must be called from a coroutine; REPLACE overwrites a row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoData: SleepLocalData): Long

    @Update
    fun update(videoData: SleepLocalData)

    /**
     * Changes every row with that clientId; the string is stored exactly as given.
     */
    @Query("Update SleepLocalData SET questions=:questionList where SleepLocalData.clientId == :clientId")
    fun updateQuestions(questionList: String, clientId: String)
    @Delete
    fun delete(videoData: SleepLocalData)

    @Query("DELETE FROM SleepLocalData")
    fun nukeTable()

    @Query("Update SleepLocalData SET snoreRatingString=:snoreList where SleepLocalData.clientId == :clientId ")
    fun updateSnoreRating(snoreList: String, clientId: String)

    /**
     * SQL max yields NULL when the table is empty.
     */
    @Query("select max(userBenchMarkId) from SleepLocalData")
    fun getMaxUserBenchID(): Int

    /**
     * Returns the number of deleted rows, 0 when none match.
     */
    @Query("DELETE FROM SleepLocalData where userBenchMarkId==:userBenchMarkID")
    fun deleteWithId(userBenchMarkID: Int):Int

}
