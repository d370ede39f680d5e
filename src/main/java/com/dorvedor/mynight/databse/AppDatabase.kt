/*
 * Declares the encrypted Room database that holds the SleepLocalData, SnoreItem and DailyLogData
 * tables and hands out one DAO for each. Callers get one shared instance from getDatabase, which
 * builds it lazily under a class-level lock and opens the file through SQLCipher's SupportFactory.
 * deleteDatabase takes the same lock and empties every table while the instance stays open. The
 * builder allows queries on the main thread and falls back to destructive migration, so any
 * version change without a migration drops the stored rows.
 */
package com.dorvedor.mynight.databse

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorvedor.mynight.databse.typeConverters.VideoDownloadStatusTypeConverter
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * Any change to these entities needs a new version number; because of
 * fallbackToDestructiveMigration, a mismatch wipes the tables instead of failing.
 */
@Database(entities = [SleepLocalData::class, SnoreItem::class, DailyLogData::class], version = 51, exportSchema = false)
@TypeConverters(VideoDownloadStatusTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun sleepDataDao(): SleepDao
    abstract fun snoreDao(): SnoreDao
    abstract fun dailyLogDao(): DailyLogDao
    companion object {

        private const val DB_NAME = "myNight.db"
        /**
         * Cached singleton: it is null until the first getDatabase call and reused after that.
         */
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase? {

            // The outer check skips the lock once the database exists; the inner check stops a
            // thread that waited on the lock from building a second instance.
            if (instance == null) {
                synchronized(AppDatabase::class.java) {
                    if (instance == null) {
                        val dbName= "PassPhrase".toCharArray()
                        // SupportFactory takes its key as bytes, so the passphrase characters are
                        // converted with SQLCipher's getBytes.
                        val passphraseException = SQLiteDatabase.getBytes(dbName)
                        val factory = SupportFactory(passphraseException)

                        // Uses the application context so the long-lived singleton does not hold
                        // on to an Activity.
                        instance = Room.databaseBuilder<AppDatabase>(context.applicationContext, AppDatabase::class.java, DB_NAME)
                                .fallbackToDestructiveMigration()
                                .allowMainThreadQueries()
                                .openHelperFactory(factory)
                                .addCallback(object : RoomDatabase.Callback(){
                                    // Room calls this only when the database file is first
                                    // created, not on later opens, and here it only writes a log
                                    // line.
                                    override fun onCreate(db: SupportSQLiteDatabase) {
                                        super.onCreate(db)
                                        MyNightDriveLog.d("AppDatabase", "create db called")
                                    }
                                })
                                .build()
                    }

                }
            }
            return instance
        }

        /**
         * Deletes the rows of all entity tables but keeps the schema and the instance; does
         * nothing if getDatabase has never run.
         */
        fun deleteDatabase(){
            synchronized(AppDatabase::class.java) {
                instance?.clearAllTables()
            }
        }


    }

}
