// Stand-in for the helpers the app imports from com.kizitonwose.calendarview.utils (CalendarView
// 1.x is not served by Maven Central): a toast, centimetres as feet and inches, a LiveData that
// skips repeated values and a date's month. Each does what its name says.
package com.kizitonwose.calendarview.utils

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import java.time.LocalDate
import java.time.YearMonth
import kotlin.math.ceil
import kotlin.math.floor

fun Context.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastIn")
fun showToast(context: Context, message: String?) = context.showToast(message)

/**
 * Whole feet in a height given in centimetres, e.g. "170" gives 5; leftover inches that round
 * up to 12 make one more foot ("182" gives 6); blank text gives 0.
 */
fun getFeet(centimeter: String): Int {
    if (centimeter.isBlank()) return 0
    val inches = centimeter.toDouble() / 2.54
    return floor(inches / 12).toInt() + if (ceil(inches - 12.0 * floor(inches / 12)).toInt() == 12) 1 else 0
}

/**
 * The inches left over after getFeet, rounded up, e.g. "170" gives 7 (66.9 in = 5 ft 6.9 in)
 * and "182" gives 0 (71.7 in rounds up to 6 ft).
 */
fun getInch(centimeter: String): Int {
    if (centimeter.isBlank()) return 0
    val inches = centimeter.toDouble() / 2.54
    return ceil(inches - 12.0 * floor(inches / 12)).toInt() % 12
}

/**
 * Emits a value only when it differs (by equals) from the one emitted before.
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val result = MediatorLiveData<T>()
    var hasValue = false
    var last: T? = null
    result.addSource(this) { value ->
        if (!hasValue || last != value) {
            hasValue = true
            last = value
            result.value = value
        }
    }
    return result
}

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
