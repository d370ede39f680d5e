/*
 * Follows the morning questions after a night. For a benchmark night, answering moves the night
 * from the local store into the sleep repository and shows the progress screen. For CPAP users,
 * the pager's pages and the stored question names are checked. Each test signs in through Sleeper,
 * puts the finished night into MyNightDriveApp's local sleep data, and answers by tapping the
 * first option on the pager's current page. cpapUser sets the status flags and the track-mode
 * preference that a CPAP morning reads.
 */
package com.dorvedor.mynight.night

import android.content.Intent
import android.widget.TextView
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.models.gson.launch.login.StatusFlags
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.repositories.SleepDataRepository
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.sleep.MorningQuestionActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepTestProgress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MorningTest {

    @Test
    fun theMorningDiaryCountsTheNightTowardsTheBenchmark() {
        val context = Sleeper.signIn("13800010501", profiled = true)
        // the night as the recording leaves it, with 7 h 20 min of sleep
        val results = SleepData(
            "26400", "300", "200", arrayListOf(1, 5, 4, 3), "380", "60", "", "82", "2", "1", "1", "890", "900", "0", "0", "0",
            sleepDuration = "26400", breathingPauses = "1.5"
        )
        // The night is left in the local store, which is where the morning screen picks it up.
        MyNightDriveApp.setLocalSleepData(context, SleepLocalData(
            sessionType = "sleepAnalysis", clientId = "night-m", userId = MyNightDriveApp.getUser(context)!!.id,
            dateTime = DateHelper.getday(0), sleepData = results
        ))
        val app = AppDriver()
        // The intent sets IS_FIRST_HALF to false and clears the task, so this screen starts alone.
        app.start(Intent(context, MorningQuestionActivity::class.java).putExtra(MyNightDriveConstants.IS_FIRST_HALF, false)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Two taps on the first option answer both pages, each with Excellent.
        Sleeper.tapOnPage(app, R.id.option_tv, 0, "morningQuesPager")
        Sleeper.tapOnPage(app, R.id.option_tv, 0, "morningQuesPager")

        assertTrue(app.top() is SleepTestProgress)
        assertEquals("Night 1 is done. Two more nights to go.", (app.find("progressDescTV") as TextView).text.toString())
        // sleepDuration is 26400 seconds, which is 440 minutes, printed as 7h 20m.
        assertEquals("7h 20m of sleep recorded", (app.find("sleepProgressDurationTV") as TextView).text.toString())
        assertTrue(app.tap("homeBtn") is MainActivity)

        // The repository then holds only this night, with its answers and its recorded data.
        val night = SleepDataRepository.getInstance(context).getAllSleepAsync().getOrThrow().single()
        assertEquals("night-m", night.clientId)
        assertEquals(listOf("Feeling: Excellent", "Rating: Excellent"), night.question.map { "${it.question}: ${it.answer}" })
        assertEquals("26400", night.sleepData!!.sleepDuration)
    }

    /** A signed-in CPAP user whose nap is done, as the CPAP mornings find one. */
    private fun cpapUser(phone: String): MyNightDriveApp {
        val context = Sleeper.signIn(phone)
        val user = MyNightDriveApp.getUser(context)!!
        // The user keeps their other fields; only the status flags are replaced before being
        // stored again.
        user.statusFlags = StatusFlags(activeDeal = 1, completeCpapNapSession = true)
        MyNightDriveApp.setUser(context, user)
        // With track mode off, the morning follows the CPAP questions.
        SharedPrefManager.getInstance(context).setPreference(MyNightDriveConstants.IS_TRACK_MODE, false)
        return context
    }

    @Test
    fun theFirstCpapMorningOffersTheRatingsForLastNightsSleep() {
        val context = cpapUser("13800010502")
        val app = AppDriver()
        app.start(Intent(context, MorningQuestionActivity::class.java).putExtra(MyNightDriveConstants.IS_FIRST_HALF, false))
        // how the first CPAP night went, then the morning's feeling
        Sleeper.tapOnPage(app, R.id.option_tv, 0, "morningQuesPager")
        Sleeper.tapOnPage(app, R.id.option_tv, 0, "morningQuesPager")

        // After two answers the pager is on the last of three pages, and that page already shows
        // Excellent.
        assertEquals("3/3", Sleeper.question(app, "morningQuesPager"))
        assertEquals("Excellent", Sleeper.page(app, "morningQuesPager").findViewById<TextView>(R.id.item_answer_TV).text.toString())
    }

    @Test
    fun theSeventhCpapMorningKeepsEveryAnswerUnderAName() {
        val context = cpapUser("13800010503")
        // seven CPAP nights of this benchmark are stored, the eighth has just ended
        val bench = SharedPrefManager.getInstance(context).getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID)
        runBlocking {
            (1..7).forEach {
                SleepDataRepository.getInstance(context).addItems(SleepLocalData(sessionType = "cpap", clientId = "cpap-$it", userBenchId = bench))
            }
        }
        // The eighth night waits in the local store as the one just ended.
        MyNightDriveApp.setLocalSleepData(context, SleepLocalData(sessionType = "cpap", clientId = "cpap-8", userBenchId = bench))
        val app = AppDriver()
        app.start(Intent(context, MorningQuestionActivity::class.java).putExtra(MyNightDriveConstants.IS_FIRST_HALF, false))
        // Six answers, the first option each time.
        repeat(6) { Sleeper.tapOnPage(app, R.id.option_tv, 0, "morningQuesPager") }

        // The question names are read from the local night, which keeps every answer under its
        // name.
        assertEquals(
            listOf("Feeling", "Rating", "How I believe I am going with CPAP", "Current feelings about CPAP", "Support", "Feeling better"),
            MyNightDriveApp.getLocalSleepData(context)!!.question.map { it.question }
        )
    }
}
