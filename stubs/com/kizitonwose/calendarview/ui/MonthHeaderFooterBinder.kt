// Stand-in for CalendarView 1.x's MonthHeaderFooterBinder (com.kizitonwose.calendarview), which no
// registry here serves: the calendar creates a container for each month header it inflates and
// binds the month to it.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarMonth

interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T

    fun bind(container: T, month: CalendarMonth)
}
