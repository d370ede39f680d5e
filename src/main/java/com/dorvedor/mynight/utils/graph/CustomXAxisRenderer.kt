package com.dorvedor.mynight.utils.graph

import android.graphics.Canvas
import android.graphics.Paint
import com.dorvedor.mynight.helpers.DateHelper
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws each x-axis label of the trends charts on two lines: the parts of a day label split at
 * DateHelper.TRENDS_XAXIS_DELIMITER, so "一 05" shows the day name above the day of the month.
 */
class CustomXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) :
    XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabel(c: Canvas, formattedLabel: String, x: Float, y: Float, paint: Paint) {
        formattedLabel.split(DateHelper.TRENDS_XAXIS_DELIMITER).forEachIndexed { line, text ->
            super.drawLabel(c, text, x, y + line * paint.fontSpacing, paint)
        }
    }
}
