/*
 * Drives the Today tab inside MainActivity over nights stored through Nights, starting each test
 * from an empty database, repository set and preferences. One test checks the latest night's
 * cards, the risk drawn from the benchmark nights, and that header buttons and the news list open
 * their screens. Another checks that an unsynced night and daily log stay local while offline and
 * are uploaded on the next start without being uploaded twice. A third checks that a night with no
 * date does not hide the latest dated one.
 */
package com.dorvedor.mynight.views.main.fragments.today

import android.app.Application
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLog
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.repositories.DailyLogRepository
import com.dorvedor.mynight.views.launch.PersonInfoActivity
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import com.dorvedor.mynight.views.main.fragments.history.snore.SnoreActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.StaticWebActivity
import com.dorvedor.mynight.views.main.fragments.dailylog.DailyLogActivity
import com.dorvedor.mynight.views.main.fragments.history.results.MyResultsActivity
import com.dorvedor.mynight.views.main.fragments.settings.MyAccountActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepAnalysisDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TodayFragmentTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Nights.reset(app)
    }

    @Test
    fun todayShowsTheLatestNightTheBenchmarkRiskAndTheNewsAndItsHeaderOpensTheirScreens() {
        val user = TestUsers.signIn("13900091002")
        // Three synced nights at three, two and one days back. Only the newest, n3, has quality 76
        // and a snore, so the cards must come from it. The conditions differ per night, and the
        // expected risk is "high".
        Nights.add(
            app,
            Nights.night("n1", user.id, 3, condition = "1", synced = true),
            Nights.night("n2", user.id, 2, condition = "4", synced = true),
            Nights.night("n3", user.id, 1, condition = "2", quality = "76", synced = true)
                .apply { snoreItem = arrayListOf(SnoreItem(filePath = "snore.mp3", startTime = "1")) }
        )
        val driver = AppDriver()
        assertTrue(driver.launch() is MainActivity)

        // The latest night's cards; the worst of the three benchmark nights sets the risk.
        assertEquals("76", text(driver, "sleep_analysis_progress_text"))
        assertEquals("In target", text(driver, "sleep_analysis_level"))
        // These come from Nights.night's duration of 25,200 s and snore time of 1,260 s, shown as
        // hours and minutes.
        assertEquals("7时0分", text(driver, "sleep_analysis_rate"))
        assertEquals("0时21分", text(driver, "sleep_snore_rate"))
        assertEquals("high", SharedPrefManager.getInstance(app).getPreference(MyNightDriveConstants.OSA_RISK))

        // Each header control must open its screen, and the id doubles as the failure message.
        // Finishing the top screen and settling returns to MainActivity before the next tap.
        for ((id, screen) in listOf(
            "sleep_snore_view_more" to SnoreActivity::class.java, "sleep_breath_view_more" to MyResultsActivity::class.java, "homeAddBTN" to DailyLogActivity::class.java,
            "start_btn" to PersonInfoActivity::class.java, "headProfileIV" to MyAccountActivity::class.java
        )) {
            assertEquals(id, screen, driver.tap(id).javaClass)
            driver.top().finish()
            driver.settle()
        }

        // News show once the user turns recommended articles on in the account screen.
        assertEquals(0, explore(driver).adapter!!.itemCount)
        assertTrue(driver.tap("profileIV") is MyAccountActivity)
        // The switch in the account screen turns recommended articles on. closeIV then returns to
        // MainActivity.
        driver.tap("notificationSC")
        assertTrue(driver.tap("closeIV") is MainActivity)
        assertEquals(3, explore(driver).adapter!!.itemCount)
        (driver.find("homeRV") as RecyclerView).scrollToPosition(1)
        driver.settle()
        assertTrue(driver.screen().contains("\"Keep a regular bedtime\""))
        (driver.find("title_tv").parent as View).performClick()
        val article = driver.settle()
        assertTrue(article is StaticWebActivity)
        // The article screen receives the item's address in the WEB_URL extra.
        assertEquals("http://localhost:8787/news/1", article.intent.getStringExtra("WEB_URL"))
    }

    @Test
    fun unsyncedNightAndDailyLogWaitOfflineAndAreUploadedOnTheNextStart() {
        val user = TestUsers.signIn("13900091003")
        Nights.add(app, Nights.night("night-1", user.id, 1))
        runBlocking {
            DailyLogRepository.getInstance(app).addItems(DailyLogData(
                dailyLog = DailyLog(arrayListOf("Wine"), arrayListOf(), arrayListOf(), arrayListOf("Coffee"), arrayListOf(), arrayListOf()),
                userId = user.id, dateOfLog = DateHelper.getTodayFullFormatDate()
            ))
        }
        // Shadow of the connectivity service, used to take the network away and later restore it.
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is saved first so it can be given back before the second launch.
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        assertTrue(AppDriver().launch() is MainActivity)
        // With no active network, the first launch leaves the night unsynced.
        assertFalse(Nights.stored(app, "night-1")!!.isSync)

        network.setActiveNetworkInfo(online)
        // Before the second launch the server holds no night, so anything found there afterwards
        // came from that launch.
        assertTrue(Nights.onServer(app, user.id!!).isEmpty())
        val driver = AppDriver()
        assertTrue(driver.launch() is MainActivity)
        driver.settle() // three server calls one after the other
        // Marked synced only after the server took the night and, before and after it, its two
        // payloads (the .dat packet, then the questionnaire).
        val night = Nights.stored(app, "night-1")!!
        assertTrue(night.isSync)
        val saved = Nights.onServer(app, user.id!!).single()
        assertEquals("night-1", saved.clientSleepSessionId)
        // The server's id for the session is copied onto the local night as sleepSessionID.
        assertEquals(saved.id, night.sleepSessionID)
        // The daily log is looked up by the name "1". It must now be synced and have its list data
        // filled in.
        val log = AppDatabase.getDatabase(app)!!.dailyLogDao().getByName("1").single()
        assertTrue(log.isSync)
        assertNotNull(log.dailyLogListData)

        // The night's analysis turns the app to night mode: Today is built again over the same
        // view model, whose last upload answer must not start another upload.
        assertTrue(driver.tap("sleep_analysis_view_more") is SleepAnalysisDetailActivity)
        driver.top().finish()
        assertTrue(driver.settle() is MainActivity)
        // There is still exactly one night on the server after Today was rebuilt.
        assertEquals(1, Nights.onServer(app, user.id!!).size)
    }

    @Test
    fun aNightWithoutADateDoesNotHideTheLatestNight() {
        val user = TestUsers.signIn("13900091009")
        // undated is the newest by days, but its dateTime is cleared. The cards must still show
        // n2's quality of 76, not 64.
        Nights.add(
            app,
            Nights.night("n1", user.id, 2, synced = true),
            Nights.night("n2", user.id, 1, quality = "76", synced = true),
            Nights.night("undated", user.id, 0, quality = "64", synced = true).apply { dateTime = null }
        )
        val driver = AppDriver()
        assertTrue(driver.launch() is MainActivity)
        assertEquals("76", text(driver, "sleep_analysis_progress_text"))
    }

    /**
     * Reads a TextView, found by resource name, as a plain string.
     */
    private fun text(driver: AppDriver, id: String) = (driver.find(id) as android.widget.TextView).text.toString()

    /**
     * The explore list sits in the home list's second row, which is only bound after scrolling to
     * position 1 and settling.
     */
    private fun explore(driver: AppDriver): RecyclerView {
        (driver.find("homeRV") as RecyclerView).scrollToPosition(1)
        driver.settle()
        return driver.find("explore_rv") as RecyclerView
    }
}
