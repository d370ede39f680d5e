/*
 * Checks the first-start consent screen both ways through AppDriver. Agreeing stores the "agree"
 * preference, makes getDrive non-null and lets Get started reach the age check. Declining leaves
 * no preference behind.
 */
package com.dorvedor.mynight

import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.managers.SharedPrefManager
import com.dorvedor.mynight.views.launch.BeforeWeBeginActivity
import com.dorvedor.mynight.views.launch.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun firstStartAsksForConsentThenGetStartedGoesToTheAgeCheck() {
        val app = AppDriver()
        assertTrue(app.launch() is SplashActivity)
        assertNotNull(app.find("agreeBtn"))

        app.tap("agreeBtn")
        assertEquals("agree", SharedPrefManager.getInstance(app.context()).getPreference(MyNightDriveConstants.SPLASH_PAGE_AGREE))
        assertNotNull(MyNightDriveApp.getDrive())

        assertTrue(app.tap("getStartedBtn") is BeforeWeBeginActivity)
    }

    @Test
    fun decliningTheConsentClosesTheAppAndStoresNothing() {
        val prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication())
        // Preferences live in the shared application and outlive a test, so they are cleared
        // first; otherwise an "agree" left by the other test would fail the null check below.
        prefs.clearPreference()
        val app = AppDriver()
        app.launch()
        // A null from tap means no activity is left on top, which this test reads as the app
        // having closed.
        assertNull(app.tap("disAgreeBtn"))
        assertNull(prefs.getPreference(MyNightDriveConstants.SPLASH_PAGE_AGREE))
    }
}
