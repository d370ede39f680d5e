/*
 * Starts two nights from the Today screen and checks that each gets its own night record. On the
 * first start, a new user goes through the personal information screen to the sleep intro; after
 * that night is stopped, the second start goes straight to the intro. The helper walks the intro
 * and alarm to the recording screen, checks that the SDK session started, and returns the stored
 * record.
 */
package com.dorvedor.mynight.night

import android.content.Context
import com.dorvedor.drive.common.SessionState
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.account.Account
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.views.launch.PersonInfoActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.sleep.RecordingDialogActivity
import com.dorvedor.mynight.views.main.sleep.SleepIntroActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A class of its own: the app keeps the night's record in memory for the process, and this user is new to it. */
@RunWith(RobolectricTestRunner::class)
class TodayStartTest {

    @After
    fun wakeUp() = Sleeper.wakeUp()

    private val app = AppDriver()

    @Test
    fun eachNightStartedFromTodayRecordsIntoARecordOfItsOwn() {
        val context = Sleeper.signIn("13800010405")
        // Only 20 seconds of the synthetic night are needed, since this test ends each recording
        // itself.
        Sleeper.hearsANight(20)
        assertTrue(app.launch() is MainActivity)
        assertTrue(app.tap("start_btn") is PersonInfoActivity)
        Account.givePersonInfo(app)
        assertTrue(app.tap("personInfo_next_btn") is SleepIntroActivity)
        val first = toTheRecording(context)
        // A new record has a 10-character client id, the signed-in user's id, and sync still
        // false.
        assertEquals(10, first.clientId.length)
        assertEquals(MyNightDriveApp.getUser(context)!!.id, first.userId)
        assertEquals("sleepAnalysis", first.sessionType)
        assertFalse(first.sync)
        assertEquals("Recording your sleep", Sleeper.notified(context))

        // the night is ended early, and the next one started from Today again
        app.tap("stopIV")
        app.tap("stopBtn")
        assertTrue(app.tap("continueBtn") is MainActivity)
        Sleeper.hearsANight(20)
        assertTrue(app.tap("start_btn") is SleepIntroActivity)
        // The id is neither empty nor the first night's id, so the second start made a fresh
        // record rather than reusing the first.
        assertTrue(toTheRecording(context).clientId !in listOf("", first.clientId))
    }

    /** Through the intro and the smart alarm to the recording screen, which starts the night's record. */
    private fun toTheRecording(context: Context): SleepLocalData {
        assertTrue(Sleeper.throughTheIntro(app) is RecordingDialogActivity)
        assertEquals(SessionState.Status.STARTED, MyNightDriveApp.getDrive().sessionStatus)
        return MyNightDriveApp.getLocalSleepData(context)!!
    }
}
