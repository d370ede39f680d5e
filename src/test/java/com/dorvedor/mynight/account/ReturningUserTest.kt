/*
 * Drives app launches for a user who is already signed in and checks which screen each launch ends
 * on and what it leaves behind. Each test signs a user in through TestUsers, sometimes first
 * changes state through UserViewModel, Room or MyNightDriveApp, then launches through AppDriver.
 * Server-side changes are awaited before the launch, so the launch reads them rather than racing
 * them.
 */
package com.dorvedor.mynight.account

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.databse.AppDatabase
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLog
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.launch.SignInUpActivity
import com.dorvedor.mynight.views.launch.SwitchActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/** Opening the app again while signed in (SplashActivity). */
@RunWith(RobolectricTestRunner::class)
class ReturningUserTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Waits for a LiveData answer: each of up to 100 rounds runs 50 ms of queued main-looper work,
     * returns the value once it is non-null, and otherwise sleeps 20 ms of real time for
     * background work. A value that never arrives fails the test instead of returning null.
     */
    private fun <T> await(live: LiveData<T>): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            live.value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the server did not answer")
    }

    @Test
    fun theDailyLogsOnTheServerAreMergedIntoRoomBeforeTheMainScreen() {
        val user = TestUsers.signIn("13800138070")
        val vm = UserViewModel(context)
        // The payload logs Wine under alcohol for today, in the server's full date format, for the
        // signed-in user's id.
        vm.saveDailyLogs(JsonParser.parseString("""{"dailyData": {"alcohol": ["Wine"], "symptoms": [], "exercise": [],
            "caffeine": [], "naps": [], "more": []}, "dateOfLog": "${DateHelper.getTodayFullFormatDate()}", "userId": "${user.id}"}""").asJsonObject)
        await(vm.dailyLogLiveData)

        assertTrue(AppDriver().launch() is MainActivity)
        var logs = emptyList<DailyLogData>()
        // The DAO runs on its own thread and is joined, so it stays off the main thread and logs
        // is set before it is read.
        thread { logs = AppDatabase.getDatabase(context)!!.dailyLogDao().getByName("1") }.join()
        // single() also asserts that exactly one row is stored, and sync shows the merged row
        // counts as already on the server.
        assertEquals(listOf("Wine"), logs.single().dailyLog!!.alcoholList)
        assertTrue(logs.single().sync)
    }

    @Test
    fun todaysLogOnTheServerUpdatesTheLocalRowForToday() {
        val user = TestUsers.signIn("13800138074")
        val db = AppDatabase.getDatabase(context)!!
        // A synced local row for today holding Beer exists before the server's Wine log arrives.
        thread { db.dailyLogDao().insert(DailyLogData(dailyLog = DailyLog(arrayListOf("Beer")), dateOfLog = DateHelper.getTodayDate(), userId = user.id, isSync = true)) }.join()
        val vm = UserViewModel(context)
        vm.saveDailyLogs(JsonParser.parseString("""{"dailyData": {"alcohol": ["Wine"], "symptoms": [], "exercise": [],
            "caffeine": [], "naps": [], "more": []}, "dateOfLog": "${DateHelper.getTodayFullFormatDate()}", "userId": "${user.id}"}""").asJsonObject)
        await(vm.dailyLogLiveData)

        assertTrue(AppDriver().launch() is MainActivity)
        var today = emptyList<DailyLogData>()
        thread {
            // Rows are matched by the local date format the inserted row used, so every row for
            // today is collected whatever its id.
            val ids = db.query("SELECT id FROM DailyLog WHERE dateOfLog = ?", arrayOf(DateHelper.getTodayDate()))
                .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
            today = ids.flatMap { db.dailyLogDao().getByName(it) }
        }.join()
        // One inner list means one row for today, and Wine rather than Beer means the server's log
        // replaced the local row instead of adding a second.
        assertEquals(listOf(listOf("Wine")), today.map { it.dailyLog!!.alcoholList })
    }

    @Test
    fun aUserFetchedInADealOpensTheSwitchScreen() {
        val before = TestUsers.signIn("13800138071")
        val vm = UserViewModel(context)
        vm.saveUser(JsonParser.parseString("""{"statusFlags": {"activeDeal": 1, "completeCpapNapSession": false}}""").asJsonObject)
        await(vm.saveUserLiveData)
        // The stored user is reset to its pre-change copy, so the activeDeal checked below must be
        // read again during the launch.
        MyNightDriveApp.setUser(context, before) // the phone still holds the user as it signed in

        assertTrue(AppDriver().launch() is SwitchActivity)
        assertEquals(1, MyNightDriveApp.getUser(context)!!.statusFlags!!.activeDeal)
    }

    @Test
    fun offlineTheMainScreenOpensWithoutTheServer() {
        TestUsers.signIn("13800138072")
        // With no active network the launch still reaches the main screen.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertTrue(AppDriver().launch() is MainActivity)
    }

    @Test
    fun anExpiredSessionLogsOutToSignIn() {
        TestUsers.signIn("13800138073")
        MyNightDriveApp.setAccessToken("expired", context)
        assertTrue(AppDriver().launch() is SignInUpActivity)
        // The launch also clears the login flag in the shared preferences.
        assertFalse(SharedPrefManager.getInstance(context).getBooleanPreference(MyNightDriveConstants.IS_USER_LOGIN))
    }
}
