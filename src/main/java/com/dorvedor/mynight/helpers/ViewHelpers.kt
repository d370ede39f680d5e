/*
 * Short extensions for view visibility and text colour, plus the weekday order of the default
 * locale.
 */
package com.dorvedor.mynight.helpers

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's space in the layout, while GONE, below, gives that space up.
 */
fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

/**
 * Takes a colour resource id, not a colour value, and resolves it through the view's own context.
 */
fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(ContextCompat.getColor(context, color))

/**
 * The seven days starting with the first day of the week in the default locale, e.g. SUNDAY to
 * SATURDAY for Locale.US and MONDAY to SUNDAY for Locale.FRANCE.
 */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    val daysOfWeek = DayOfWeek.values()
    // DayOfWeek.values() starts at MONDAY, so the days from firstDayOfWeek on move to the front.
    if (firstDayOfWeek != DayOfWeek.MONDAY) {
        // When the week starts on SUNDAY, its ordinal is 6, so rhs is [SUNDAY] and lhs runs from
        // MONDAY to SATURDAY.
        val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex)
        val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        return rhs + lhs
    }
    return daysOfWeek
}
