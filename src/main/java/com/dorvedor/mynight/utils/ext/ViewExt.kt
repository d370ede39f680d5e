package com.dorvedor.mynight.utils.ext

import android.view.View
import com.dorvedor.mynight.helpers.SafeClickListener

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Shown for true; without an argument the view is hidden and takes no space.
 */
fun View.visibleOrGone(visible: Boolean = false) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shown for true; without an argument the view is hidden but keeps its space.
 */
fun View.visibleOrInvisible(visible: Boolean = false) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * A disabled view ignores taps and shows its disabled state.
 */
fun View.clickEnable(enable: Boolean) {
    isEnabled = enable
    isClickable = enable
}

@JvmName("clickEnableOf")
fun clickEnable(view: View, enable: Boolean) = view.clickEnable(enable)

/**
 * Taps within interval ms of the last accepted one are dropped, so a double tap runs the action
 * once.
 */
fun View.clickNoRepeat(interval: Int = 1000, action: (view: View) -> Unit) {
    setOnClickListener(SafeClickListener(interval, action))
}
