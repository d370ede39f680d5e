package com.dorvedor.mynight.models.graphs.inner

data class BreathingPausesData(
    val dateString: String,
    val value: String
) {

    fun getValueForChart(): Float {
        return try {
            val eventCount = value.toFloat()
            // Small counts use a fixed divisor, larger ones a divisor growing with the count
            val divisor = if (eventCount <= 10.0f) 5f else 5 + (0.238f * eventCount - 0.0256f * eventCount)
            // For 20 events the divisor is 5 + 20 × 0.2124 = 9.248, giving about 2.16.
            eventCount / divisor
        } catch (nfe: NumberFormatException) {
            0.0f
        }
    }

    /**
     * Decimal or non-numeric text yields 0.
     */
    fun getValueAsInt(): Int {
        var `val` = 0
        try {
            `val` = value.toInt()
        } catch (nfe: NumberFormatException) {
        }
        return `val`
    }
}
