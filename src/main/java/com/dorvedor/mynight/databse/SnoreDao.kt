/*
 * Room DAO for SnoreItem rows. Both reads return the whole table with the highest svmRatingScore
 * first; getAllSnore blocks the calling thread and getAll suspends. insert replaces a row with the
 * same key.
 */
package com.dorvedor.mynight.databse

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem

@Dao
interface SnoreDao {
    @Query("select * from SnoreItem order by SnoreItem.svmRatingScore desc")
    fun getAllSnore(): List<SnoreItem>

    @Query("select * from SnoreItem order by SnoreItem.svmRatingScore desc")
    suspend fun getAll(): List<SnoreItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(videoData: SnoreItem): Long

    @Update
    fun update(videoData: SnoreItem)

    @Delete
    fun delete(videoData: SnoreItem)

    @Query("DELETE FROM SnoreItem")
    fun nukeTable()
}
