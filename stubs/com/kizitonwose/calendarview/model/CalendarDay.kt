// Stand-in for CalendarView 1.x's CalendarDay (com.kizitonwose.calendarview), which no registry
// here serves: one day shown by the calendar, the entry of the list given to setup that falls on
// it ("" when none) and whether it belongs to the month shown.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

/**
 * The data field has no counterpart in the library's CalendarDay, which holds only the date and
 * owner.
 */
data class CalendarDay(val date: LocalDate, val data: String, val owner: DayOwner)
