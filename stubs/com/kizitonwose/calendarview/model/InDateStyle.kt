// Stand-in for CalendarView 1.x's InDateStyle (com.kizitonwose.calendarview), which no registry
// here serves: which months begin their first week with the days of the month before.
package com.kizitonwose.calendarview.model

/**
 * The library also offers NONE, which gives no month leading days.
 */
enum class InDateStyle { ALL_MONTHS, FIRST_MONTH }
