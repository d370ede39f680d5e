package com.dorvedor.mynight.utils.graph

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels the hypnogram's time axis: the label at x is labels[x] for the whole part of x (one label
 * per 30-second epoch from the start of the night), and nothing outside the list.
 */
class XaxisFormatter(private val labels: List<String>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        if (value < 0f) return ""
        return labels.getOrNull(value.toInt()) ?: ""
    }
}
