/*
 * getItemOffsets reserves room for the divider and onDraw paints into that room, so the two must
 * apply the same position rules. A bottom divider goes under every row but the last, and under the
 * last too with showLastDivider; a top divider goes over row 0 with showFirstDivider.
 */
package com.dorvedor.mynight.helpers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider between the rows of a vertical list, and also above the first row
 * and below the last one when asked.
 */
class DividerItemDecorator(
    context: Context,
    private val showFirstDivider: Boolean,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Read once from the given context's theme, with the attribute array recycled straight away.
     * It is null when the theme sets no listDivider, and then nothing is reserved or drawn.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        getDrawable(0).also { recycle() }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A drawable with no intrinsic height reports -1, which is taken as 0.
        val height = divider?.intrinsicHeight?.coerceAtLeast(0) ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0 && showFirstDivider) outRect.top = height
        // With three items and showLastDivider false, rows 0 and 1 get a bottom gap and row 2 gets
        // none.
        if (position < state.itemCount - 1 || showLastDivider) outRect.bottom = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val height = drawable.intrinsicHeight.coerceAtLeast(0)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == 0 && showFirstDivider) {
                drawable.setBounds(left, child.top - height, right, child.top)
                drawable.draw(canvas)
            }
            if (position < state.itemCount - 1 || showLastDivider) {
                drawable.setBounds(left, child.bottom, right, child.bottom + height)
                drawable.draw(canvas)
            }
        }
    }
}
