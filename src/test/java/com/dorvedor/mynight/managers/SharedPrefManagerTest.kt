/*
 * Checks SharedPrefManager's round trip and its logout clear under Robolectric. The first test
 * writes tokens, a login flag, an int and a JSON-encoded user through the singleton. It then reads
 * them back through getInstance with the application context, which shows that both calls reach
 * the same store. The second test writes one value into the separate DO_NOT_DELETE file and two
 * into the managed store, then calls clearPreference. It checks that the managed keys fall back to
 * their defaults while the other file keeps its value.
 */
package com.dorvedor.mynight.managers

import android.app.Application
import android.content.Context
import com.google.gson.GsonBuilder
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.launch.login.SessionCounts
import com.dorvedor.mynight.models.gson.launch.login.StatusFlags
import com.dorvedor.mynight.utils.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPrefManagerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun userAndTokensAreSavedAndReadBack() {
        val user = LoginUser(
            id = "u-1", phone = "13812345678", firstName = "Lin",
            statusFlags = StatusFlags(activeDeal = 0, completeCpapNapSession = false),
            sessionCounts = SessionCounts(sleepSession = 2, cpapSession = 1)
        )
        // As a login stores them: the tokens as text, the user as JSON (MyNightDriveApp.setUser).
        SharedPrefManager.getInstance(app).apply {
            setPreference(MyNightDriveConstants.AUTH_TOKEN, "access-1")
            setPreference(MyNightDriveConstants.REFRESH_TOKEN, "refresh-1")
            setPreference(MyNightDriveConstants.IS_USER_LOGIN, true)
            setPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID, 3)
            setPreference(MyNightDriveConstants.LOGGEDIN_USER_DETAIL, JsonUtils.toJson(user))
        }

        // The store is fetched again with applicationContext rather than the Application, so the
        // reads must not depend on which context getInstance receives.
        val prefs = SharedPrefManager.getInstance(app.applicationContext)
        assertEquals("access-1", prefs.getPreference(MyNightDriveConstants.AUTH_TOKEN))
        assertEquals("refresh-1", prefs.getPreferenceDefNull(MyNightDriveConstants.REFRESH_TOKEN))
        assertEquals(true, prefs.getBooleanPreferenceByDefaultFalse(MyNightDriveConstants.IS_USER_LOGIN))
        assertEquals(3, prefs.getIntPreference(MyNightDriveConstants.CURRENT_BENCHMARK_ID))
        // Read back as MyNightDriveApp.getUser does; flags and counts compare by value.
        val stored = GsonBuilder().serializeNulls().create()
            .fromJson(prefs.getPreferenceDefNull(MyNightDriveConstants.LOGGEDIN_USER_DETAIL), LoginUser::class.java)
        // Whole-object equality relies on LoginUser comparing by value, nested flags and counts
        // included.
        assertEquals(user, stored)
        assertEquals(0, stored.statusFlags?.activeDeal)
    }

    @Test
    fun logoutEmptiesTheStoreButNotTheDoNotDeletePreferences() {
        val prefs = SharedPrefManager.getInstance(app)
        // The value goes into a separate preferences file through commit(), which writes at once,
        // so it is stored before clearPreference runs.
        val keep = app.getSharedPreferences(MyNightDriveConstants.DO_NOT_DELETE, Context.MODE_PRIVATE)
        keep.edit().putString(MyNightDriveConstants.USER_ID, "u-1").commit()
        prefs.setPreference(MyNightDriveConstants.AUTH_TOKEN, "access-1")
        prefs.setPreference(MyNightDriveConstants.IS_TRACK_MODE, true)

        prefs.clearPreference()

        // For a missing key, getPreference returns null, while the int and boolean getters below
        // return defaults instead.
        assertNull(prefs.getPreference(MyNightDriveConstants.AUTH_TOKEN))
        // A missing flag reads false (CPAP mode) and a missing number 0.
        assertFalse(prefs.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE))
        assertEquals(0, prefs.getIntPreference(MyNightDriveConstants.SLEEP_SESSION))
        // The value is read straight from the DO_NOT_DELETE file, which clearPreference must leave
        // untouched.
        assertEquals("u-1", keep.getString(MyNightDriveConstants.USER_ID, null))
    }
}
