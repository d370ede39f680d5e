/*
 * Click handler that invokes the adapter's onStartAction callback when set; with no callback the
 * click does nothing.
 */
package com.dorvedor.mynight.adapters.main.today

import android.view.View

internal class HeaderStartClick(private val adapter: TodayRecyclerAdapter) : (View) -> Unit {

    override fun invoke(v: View) {
        val onStartAction = adapter.onStartAction
        onStartAction?.invoke()
    }

}
