/*
 * Formats LocalDate values as localized display text, resolves and creates a named folder under
 * external storage, builds random alphanumeric strings, and adjusts view margins and dp-to-pixel
 * sizes. Both date helpers capitalize the same way: the localized name is lowercased, then only
 * its first character is uppercased.
 */
package com.dorvedor.mynight.helpers

import android.content.res.Resources
import android.os.Build
import android.os.Environment
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.security.SecureRandom
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Uses the full month name in the default locale. For the 5th of a month the day part is "5", so
 * the result is the capitalized month name, a space, then 5.
 */
fun LocalDate.getMonthAndDay(): String {
    return month.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase()
        .replaceFirstChar { it.uppercaseChar() } + " " + dayOfMonth.toString().lowercase().replaceFirstChar {
        it.uppercaseChar()
    }
}

fun LocalDate.getWeek(): String {
    return dayOfWeek.getDisplayName(TextStyle.FULL, Locale.getDefault()).lowercase()
        .replaceFirstChar { it.uppercaseChar() }
}

/**
 * The extension already compiles to a static method taking a LocalDate, so this wrapper with the
 * same signature needs a different JVM name to avoid a clash.
 */
@JvmName("monthAndDayOf")
fun getMonthAndDay(date: LocalDate): String = date.getMonthAndDay()

@JvmName("weekOf")
fun getWeek(date: LocalDate): String = date.getWeek()

fun commonDocumentDirPath(FolderName: String): File? {
    var dir: File? = null
    // From API 30 (R) the folder goes under the public Documents directory; older versions place
    // it directly under the external storage root.
    dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/" + FolderName
        )
    } else {
        File(android.os.Environment.getExternalStorageDirectory().toString() + "/" + FolderName)
    }


    // Make sure the path directory exists.
    if (!dir.exists()) {
        // Make it, if it doesn't exist
        val success = dir.mkdirs()
        // If mkdirs fails the function returns null, so callers must handle a missing folder.
        if (!success) {
            dir = null
        }
    }

    return dir
}

/**
 * Generate random alphanumeric string
 */
const val AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"

var rnd: SecureRandom = SecureRandom()

/**
 * Each character is drawn independently and uniformly from the 62 characters of AB using the
 * shared SecureRandom. A len of 0 gives an empty string, and a negative len makes the
 * StringBuilder constructor throw.
 */
fun randomString(len: Int): String {
    val sb = StringBuilder(len)

    for (i in 0 until len)
        sb.append(AB[rnd.nextInt(AB.length)])

    return sb.toString()
}


fun View.setMargins(
    leftMargin: Int,
    topMargin: Int,
    rightMargin: Int,
    bottomMargin: Int
) {
    // Views whose layout params do not support margins are left unchanged; requestLayout makes the
    // new pixel margins take effect.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        requestLayout()
    }
}



/**
 * Converts a dp value to pixels using the system display density and returns a Float; at density
 * 2.0, 8.toPx is 16f.
 */
val Number.toPx
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    )
