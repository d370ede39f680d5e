/*
 * Click handler that passes the adapter's current sleep tab item to its sleepAnalysisMore
 * callback, but only when the adapter holds both sleep data and a date.
 */
package com.dorvedor.mynight.adapters.main.today

import android.view.View

internal class HeaderAnalysisMoreClick(private val adapter: TodayRecyclerAdapter) :
    (View) -> Unit {

    override fun invoke(v: View) {
        if (adapter.mSleepLocalData != null && adapter.mLocalDate != null) {
            val sleepAnalysisMore = adapter.sleepAnalysisMore
            if (sleepAnalysisMore != null) {
                sleepAnalysisMore(adapter.mCurrentSleepTabItemData!!)
            }
        }
    }

}
