/*
 * Click handler that invokes the adapter's onheadProfileIV callback when one is set and otherwise
 * ignores the click.
 */
package com.dorvedor.mynight.adapters.main.today

import android.view.View

internal class HeaderProfileClick(private val adapter: TodayRecyclerAdapter) : (View) -> Unit {

    override fun invoke(v: View) {
       val onheadProfileIV = adapter.onheadProfileIV
        onheadProfileIV?.invoke()
    }

}
