// Stand-in for CalendarView 1.x's ViewContainer (com.kizitonwose.calendarview), which no registry
// here serves: holds a day or month header view that a binder fills.
package com.kizitonwose.calendarview.ui

import android.view.View

open class ViewContainer(val view: View)
