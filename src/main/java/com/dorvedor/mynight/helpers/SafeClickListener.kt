/*
 * Drops any click that arrives within defaultInterval milliseconds of the last accepted one, timed
 * on the monotonic elapsedRealtime clock, and forwards the rest.
 */
package com.dorvedor.mynight.helpers

import android.os.SystemClock
import android.view.View

class SafeClickListener(private var defaultInterval: Int = 1000, private val onSafeCLick: (View) -> Unit) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
