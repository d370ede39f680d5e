/*
 * Extension helpers for activities, text views and display strings. myNightStartActivity and
 * myNightGetBundle pass a Bundle between screens under the shared "data" key. The String helpers
 * turn English time, weekday, sound and month text into Chinese or 24-hour forms, and mask phone
 * numbers. Most of them return "" or the input unchanged when nothing matches. The top-level
 * wrappers near the end forward to the matching String extensions.
 */
package com.dorvedor.mynight.utils.ext

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.RomUtils
import com.dorvedor.mynight.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 清除spans
 */
fun TextView.clearSpans() {
    // Removes every span of any type before clearing, so styling from earlier text cannot persist
    // on the view.
    text.let {
        if (it is Spannable) {
            it.getSpans(0, it.length, Object::class.java).forEach { span ->
                it.removeSpan(span)
            }
        }
    }
    setText("")
}


fun <T> Activity.myNightStartActivity(
    targetClass: Class<T>,
    bundle: Bundle? = Bundle(),
    finish: Boolean = false,
    showAnimation: Boolean = true
) {
    // The bundle goes under "data", the key myNightGetBundle reads, so both sides must keep the
    // same key.
    Intent(this, targetClass).apply {
        putExtra("data", bundle)
        startActivity(this)
    }.run {
        // Finishing happens only after startActivity, so the caller is closed once the new screen
        // has been requested.
        if (finish) {
            this@myNightStartActivity.finish()
        }
    }
    if (showAnimation) {
        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out)
    }
}


fun Activity.myNightGetBundle(): Bundle? = intent.getBundleExtra("data")


/**
 * Keeps the first three and last four characters and masks the rest, e.g. "12345678901" (length
 * 11) masks indices 3 to 6 and gives "123****8901"; an empty string returns "".
 */
fun String.hidePhoneNo(): String {
    val len: Int = this.length
    val str = StringBuffer()
    if (len > 0) {
        var i = 0
        while (i < len) {
            if (i < 3 || i >= len - 4) {
                str.append(this[i])
            } else {
                str.append("*")
            }
            i++
        }
    }
    return str.toString()
}


/**
 * Needs at least four characters or substring throws, e.g. "12345678901" gives "+86 123 ****
 * 8901".
 */
fun String.getPhoneNoWithSpace(): String {
    val length = this.length
    val a = this.substring(0, 3)
    val c = this.substring(length - 4, length)
    return "+86 $a **** $c"
}


/**
 * Reads its seconds from the argument and pads single digits, e.g. "7384" gives 7384 / 3600 = 2,
 * returned as "02".
 */
fun String.getHour(hour: String): String {
    val hourSec = hour.toInt()
    val hourMin = hourSec / 3600
    if (hourMin.toString().length == 1) {
        return "0$hourMin"
    }
    return "$hourMin"
}

/**
 * Takes the seconds left over after whole hours, e.g. "7384" gives 184 % 3600 / 60 = 3, returned
 * as "03".
 */
fun String.getMinutes(minutes: String): String {
    val minuteSec = minutes.toInt()
    val minuteMin = (minuteSec % 3600) / 60
    if (minuteMin.toString().length == 1) {
        return "0$minuteMin"
    }
    return "$minuteMin"
}

fun String.getChineseTimeString(): String {
    return this
        .replace("AM", "上午", false)
        .replace("am", "上午", false)
        .replace("PM", "下午", false)
}

fun String.getChineseTimeString2(): String {
    return this
        .replace("h", "时", false)
        .replace("m", "分", false)
}

fun String.getChineseTimeString3(): String {
    return this
        .replace("AM", "上午", false)
        .replace("PM", "下午", false)
}

fun String.getChineseSoundName(): String {
    return when (this) {
        "Morning bliss" -> "清晨的祝福"
        "Summer day" -> "夏日"
        "Gentle Rise" -> "温柔的起床"
        "Awaken" -> "唤醒"
        "Daylight" -> "日光"
        else -> ""
    }
}

/**
 * Every string other than the six listed, including "Sun", maps to the Sunday character.
 */
fun String.getChineseWeekDayName(): String {
    return when (this) {
        "Mon" -> "一"
        "Tue" -> "二"
        "Wed" -> "三"
        "Thu" -> "四"
        "Fri" -> "五"
        "Sat" -> "六"
        else -> "日"
    }
}

/**
 * Parses twelve-hour text with no space before the marker, e.g. "09:30PM" gives "21:30"; text that
 * does not parse returns "".
 */
fun String.to24TimeHourExt(): String {
    val sdf =
        SimpleDateFormat(
            "hh:mma",
            Locale.ENGLISH
        )
    val sdf2 = SimpleDateFormat("HH:mm")
    return try {
        val date = sdf.parse(this)
        val d2 = sdf2.format(date)
        d2.toString()
    } catch (e: Exception) {
        ""
    }
}

/**
 * Same as to24TimeHourExt but expects a space, e.g. "09:30 PM" gives "21:30".
 */
fun String.to24TimeHourExt2(): String {
    val sdf =
        SimpleDateFormat(
            "hh:mm a",
            Locale.ENGLISH
        )
    val sdf2 = SimpleDateFormat("HH:mm")
    return try {
        val date = sdf.parse(this)
        val d2 = sdf2.format(date)
        d2.toString()
    } catch (e: Exception) {
        ""
    }
}

/**
 * Keeps seconds, e.g. "09:30:15 PM" gives "21:30:15".
 */
fun String.to24TimeHourExt3(): String {
    val sdf =
        SimpleDateFormat(
            "hh:mm:ss a",
            Locale.ENGLISH
        )
    val sdf2 = SimpleDateFormat("HH:mm:ss")
    return try {
        val date = sdf.parse(this)
        val d2 = sdf2.format(date)
        d2.toString()
    } catch (e: Exception) {
        ""
    }
}

fun String.transChineseMonthToNumber(): String {
    // Matches the whole text before the first month character, so "十二月" hits the "十二" branch and
    // becomes "12月" rather than matching "十".
    return when (this.split("月")[0]) {
        "一" -> this.replace("一", "1", false)
        "二" -> this.replace("二", "2", false)
        "三" -> this.replace("三", "3", false)
        "四" -> this.replace("四", "4", false)
        "五" -> this.replace("五", "5", false)
        "六" -> this.replace("六", "6", false)
        "七" -> this.replace("七", "7", false)
        "八" -> this.replace("八", "8", false)
        "九" -> this.replace("九", "9", false)
        "十" -> this.replace("十", "10", false)
        "十一" -> this.replace("十一", "11", false)
        "十二" -> this.replace("十二", "12", false)
        else -> this
    }
}

fun String.removeBlank(): String {
    // Only the ASCII space is removed; tabs and other whitespace stay.
    return if (this.contains(" ")) {
        this.replace(" ", "")
    } else {
        this
    }
}

/**
 * The same conversions called with the text as argument, as some screens call them.
 */
@JvmName("chineseTimeString2Of")
fun getChineseTimeString2(text: String): String = text.getChineseTimeString2()

/**
 * Without the JvmName these top-level functions would compile to the same static JVM signature as
 * the extensions they call.
 */
@JvmName("to24TimeHourOf")
fun to24TimeHourExt(text: String): String = text.to24TimeHourExt()

@JvmName("chineseMonthToNumberOf")
fun transChineseMonthToNumber(text: String): String = text.transChineseMonthToNumber()

@JvmName("removeBlankOf")
fun removeBlank(text: String): String = text.removeBlank()


fun Fragment.openActivity() {
    // On other devices this does nothing; otherwise it opens that vendor's permission editor for
    // this app's package.
    if (RomUtils.isXiaomi()) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra("extra_pkgname", requireActivity().packageName)
        startActivity(intent)
    }
}
