package com.dorvedor.mynight.views.main.fragments.history

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.sleep.SleepData

/**
 * Tints by integer quality: below 75 yellow, 75 to 79 blue, 80 and above
 * head_view_progress_color3. For example, "78" is in target and "82" is above.
 */
fun Context.setSleepProgress(sleepData: SleepData, targetDescTV: TextView, sleepQuantityPB: ProgressBar, sleepQualityTV: TextView) {

    // "nan" maps to -1, so it takes the yellow branch. Null or empty maps to -1 too; any other
    // non-integer text throws.
    val shouldProgress: Int = if (sleepData.sleepQuality.isNullOrEmpty() || sleepData.sleepQuality == "nan") -1 else sleepData.sleepQuality!!.toInt()

    if (shouldProgress!! < 75) {
        targetDescTV.text =
                getString(R.string.summaryPageDetechedtargetAreaText)
        sleepQuantityPB.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.yellow))
        targetDescTV.setTextColor(ContextCompat.getColor(this, R.color.yellow))
    } else if (shouldProgress!! in 75..79) {
        sleepQuantityPB.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.blue_text))
        targetDescTV.text =
                getString(R.string.historySleepAnalysisDetailScreensleepTypeInTargetText)
        targetDescTV.setTextColor(ContextCompat.getColor(this, R.color.blue_text))
    } else {
        targetDescTV.text =
                getString(R.string.historySleepAnalysisDetailScreensleepTypeAboveTargetText)
        sleepQuantityPB.progressTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.head_view_progress_color3))

        targetDescTV.setTextColor(ContextCompat.getColor(this, R.color.head_view_progress_color3))

    }
    if (sleepData.sleepQuality.isNullOrEmpty().not() && sleepData.sleepQuality != "nan") {
        sleepQuantityPB.progress = sleepData.sleepQuality!!.toInt()
    } else {
        sleepQuantityPB.progress = 0
    }
    // Returning true consumes every touch on the bar.
    sleepQuantityPB.setOnTouchListener { v, event -> true }
    // For "nan", null or empty, keep the yellow tint but show no target text.
    if (shouldProgress == -1) {
        targetDescTV.text = ""
    }
    // Shows the raw string, so "nan" appears as is.
    sleepQualityTV.text = sleepData.sleepQuality
}

@JvmName("setSleepProgressOf")
fun setSleepProgress(context: Context, sleepData: SleepData, targetDescTV: TextView, sleepQuantityPB: ProgressBar, sleepQualityTV: TextView) =
    context.setSleepProgress(sleepData, targetDescTV, sleepQuantityPB, sleepQualityTV)

fun TextView.clearDrawables(){
    setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
}
