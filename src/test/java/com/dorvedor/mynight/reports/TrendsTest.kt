/*
 * Checks the Reports tab's statistics page, for week and month periods, against nights uploaded to
 * the server. The test uploads three nights from last week, has LaunchViewModel fetch them into
 * the app and waits until the app holds all three. It then launches, opens the second tab and
 * steps back to the period that holds the nights. assertCharts reads the quality, breathing pauses
 * and staging charts at the expected x positions.
 */
package com.dorvedor.mynight.reports

import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.viewmodels.LaunchViewModel
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.google.android.material.tabs.TabLayout
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Reports tab's second page: week and month charts of the nights the server keeps for the user. */
@RunWith(RobolectricTestRunner::class)
class TrendsTest {
    private val app = AppDriver()

    @Test
    fun weekAndMonthChartsShowTheNightsOfThatPeriod() {
        val user = Nights.signIn("13900001202")
        // Tuesday to Thursday of last week, uploaded from the phone they were recorded on
        val tuesday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1).plusDays(1)
        // Night it gets quality 73 + 3·it and pauses 6·it + 3, so the three nights are 73 with
        // "3", 76 with "9", and 79 with "15".
        val nights = (0..2).map { Nights.night(user, "night-$it", tuesday.plusDays(it.toLong()), 73 + 3 * it, it + 1, "${6 * it + 3}") }
        nights.forEach(Nights::upload)
        // the sign-in screen fetches the user's nights right after the login
        LaunchViewModel(Nights.app).getSleep()
        // The launch must wait until the fetch has stored all three sessions in the app.
        Nights.waitFor("the nights fetched") { MyNightDriveApp.getSleep(Nights.app)?.data?.sleepSessions?.size == 3 }

        app.launch()
        app.tap("bn_reports")
        (app.find("reportsTab") as TabLayout).getTabAt(1)!!.select()
        app.settle()
        // leftIV steps the week back once, from this week to last week.
        app.tap("leftIV")
        val days = listOf(2f, 3f, 4f) // Monday is the first day on the x axis
        // The label at x = 2 ends, after a space, with Tuesday's day of month zero-padded, for
        // example "05" for the 5th.
        assertEquals("%02d".format(tuesday.dayOfMonth), label(chart("qualityLineChart").xAxis, 2f).substringAfter(" "))
        assertCharts(days)

        app.tap("monthRB")
        // If last Tuesday lies in the previous month, the month view must also step back once.
        if (YearMonth.from(tuesday) != YearMonth.now()) app.tap("leftIV")
        // The month's x axis ends at the month's length, for example 30 for a 30-day month.
        assertEquals(YearMonth.from(tuesday).lengthOfMonth().toFloat(), chart("qualityLineChart").xAxis.axisMaximum)
        assertCharts((0..2).map { tuesday.plusDays(it.toLong()).dayOfMonth.toFloat() })
    }

    /** Quality 73, 76, 79 and breathing pauses 3, 9, 15 an hour (normal, mild, moderate), night by night. */
    private fun assertCharts(x: List<Float>) {
        val quality = chart("qualityLineChart").data.dataSets.single().entries
        // Quality is compared to one decimal, because round(y·10)/10 removes float noise.
        assertEquals(x.zip(listOf(8.3f, 8.6f, 8.9f)), quality.map { it.x to Math.round(it.y * 10) / 10f })
        // Each of the four scatter sets keeps only its points with y above 0. Night by night, the
        // pauses land in the first, second and third set, and the fourth set stays empty.
        val pauses = chart("breathingPausesScatterChart").data.dataSets.map { set -> set.entries.filter { it.y > 0 }.map { it.x } }
        assertEquals(listOf(listOf(x[0]), listOf(x[1]), listOf(x[2]), emptyList()), pauses)
        // a grey bar from bedtime to wake-up and the REM, light and deep parts of each night
        val staging = chart("sleepStagingCandleChart").data.dataSets.filterIsInstance<ICandleDataSet>()
        // There are four candle sets, each with a point at every night's x.
        assertEquals(List(4) { x }, staging.map { set -> set.entries.map { it.x } })
    }

    private fun chart(id: String) = app.find(id) as Chart

    private fun label(axis: AxisBase, x: Float) = axis.valueFormatter.getAxisLabel(x, axis)
}
