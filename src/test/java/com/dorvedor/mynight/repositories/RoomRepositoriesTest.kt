/*
 * Checks the Room-backed repositories for sleeps, snores and daily logs against a real AppDatabase
 * under Robolectric. setUp empties the shared database and clears each repository's singleton, so
 * getInstance in every test works on a fresh store. The sleep test goes through
 * SleepDataRepository's add, read, update and delete calls. The snore and daily log tests check
 * ids and replacement, and read the daily logs' LiveData through observe, which pumps the main
 * looper until a value arrives.
 */
package com.dorvedor.mynight.repositories

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLog
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.Tags
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import com.dorvedor.mynight.utils.JsonUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sleeps, snores and daily logs written through the repositories into AppDatabase and read back.
 */
@RunWith(RobolectricTestRunner::class)
class RoomRepositoriesTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The database and the repositories are process-wide singletons: start every test empty.
        AppDatabase.getDatabase(app)
        AppDatabase.deleteDatabase()
        // The repository singletons are cleared after the database reset, so the next getInstance
        // builds new ones.
        SleepDataRepository.clearInstance()
        SnoreRepository.clearInstance()
        DailyLogRepository.clearInstance()
    }

    /**
     * Builds a sleep with a fixed user, session type, answer, tag, graph and payload. Only
     * clientId, the benchmark id and the quality vary.
     */
    private fun sleep(clientId: String, benchId: Int, quality: String) = SleepLocalData(
        clientId = clientId,
        userId = "u-1",
        sessionType = "sleepAnalysis",
        userBenchId = benchId,
        question = arrayListOf(Answers("Feeling", "Rested")),
        sleepTags = arrayListOf(Tags("Coffee")),
        sleepData = SleepData(sleepQuality = quality, sleepGraphDetails = arrayListOf(1, 5, 6)),
        payLoadData = "cGF5bG9hZA=="
    )

    @Test
    fun sleepIsStoredWithItsFilesReplacedByClientIdAndDeletedByBenchmark() = runBlocking {
        val repository = SleepDataRepository.getInstance(app)
        repository.addItems(sleep("night-1", 1, "80"))
        repository.addItems(sleep("night-2", 2, "70"))
        // Same clientId again: REPLACE swaps the row instead of adding a third one.
        repository.addItems(sleep("night-2", 2, "75"))

        // getOrThrow fails the test if the read failed, and the rows are keyed by clientId for
        // lookup.
        val sleeps = repository.getAllSleepAsync().getOrThrow().associateBy { it.clientId }
        assertEquals(setOf("night-1", "night-2"), sleeps.keys)
        // The row keeps only file paths; the sleep data and payload come back from the files.
        assertEquals("75", sleeps.getValue("night-2").sleepData?.sleepQuality)
        assertEquals(arrayListOf(1, 5, 6), sleeps.getValue("night-1").sleepData?.sleepGraphDetails)
        assertEquals("cGF5bG9hZA==", sleeps.getValue("night-1").payLoadData)
        assertEquals("Rested", sleeps.getValue("night-1").question.single().answer)
        assertEquals("Coffee", sleeps.getValue("night-1").sleepTags?.single()?.sleepTag)
        // The stored benchmark ids are 1 and 2, so the maximum is 2.
        assertEquals(2, repository.getMaximumBenchmarkId())

        // updateQuestion takes the answers as a JSON string, and after the update the row reads as
        // not synced.
        repository.updateQuestion("night-1", JsonUtils.toJson(arrayListOf(Answers("Feeling", "Tired"))))
        val updated = repository.getFromClientId("night-1")!!
        assertEquals("Tired", updated.question.single().answer)
        assertEquals(false, updated.isSync)

        // Only one row has benchmark id 2, because the second night-2 replaced the first, so
        // exactly one row is deleted.
        assertEquals(1, repository.deleteSleepForID(2))
        assertNull(repository.getFromClientId("night-2"))
        assertEquals(listOf("night-1"), repository.getFromSleepID(1).map { it.clientId })
    }

    @Test
    fun snoresAreNumberedInOrderAndRatedByTheirKey() = runBlocking {
        val repository = SnoreRepository.getInstance(app)
        repository.addItems(SnoreItem(filePath = "120000_01.mp3", startTime = "1000", clientId = "night-1"))
        repository.addItems(SnoreItem(filePath = "120000_02.mp3", startTime = "2000", clientId = "night-1"))

        val stored = repository.getSnoreData()
        // The database is empty after setUp, so the first two snores get priId 1 and 2 in
        // insertion order.
        assertEquals(listOf(1, 2), stored.map { it.priId })
        assertEquals(listOf("120000_01.mp3", "120000_02.mp3"), stored.map { it.filePath })

        stored[1].rating = "Loud snoring"
        repository.updateItem(stored[1])
        // A snore with a stored priId replaces that row.
        repository.addItems(SnoreItem(priId = 1, filePath = "120000_03.mp3", clientId = "night-1"))

        val after = repository.getSnoreData()
        // The first row now carries the replacing file path, while the second keeps the rating set
        // through updateItem.
        assertEquals(listOf("120000_03.mp3", "120000_02.mp3"), after.map { it.filePath })
        assertEquals("Loud snoring", after[1].rating)
    }

    @Test
    fun dailyLogsComeOldestFirstAndAreReplacedById() = runBlocking {
        val repository = DailyLogRepository.getInstance(app)
        val monday = DailyLog(caffeineList = arrayListOf("Coffee"))
        repository.addItems(DailyLogData(dailyLog = monday, dailyLogListData = monday, dateOfLog = "05-Feb-2024", userId = "u-1"))
        // The second log has only dailyLog and no dailyLogListData.
        repository.addItems(DailyLogData(dailyLog = DailyLog(napsList = arrayListOf("Nap")), dateOfLog = "06-Feb-2024", userId = "u-1"))

        val logs = observe(repository.getVideosLiveData())
        // The LiveData lists the logs oldest first.
        assertEquals(listOf("05-Feb-2024", "06-Feb-2024"), logs.map { it.dateOfLog })
        assertEquals(arrayListOf("Coffee"), logs[0].dailyLogListData?.caffeineList)

        // Marking the first log synced updates it in place; inserting its id again replaces it.
        logs[0].isSync = true
        repository.updateItem(logs[0])
        val dao = AppDatabase.getDatabase(app)!!.dailyLogDao()
        // The dao is used directly to insert a log with the second log's id and no userId.
        dao.insert(DailyLogData(id = logs[1].id, dailyLog = DailyLog(napsList = arrayListOf("Long nap")), dateOfLog = "06-Feb-2024"))

        val after = dao.getByName(logs[0].id.toString()) + dao.getByName(logs[1].id.toString())
        // There are still two rows, so the insert with an existing id replaced a row rather than
        // adding one.
        assertEquals(2, dao.count)
        assertEquals(true, after[0].isSync)
        assertEquals(arrayListOf("Long nap"), after[1].dailyLog?.napsList)
        // delete returns the number of rows removed, which is both of them here.
        assertEquals(2, dao.delete(ArrayList(after)))
    }

    /** The value a Room LiveData computes on its own thread, once delivered on the main looper. */
    private fun <T> observe(liveData: LiveData<T>): T {
        // null stands for "not yet delivered". A LiveData that delivers null is therefore waited
        // on until the deadline, and then the !! throws.
        var value: T? = null
        val observer = Observer<T> { value = it }
        liveData.observeForever(observer)
        val deadline = System.currentTimeMillis() + 5_000
        while (value == null && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the posted delivery. The 10 ms sleep gives Room's thread
            // time to compute, for up to 5 seconds in all.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The observer is removed once the value has been read, so the LiveData is no longer
        // observed after this call.
        liveData.removeObserver(observer)
        return value!!
    }
}
