// Stand-in for CalendarView 1.x's DayBinder (com.kizitonwose.calendarview), which no registry here
// serves: the calendar creates a container for each day view it inflates and binds the day to it.
package com.kizitonwose.calendarview.ui

import android.view.View
import com.kizitonwose.calendarview.model.CalendarDay

interface DayBinder<T : ViewContainer> {
    fun create(view: View): T

    fun bind(container: T, day: CalendarDay)
}
