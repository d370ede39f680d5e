/*
 * Drives the Reports tab's analysis page in a Robolectric app through AppDriver, with nights
 * stored locally before each launch. The @Before step signs a user in, stores three nights and
 * opens Reports. Each test then moves a CalendarView to a month with scrollTo, taps a day with
 * tapDay, and reads the report, the detail screens and the charts by view id name. page, days and
 * markedDays walk the calendar's visible month page to find day numbers and their markers.
 * assertStages checks any hypnogram chart against Nights.HYPNOGRAM. Because the tab reads the
 * nights when it is built, reopenedAt stores an extra night and relaunches the app before tapping
 * that night's day.
 */
package com.dorvedor.mynight.reports

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvedor.mynight.AppDriver
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.enums.HypnoStage
import com.dorvedor.mynight.helpers.getWeek
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.views.main.fragments.history.BreathingAnalysisDetailActivity
import com.dorvedor.mynight.views.main.fragments.history.CalendarListActivity
import com.dorvedor.mynight.views.main.fragments.history.HypnoDetailActivity
import com.dorvedor.mynight.views.main.fragments.history.SleepApneaRiskActivity
import com.dorvedor.mynight.views.main.MainActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepAnalysisDetailActivity
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.google.android.material.tabs.TabLayout
import com.kizitonwose.calendarview.CalendarView
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Reports tab's first page: the nights' calendar, the night tapped, its detail screens. */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    private val app = AppDriver()
    /**
     * Yesterday, set in nights(). night-2 falls on it and night-1 on the day before.
     */
    private lateinit var lastNight: LocalDate

    @Before
    fun nights() {
        val user = Nights.signIn("13900001201")
        lastNight = LocalDate.now().minusDays(1)
        // The nights are stored before the launch because the tab reads them as it is built. The
        // 2022 night lies well outside the current month, so it is reached only by scrolling back,
        // as the calendar list test does.
        Nights.store(
            Nights.night(user, "night-1", lastNight.minusDays(1), 72, 1, "3.2"),
            Nights.night(user, "night-2", lastNight, 78, 2, "12.6"),
            Nights.night(user, "history", LocalDate.of(2022, 11, 20), 64, 3, "20")
        )
        app.launch()
        app.tap("bn_reports")
    }

    @Test
    fun theCalendarMarksTheNightsAndATapShowsThatNightsHypnogramScoresTagsAndAnswers() {
        val tabs = app.find("reportsTab") as TabLayout
        assertEquals(listOf("分析", "统计"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        scrollTo("collapsibleCalendar", lastNight)
        // The header joins the year, 年 and the full month name that MMMM gives in the default
        // locale.
        assertEquals("${lastNight.year}年" + DateTimeFormatter.ofPattern("MMMM").format(lastNight), text("exOneMonthText"))
        // When lastNight is the 1st, night-1 falls on the previous month's last day and is not on
        // this page, so it is dropped from the expected marks.
        val nightsInView = listOf(lastNight.minusDays(1), lastNight).filter { YearMonth.from(it) == YearMonth.from(lastNight) }
        // Marked days are compared as a set of day-number strings, so their order on the page does
        // not matter.
        assertEquals(nightsInView.map { "${it.dayOfMonth}" }.toSet(), markedDays("collapsibleCalendar"))

        tapDay("collapsibleCalendar", lastNight)
        // These are night-2's values: quality 78, and its pauses "12.6" show rounded as 13 an
        // hour.
        assertEquals("78", text("sleepQualityTV"))
        assertEquals(app.context().getString(R.string.historySleepAnalysisDetailScreensleepTypeInTargetText), text("targetDescTV"))
        assertEquals("0" to "10", text("sleepHourTV") to text("sleepMinutesTV"))
        // The same times show in 12-hour form here and as 23:02 and 23:13 on the sleep analysis
        // detail screen.
        assertEquals("11:02PM" to "11:13PM", text("bedTimeDuration") to text("wakeup_DurationTV"))
        assertEquals("13次/小时", text("breathingPausesTV"))
        assertEquals("轻度", text("sleep_description_tv"))
        assertEquals("Coffee", text("tagTV"))
        assertEquals("Feeling" to "Rested", text("questionTV") to text("answerTV"))
        assertStages(app.find("sleepChart") as Chart)

        // a day without a night clears the report and the chart
        tapDay("collapsibleCalendar", lastNight.minusDays(2))
        // With no night on that day, the no-data text shows, the report layout is no longer found
        // and the chart's data is cleared.
        assertEquals(View.VISIBLE, app.find("noSleepDataTV")!!.visibility)
        assertNull(app.find("reportsRL"))
        assertNull((app.find("sleepChart") as Chart).data)
    }

    @Test
    fun theNightsDetailsShowItsBreathingApneaRiskAnalysisAndHypnogram() {
        tapDay("collapsibleCalendar", lastNight)

        // The breathing detail shows night-2's 12.6 pauses as 13/hr, and its day label is
        // lastNight's weekday from getWeek.
        assertTrue(app.tap("breathing_view_tv") is BreathingAnalysisDetailActivity)
        assertEquals(app.context().getString(R.string.genericbreathingPausesText), text("headerTV"))
        assertEquals("13/hr", text("conditionTV"))
        assertEquals("轻度", text("sleep_description_tv"))
        assertEquals(lastNight.getWeek(), text("txtDay"))
        // The apnea risk screen opens over the breathing detail. backIV returns to the breathing
        // detail, and txtClose then closes it onto MainActivity.
        assertTrue(app.tap("right_icon_iv") is SleepApneaRiskActivity)
        assertEquals("睡眠呼吸暂停风险", text("titleTV"))
        app.tap("backIV")
        assertTrue(app.tap("txtClose") is MainActivity)

        // The sleep analysis detail shows the same quality and bedtimes in 24-hour form. Its
        // detailButton leads to the hypnogram screen, which gives the duration in hours and
        // minutes.
        assertTrue(app.tap("sleep_view") is SleepAnalysisDetailActivity)
        assertEquals("78", text("sleepQualityTV"))
        assertEquals("23:02" to "23:13", text("bedTimeDuration") to text("wakeup_DurationTV"))
        assertStages(app.find("graph") as Chart)

        assertTrue(app.tap("detailButton") is HypnoDetailActivity)
        assertEquals("0时10分", text("asleepDurationTV"))
        assertStages(app.find("sleepChart") as Chart)
    }

    @Test
    fun aSleepCardOpensTheNightsDetails() {
        tapDay("collapsibleCalendar", lastNight)
        // the cards pass no breathing pauses, which the screen reads as "null"
        assertTrue(app.tap("deepSleepCL") is BreathingAnalysisDetailActivity)
        // The breathing detail opened from a card still shows the tapped night's weekday.
        assertEquals(lastNight.getWeek(), text("txtDay"))
        assertTrue(app.tap("txtClose") is MainActivity)
    }

    @Test
    fun theCalendarListPicksANightThatTheReportThenShows() {
        // The calendar list starts on its own month. Scrolling to the 2022 night's month shows a
        // header with the month name and year on two lines, and only the 20th is marked.
        assertTrue(app.tap("view_calendar_tv") is CalendarListActivity)
        val night = LocalDate.of(2022, 11, 20)
        scrollTo("mainCL", night)
        assertEquals("November\n2022", page("mainCL").findViewById<TextView>(R.id.exTwoHeaderText).text.toString())
        assertEquals(setOf("20"), markedDays("mainCL"))

        // Picking the day and pressing viewButton returns to the report, which then shows the
        // history night's quality 64 and its weekday.
        tapDay("mainCL", night)
        assertTrue(app.tap("viewButton") is MainActivity)
        assertEquals("64", text("sleepQualityTV"))
        assertEquals(night.getWeek(), text("dayOfWeekTv"))
    }

    @Test
    fun aNightWithoutASleepQualityShowsItsReport() {
        // No night from nights() falls three days before lastNight, so the added night is the only
        // one on that day.
        val day = lastNight.minusDays(3)
        // The quality 0 given to Nights.night is overwritten with null before the night is stored.
        reopenedAt(day) { Nights.night(it, "unscored", day, 0, 2, "7.4").apply { sleepData!!.sleepQuality = null } }
        // The pauses "7.4" round down to 7, and a null quality shows as empty text.
        assertEquals("7次/小时", text("breathingPausesTV"))
        assertEquals("", text("sleepQualityTV"))
    }

    @Test
    fun aNightWithoutTagsOpensItsBreathingDetails() {
        val day = lastNight.minusDays(3)
        // The tags are set to null, and the report and the breathing detail must still open
        // without them.
        reopenedAt(day) { Nights.night(it, "untagged", day, 70, 2, "7.4").apply { sleepTags = null } }
        assertTrue(app.tap("breathing_view_tv") is BreathingAnalysisDetailActivity)
        assertEquals(day.getWeek(), text("txtDay"))
    }

    /**
     * Stores the user's night made by [night], then shows its day on Reports. The tab reads the
     * nights when it is built, so the app is closed and opened again.
     */
    private fun reopenedAt(day: LocalDate, night: (LoginUser) -> SleepLocalData) {
        // getUser is non-null because nights() signed the user in. The night is made for that user
        // and stored before the relaunch.
        Nights.store(night(MyNightDriveApp.getUser(app.context())!!))
        // Finishing the top activity and settling takes the app down, so the next launch builds
        // the Reports tab anew with the added night.
        app.top().finish()
        app.settle()
        app.launch()
        app.tap("bn_reports")
        tapDay("collapsibleCalendar", day)
    }

    /** Each stage's candles stand at the epochs (counted from 1) the recording put in that stage. */
    private fun assertStages(chart: Chart) {
        // Each candle set is keyed by its colour, so the order of the sets does not matter. Its x
        // values become Int epoch numbers, and data sets of other kinds are left out.
        val shown = chart.data.dataSets.filterIsInstance<ICandleDataSet>().associate { set -> set.color to set.entries.map { it.x.toInt() } }
        val stages = listOf(HypnoStage.awake, HypnoStage.lightSleep, HypnoStage.deepSleep, HypnoStage.rem)
        // For each stage, the expected x values are the HYPNOGRAM indices that hold that stage's
        // value, plus 1. For example, a stage value found at indices 0 and 4 expects candles at 1
        // and 5.
        val expected = stages.associate { stage ->
            app.context().getColor(stage.color) to Nights.HYPNOGRAM.indices.filter { Nights.HYPNOGRAM[it] == stage.value }.map { it + 1 }
        }
        assertEquals(expected, shown)
    }

    private fun text(id: String) = (app.find(id) as TextView).text.toString()

    private fun scrollTo(calendar: String, date: LocalDate) {
        (app.find(calendar) as CalendarView).scrollToMonth(YearMonth.from(date))
        // settle lets the calendar lay out the new month before its page and day views are read.
        app.settle()
    }

    /** The month in view. */
    private fun page(calendar: String): ViewGroup {
        // The CalendarView's layout manager is read as a LinearLayoutManager, and its first
        // visible item is taken as the month in view.
        val pages = (app.find(calendar) as CalendarView).layoutManager as LinearLayoutManager
        return pages.findViewByPosition(pages.findFirstVisibleItemPosition()) as ViewGroup
    }

    /** The day views of the month in view, each a number above its marker. */
    private fun days(calendar: String): List<TextView> {
        val page = page(calendar)
        // A depth-first walk that lists a view first and then all of its descendants.
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        // Only day-number views that are shown count, so hidden day cells are left out.
        return all(page).filter { it.id == R.id.exTwoDayText && it.isShown }.map { it as TextView }
    }

    /**
     * A day counts as marked when the containView in its parent cell, the marker under the number,
     * is visible.
     */
    private fun markedDays(calendar: String) = days(calendar)
        .filter { (it.parent as View).findViewById<View>(R.id.containView).visibility == View.VISIBLE }
        .map { it.text.toString() }.toSet()

    /** Taps the day as a user would, on the month's own number (not the one of a neighbouring month). */
    private fun tapDay(calendar: String, date: LocalDate) {
        scrollTo(calendar, date)
        // A month page can also show numbers from the neighbouring months, so the same number can
        // appear twice.
        val same = days(calendar).filter { it.text == "${date.dayOfMonth}" }
        // A day above 15 takes the last match and a day up to 15 takes the first. For example, on
        // a page that opens with the previous month's 30 and 31, tapping the 30th picks the later
        // 30, which belongs to this month.
        val day = if (date.dayOfMonth > 15) same.last() else same.first()
        (if (day.hasOnClickListeners()) day else day.parent as View).performClick()
        app.settle()
    }
}
