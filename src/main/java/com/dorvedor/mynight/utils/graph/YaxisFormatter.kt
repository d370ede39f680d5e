package com.dorvedor.mynight.utils.graph

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels a y axis from a fixed list: the label at y is labels[y] for the whole part of y, and
 * nothing outside the list. Index 0 belongs to the axis minimum.
 */
class YaxisFormatter(private val labels: Array<String>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        if (value < 0f) return ""
        return labels.getOrNull(value.toInt()) ?: ""
    }
}
