/*
 * Click handler that sends the client id and date-time of the adapter's sleep data to
 * onListenerSnore, if set, once the adapter holds sleep data and a date.
 */
package com.dorvedor.mynight.adapters.main.today

import android.view.View

internal class HeaderSnoreClick(private val adapter: TodayRecyclerAdapter) : (View) -> Unit {

    override fun invoke(v: View) {
        if (adapter.mSleepLocalData != null && adapter.mLocalDate != null) {
            val clientId = adapter.mSleepLocalData!!.clientId
            val dateTime = adapter.mSleepLocalData!!.dateTime
            val onListenerSnore = adapter.onListenerSnore
            if (onListenerSnore != null) {
                // A null dateTime is passed on as an empty string.
                onListenerSnore(clientId, dateTime ?: "")
            }
        }
    }

}
