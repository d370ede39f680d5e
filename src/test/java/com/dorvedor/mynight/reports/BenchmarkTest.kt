/*
 * Renders BenchmarkFrag over three stored nights and follows its links to the results and
 * next-step screens. The helper resets the database, saves a profile with or without COPD, stores
 * nights on three consecutive days starting three days ago, and commits the fragment synchronously
 * into the main screen's container. The first test checks the row's date range, the status picked
 * from the worst night, the results screen and the plain next-steps page. The second checks that a
 * COPD answer leads to the recommendation screen instead.
 */
package com.dorvedor.mynight.reports

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.R
import com.dorvedor.mynight.views.main.fragments.history.BenchmarkFrag
import com.dorvedor.mynight.views.main.fragments.history.MyRecommendationActivity
import com.dorvedor.mynight.views.main.fragments.history.NextActivity
import com.dorvedor.mynight.views.main.fragments.history.results.MyResultsActivity
import java.time.LocalDate
import java.time.Period
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The benchmark of three nights: its row, the results of its nights and what to do next. */
@RunWith(RobolectricTestRunner::class)
class BenchmarkTest {
    private val app = AppDriver()
    private lateinit var first: LocalDate

    /** A profiled user's three nights: breathing normal, mild and moderate (sleepCondition 1, 2, 3). */
    private fun benchmark(copd: String) {
        val user = Nights.signIn("13900001203")
        first = LocalDate.now().minusDays(3)
        Nights.saveProfile(copd)
        // Night number it gets quality 72 + 3·it, condition it + 1 and pauses 6·it + 3, so night-2
        // has quality 78, condition 3 and 15 pauses.
        Nights.store(*(0..2).map { Nights.night(user, "night-$it", first.plusDays(it.toLong()), 72 + 3 * it, it + 1, "${6 * it + 3}") }.toTypedArray())
        app.launch()
        // Nothing in the app adds BenchmarkFrag (the reports pager has the night and the trends
        // pages): it is shown in the main screen's fragment container, as those pages are.
        (app.top() as FragmentActivity).supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, BenchmarkFrag.newInstance()).commitNow()
        // commitNow attaches the fragment at once, and settling then lets its queued work run
        // before the views are read.
        app.settle()
    }

    @Test
    fun theBenchmarkRowOpensTheResultsOfItsNightsAndTheNextSteps() {
        benchmark(copd = "No")
        val last = first.plusDays(2)
        val month = first.month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        // The month of the first night, both days as two digits, and the year of the last night.
        assertEquals("%s %02d - %02d %d".format(month, first.dayOfMonth, last.dayOfMonth, last.year), text("dateTV"))
        // the worst night decides: breathing issues detected, an intermediate risk
        assertEquals(string(R.string.trackModeHistorySleepBenchmarksbreathingIssueStatus), text("detectedTV"))
        assertEquals(string(R.string.trackModeHistorySleepBenchmarksbreathIssueText), text("itemHeaderTV"))
        assertEquals(R.drawable.ic_group2, shadowOf((app.find("bgIV") as ImageView).drawable).createdFromResId)

        assertTrue(app.tap("viewTV") is MyResultsActivity)
        assertEquals("Li", text("nameContentTV"))
        // Age is the number of whole years between the saved date of birth and today.
        assertEquals("${Period.between(LocalDate.of(1985, 6, 1), LocalDate.now()).years} yrs", text("ageContentTV"))
        assertEquals(string(R.string.trackModeHistorySleepBenchmarksbreathingIssueStatus), text("detectedTV"))
        // each night in the row of its breathing, in the order of the nights
        val slots = listOf("normal", "mild", "moderate", "sever").flatMap { row -> (1..3).map { "${row}NightView$it" } }
        // Of the 12 slot ids, only those present on screen are kept, so night 1 sits in the normal
        // row, night 2 in mild and night 3 in moderate.
        assertEquals(listOf("normalNightView1", "mildNightView2", "moderateNightView3"), slots.filter { app.find(it) != null })

        app.tap("backIV")
        assertTrue(app.tap("nextViewTV") is NextActivity)
        assertEquals(string(R.string.trackModeHistorySleepBenchmarksDetails_01nextStepsText), text("titleTV"))
    }

    @Test
    fun aUserWithCopdIsSentToTheirDoctorInstead() {
        benchmark(copd = "Yes")
        assertTrue(app.tap("nextViewTV") is MyRecommendationActivity)
        assertEquals(string(R.string.consult_your_gp), text("headTV"))
        assertEquals(string(R.string.posssible_treatment_options), text("desc_tv"))
        assertEquals(string(R.string.speak_to_a_sleep_coach), text("laterTV"))
    }

    private fun text(id: String) = (app.find(id) as TextView).text.toString()

    private fun string(id: Int) = app.context().getString(id)
}
