// Stand-in for CalendarView 1.x's DayOwner (com.kizitonwose.calendarview), which no registry here
// serves: whether a day shown belongs to the month (or range) shown, or comes before or after it.
package com.kizitonwose.calendarview.model

enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }
