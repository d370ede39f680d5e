/*
 * Animator listener that, when an animation starts and monthToWeek is false, switches the
 * fragment's collapsibleCalendar to a month layout of up to six rows with boundaries. Cancel, end
 * and repeat do nothing.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.animation.Animator
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.InDateStyle
import com.dorvedor.mynight.R

class SleepTabDoOnStartListener(val monthToWeek: Boolean, private val fragment: SleepTabFragment) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (!monthToWeek) {
            fragment.view?.findViewById<CalendarView>(R.id.collapsibleCalendar)!!.updateMonthConfiguration(inDateStyle = InDateStyle.ALL_MONTHS, maxRowCount = 6, hasBoundaries = true)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {


    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
