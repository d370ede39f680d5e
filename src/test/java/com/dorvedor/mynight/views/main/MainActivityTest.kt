/*
 * Checks MainActivity's bottom navigation. Each tap shows one of the three tab fragments and hides
 * the others. The bar's item background takes the layoutBG colour on the Sleep tab and white on
 * Reports. Returning to Today brings back the same fragment with the same root view, so tabs are
 * hidden and shown, not rebuilt.
 */
package com.dorvedor.mynight.views.main

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.R
import com.dorvedor.mynight.TestUsers
import com.dorvedor.mynight.views.main.fragments.history.ReportsFragment
import com.dorvedor.mynight.views.main.fragments.sleep.NewSleepFragment
import com.dorvedor.mynight.views.main.fragments.today.TodayFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun bottomNavigationShowsEachTabKeepsItsStateAndColoursTheBarForTheSleepTab() {
        TestUsers.signIn("13900091001")
        val app = AppDriver()
        // launch starts the app from its entry point. The signed-in test user is expected to land
        // on MainActivity, and the cast fails otherwise.
        val main = app.launch() as MainActivity
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNav)
        // A local function, read after each tap. The cast fails the test if the background is not
        // a ColorDrawable.
        fun barColour() = (nav.itemBackground as ColorDrawable).color
        val today = main.todayFragment as TodayFragment
        // Kept so it can be compared by identity after the round trip. A recreated fragment or
        // view would fail assertSame.
        val todayView = today.requireView()
        assertTrue(today.isVisible)

        app.tap("bn_sleep")
        assertTrue(main.sleepFragment is NewSleepFragment && main.sleepFragment.isVisible)
        assertFalse(today.isVisible)
        assertEquals(ContextCompat.getColor(main, R.color.layoutBG), barColour())

        app.tap("bn_reports")
        assertTrue(main.reportFragment is ReportsFragment && main.reportFragment.isVisible)
        assertFalse(main.sleepFragment.isVisible)
        assertEquals(ContextCompat.getColor(main, R.color.white), barColour())

        // Back on Today: the same fragment with the same views, only hidden and shown again.
        app.tap("bn_today")
        assertTrue(today.isVisible)
        assertSame(today, main.todayFragment)
        assertSame(todayView, today.requireView())
        assertFalse(main.reportFragment.isVisible)
    }
}
