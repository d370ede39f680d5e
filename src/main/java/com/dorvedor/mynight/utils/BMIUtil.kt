package com.dorvedor.mynight.utils

import java.util.Locale

object BMIUtil {

    /**
     * Body mass index from height in centimetres and weight in kilograms, with one decimal and
     * a dot whatever the locale, so the text parses back with toDouble(). 170 cm and 65 kg give
     * "22.5". A height of zero or less gives "0".
     */
    fun calculateBMI(heightCm: Double, weightKg: Double): String {
        if (heightCm <= 0) return "0"
        val heightM = heightCm / 100
        return String.format(Locale.US, "%.1f", weightKg / (heightM * heightM))
    }
}
