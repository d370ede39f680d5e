/*
 * Room DAO for the DailyLog table, whose rows map to DailyLogData. getAll returns LiveData that
 * Room refreshes when the table changes, while every other member runs synchronously on the
 * calling thread.
 */
package com.dorvedor.mynight.databse

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData

@Dao
interface DailyLogDao {
    @Query("select * from DailyLog order by DailyLog.endTs asc")
    fun getAll(): LiveData<List<DailyLogData>>

    /**
     * Blocking count that is queried again on each property access.
     */
    @get:Query("select count(*) from DailyLog")
    val count: Int

    /**
     * Filters on the id column and returns an empty list when no row matches.
     */
    @Query("select * from DailyLog where DailyLog.id == :id order by DailyLog.endTs asc")
    fun getByName(id: String): List<DailyLogData>

    /**
     * A row with the same primary key is deleted and the new one inserted; the result is the new
     * rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: DailyLogData): Long

    @Update
    fun update(data: DailyLogData)

    /**
     * Rows are matched by primary key; the result is how many were removed, and entries not in the
     * table are ignored.
     */
    @Delete
    fun delete(data: ArrayList<DailyLogData>): Int

    /**
     * Removes every row but keeps the table.
     */
    @Query("DELETE FROM DailyLog")
    fun nukeTable()
}
