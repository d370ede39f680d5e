/*
 * Robolectric tests that drive the nap flow through AppDriver taps: sign a test user in, launch,
 * open the sleep tab, start the nap timer and stop it. Each tap returns the activity it leads to,
 * which the asserts check; the first test follows the countdown and the server's done flag, the
 * second goes offline before stopping and checks the phone's flag.
 */
package com.dorvedor.mynight.night

import android.net.ConnectivityManager
import android.widget.TextView
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.today.nap.CpapNapActivity
import com.dorvedor.mynight.views.main.fragments.today.nap.NapTimerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NapTest {

    @Test
    fun aNapCountsDownAndStoppingItMarksTheNapDoneOnTheServer() {
        Sleeper.signIn("13800010001")
        val app = AppDriver()
        app.launch()
        app.tap("bn_sleep")
        assertTrue(app.tap("napStartTV") is NapTimerActivity)

        // the first length on the wheel, 5 minutes
        assertTrue(app.tap("startBtn") is CpapNapActivity)
        val shown = (app.find("timerTV") as TextView).text.toString()
        app.settle()
        val later = (app.find("timerTV") as TextView).text.toString()
        // the times are fixed-width mm:ss, so string order matches time order, e.g. "04:59" <
        // "05:00"; later < shown fails if the clock did not move between reads.
        assertTrue("$shown then $later", shown < "05:00" && later < shown)

        assertTrue(app.tap("stopIV") is MainActivity)
        assertEquals(true, MyNightDriveApp.getUser(app.context())!!.statusFlags!!.completeCpapNapSession)
        // the server keeps it: signing in again brings it back
        assertEquals(true, TestUsers.signIn("13800010001").statusFlags!!.completeCpapNapSession)
    }

    @Test
    fun aNapStoppedOfflineIsMarkedDoneOnThePhoneAndLeadsHome() {
        Sleeper.signIn("13800010002")
        val app = AppDriver()
        app.launch()
        app.tap("bn_sleep")
        app.tap("napStartTV")
        assertTrue(app.tap("startBtn") is CpapNapActivity)
        // a null active network makes the phone look offline, set only once the nap has started
        shadowOf(app.context().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        assertTrue(app.tap("stopIV") is MainActivity)
        assertEquals(true, MyNightDriveApp.getUser(app.context())!!.statusFlags!!.completeCpapNapSession)
    }
}
