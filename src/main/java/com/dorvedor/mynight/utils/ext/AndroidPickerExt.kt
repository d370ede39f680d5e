/*
 * Shows wheel-picker dialogs for sex, height, weight, birth year and a date, and passes each
 * choice back through a callback. Each dialog sits in a top-level nullable variable. A show call
 * builds the dialog only while that variable is null, then shows it. The matching dismiss call
 * closes the dialog and sets the variable to null. Until dismiss runs, later show calls reuse the
 * stored dialog, built with the first caller's Activity and arguments, so new arguments have no
 * effect.
 */
package com.dorvedor.mynight.utils.ext

import android.app.Activity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.github.gzuliyujiang.wheelpicker.DatePicker
import com.github.gzuliyujiang.wheelpicker.NumberPicker
import com.github.gzuliyujiang.wheelpicker.SexPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.MyNightDriveLog
import java.util.Date

/**
 * Held at file level, so one sex picker is shared by every Activity until dismissSexPickerExt
 * clears it.
 */
var sexPicker: SexPicker? = null
fun Activity.showSexPickerExt(callback: (position: Int, sex: String) -> Unit) {
    if (!isFinishing && sexPicker == null) {
        sexPicker = SexPicker(this).apply {
            setBodyWidth(140)
            setIncludeSecrecy(false)
            setDefaultValue("女")
            // The callback gets the formatted text of the chosen item, or an empty string when the
            // wheel view or its text is null.
            setOnOptionPickedListener(OnOptionPickedListener { position, data ->
                val sex = this.wheelView?.formatItem(position)
                callback.invoke(position, sex ?: "")
            })
            // This also fires the callback on every scroll selection, not only on confirm, so
            // callers may get several calls per dialog.
            wheelLayout?.let { layout ->
                layout.setOnOptionSelectedListener { position, data ->
                    val sex = layout.wheelView?.formatItem(position)
                    callback.invoke(position, sex ?: "")
                }
            }
            okView.setTextColor(ColorUtils.getColor(R.color.alcoholColor))
        }
    }
    // shown even when the activity is finishing, as long as a picker exists
    sexPicker?.show()
}

fun Activity.dismissSexPickerExt() {
    sexPicker?.dismiss()
    // Clearing the variable lets the next show call build a fresh picker for the current Activity.
    sexPicker = null
}

var heightPicker: NumberPicker? = null
/**
 * A height of null or 0 opens the wheel at 170. Any other value is passed as the default as it is.
 */
fun Activity.showHeightPickerExt(height: Long?, callback: (position: Int, height: Int) -> Unit) {
    if (!isFinishing && heightPicker == null) {
        heightPicker = NumberPicker(this).apply {
            setOnNumberPickedListener(OnNumberPickedListener { position, data ->
                callback.invoke(position, data.toInt())
            })
            // Each wheel stop also reports a value, and it is logged at error level before the
            // callback runs.
            wheelLayout.setOnNumberSelectedListener { position, data ->
                MyNightDriveLog.e(msg = "position: $position; value: ${data.toInt()}")
                callback.invoke(position, data.toInt())
            }
            setFormatter {
                "$it ${StringUtils.getString(R.string.height_unit)}"
            }
            // The wheel holds whole numbers from 100 to 240 in steps of 1, shown with the height
            // unit string appended.
            setRange(100, 240, 1)
            if (height == null || height == 0L) {
                setDefaultValue(170)
            } else {
                setDefaultValue(height)
            }
            setTitle("身高选择")
            okView.setTextColor(ColorUtils.getColor(R.color.alcoholColor))
        }
    }
    heightPicker?.show()
}

fun Activity.dismissHeightPickerExt() {
    heightPicker?.dismiss()
    heightPicker = null
}

var weightPicker: NumberPicker? = null
fun Activity.showWeightPickerExt(weight: Long?, callback: (position: Int, weight: Int) -> Unit) {
    if (!isFinishing && weightPicker == null) {
        weightPicker = NumberPicker(this).apply {
            setOnNumberPickedListener(OnNumberPickedListener { position, data ->
                callback.invoke(position, data.toInt())
            })
            wheelLayout.setOnNumberSelectedListener { position, data ->
                MyNightDriveLog.e(msg = "position: $position; value: ${data.toInt()}")
                callback.invoke(position, data.toInt())
            }
            setFormatter {
                "$it ${StringUtils.getString(R.string.weight_unit)}"
            }
            // The weight wheel runs from 20 to 150 in steps of 1. It opens at 60 when the weight
            // is null or 0.
            setRange(20, 150, 1)
            if (weight == null || weight == 0L) {
                setDefaultValue(60)
            } else {
                setDefaultValue(weight)
            }
            setTitle("体重选择")
            okView.setTextColor(ColorUtils.getColor(R.color.alcoholColor))
        }
    }
    weightPicker?.show()
}

fun Activity.dismissWeightPickerExt() {
    weightPicker?.dismiss()
    weightPicker = null
}

var birthPicker: NumberPicker? = null
fun Activity.showBirthPickerExt(callback: (position: Int, year: Int) -> Unit) {
    if (!isFinishing && birthPicker == null) {
        birthPicker = NumberPicker(this).apply {
            setOnNumberPickedListener(OnNumberPickedListener { position, data ->
                callback.invoke(position, data.toInt())
            })
            // The current year is read once, when the picker is built. A picker that is reused
            // keeps that year as its upper bound and default.
            val year = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy")).toInt()
            wheelLayout.setOnNumberSelectedListener { position, data ->
                MyNightDriveLog.e(msg = "position: $position; value: ${data.toInt()}")
                callback.invoke(position, data.toInt())
            }
            setFormatter {
                "$it"
            }
            // If this runs in the year 2030, for example, the wheel offers 1900 through 2030 and
            // starts at 2030.
            setRange(1900, year, 1)
            setDefaultValue(year)
            setTitle("出生年份选择")
            okView.setTextColor(ColorUtils.getColor(R.color.alcoholColor))
        }
    }
    birthPicker?.show()
}

fun Activity.dismissBirthPickerExt() {
    birthPicker?.dismiss()
    birthPicker = null
}


/**
 * Unlike the other shows, the date picker is shown only while the Activity is not finishing.
 */
var picker: DatePicker? = null

/**
 * The date argument is used only when the picker is first built. It defaults to the time of the
 * call.
 */
fun Activity.showDatePickerExt(date: Date = Date(), callback: (year: Int, month: Int, day: Int) -> Unit) {
    if (!isFinishing) {
        if (picker == null) {
            picker = DatePicker(this).apply {
                wheelLayout.setDateMode(0)

                // 设置可选择的日期范围
                wheelLayout.setRange(
                    DateEntity.target(1900, 1, 1),
                    DateEntity.target(2050, 12, 31),
                    DateEntity.today()
                )
                // 启用或关闭滚轮的光影效果
                wheelLayout.setCurtainEnabled(true)
                wheelLayout.setIndicatorEnabled(false)
                // The indicator size is 2 dp turned into pixels, so a density of 3 gives 6 px.
                val density = wheelLayout.resources.displayMetrics.density
                wheelLayout.setIndicatorSize(2 * density)
                // The text size is 14 sp scaled by scaledDensity, so a value of 3 gives 42.
                val scaleDensity = wheelLayout.resources.displayMetrics.scaledDensity
                wheelLayout.setTextSize(14 * scaleDensity)
                wheelLayout.setDefaultValue(DateEntity.target(date))
                wheelLayout.setResetWhenLinkage(false)
                setOnDatePickedListener(OnDatePickedListener { year, month, day ->
                    callback.invoke(year, month, day)

                })
                okView.setTextColor(ColorUtils.getColor(R.color.alcoholColor))
            }
        }
        picker?.show()
    }
}

/**
 * After this runs, the next showDatePickerExt call builds a new picker that uses its own date
 * argument.
 */
fun Activity.dismissDatePickerExt() {
    picker?.dismiss()
    picker = null
}
