/*
 * Describes each sleep stage with a numeric code, a band on a chart axis from graphOpen to
 * graphClose, and color resources for enabled and disabled drawing. displayName gives its label.
 */
package com.dorvedor.mynight.enums

import com.dorvedor.mynight.R

enum class HypnoStage(val value: Int, val graphOpen: Float, val graphClose: Float, val color: Int, val disabledColor: Int) {
    awake(1, 6.2f, 7.8f, R.color.hypno_awake, R.color.hypno_default),
    rem(7, 4.2f, 5.8f, R.color.hypno_rem, R.color.hypno_default),
    lightSleep(5, 2.2f, 3.8f, R.color.hypno_light, R.color.hypno_default),
    deepSleep(6, 0.2f, 1.8f, R.color.hypno_deep, R.color.hypno_default),
    /**
     * The bands are 1.6 units tall, spaced 2 apart, from deepSleep at 0.2–1.8 up to awake at
     * 6.2–7.8; allCases has an empty band and an empty label.
     */
    allCases(255, 0f, 0f, R.color.hypno_default, R.color.hypno_default);


    fun displayName(): String {
        return when(this) {
            awake-> "Awake"
            rem -> "Rem"
            lightSleep -> "Light Sleep"
            deepSleep -> "Deep Sleep"
            allCases-> {
                ""
            }
        }
    }
}
