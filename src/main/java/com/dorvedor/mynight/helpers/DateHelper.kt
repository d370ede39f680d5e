/*
 * Converts between the app's date and time strings, Calendar and Date values and epoch numbers; it
 * also copies asset files into the cache and checks a nightly time window. Each parsing or
 * formatting method builds a new SimpleDateFormat from one of the pattern constants on every call,
 * so no formatter is shared between calls, and the object's only mutable field is ONLY_MONTH. Most
 * parsers catch ParseException, print the trace and return an empty string, the current moment or
 * null, while a few let it reach the caller. A formatter with no zone set uses the device's
 * default zone, so a string parsed as UTC and printed without a zone shows the local day or hour
 * of that instant.
 */
package com.dorvedor.mynight.helpers

import android.content.Context
import com.dorvedor.mynight.utils.ext.getChineseWeekDayName
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateHelper {

    /**
     * Four-digit year with two-digit month and day, used to read and write plain day strings.
     */
    private const val ENCRYPTION_DATE_FORMAT = "yyyy-MM-dd"
    /**
     * A single M lets parsing accept a one- or two-digit month, so month 3 may arrive as 3 or 03.
     */
    private const val CALENDAR_DATE_FORMAT = "yyyy-M-dd"
    /**
     * The quoted 'Z' is a literal letter, not a zone field, so the text carries no offset whatever
     * zone the formatter uses. FULL_DATE_FORMAT and CURRENT_SLEEP_DATE_TZ_FORMAT hold the same
     * pattern.
     */
    private const val PAYLOAD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private const val READABLE_DATE_FORMAT = "MM-dd-yyyy"

    private const val MONTH_DATE_FORMAT = "MMMM dd"
    private const val SEMI_MONTH_FORMAT = "MMM dd"
    private const val EVENT_CREATE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    private const val FULL_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    private const val CURRNET_YEAR = "yyyy"
    private const val DATE_YEAR = "dd yyyy"
    private const val FILTER_FORMAT = "MM/dd/yyyy hh:mm a"
    private const val HOUR_MINUTE_SECONDS = "hh:mm:ss a"
    /**
     * Two-digit year: when parsing, SimpleDateFormat places it within 80 years before and 20 years
     * after the moment the formatter is created. SLASHED_FORMAT holds the same pattern.
     */
    private const val DOB_FORMAT = "MM/dd/yy"
    private const val SLASHED_FORMAT = "MM/dd/yy"
    /**
     * hh is the 12-hour clock and the pattern has no marker, so an hour read with it carries no
     * AM/PM of its own.
     */
    private const val SERVICE_FORMAT = "yyyy-MM-dd hh:mm:ss"
    private const val EXP_READABLE = "MM/yyyy"
    private const val EXP_SERVER = "MMyyyy"
    /**
     * Quoted text is copied as is, so the result is IMG- followed by month, day and year, with no
     * extension.
     */
    private const val IMG_FILE_NAME_FORMAT = "'IMG'-MM-dd-yyyy"
    private const val DOCUMENT_CREATE_DATE_FORMAT = "MMM dd,yyyy"
    private const val DOCUMENT_MONTHYEAR_FORMAT = "MMMM yyyy"
    private const val CASE_UPDATE_DATE_FORMAT = "dd-MMM-yyyy"
    /**
     * The embedded newline splits a graph label into an abbreviated weekday line and a
     * day-of-month line.
     */
    private const val GRAPH_XAXIS = "E\ndd"
    private const val ONLY_DATE = "dd"
    /**
     * The only var in the object; getMonthFromCal reads it, putting the full month name above the
     * year.
     */
    private var ONLY_MONTH = "MMMM\nyyyy"
    private const val GRAPH_DATE_YEAR = "dd MMM\nyyyy"
    private const val GRAPH_DATE_YEAR2 = "MM"
    private const val GRAPH_DATE_YEAR3 = "yyyy"
    private const val GRAPH_DATE_YEAR4 = "dd"
    private const val EXPENSE_DATA_FORMAT = "MMM dd,yyyy"

    val AGE_DOB_FORMAT = "dd-MM-yyyy"
    val AGE_SLASH_FORMAT = "dd/MM/yyyy"

    /**
     * Day first, read by calendarFromString and written by getDateForFullCalendar.
     */
    val FULL_CAL_FORMAT = "dd/MM/yyyy"

    val DATE_FORMATE = "MMMM MM-dd yyyy"
    val OUTPUT_DATE_FORMAT = "MMM MM-dd yyyy"
    val CURRENT_SLEEP_DATE_TZ_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /**
     * EEE is the abbreviated weekday, joined to the day by a hyphen that getDayNameAndDate splits
     * on; TRENDS_XAXIS_DELIMITER replaces it in the output.
     */
    val TRENDS_XAXIS_FORMAT = "EEE-dd"
    val TRENDS_XAXIS_DELIMITER = " "

    val BIRTHDATE_FORMAT = "yyyy-MM-dd"
    val BIRTHDATE_FORMAT_ = "yyyy/MM/dd"

    /**
     * hh pads the hour to two digits and aa adds the marker with no space, so 14:05 prints as
     * 02:05PM; HOUR_NEW drops the padding and gives 2:05PM.
     */
    const val HOUR = "hh:mmaa"
    const val HOUR_MINUTE = "h:mm"
    const val HOUR_NEW = "h:mmaa"

    private const val HOUR_MINUTE_A_TEXT = "h:mm a"
    private const val Hour_div = "h"
    private const val Minute_div = "mm"
    private const val Meridian_div = "a"
    private const val MILLISECS = "mm"
    private const val HOUR_MINUTE_TEXT = "h:mm"
    /**
     * The underscore between date and 24-hour time keeps the result free of spaces.
     */
    private const val DATE_TIME_FORMAT = "yyyy-MM-dd_HH:mm:ss"

    /**
     * Whole hours in a count of seconds by integer division: "7380" gives "2". The input must be a
     * decimal integer, or toInt throws NumberFormatException.
     */
    fun getHourfromSeconds(hour: String): String {
        val secondNum = hour.toInt()
        return ((secondNum / 3600)).toString()
    }

    /**
     * Minutes left after removing whole hours: "7380" gives 7380 % 3600 = 180, then 180 / 60 =
     * "3". Leftover seconds are dropped.
     */
    fun getMinutefromSeconds(minutes: String): String {
        val secondNum = minutes.toInt()
        return ((secondNum % 3600) / 60).toString()
    }

    /**
     * The input is multiplied by 1000, so it is read as seconds since the epoch; 1 becomes 1000
     * ms. No zone is set on the formatter, so the clock time is the device's local one and the
     * trailing Z is only the literal letter.
     */
    fun getMilliSecondToRedableDateFormat(milliSeconds: Long): String {
        val formatter = SimpleDateFormat(FULL_DATE_FORMAT, Locale.US)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = (milliSeconds * 1000)
        return formatter.format(calendar.time)
    }

    /**
     * Reads a yyyy-MM-dd day at local midnight and writes the same day with T00:00:00Z after it,
     * because both formatters use the device zone. Unparseable input prints the trace and returns
     * an empty string.
     */
    fun getCurrentSleepDateInTZ(calDate: String): String {
        return try {
            val sleepDateCal = Calendar.getInstance()
            sleepDateCal.time = SimpleDateFormat(ENCRYPTION_DATE_FORMAT, Locale.US).parse(calDate)
            SimpleDateFormat(CURRENT_SLEEP_DATE_TZ_FORMAT, Locale.US).format(sleepDateCal.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Turns a year-month-day string with a one- or two-digit month into MM-dd-yyyy, padding the
     * month, so month 3 prints as 03. Gives an empty string on parse failure.
     */
    fun getFormattedDate(calDate: String): String {
        return try {
            val birthdateCal = Calendar.getInstance()
            birthdateCal.time = SimpleDateFormat(CALENDAR_DATE_FORMAT, Locale.US).parse(calDate)
            SimpleDateFormat(READABLE_DATE_FORMAT, Locale.US).format(birthdateCal.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Rewrites MM/dd/yy as yyyy-MM-dd; the two-digit year is widened by the window rule noted on
     * DOB_FORMAT. Gives an empty string on parse failure.
     */
    fun getBirthDate(dob: String): String {
        return try {
            val birthdateCal = Calendar.getInstance()
            birthdateCal.time = SimpleDateFormat(DOB_FORMAT, Locale.US).parse(dob)
            SimpleDateFormat(BIRTHDATE_FORMAT, Locale.US).format(birthdateCal.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Unlike getBirthDate, a bad string is not caught here: ParseException reaches the caller.
     */
    fun getDateFromString(date: String): Date {
        val birthdateCal = Calendar.getInstance()
        return SimpleDateFormat(DOB_FORMAT, Locale.US).parse(date)
    }

    /**
     * The text is parsed as UTC but printed with no zone set, so the month and day are the
     * device's local date for that instant, with the default locale's month name; east of UTC a
     * late-evening UTC time can show the next day.
     */
    fun getMonthDayString(date: String): String {
        return try {
            val calendar = Calendar.getInstance()
            SimpleDateFormat(FULL_DATE_FORMAT, Locale.getDefault()).also {
                it.timeZone = TimeZone.getTimeZone("UTC")
            }.also { calendar.time = it.parse(date) }
            SimpleDateFormat(MONTH_DATE_FORMAT, Locale.getDefault()).format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Prints the local clock time of the date as padded 12-hour time plus marker, so 14:05 gives
     * 02:05PM.
     */
    fun getHourFromFullDate(date: Date): String {
        return try {
            val calendar = Calendar.getInstance()
            val formatter = SimpleDateFormat(HOUR_MINUTE, Locale.US)
            calendar.time = date
            SimpleDateFormat(HOUR, Locale.US).format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same as getHourFromFullDate without zero padding: 14:05 gives 2:05PM and 09:30 gives 9:30AM.
     */
    fun getHourNewFromFullDate(date: Date): String {
        return try {
            val calendar = Calendar.getInstance()
            val formatter = SimpleDateFormat(HOUR_MINUTE, Locale.US)
            calendar.time = date
            SimpleDateFormat(HOUR_NEW, Locale.US).format(calendar.time)

        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Current moment printed in UTC, so the literal Z at the end agrees with the zone actually
     * used.
     */
    fun getCurrentDateInTZ(): String {
        val sleepDateCal = Calendar.getInstance()
        return SimpleDateFormat(CURRENT_SLEEP_DATE_TZ_FORMAT, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }.format(sleepDateCal.time)
    }


    /**
     * Prints the whole local date and 24-hour time, so 14:05 appears as the date, an underscore
     * and 14:05:00.
     */
    fun getHourFromDate(date: Date): String {
        return try {
            val calendar = Calendar.getInstance()
            val formatter = SimpleDateFormat(HOUR_MINUTE, Locale.US)
            calendar.time = date
            SimpleDateFormat(DATE_TIME_FORMAT, Locale.US).format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The result comes from expectedDateFormat alone, in the device zone: month/day/year followed
     * by 02:05 PM for 14:05.
     */
    fun getFilterFormatnew(date: Date): String {
        return try {
            val calendar = Calendar.getInstance()
            val formatter = SimpleDateFormat(HOUR_MINUTE, Locale.US)
            calendar.time = date
            val expectedDateFormat = SimpleDateFormat(FILTER_FORMAT, Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            expectedDateFormat.format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Local 12-hour time without a marker, so 14:05 and 02:05 both give 2:05 and the two cannot be
     * told apart in the result.
     */
    fun getHourFromMillis(timeInMillis: Long): String {
        return try {
            val formatter = SimpleDateFormat(HOUR_MINUTE, Locale.US)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeInMillis
            formatter.format(calendar.time)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Parses text like 02:05PM as a UTC time on the epoch day and prints its hour with the same
     * UTC zone, so no zone shift enters: 02:05PM gives 2. Only the unpadded hour is kept.
     */
    fun getHourFromString(date: String): String {
        return try {
            val calendar = Calendar.getInstance()
            SimpleDateFormat(HOUR, Locale.US).also {
                it.timeZone = TimeZone.getTimeZone("UTC")
            }.also { calendar.time = it.parse(date) }
            SimpleDateFormat(Hour_div, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
                .format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same parse as getHourFromString, but prints the two-digit minute: 02:05PM gives 05.
     */
    fun getMinuteFromString(date: String): String {
        return try {
            val calendar = Calendar.getInstance()
            SimpleDateFormat(HOUR, Locale.US).also {
                it.timeZone = TimeZone.getTimeZone("UTC")
            }.also { calendar.time = it.parse(date) }
            SimpleDateFormat(Minute_div, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
                .format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * Rewrites a full month name to its short form in the default locale while keeping the numeric
     * month, day and year; the input must carry the month twice, as a name and as a number. A
     * parse failure throws ParseException to the caller.
     */
    fun getFormattedDateString(date: String): String {

        val pst: Date = SimpleDateFormat(DATE_FORMATE, Locale.getDefault()).parse(date)
        return SimpleDateFormat(OUTPUT_DATE_FORMAT, Locale.getDefault()).format(pst!!)

    }

    /**
     * Parses hh:mmaa and prints only the marker; both formatters use the device zone, so the
     * marker is not shifted: 02:05PM gives PM.
     */
    fun getMeridianFromString(date: String): String {
        return try {
            val calendar = Calendar.getInstance()
            SimpleDateFormat(HOUR, Locale.US).also { calendar.time = it.parse(date) }
            SimpleDateFormat(Meridian_div, Locale.US).format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Local 12-hour time with neither marker nor hour padding: 14:05 gives 2:05.
     */
    fun getHourFromFullDateWithoutMeridian(date: Date): String {
        return try {
            val calendar = Calendar.getInstance()
            val formatter = SimpleDateFormat(HOUR_MINUTE, Locale.US)
            calendar.time = date
            SimpleDateFormat(HOUR_MINUTE, Locale.US).format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Treats the value as an offset from the epoch shown in UTC, so a duration prints as a clock
     * reading: 5,400,000 ms gives 1:30. The h field runs 1–12, so 1,800,000 ms gives 12:30 and 13
     * hours wraps to 1:00.
     */
    fun getHourFromMilliSecs(milliSeconds: Long): String {
        return try {
            val calendar = Calendar.getInstance()
            val miliDate: Date = Date(milliSeconds)
            calendar.time = miliDate
            SimpleDateFormat(HOUR_MINUTE, Locale.US).also {
                it.timeZone = TimeZone.getTimeZone("UTC")
            }.format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same UTC h:mm rendering as getHourFromMilliSecs, taking the instant from the Calendar; the
     * Calendar's own zone has no effect because the formatter sets UTC.
     */
    fun addTimeFromML(cal:Calendar): String {

        return try {

            SimpleDateFormat(HOUR_MINUTE, Locale.US).also {
                it.timeZone = TimeZone.getTimeZone("UTC")
            }.format(cal.time)

        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * Reads h:mm, which has no marker, so the parsed time falls in the morning, then rewrites it
     * padded and with a marker: 2:05 gives 02:05AM.
     */
    fun getHourFromFullDateMinusMinute(date: String): String {

        return try {
            val calendar = Calendar.getInstance()
            SimpleDateFormat(HOUR_MINUTE, Locale.US).also { calendar.time = it.parse(date) }
            SimpleDateFormat(HOUR, Locale.US).format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Year-month-day with a one- or two-digit month becomes MM/dd/yy, dropping the century. Gives
     * an empty string on failure.
     */
    fun getSlashedDate(calDate: String): String {
        return try {
            val birthdateCal = Calendar.getInstance()
            birthdateCal.time = SimpleDateFormat(CALENDAR_DATE_FORMAT, Locale.US).parse(calDate)
            SimpleDateFormat(DOB_FORMAT, Locale.US).format(birthdateCal.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun getTimeFromMills(timeInMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        return SimpleDateFormat(
            DATE_TIME_FORMAT, Locale.getDefault()
        ).format(calendar.time)
    }

    /**
     * Local time as h:mm a; the marker text comes from the default locale, so it may not read AM
     * or PM.
     */
    fun getOnlyTimeFromMills(timeInMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        val sdf = SimpleDateFormat(HOUR_MINUTE_A_TEXT, Locale.getDefault())
        return sdf.format(calendar.time) ?: ""
    }

    /**
     * The English locale keeps the marker as AM or PM whatever the device language: 14:05 gives
     * 2:05 PM.
     */
    fun getOnlyTimeFromMills2(timeInMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        val sdf = SimpleDateFormat(HOUR_MINUTE_A_TEXT, Locale.ENGLISH)
        return sdf.format(calendar.time) ?: ""
    }

    /**
     * Keeps only the date part of a yyyy-MM-dd hh:mm:ss string and prints it as MM-dd-yyyy. Gives
     * an empty string on failure.
     */
    fun getServiceData(service: String): String {
        return try {
            val formatCal = Calendar.getInstance()
            formatCal.time = SimpleDateFormat(SERVICE_FORMAT, Locale.US).parse(service)
            SimpleDateFormat(READABLE_DATE_FORMAT, Locale.US).format(formatCal.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The Calendar is created before the parse, so a bad string leaves it at the current moment
     * instead of throwing, and the caller gets a Calendar either way.
     */
    fun getFilterCalendar(calDate: String): Calendar {
        val filterCal = Calendar.getInstance()
        try {
            filterCal.time = SimpleDateFormat(READABLE_DATE_FORMAT, Locale.US).parse(calDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return filterCal
    }

    fun getEndFilterCalendar(calDate: String): Calendar {
        val filterCal = Calendar.getInstance()
        try {
            filterCal.time = SimpleDateFormat(READABLE_DATE_FORMAT, Locale.US).parse(calDate)
            // HOUR is the 12-hour field (0–11). The parse leaves local midnight in the AM half,
            // and setting 12 rolls over to noon of the parsed day, twelve hours after what
            // getFilterCalendar returns. On parse failure this step is skipped and the current
            // moment is returned.
            filterCal.set(Calendar.HOUR, 12);
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return filterCal
    }

    /**
     * Parse and print both use UTC, so the calendar day is kept; the output is the full month name
     * in the default locale and a two-digit day.
     */
    fun getMonthDateFormat(timeStr: String): String {
        return try {
            val calendar = Calendar.getInstance()
            calendar.time =
                SimpleDateFormat(ENCRYPTION_DATE_FORMAT, Locale.getDefault()).also {
                    it.timeZone = TimeZone.getTimeZone("UTC")
                }.parse(timeStr)
            SimpleDateFormat(MONTH_DATE_FORMAT, Locale.getDefault()).also { it.timeZone = TimeZone.getTimeZone("UTC") }
                .format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Like getMonthDateFormat, but with the three-letter US month name before the two-digit day.
     */
    fun getSemiMonthDateFormat(timeStr: String): String {
        return try {
            val calendar = Calendar.getInstance()
            calendar.time =
                SimpleDateFormat(ENCRYPTION_DATE_FORMAT, Locale.US).also {
                    it.timeZone = TimeZone.getTimeZone("UTC")
                }.parse(timeStr)
            SimpleDateFormat(SEMI_MONTH_FORMAT, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
                .format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Parsing and printing both happen in the device zone, so the day is kept; the output is the
     * two-digit day, a space and the year.
     */
    fun getOnlyDateYear(timeStr: String): String {
        return try {
            val calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat(ENCRYPTION_DATE_FORMAT, Locale.US)
            calendar.time = simpleDateFormat.parse(timeStr)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            SimpleDateFormat(DATE_YEAR, Locale.US).format(calendar.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * Prints the calendar's instant in the device zone, not in the calendar's own zone.
     */
    fun getEncryptionFormat(calendar: Calendar): String {
        return SimpleDateFormat(ENCRYPTION_DATE_FORMAT, Locale.US).format(calendar.time)
    }

    fun getCompleteDate(calendar: Calendar): String {
        return SimpleDateFormat(EVENT_CREATE_DATE_FORMAT, Locale.US).format(calendar.time)
    }

    /**
     * MM/dd/yyyy hh:mm a in the device zone; getEndFilterFormat uses the same pattern.
     */
    fun getFilterFormat(calendar: Calendar): String {
        return SimpleDateFormat(FILTER_FORMAT, Locale.US).format(calendar.time)
    }

    fun getEndFilterFormat(calendar: Calendar): String {
        return SimpleDateFormat(FILTER_FORMAT, Locale.US).format(calendar.time)
    }

    /**
     * Today's date in UTC as dd-MMM-yyyy with US month abbreviations; near midnight it can differ
     * from the local day.
     */
    fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        return SimpleDateFormat(CASE_UPDATE_DATE_FORMAT, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
            .format(calendar.time)
    }

    /**
     * Current moment in the full pattern, printed in UTC like getCurrentDateInTZ.
     */
    fun getTodayFullFormatDate(): String {
        val calendar = Calendar.getInstance()
        return SimpleDateFormat(FULL_DATE_FORMAT, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
            .format(calendar.time)
    }

    /**
     * Moves the local calendar by count days, backwards for a negative count, then prints that
     * moment in UTC; add keeps the time of day, so getday(0) gives the current moment.
     */
    fun getday(count: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, count)
        return SimpleDateFormat(FULL_DATE_FORMAT, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
            .format(calendar.time)
    }

    /**
     * Reads the full pattern as UTC and prints dd-MMM-yyyy in the device zone, so the day shown is
     * the local one for that instant.
     */
    fun getDateFromFullDate(day: String): String {
        return try {
            val calendarDate = Calendar.getInstance()
            val filterCalFormat = SimpleDateFormat(FULL_DATE_FORMAT)
            filterCalFormat.timeZone = TimeZone.getTimeZone("UTC")
            calendarDate.time = filterCalFormat.parse(day)
            SimpleDateFormat(CASE_UPDATE_DATE_FORMAT, Locale.US).format(calendarDate.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reads the full pattern as UTC and prints the local date day first as dd/MM/yyyy, the form
     * calendarFromString reads back.
     */
    fun getDateForFullCalendar(day: String): String {
        return try {
            val calendarDate = Calendar.getInstance()
            val filterCalFormat = SimpleDateFormat(FULL_DATE_FORMAT, Locale.US)
            filterCalFormat.timeZone = TimeZone.getTimeZone("UTC")
            val dateFormatSymbols = DateFormatSymbols(Locale.getDefault())
            dateFormatSymbols.amPmStrings = arrayOf("AM","PM")
            filterCalFormat.dateFormatSymbols = dateFormatSymbols
            calendarDate.time = filterCalFormat.parse(day)
            SimpleDateFormat(FULL_CAL_FORMAT, Locale.US).format(calendarDate.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reads dd-MMM-yyyy, the form written by getTodayDate and getDateFromFullDate, as UTC midnight
     * and prints it in UTC as the full US month name and two-digit day. The month abbreviation is
     * matched against the default locale's names.
     */
    fun getDailyLogDate(day: String): String {
        return try {
            val calendarDate = Calendar.getInstance()
            val filterCalFormat = SimpleDateFormat(CASE_UPDATE_DATE_FORMAT)
            filterCalFormat.timeZone = TimeZone.getTimeZone("UTC")
            calendarDate.time = filterCalFormat.parse(day)
            SimpleDateFormat(MONTH_DATE_FORMAT, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
                .format(calendarDate.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Takes epoch milliseconds and prints local 12-hour time with seconds and marker: 14:05:09
     * gives 02:05:09 PM.
     */
    fun getHourMinuteSeconds(day: Long): String {
        return try {
            val calendarDate = Calendar.getInstance()
            calendarDate.timeInMillis = day
            SimpleDateFormat(HOUR_MINUTE_SECONDS, Locale.US).format(calendarDate.time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Four-digit year of the device's local date.
     */
    fun getCurrentYear(): String {
        val calendar = Calendar.getInstance()
        return SimpleDateFormat(CURRNET_YEAR, Locale.US).format(calendar.time)
    }

    /**
     * Parses as UTC but reads YEAR from a device-zone calendar, so around New Year the local year
     * is returned. A malformed string throws ParseException to the caller.
     */
    fun getYearFromString(fulldate: String): String {
        val calendar = Calendar.getInstance()
        val filterCalFormat = SimpleDateFormat(FULL_DATE_FORMAT)
        filterCalFormat.timeZone = TimeZone.getTimeZone("UTC")
        calendar.time = filterCalFormat.parse(fulldate)
        return calendar.get(Calendar.YEAR).toString()
    }

    /**
     * Month and four-digit year of the calendar's instant in the device zone, slashed;
     * getExpServer writes the same fields with no separator.
     */
    fun getExpReadable(expCal: Calendar): String {
        return SimpleDateFormat(EXP_READABLE, Locale.US).format(expCal.time)
    }

    fun getExpServer(expCal: Calendar): String {
        return SimpleDateFormat(EXP_SERVER, Locale.US).format(expCal.time)
    }

    /**
     * The name comes from today's local date only, so every call on the same day gives the same
     * name.
     */
    fun getImageFileName(): String {
        val calendar = Calendar.getInstance()
        return SimpleDateFormat(IMG_FILE_NAME_FORMAT, Locale.US).format(calendar.time)
    }

    /**
     * Reads MMM dd,yyyy, with no space after the comma, and prints the full month name and year.
     * Null or unparseable input gives an empty string, and this catch prints no trace.
     */
    fun getDocumentMonthYear(createdDate: String?): String {
        if (createdDate == null) return ""
        return try {
            val calendar = Calendar.getInstance()
            calendar.time =
                SimpleDateFormat(DOCUMENT_CREATE_DATE_FORMAT, Locale.US).parse(createdDate)
            SimpleDateFormat(DOCUMENT_MONTHYEAR_FORMAT, Locale.US).format(calendar.time)
        } catch (e: ParseException) {
            ""
        }
    }

    fun parseFromCreatedDate(createdDate: String?): Long? {
        if (createdDate == null) return null
        return try {
            // The text is read as UTC. Null or unparseable input
            // gives null.
            val date = SimpleDateFormat(FULL_DATE_FORMAT, Locale.US)
                .also { it.timeZone = TimeZone.getTimeZone("UTC") }.parse(createdDate)
            date?.time
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The calendar's zone is set to UTC before its time, so fields such as YEAR, MONTH and
     * DAY_OF_MONTH give the UTC date of the string. A parse failure skips both steps and leaves
     * the current moment in the device zone.
     */
    fun calendarFromBirthData(birthDate: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            val filterCalFormat = SimpleDateFormat(FULL_DATE_FORMAT)
            filterCalFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = filterCalFormat.parse(birthDate)
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            calendar.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return calendar
    }

    /**
     * Reads dd/MM/yyyy as UTC midnight. Setting the zone after the time keeps the instant and
     * makes the fields report the UTC date, so DAY_OF_MONTH equals the day in the string. On
     * failure the calendar holds the current moment in the device zone.
     */
    fun calendarFromString(birthDate: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            val filterCalFormat = SimpleDateFormat(FULL_CAL_FORMAT, Locale.US)
            filterCalFormat.timeZone = TimeZone.getTimeZone("UTC")
            calendar.time = filterCalFormat.parse(birthDate)
            calendar.timeZone = TimeZone.getTimeZone("UTC")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return calendar
    }

    /**
     * Same as calendarFromString for the full pattern: the instant is kept and the fields are read
     * in UTC.
     */
    fun calendarFromFullFormat(birthDate: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            val filterCalFormat = SimpleDateFormat(FULL_DATE_FORMAT, Locale.US)
            filterCalFormat.timeZone = TimeZone.getTimeZone("UTC")
            calendar.time = filterCalFormat.parse(birthDate)
            calendar.timeZone = TimeZone.getTimeZone("UTC")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return calendar
    }

    /**
     * Reads MMM dd,yyyy with US month names in the device zone; null or unparseable input gives
     * null.
     */
    fun getDateFromCreatedDateString(createdDate: String?): Date? {
        if (createdDate == null) return null
        return try {
            val pattern = EXPENSE_DATA_FORMAT
            val dateFormat = SimpleDateFormat(pattern, Locale.US)
            dateFormat.parse(createdDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Sets today's local hour (0–23), minute and second and leaves the millisecond field at its
     * current value; the calendar is lenient, so hour 24 rolls into the next day.
     */
    fun getTodayTimeInMillis(hour: Int, minute: Int, second: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = second
        return calendar.timeInMillis
    }

    /**
     * Hour 0–23 of the instant in the device zone.
     */
    fun getHourFromTimeInMills(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar[Calendar.HOUR_OF_DAY]
    }

    /**
     * Maps a position to an interval in milliseconds: 0 gives 3,600,000, 1 gives 7,200,000, 2
     * gives 16,200,000 (4 h 30 min) and 3 gives 21,600,000; any other position gives 0.
     */
    fun getFrequencyMillis(frequencyPosition: Int): Long {
        return when (frequencyPosition) {
            0 -> {
                TimeUnit.HOURS.toMillis(1)
            }
            1 -> {
                TimeUnit.HOURS.toMillis(2)
            }
            2 -> {
                TimeUnit.HOURS.toMillis(4) + TimeUnit.MINUTES.toMillis(30)
            }
            3 -> {
                TimeUnit.HOURS.toMillis(6)
            }
            else -> {
                0
            }
        }
    }

    /**
     * Null gives null, but a malformed non-null string throws ParseException to the caller. The
     * returned calendar keeps the device zone, so its fields show local time.
     */
    fun getCalendarFromTZ(dateString: String?): Calendar? {
        if (dateString == null) return null
        val dateFormat = SimpleDateFormat(FULL_DATE_FORMAT, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val parsedDate = dateFormat.parse(dateString)
        val cal = Calendar.getInstance()
        cal.time = parsedDate
        return cal
    }

    fun getNonNullCalendarFromTZ(dateString: String?): Calendar {
        return if (dateString == null) {
            Calendar.getInstance()
        } else {
            // The formatter reads the string in UTC, as getCalendarFromTZ does. Null gives the
            // current moment.
            val dateFormat = SimpleDateFormat(FULL_DATE_FORMAT, Locale.getDefault())
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A malformed string throws ParseException here; null is the only case handled.
            val parsedDate = dateFormat.parse(dateString)
            val cal = Calendar.getInstance()
            cal.time = parsedDate
            cal
        }
    }

    /**
     * Null gives NA, and a bad string still throws from getCalendarFromTZ. The label is the US
     * abbreviated weekday, a newline and the local two-digit day.
     */
    fun getGraphXAxisDate(dateTime: String?): String {
        val calendar = getCalendarFromTZ(dateTime) ?: return "NA"
        return SimpleDateFormat(GRAPH_XAXIS, Locale.US).format(calendar.time)
    }

    /**
     * Both ends are printed in UTC: the start as the day alone and the end as day, short month, a
     * newline and the year, giving for example 03 - 09 Mar with the year below. The start's month
     * and year are not shown.
     */
    fun getRange(startCal: Calendar, endCal: Calendar): String {
        val startDate = SimpleDateFormat(ONLY_DATE, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
            .format(startCal.time)
        val endDate = SimpleDateFormat(GRAPH_DATE_YEAR, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
            .format(endCal.time)
        return "$startDate - $endDate"
    }

    /**
     * These graph helpers print in the device zone and default locale, unlike getRange, which uses
     * UTC.
     */
    fun getGraphDate(cal: Calendar): String {
        return SimpleDateFormat(GRAPH_DATE_YEAR, Locale.getDefault()).format(cal.time)
    }

    fun getGraphDateMonth(cal: Calendar): String {
        return SimpleDateFormat(GRAPH_DATE_YEAR2, Locale.getDefault()).format(cal.time)
    }

    fun getGraphDateYear(cal: Calendar): String {
        return SimpleDateFormat(GRAPH_DATE_YEAR3, Locale.getDefault()).format(cal.time)
    }


    fun getGraphDateDay(cal: Calendar): String {
        return SimpleDateFormat(GRAPH_DATE_YEAR4, Locale.getDefault()).format(cal.time)
    }

    /**
     * Full month name in the default locale above the four-digit year.
     */
    fun getMonthFromCal(cal: Calendar): String {
        return SimpleDateFormat(ONLY_MONTH, Locale.getDefault()).format(cal.time)
    }

    /**
     * Day of month of the UTC date as a number: 05 becomes 5. Null gives 0, and a malformed string
     * throws from getCalendarFromTZ.
     */
    fun getDateAlone(dateTime: String?): Int {
        val calendar = getCalendarFromTZ(dateTime) ?: return 0
        val dateString =
            SimpleDateFormat(ONLY_DATE, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
                .format(calendar.time)
        return dateString.toIntOrNull() ?: 0
    }

    /**
     * Returns a calendar at the parsed UTC instant with the zone left at the device's, or the
     * current moment on failure.
     */
    fun getDayNameAndDateFromDate(day: String): Calendar {
        val calendarDate = Calendar.getInstance()
        return try {
            val filterCalFormat = SimpleDateFormat(FULL_DATE_FORMAT, Locale.US)
            filterCalFormat.timeZone = TimeZone.getTimeZone("UTC")
            calendarDate.time = filterCalFormat.parse(day)
            calendarDate
        } catch (e: ParseException) {
            e.printStackTrace()
            calendarDate
        }
    }

    /**
     * EEE-dd in US English, such as Tue-05, is split on the hyphen; the first three letters of the
     * weekday go through getChineseWeekDayName, and the day follows after a space. Both parts are
     * taken in UTC.
     */
    fun getDayNameAndDate(cal: Calendar): String {
        val day = SimpleDateFormat(TRENDS_XAXIS_FORMAT, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
            .format(cal.time)
        val dayArray = day.split("-")
        val dayName = dayArray[0].substring(0, 3)
        return dayName.getChineseWeekDayName() + "${TRENDS_XAXIS_DELIMITER}${dayArray[1]}"
    }

    /**
     * Same output as getDayNameAndDate, built from a full-pattern string parsed as UTC; a parse
     * failure gives an empty string.
     */
    fun getDayNameAndDateFromString(dateTimeString: String): String {
        val calendarDate = Calendar.getInstance()
        return try {
            val format = SimpleDateFormat(FULL_DATE_FORMAT, Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            calendarDate.time = format.parse(dateTimeString)
            calendarDate.timeZone = TimeZone.getTimeZone("UTC")
            val day =
                SimpleDateFormat(TRENDS_XAXIS_FORMAT, Locale.US).also { it.timeZone = TimeZone.getTimeZone("UTC") }
                    .format(calendarDate.time)
            val dayArray = day.split("-")
            val dayName = dayArray[0].substring(0, 3)
            dayName.getChineseWeekDayName() + "${TRENDS_XAXIS_DELIMITER}${dayArray[1]}"
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * True from just after 20:00:00 local time through the night until just before 08:00:00; both
     * boundaries are excluded because isAfter and isBefore are strict. The window crosses
     * midnight, so the two tests are joined with or.
     */
    fun checkTimeForFeedbacks(): Boolean{
        val now = LocalTime.now()

        return now.isAfter(LocalTime.parse("20:00:00")) || now.isBefore(LocalTime.parse("08:00:00"))
    }

    /**
     * Reads 24-hour HH:mm text into a Date on the epoch day in the device zone; unparseable text
     * gives Date(0), the epoch itself.
     */
    private fun parseDate(date: String): Date {

        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return try {
            format.parse(date)
        } catch (e: java.text.ParseException) {
            Date(0)
        }
    }

    /**
     * Copies an asset into the cache directory on first use and returns that file afterwards; an
     * existing file is reused as is, so a changed asset is not copied again while the cached copy
     * remains. The use blocks close both streams even if the copy throws.
     */
    fun getFileFromAssets(context: Context, fileName: String): File {
        val file = File(context.cacheDir, fileName)

        if (!file.exists()) {
            FileOutputStream(file).use { output ->
                context.assets.open(fileName).use { input ->
                    input.copyTo(output)
                }
            }
        }

        return file
    }

    // Returns the zero-based month of the current date.
    fun currentDayOfTheMonth(): Int {
        val date = Date()
        val cal: Calendar = Calendar.getInstance()
        cal.setTime(date)

        cal.get(Calendar.DAY_OF_WEEK)
        // MONTH is read from a calendar in the device zone, so the value follows the local date.
        val month = cal.get(Calendar.MONTH)

        cal.set(cal.get(Calendar.YEAR), month, 1)

        LocalDateTime.ofInstant(cal.toInstant(), cal.getTimeZone().toZoneId()).toLocalDate()

        return month

    }

}
