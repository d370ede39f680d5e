// Stand-in for CalendarView 1.x's CalendarMonth (com.kizitonwose.calendarview), which no registry
// here serves: one page of the calendar, its month and its rows of days (weekDays).
package com.kizitonwose.calendarview.model

import java.time.YearMonth

/**
 * The library's CalendarMonth also has month, indexInSameMonth and numberOfSameMonth.
 */
class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int
        get() = yearMonth.year
}
