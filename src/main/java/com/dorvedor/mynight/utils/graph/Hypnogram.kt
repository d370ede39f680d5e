package com.dorvedor.mynight.utils.graph

import android.content.Context

/**
 * A night's stages (one stage code per 30-second epoch, as stored in sleepGraphDetails) as the
 * points the stage charts are drawn from: one (x, stage) pair where each run of equal stages ends.
 * x counts epochs from 1, so the last epoch of a run at index i gives x = i + 1, and the charts fill
 * every x after the previous point with the point's stage. [5, 5, 6, 6, 6, 1] gives (2, 5), (5, 6)
 * and (6, 1); an empty night gives no points.
 */
class Hypnogram(private val sleepGraphDetails: List<Int>, context: Context) {

    val hypnoWithPoints: ArrayList<Pair<Int, Int>>
        get() {
            val points = ArrayList<Pair<Int, Int>>()
            sleepGraphDetails.forEachIndexed { index, stage ->
                if (index == sleepGraphDetails.lastIndex || sleepGraphDetails[index + 1] != stage) {
                    points.add(Pair(index + 1, stage))
                }
            }
            return points
        }
}
