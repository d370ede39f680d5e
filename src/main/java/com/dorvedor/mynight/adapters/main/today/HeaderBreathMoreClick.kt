package com.dorvedor.mynight.adapters.main.today

import android.view.View

internal class HeaderBreathMoreClick(private val adapter: TodayRecyclerAdapter) : (View) -> Unit {

    override fun invoke(v: View) {
        // Does nothing until sleep data and date are both set. mCurrentSleepTabItemData must then
        // be non-null, or !! throws.
        if (adapter.mSleepLocalData != null && adapter.mLocalDate != null) {
            val sleepBreathMore = adapter.sleepBreathMore
            if (sleepBreathMore != null) {
                sleepBreathMore(adapter.mCurrentSleepTabItemData!!)
            }
        }
    }

}
