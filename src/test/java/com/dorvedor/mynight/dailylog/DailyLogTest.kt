/*
 * Drives the daily-log screen through AppDriver and checks what reaches the Room table of daily
 * logs. Each test starts signed in with an empty database. item scrolls the outer list to a
 * category's row and finds a check box by its label, and pick clicks those boxes. waitStored polls
 * the table, since the save finishes while the test thread waits. The tests cover a full save and
 * reopen, an empty day, a log written into Room while the screen is open, a pick that survives a
 * redraw, and the date header in a zone west of UTC.
 */
package com.dorvedor.mynight.dailylog

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLog
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.models.gson.main.sleep.CurrentSleepTabItemData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.repositories.DailyLogRepository
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.main.fragments.dailylog.DailyLogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The day's log: picks per category and a note, stored in Room through DailyLogRepository. */
@RunWith(RobolectricTestRunner::class)
class DailyLogTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Listed in the order the outer list shows the categories; item uses the index here as the
     * adapter position, so this order must match the screen.
     */
    private val rows = listOf("Exercise", "Naps", "Caffeine", "Alcohol", "Symptoms", "More")
    private lateinit var user: String

    @Before
    fun signIn() {
        // The signed-in user's id, compared with the userId of each stored log.
        user = TestUsers.signIn("13800000913").id!!
        // Room is one instance for the whole class: every test starts with no logs.
        AppDatabase.getDatabase(app)
        AppDatabase.deleteDatabase()
        // The repository's singleton is dropped after the wipe as well.
        DailyLogRepository.clearInstance()
    }

    /** The Today tab's add button opens the day's log this way. */
    private fun fromToday() = Intent(app, DailyLogActivity::class.java)
        .putExtra(MyNightDriveConstants.DAILY_LOG, "").putExtra(MyNightDriveConstants.HIDE_DAILY_DIARY, true)

    /** The item's check box, its category's row scrolled into view as a user would. */
    private fun item(screen: AppDriver, category: String, name: String): CheckBox {
        val list = screen.find("dailyLogRV") as RecyclerView
        // A category not in rows gives index -1 and fails at the !! below.
        list.scrollToPosition(rows.indexOf(category))
        // Gives the scroll and layout 100 ms of main-looper time before the row's holder is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val row = list.findViewHolderForAdapterPosition(rows.indexOf(category))!!.itemView
        val cells = row.findViewById<RecyclerView>(R.id.itemDailyLogRV)
        // Only the cells the inner list has laid out are searched; a label not among them ends in
        // the AssertionError.
        for (i in 0 until cells.childCount) {
            val cell = cells.getChildAt(i)
            if (cell.findViewById<TextView>(R.id.item_dailyLogTV).text == name) return cell.findViewById(R.id.item_dailyLogIV)
        }
        throw AssertionError("no $name under $category")
    }

    private fun pick(screen: AppDriver, category: String, vararg names: String) {
        // Each click toggles its box, so naming an item twice leaves it unticked.
        names.forEach { item(screen, category, it).performClick() }
    }

    private fun stored(): List<DailyLogData> {
        val db = AppDatabase.getDatabase(app)!!
        // Reads every id in the DailyLog table with raw SQL, closing the cursor through use, then
        // loads each row through the DAO.
        val ids = db.openHelper.readableDatabase.query("SELECT id FROM DailyLog").use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        return ids.flatMap { db.dailyLogDao().getByName(it) }
    }

    private fun waitStored(check: (List<DailyLogData>) -> Boolean): DailyLogData {
        // Up to 100 checks 50 ms apart, about five seconds in all; on success the table is read
        // again and must hold exactly one log.
        for (i in 0 until 100) {
            if (check(stored())) return stored().single()
            Thread.sleep(50)
        }
        throw AssertionError("not stored: " + stored().map { it.dailyLog })
    }

    @Test
    fun theDaysPicksAndNoteAreStoredAndShownWhenTheDayIsReopened() {
        // The night's analysis opens the log with the diary (notes) shown.
        MyNightDriveApp.setCurrentSleepTabData(CurrentSleepTabItemData(sleepLocalData = SleepLocalData(clientId = "n-1")))
        val screen = AppDriver()
        assertTrue(screen.start(Intent(app, DailyLogActivity::class.java)) is DailyLogActivity)
        pick(screen, "Exercise", "30ms")
        pick(screen, "Naps", "2-3")
        pick(screen, "Caffeine", "AM", "PM")
        pick(screen, "Alcohol", "1")
        pick(screen, "Symptoms", "Headache", "Sore throat")
        pick(screen, "More", "Stress")
        screen.type("notes_et", "Late dinner")
        screen.tap("dailyLogsSaveBTN")
        // Saving closes the screen and leaves no activity on top.
        assertNull(screen.top())

        val log = waitStored { it.size == 1 }
        // A fresh save is stamped with today's date and the signed-in user, and is marked not yet
        // synced.
        assertEquals(DateHelper.getTodayDate(), log.dateOfLog)
        assertEquals(user, log.userId)
        assertFalse(log.isSync)
        with(log.dailyLog!!) {
            assertEquals(listOf("30ms"), exerciseList)
            assertEquals(listOf("2-3"), napsList)
            assertEquals(listOf("AM", "PM"), caffeineList)
            assertEquals(listOf("1"), alcoholList)
            assertEquals(listOf("Headache", "Sore throat"), symptomsList)
            assertEquals(listOf("Stress"), moreList)
            assertEquals(listOf("Late dinner"), noteList)
        }

        val again = AppDriver()
        // The day is reopened the way the Today tab opens it: the stored picks show ticked and the
        // others unticked.
        again.start(fromToday())
        assertTrue(item(again, "Naps", "2-3").isChecked)
        assertFalse(item(again, "Naps", "1").isChecked)
        assertTrue(item(again, "Caffeine", "PM").isChecked)
        assertTrue(item(again, "Alcohol", "1").isChecked)
        assertTrue(item(again, "Symptoms", "Sore throat").isChecked)
        assertTrue(item(again, "More", "Stress").isChecked)
    }

    @Test
    fun anEmptyDayHasNoSaveUntilSomethingIsPicked() {
        val screen = AppDriver()
        screen.start(fromToday())
        // The Today tab's log hides the diary; nothing is picked, so there is nothing to save.
        assertNull(screen.find("notes_et"))
        assertNull(screen.find("dailyLogsSaveBTN"))
        assertFalse(item(screen, "Exercise", "None").isChecked)

        // Picking None in one row is enough to bring up the save button; the untouched rows are
        // stored empty, and the hidden note is stored as a single empty string.
        pick(screen, "Alcohol", "None")
        screen.tap("dailyLogsSaveBTN")
        val log = waitStored { it.size == 1 }.dailyLog!!
        assertEquals(listOf("None"), log.alcoholList)
        assertEquals(emptyList<String>(), log.symptomsList)
        assertEquals(listOf(""), log.noteList)
    }

    @Test
    fun theDaysLogReachingRoomWhileTheScreenIsOpenIsShownAndSavedOnce() {
        val screen = AppDriver()
        screen.start(fromToday())
        // The start-up merge of the server's logs lands after the screen is drawn ...
        val log = DailyLogData(
            dailyLog = DailyLog(arrayListOf("2-3"), arrayListOf(), arrayListOf(), arrayListOf("AM"), arrayListOf(), arrayListOf(), arrayListOf("")),
            dateOfLog = DateHelper.getTodayDate(), userId = user
        )
        UserViewModel(app).addDailyLog(log)
        // The write is awaited before the screen settles, so the rows are checked only after Room
        // holds the log.
        waitStored { it.size == 1 }
        screen.settle()
        assertTrue(item(screen, "Alcohol", "2-3").isChecked)
        assertTrue(item(screen, "Caffeine", "AM").isChecked)
        // ... and the Today tab marks it synced once the server has it.
        log.id = stored().single().id
        log.isSync = true
        UserViewModel(app).updateDailyLog(log)
        waitStored { it.single().isSync }
        screen.settle()

        pick(screen, "Exercise", "1h+")
        screen.tap("dailyLogsSaveBTN")
        // The save keeps a single row, now unsynced again, holding the earlier picks together with
        // the new one.
        val saved = waitStored { !it.single().isSync }.dailyLog!!
        assertEquals(listOf("2-3"), saved.alcoholList)
        assertEquals(listOf("AM"), saved.caffeineList)
        assertEquals(listOf("1h+"), saved.exerciseList)
        assertNotNull(saved.napsList)
    }

    @Test
    fun aPickInAMultiChoiceRowStaysShownWhenTheRowIsDrawnAgain() {
        val log = DailyLogData(
            dailyLog = DailyLog(arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf("AM"), arrayListOf(), arrayListOf(), arrayListOf("")),
            dateOfLog = DateHelper.getTodayDate(), userId = user
        )
        UserViewModel(app).addDailyLog(log)
        log.id = waitStored { it.size == 1 }.id
        val screen = AppDriver()
        screen.start(fromToday())
        // PM is picked on the screen but not yet saved when the rows are redrawn.
        pick(screen, "Caffeine", "PM")
        // the Today tab marks the day synced while the screen is open, and the rows are drawn again
        log.isSync = true
        UserViewModel(app).updateDailyLog(log)
        waitStored { it.single().isSync }
        screen.settle()
        // The unsaved pick survives the redraw, and the save keeps the stored AM together with the
        // new PM.
        assertTrue(item(screen, "Caffeine", "PM").isChecked)

        screen.tap("dailyLogsSaveBTN")
        assertEquals(listOf("AM", "PM"), waitStored { !it.single().isSync }.dailyLog!!.caffeineList)
    }

    @Test
    fun theHeaderShowsTodayOnAPhoneWestOfUtc() {
        val zone = TimeZone.getDefault()
        // New York lies west of UTC, so late in its evening the UTC date is already the next day;
        // the header must still show the phone's own date.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val screen = AppDriver()
            screen.start(fromToday())
            // The expected text uses the same pattern and the zone now set as the default.
            val today = SimpleDateFormat("MMMM dd", Locale.getDefault()).format(Date())
            assertEquals(today, (screen.find("dailyLogDateTV") as TextView).text.toString())
        } finally {
            // Restored in finally, so later tests keep the original zone even if this one fails.
            TimeZone.setDefault(zone)
        }
    }
}
