/*
 * Stateless helpers that turn stored sleep-session results and the user's questionnaire into risk
 * words, then turn those words into colors, labels and recommendation card lists for the screens.
 * The two calculators, calculateUpdatedRiskLogic and calculateOSARisk, return "normal", "low",
 * "intermediate", "high" or an empty string. That same text is the key that getRiskColor,
 * getInterested, getNextInterestedList, getExplore and the analysis title and description methods
 * switch on; words they do not list fall to a default branch or to an empty result. The list
 * builders also take a lower-case country code in the form getUserCountry returns, and only "au"
 * and "nz" get their own links. Several methods color, show or hide Views passed in, so they must
 * run on the main thread; the rest only read resources, the stored user or the file system.
 */
package com.dorvedor.mynight.helpers

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.models.gson.main.ExploreItem
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.today.InterestItem
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Every method is called as Calculations.method with no setup and keeps nothing between calls.
 * Only two methods call others here: calculateOSARisk uses getAge, and getSleepAnalysisTitle uses
 * getUserCountry.
 */
object Calculations {

    /**
     * Maps the four lower-case risk words that calculateUpdatedRiskLogic and calculateOSARisk
     * produce to resolved color ints. Matching is exact and case-sensitive, so "High" or " high"
     * does not match any branch.
     */
    fun getRiskColor(context: Context, risk: String): Int {
        when (risk) {
            "normal" -> return ContextCompat.getColor(context, R.color.blue_text)
            "low" -> return ContextCompat.getColor(context, R.color.secondaryVariant)
            "intermediate" -> return ContextCompat.getColor(
                context,
                R.color.symptomsColor
            )
            "high" -> return ContextCompat.getColor(context, R.color.highColor)
        }

        // Unmatched risks, including the empty string the calculators return when they cannot
        // decide, yield 0, which as an ARGB color int is fully transparent.
        return 0
    }

    /**
     * Works like getRiskColor but is keyed on capitalized severity words, so the lower-case
     * "normal" used elsewhere in this object does not match here. A null desc matches no branch.
     */
    fun setDetailColor(desc: String?, context: Context): Int? {
        when (desc) {
            "Normal" -> return ContextCompat.getColor(context, R.color.blue_text)
            "Severe" -> return ContextCompat.getColor(context, R.color.highColor)
            "Moderate" -> return ContextCompat.getColor(context, R.color.symptomsColor)
            "Mild" -> return ContextCompat.getColor(context, R.color.yellow)
        }
        // Unlike getRiskColor, an unknown word is signalled with null rather than 0, so callers
        // must handle the nullable result before applying it as a color.
        return null
    }

    /**
     * Binds a severity level from 1 to 4 onto an arrow icon and a label, changing both views in
     * place. Nothing is returned, so the caller sees the result only through the views.
     */
    fun getSleepApneaRiskFor(
        sleepConditions: Int,
        img: ImageView,
        tv: TextView,
        context: Context
    ) {
        // Both views are made visible first. A view hidden by the fallback branch in an earlier
        // call, for example in a reused list row, therefore shows again when it is bound to a
        // known level.
        img.visibility = View.VISIBLE
        tv.visibility = View.VISIBLE
        when (sleepConditions) {
            1 -> {
                img.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_up_arrow_green
                    )
                )
                // Level 1 uses the same green arrow as the fallback branch and turns it half a
                // turn.
                img.rotation = 180F
                tv.text = "正常"
                // The single-argument setTextAppearance needs API level 23 or higher.
                tv.setTextAppearance(R.style.TextView_Body1_RobotoRegular_Blue)
                // The color is set after setTextAppearance because a style can carry its own text
                // color. In the opposite order, the style would replace the green.
                tv.setTextColor(context.getColor(R.color.green))
            }
            2 -> {
                // Levels 2 to 4 use the same text appearance and differ only in label, arrow
                // drawable and color.
                tv.text = "轻度"
                tv.setTextAppearance(R.style.TextView_Body1_RobotoRegular_onSecondary)
                img.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_up_arrow_yellow
                    )
                )
                img.rotation = 180f
                tv.setTextColor(context.getColor(R.color.orange))
            }
            // Levels 1, 2 and the fallback set rotation to 180, but levels 3 and 4 never set
            // rotation. Those arrows keep whatever rotation the ImageView already had, such as the
            // 180 left by an earlier level 1 or 2 binding on the same view.
            3 -> {
                tv.text = "中度"
                tv.setTextAppearance(R.style.TextView_Body1_RobotoRegular_onSecondary)
                img.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_up_arrow_p_red
                    )
                )
                tv.setTextColor(context.getColor(R.color.level_3))
            }
            4 -> {
                tv.text = "重度"
                tv.setTextAppearance(R.style.TextView_Body1_RobotoRegular_onSecondary)
                img.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_up_arrow_red
                    )
                )
                tv.setTextColor(context.getColor(R.color.highColor))
            }
            else -> {
                // Any level outside 1 to 4, such as 0 or -1, still loads the green arrow and sets
                // its rotation, then hides both views. INVISIBLE keeps their layout space, so
                // surrounding views do not move.
                img.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_up_arrow_green
                    )
                )
                img.rotation = 180F
                img.visibility = View.INVISIBLE
                tv.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Returns the label for a category index and colors the passed TextView as a side effect. The
     * label itself is not written to the view here, so the caller must set the text.
     */
    fun getSleepConditionFor(
        bqCategoryIndex: Int,
        sleepIssueIndiactorDescTV: TextView,
        context: Context
    ): String {
        when (bqCategoryIndex) {
            0 -> {
                // Indexes 0 and 1 both color the view blue. Index 0 takes its text from a string
                // resource, while index 1 returns a literal Chinese label that does not go through
                // resources.
                val sleepCondition = context.getString(R.string.modelSleepBreathingIssuemodelSleepBreathingIssueSeveresleepAnalysisType0)
                sleepIssueIndiactorDescTV.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_text
                    )
                )
                return sleepCondition
            }
            1 -> {
                sleepIssueIndiactorDescTV.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_text
                    )
                )
                return "正常"
            }

            // Indexes 2, 3 and 4 use rising severity colors: yellow, then the symptoms color, then
            // the high color. The same colors appear in getRiskColor and setDetailColor.
            2 -> {
                val sleepCondition = context.getString(R.string.modelSleepBreathingIssuemodelSleepBreathingIssueSeveresleepAnalysisType1)
                sleepIssueIndiactorDescTV.setTextColor(ContextCompat.getColor(context, R.color.yellow))
                return sleepCondition
            }

            3 -> {
                val sleepCondition = context.getString(R.string.track_mode_questionnaire_2options2)
                sleepIssueIndiactorDescTV.setTextColor(ContextCompat.getColor(context, R.color.symptomsColor))
                return sleepCondition
            }

            4 -> {
                val sleepCondition = context.getString(R.string.modelSleepBreathingIssuemodelSleepBreathingIssueSeveresleepAnalysisType2)
                sleepIssueIndiactorDescTV.setTextColor(ContextCompat.getColor(context, R.color.highColor))
                return sleepCondition
            }
            else -> {
                // Any other index, including negatives and values above 4, returns the
                // not-enough-data text and leaves the view's current color alone, so a color from
                // an earlier call can remain.
                return context.getString(R.string.genericnotEnoughDataText)
            }
        }
    }

    /**
     * Sorts a breathing-pause count, given as text, into the bands 0–5, 6–14, 15–29 and 30 or
     * more. It colors the TextView and returns an English label for the band.
     */
    fun getBreathingPausesDesc(
        brp: String,
        breathingPausesDescTV: TextView,
        context: Context
    ): String {
        // The label starts empty, so a parsed value that fits no band (anything below zero)
        // returns an empty label and leaves the view color unchanged.
        var lbl = ""
        if (brp != "") {
            val newBrp = brp.toDouble().toInt()
            // The bands touch without gaps for whole numbers, and truncation means every
            // non-negative input lands in exactly one of them.
            if (newBrp in 0..5) {
                breathingPausesDescTV.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_text
                    )
                )
                lbl = "Healthy"
            } else if (newBrp in 6..14) {
                breathingPausesDescTV.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.yellow
                    )
                )
                lbl = "Mild Risk"
            } else if (newBrp in 15..29) {
                breathingPausesDescTV.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.symptomsColor
                    )
                )
                lbl = "Moderate Risk"
            } else if (newBrp >= 30) {
                breathingPausesDescTV.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.highColor
                    )
                )
                lbl = "Server Risk"
            }
        } else {
            breathingPausesDescTV.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.highColor
                )
            )
            // Only the exact empty string reaches this branch. Whitespace such as " " goes to the
            // numeric branch instead and fails to parse there.
            lbl = "Not able to determine"
        }
        return lbl
    }

    /**
     * Normalizes a breathing-index description. The exact text "Not able to determine" becomes
     * "Not enough data", "Normal" and "None" become "None", and every other string, including the
     * empty string, becomes the apnea-risk label.
     */
    fun getBreathingIndex(index: String): String {
        return when (index) {
            "Not able to determine" -> "Not enough data"
            "Normal", "None" -> "None"
            else -> "Sleep Apnea Risk"
        }
    }

    /**
     * Computes the whole years between a birth-date string and now. It returns -1 for a date in
     * the future and 0 when parsing fails.
     */
    fun getAge(date: String, isYearMontDay: Boolean = false): Int {

        // The pattern is chosen by separator. isYearMontDay picks between the DateHelper
        // birth-date formats and the age formats, and each has a dash and a slash variant. A dash
        // is tested first, so text containing both separators uses the dash pattern. Text with
        // neither keeps this default-constructed SimpleDateFormat, which uses the default locale's
        // pattern instead of a DateHelper one.
        var simpleDateFormat = SimpleDateFormat()
        if (isYearMontDay) {
            when {
                date.contains("-") -> simpleDateFormat = SimpleDateFormat(DateHelper.BIRTHDATE_FORMAT, Locale.US)
                date.contains("/") -> simpleDateFormat = SimpleDateFormat(DateHelper.BIRTHDATE_FORMAT_, Locale.US)
            }
        } else {
            when {
                date.contains("-") -> simpleDateFormat = SimpleDateFormat(DateHelper.AGE_DOB_FORMAT, Locale.US)
                date.contains("/") -> simpleDateFormat = SimpleDateFormat(DateHelper.AGE_SLASH_FORMAT, Locale.US)
            }
        }
        return try {
            // The date is parsed in UTC, while Calendar.getInstance below uses the device's
            // default zone. A date parsed as midnight UTC can therefore read as the previous
            // calendar day in zones west of UTC, which moves the day used in the comparisons by
            // one.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val birthDate = simpleDateFormat.parse(date)
            val today = Calendar.getInstance()
            val dob = Calendar.getInstance()
            dob.time = birthDate
            // A parsed date later than the current instant returns -1, a value distinct from the 0
            // returned on a parse failure.
            if (dob.after(today)) {
                return -1
            }
            val todayYear = today.get(Calendar.YEAR)
            val dobYear = dob.get(Calendar.YEAR)
            // Adding 1 to both months keeps the comparison unchanged, because both sides move by
            // the same amount.
            val todayMonth = today.get(Calendar.MONTH) + 1
            val dobMonth = dob.get(Calendar.MONTH) + 1
            val todayDay = today.get(Calendar.DAY_OF_MONTH)
            val dobDay = dob.get(Calendar.DAY_OF_MONTH)
            // Example: with a year difference of 40, today in month 3 day 10 and a birth date in
            // month 3 day 15, the months are equal and 15 > 10, so age drops to 39. A birth date
            // on month 3 day 10 fails the day test and 40 stands. A birth month of 7 lowers it to
            // 39 by the month test alone.
            var age = todayYear - dobYear
            // birthday not reached yet this year
            if (todayMonth <= dobMonth) {
                if (todayMonth == dobMonth) {
                    if (dobDay > todayDay) {
                        age--
                    }
                } else {
                    age--
                }
            }
            age
        } catch (ex: ParseException) {
            // Only ParseException is caught; it is printed and 0 is returned. calculateOSARisk
            // treats that 0 like any other age that is not over 50.
            ex.printStackTrace()
            0
        }
    }

    /**
     * Reduces several nights to one risk word by taking the highest sleepCondition across the
     * records. The order of the list does not affect the result.
     */
    fun calculateUpdatedRiskLogic(list: ArrayList<SleepLocalData>): String {
        val finalList = arrayListOf<Int>()
        for (record in list) {
            val sleepCondition = record.sleepData?.sleepCondition
            // Records whose condition equals 255 are left out of the maximum. Records with no
            // sleepData or no condition add nothing at the next line.
            if (sleepCondition?.toInt() == 255) continue
            record.sleepData?.sleepCondition?.let { finalList.add(it.toInt()) }
        }

        // Example: conditions 1, 3 and 255 give the list [1, 3], maximum 3, so the result is
        // "intermediate". An empty list, from no records or all records skipped, gives null and an
        // empty string, as does any maximum above 4 or below 0.
        return when (finalList.maxOrNull()) {
            null -> {
                ""
            }
            0, 1 -> {
                "normal"
            }
            2 -> {
                "low"
            }
            3 -> {
                "intermediate"
            }
            4 -> {
                "high"
            }
            else -> ""
        }
    }

    /**
     * Gives a benchmark verdict from the first three qualifying sleep-analysis sessions, using the
     * largest ahiValue among them. It returns an empty string when there are fewer than three
     * sessions or nothing usable among them.
     */
    fun calculateOsaBechMarkRisk(localList: ArrayList<SleepLocalData>): String {
        // The size check on the raw list only ends the work early. The check on the filtered count
        // below is what keeps subList(0, 3) within range.
        if (localList.size >= 3) {
            val finalList = arrayListOf<Int>()
            // A session qualifies only if its type is exactly "sleepAnalysis" and breathingPauses
            // is non-null. The value read later is ahiValue, so a qualifying session can still
            // contribute nothing.
            val greaterCountList = localList.filter {
                it.sessionType == "sleepAnalysis" && it.sleepData?.breathingPauses != null
            }
            if (greaterCountList.size >= 3) {
                // The first three sessions in the caller's list order are used, not the latest or
                // the worst, so the caller's ordering decides which nights count.
                val sublist = greaterCountList.subList(0, 3)
                for (record in sublist) {
                    val sleepCondition = record.sleepData?.sleepCondition
                    // Sessions with condition 255, or with no ahiValue, are skipped and not
                    // replaced by a fourth. finalList can therefore hold fewer than three values,
                    // or none.
                    if (sleepCondition != null && sleepCondition.toInt() == 255) continue
                    val ahiValue = record.sleepData?.ahiValue ?: continue
                    finalList.add(ahiValue.toInt())
                }

                // If none of the three sessions gives a usable value, the result is an empty
                // string.
                val maxValue = finalList.maxOrNull() ?: return ""
                return when {
                    // Any maximum of 3 or more is "Detected". Example: values 1, 2 and 4 give
                    // maximum 4 and "Detected"; 1, 2 and 0 give 2 and "SeekAdvice"; 0 and 1 give
                    // "NotDetected". A negative maximum reaches the else branch and returns an
                    // empty string.
                    maxValue >= 15 || maxValue >= 3 -> {
                        "Detected"
                    }
                    maxValue == 2 -> {
                        "SeekAdvice"
                    }
                    maxValue == 1 || maxValue == 0 -> {
                        "NotDetected"
                    }
                    else -> ""
                }
            }
        }
        return ""
    }

    /**
     * Combines the average breathing-pause count over sleep-analysis sessions with a questionnaire
     * score from the stored user profile. The result is one of the four risk words, or an empty
     * string.
     */
    fun calculateOSARisk(localList: ArrayList<SleepLocalData>, context: Context): String {
        if (localList.size >= 3) {
            // The total is kept as a Double so the average below keeps its fraction.
            var totalBrpts = 0.00;
            // The user may be null. In that case every questionnaire test below compares null with
            // a string and is false, age and bmi are null, and the score is 0.
            val user = MyNightDriveApp.getUser(context)
            // Unlike calculateOsaBechMarkRisk, this uses every qualifying session, not just the
            // first three.
            val greaterCountList = localList.filter {
                it.sessionType == "sleepAnalysis" && it.sleepData?.breathingPauses != null
            }
            for (record in greaterCountList) {
                val validValue = record.sleepData?.breathingPauses ?: continue
                // Only values whose text parses as a whole number are added, so "12.5" or "n/a"
                // adds nothing but still counts in the divisor below.
                if (validValue.toIntOrNull() != null) {
                    totalBrpts+=validValue.toDouble()
                }
            }
            var score = 0

            // Example: pauses "12", "18" and "x" total 30 over 3 sessions, an average of 10.0. If
            // no session qualifies, the division is 0.0 by 0 and gives NaN; every comparison below
            // is then false and the method returns an empty string.
            val avgBrpts = totalBrpts/ greaterCountList.size
            // getAge is called with the year-month-day formats. Its -1 and 0 error results never
            // pass the over-50 test in the score.
            val age = user?.dateOfBirth?.let { getAge(it, true) }
            val sleepAssessment = user?.sleepAssessment

            // bmi counts as a risk factor only when it is present and strictly above 35.00;
            // exactly 35.00 does not count.
            val bmi = sleepAssessment?.bmi

            // each matching assessment answer adds one risk factor to the score
            score = listOf(
                sleepAssessment?.doYouFeelTired == context.getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0),
                sleepAssessment?.haveYouBeenToldYouSnore == context.getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0),
                sleepAssessment?.haveYouBeenToldThatYouHoldourBreath == context.getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0),
                sleepAssessment?.gender == context.getString(R.string.track_mode_questionnaire_6options1),
                (age != null && age > 50),
                (bmi != null && bmi > 35.00),
                sleepAssessment?.neckSize == context.getString(R.string.nightTimeDiaryQuestionsquestionOneOptions1),
                sleepAssessment?.doYouHaveBoolPressure == context.getString(R.string.nightTimeDiaryQuestionsquestionOneOptions0)
            ).count { it }
            when {
                (avgBrpts >= 20) || ((20.00 >= avgBrpts && avgBrpts >= 15.00) && score>=3)-> {
                    // Branch order matters. An average of 20 or more is always "high". An average
                    // from 15 to 20 inclusive is "high" only with a score of 3 or more; otherwise
                    // the next branch makes it "intermediate".
                    return "high"
                }
                ((20.00 >= avgBrpts && avgBrpts >= 15.00)) && score<3 -> {
                    return "intermediate"
                }
                ((14.00 >= avgBrpts && avgBrpts >= 10)) && score>=5 -> {
                    // For averages from 10 to 14 inclusive, a score of at least 5 of the 8 factors
                    // raises the result to "high", and anything less gives "low". Example: an
                    // average of 12.0 with score 5 gives "high"; with score 4 it gives "low".
                    return "high"
                }
                ((14.00 >= avgBrpts && avgBrpts >= 10)) && score<5-> {
                    return "low"
                }
                // Averages from 5 up to, but not including, 10 are "low" whatever the score, and
                // averages below 5 are "normal". An average strictly between 14 and 15, such as
                // 14.5, matches no branch and falls through to the empty string.
                avgBrpts >= 5.00 && avgBrpts < 10.00 -> {
                    return "low"
                }
                avgBrpts <5 -> {
                    return "normal"
                }

            }
        }
        // Reached when the raw list has fewer than three records, or when no branch above matched.
        return ""
    }

    /**
     * Always builds exactly two recommendation cards. "normal" and "low" get the sleep-health and
     * consultation pair; every other risk, including "intermediate", "high" and the empty string,
     * gets the home-test and therapy pair. The country code only chooses which links the cards
     * open: "au" and "nz" have their own, and every other code shares a default set.
     */
    fun getInterested(risk: String, context: Context, country: String): ArrayList<InterestItem> {
        val list: ArrayList<InterestItem> = ArrayList()
        // These are vals with no initial value. Kotlin accepts that only because every country
        // branch assigns both of them exactly once before they are used.
        val urlA: String
        val urlB: String

        when (risk) {
            "normal",
            "low" -> {
                when (country) {
                    "au" -> {
                        urlA = "https://shop.vendor-au.example/sleep-health/fall-asleep-faster?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                        urlB = "https://www.vendor-au.example/sleep-apnea/what-is-sleep-apnea?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"

                    }
                    "nz" -> {
                        urlA = "https://shop.partner-nz.example/sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                        urlB = "https://www.partner-nz.example/sleeping-disorder-signs?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"

                    }
                    else -> {
                        urlA = "https://www.vendor.example/myd/sleep-solutions"
                        urlB = "https://www.vendor.example/myd/talk-to-sleep-coach"
                    }
                }

                // The !! makes a drawable that cannot be loaded throw NullPointerException instead
                // of producing a card without an icon. The same holds for every getDrawable call
                // in these list builders.
                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(context, R.drawable.ic_sleep_health)!!,
                        context.getString(R.string.trackModeImproveTabsleepHealthTitle),
                        context.getString(R.string.trackMode1stTabTodayNight1rowHeader),
                        urlA
                    )
                )
                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_sleep_consultation
                        )!!,
                        context.getString(R.string.sleep_consult),
                        context.getString(R.string.dorvedorSupports1buttonText),
                        urlB
                    )
                )
            }
            else -> {
                // All risks other than "normal" and "low" end up here, so a misspelled risk word
                // shows the home-test and therapy cards.
                when (country) {
                    "au" -> {
                        urlA = "https://shop.vendor-au.example/home-sleep-test?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                        urlB = "https://www.vendor-au.example/cpap-trial?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"

                    }
                    "nz" -> {
                        urlA = "https://shop.partner-nz.example/home-sleep-tests?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                        urlB = "https://www.partner-nz.example/cpap-trial-signup?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                    }
                    else -> {
                        urlA = "https://www.vendor.example/myd/sleep-test"
                        urlB = "https://www.vendor.example/myd/cpap-trial"
                    }
                }

                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(context, R.drawable.ic_home_sleep_test)!!,
                        context.getString(R.string.todaySleepAnalysisNight3CompletedinterestedViewTitle),
                        context.getString(R.string.todaySleepAnalysisNight3CompletedinterestedViewButtonTitle),
                        urlA
                    )
                )
                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_sleep_apnea_therapies
                        )!!,
                        context.getString(R.string.cpapTherapyLandingscreenTitle),
                        context.getString(R.string.trackMode1stTabTodayNight1rowHeader),
                        urlB
                    )
                )

            }

        }
        return list
    }

    /**
     * Builds a two-card list whose links start from defaults, with some of them overwritten per
     * country. A country without its own arm for a risk keeps the defaults. Only the four exact
     * risk words add cards; any other risk, including the empty string, returns an empty list.
     */
    fun getNextInterestedList(
        context: Context,
        risk: String,
        country: String
    ): ArrayList<InterestItem> {
        val list: ArrayList<InterestItem> = ArrayList()

        // These four defaults are reassigned selectively below. The link a card receives therefore
        // depends on the risk, on which variable that risk's cards read, and on which variables
        // the country arm overwrites.
        var urlA =
            "https://www.partner-nz.example/partner-clinics?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
        var urlB = "https://www.vendor.example/myd/sleep-test"
        var urlC = "https://www.vendor.example/myd/sleep-solutions"
        var urlD = "https://www.vendor.example/myd/talk-to-sleep-coach"

        when (risk) {
            "normal" -> {
                when (country) {
                    "au" -> {
                        urlC =
                        "https://shop.vendor-au.example/sleep-health/fall-asleep-faster?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                        // For "au" and "nz", the first normal-risk card gets an empty link; for
                        // other countries it keeps the default urlD set above. The second card
                        // reads urlC, which each country arm may have replaced.
                        urlD = ""
                    }
                    "nz" -> {
                        urlC =
                        "https://shop.partner-nz.example/sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                        urlD = ""
                    }
                }

                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(context, R.drawable.ic_sleep_health)!!,
                        context.getString(R.string.trackModeImproveTabsleepHealthTitle),
                        context.getString(R.string.trackMode1stTabTodayNight1rowHeader),
                        urlD
                    )
                )
                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_sleep_consultation
                        )!!,
                        context.getString(R.string.sleep_consult),
                        context.getString(R.string.dorvedorSupports1buttonText),
                        urlC
                    )
                )
            }
            "low" -> {
                when (country) {
                    "au" -> {
                        urlD =
                        "https://shop.vendor-au.example/sleep-health/fall-asleep-faster?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                        // In the "low" branch the first card reads urlB, which is emptied for "au"
                        // and "nz", and the second reads urlD. This branch has no else arm, so
                        // other countries keep both defaults.
                        urlB = ""
                    }
                    "nz" -> {
                        urlD =
                        "https://shop.partner-nz.example/sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                        urlB = ""
                    }
                }

                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(context, R.drawable.ic_sleep_health)!!,
                        context.getString(R.string.todaySleepAnalysisNight3CompletedinterestedViewTitle),
                        context.getString(R.string.buy),
                        urlB
                    )

                )
                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_sleep_consultation
                        )!!,
                        context.getString(R.string.cpapTherapyLandingscreenTitle),
                        context.getString(R.string.dorvedorSupports1buttonText),
                        urlD
                    )
                )
            }
            "intermediate" -> {
                when (country) {
                    "au" -> {
                        urlA =
                            "https://www.vendor-au.example/book-an-appointment?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                        urlB =
                            "https://shop.vendor-au.example/home-sleep-test?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                    }
                    "nz" -> {
                        // The "nz" arm replaces only urlB. The therapy card below, which reads
                        // urlA, keeps the first default link for "nz".
                        urlB =
                            "https://shop.partner-nz.example/home-sleep-tests?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                    }
                    else -> {
                        urlA = "https://www.vendor.example/myd/talk-to-sleep-coach"
                        urlB = "https://www.vendor.example/myd/sleep-test"
                    }
                }

                // In the "intermediate" branch the home-test card reads urlB and the therapy card
                // reads urlA.
                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(context, R.drawable.ic_home_sleep_test)!!,
                        context.getString(R.string.todaySleepAnalysisNight3CompletedinterestedViewTitle),
                        context.getString(R.string.todaySleepAnalysisNight3CompletedinterestedViewButtonTitle),
                        urlB
                    )
                )
                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_sleep_apnea_therapies
                        )!!,
                        context.getString(R.string.cpapTherapyLandingscreenTitle),
                        context.getString(R.string.trackMode1stTabTodayNight1rowHeader),
                        urlA
                    )
                )
            }
            "high" -> {
                when (country) {
                    "au" -> {
                        urlA =
                            "https://www.vendor-au.example/book-an-appointment?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                        urlC =
                        "https://shop.vendor-au.example/sleep-health/fall-asleep-faster?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                    }
                    "nz" -> {
                        urlC =
                        "https://shop.partner-nz.example/sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"

                    }
                    else -> {
                        // For "high", only "au" and other countries replace urlA, and "nz" keeps
                        // the default. urlC is replaced only for "au" and "nz", so other countries
                        // keep the default urlC.
                        urlA = "https://www.vendor.example/myd/talk-to-sleep-coach"
                    }
                }

                // This card's title and button text are literal English strings, unlike the
                // resource strings used in the other branches, so they are not localized.
                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(context, R.drawable.ic_home_sleep_test)!!,
                        "Home Sleep Test",
                        "Order",
                        urlA
                    )
                )
                list.add(
                    InterestItem(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_sleep_apnea_therapies
                        )!!,
                        context.getString(R.string.cpapTherapyLandingscreenTitle),
                        context.getString(R.string.trackMode1stTabTodayNight1rowHeader),
                        urlC
                    )
                )

            }
        }

        return list
    }

    /**
     * Builds the Explore cards. In CPAP mode there are four fixed cards whatever the risk and
     * country. Otherwise each listed risk gets its own set of cards, whose links depend on the
     * country, and any other risk gets an empty list.
     */
    fun getExplore(context: Context, risk: String, isCpap: Boolean, country: String): ArrayList<ExploreItem> {
        val list: ArrayList<ExploreItem> = ArrayList()
        // The links start unassigned. Each risk branch assigns, in all three country arms, every
        // variable it reads, which Kotlin's definite-assignment rule requires. urlD is assigned
        // and read only in the empty-risk branch.
        var urlA: String
        var urlB: String
        var urlC: String
        var urlD: String

        when {
            // isCpap is tested first, so risk and country are ignored entirely when it is true,
            // and the links are the same for every country.
            isCpap -> {
                list.add(
                    ExploreItem(
                        R.drawable.ic_explore_starting_cpap,
                        context.getString(R.string.switchedToCpapModeExploreCard1CardTitle),
                        context.getString(R.string.switchedToCpapModeExploreCard1CardMessage),
                        "https://www.vendor.example/myd/your-first-night-on-cpap"
                    )
                )
                list.add(
                    ExploreItem(
                        R.drawable.ic_use_to_cpap,
                        context.getString(R.string.switchedToCpapModeExploreCard2CardTitle),
                        context.getString(R.string.switchedToCpapModeExploreCard2CardMessage),
                        "https://www.vendor.example/myd/getting-use-to-cpap-therapy"
                    )
                )
                list.add(
                    ExploreItem(
                        R.drawable.ic_what_is_cpap_therapy,
                        context.getString(R.string.TodayScreenExploreOptionsGenerictitleForneedHelpFallingAsleep),
                        context.getString(R.string.switchedToCpapModeExploreCard3CardMessage),
                        "https://www.vendor.example/myd/need-help-falling-asleep"
                    )
                )
                list.add(
                    ExploreItem(
                        R.drawable.ic_sleep_position_cpap,
                        context.getString(R.string.switchedToCpapModeExploreCard4CardTitle),
                        context.getString(R.string.switchedToCpapModeExploreCard4CardMessage),
                        "https://www.vendor.example/myd/sleeping-positions"
                    )
                )
            }
            else -> {
                // "screenout", "low" and "normal" use the same three links per country and the
                // same four drawables. "high" and "intermediate" share a second set. The empty
                // risk gets a six-card set of its own.
                when (risk) {
                    "screenout" -> {
                        when (country) {
                            "au" -> {
                                urlA =
                                    "https://www.vendor-au.example/sleep-health/sleep-deprivation-symptoms?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.vendor-au.example/sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.vendor-au.example/sleep-health/how-to-sleep-better?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            "nz" -> {
                                urlA =
                                    "https://www.partner-nz.example/blog/lack-of-sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.partner-nz.example/trouble-sleeping?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.partner-nz.example/hubfs/HUBSPOT_PORTAL_ID/Partner_Whitepapers/Partner_8_Ways_To_Sleep_Better_Tonight.pdf?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            else -> {
                                urlA = "https://www.vendor.example/myd/lack-of-sleep"
                                urlB = "https://www.vendor.example/myd/improve-health"
                                urlC = "https://www.vendor.example/myd/tips-for-better-sleep"
                            }
                        }
                        // Cards are added in the order C, B, A, so the position in the list, not
                        // the variable letter, decides which card appears first.
                        list.add(
                            ExploreItem(
                                R.drawable.ic_tips_for_sleep,
                                context.getString(R.string.ExploreSectionCard3SleepQuestionnaireCardTitle),
                                context.getString(R.string.ExploreSectionCard3SleepQuestionnaireCardMessage),
                                urlC
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_awaken_your_best,
                                context.getString(R.string.ExploreSectionCard2SleepAnalysisCardTitle),
                                context.getString(R.string.ExploreSectionCard2SleepAnalysisCardMessage),
                                urlB
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_improve_sleeping_environment,
                                context.getString(R.string.ExploreSectionCard3SleepAnalysisCardTitle),
                                context.getString(R.string.ExploreSectionCard3SleepAnalysisNight2CardMessage),
                                urlA
                            )
                        )

                        // Every non-CPAP risk set ends with the same solution-finder card, whose
                        // link is the same for every country.
                        list.add(
                            ExploreItem(
                                R.drawable.ic_solution_finder,
                                context.getString(R.string.ExploreSectionCard6SleepQuestionnaireCardTitle),
                                context.getString(R.string.TodayScreenExploreOptionsGenericsubtitleForFindASleepSolution),
                                "https://www.vendor.example/myd/solution-finder"
                            )
                        )
                    }

                    "high" -> {
                        when (country) {
                            "au" -> {
                                urlA =
                                    "https://www.vendor-au.example/sleep-apnea/what-is-sleep-apnea?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.vendor-au.example/cpap?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.vendor-au.example/sleep-apnea/sleep-apnea-treatment?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            "nz" -> {
                                urlA =
                                    "https://www.partner-nz.example/sleeping-disorder-signs?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.partner-nz.example/cpap-therapy-treatment?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.partner-nz.example/sleep-apnea#TreatingApnea?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            else -> {
                                urlA = "https://www.vendor.example/myd/what-is-sleep-apnea"
                                urlB = "https://www.vendor.example/myd/what-is-cpap"
                                urlC = "https://www.vendor.example/myd/osa-treatment"
                            }
                        }

                        // For "high" the order is A, C, B: the what-is card, then the therapies
                        // card, then the CPAP card, before the fixed solution-finder card.
                        list.add(
                            ExploreItem(
                                R.drawable.ic_what_is_sleep_apnea,
                                context.getString(R.string.ExploreSectionCard4SleepQuestionnaireCardTitle),
                                context.getString(R.string.ExploreSectionCard4SleepQuestionnaireCardMessage),
                                urlA
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_sleep_apnea_therapies,
                                context.getString(R.string.TodayScreenExploreOptionsGenerictitleForsleepApneaTheraies),
                                context.getString(R.string.TodayScreenExploreOptionsGenericsubtitleForsleepApneaTheraies),
                                urlC
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_explore_what_is_cpap_therapy,
                                context.getString(R.string.TodayScreenExploreOptionsGenerictitleForwhatIsCpapTherapy),
                                context.getString(R.string.TodayScreenExploreOptionsGenericsubtitleForwhatIsCpapTherapy),
                                urlB
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_solution_finder,
                                context.getString(R.string.ExploreSectionCard6SleepQuestionnaireCardTitle),
                                context.getString(R.string.TodayScreenExploreOptionsGenericsubtitleForFindASleepSolution),
                                "https://www.vendor.example/myd/solution-finder"
                            )
                        )
                    }
                    "low" -> {
                        // The "low" branch repeats the "screenout" links and cards exactly, so a
                        // change to one of them needs the same change in the other and in
                        // "normal".
                        when (country) {
                            "au" -> {
                                urlA =
                                    "https://www.vendor-au.example/sleep-health/sleep-deprivation-symptoms?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.vendor-au.example/sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.vendor-au.example/sleep-health/how-to-sleep-better?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            "nz" -> {
                                urlA =
                                    "https://www.partner-nz.example/blog/lack-of-sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.partner-nz.example/trouble-sleeping?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.partner-nz.example/hubfs/HUBSPOT_PORTAL_ID/Partner_Whitepapers/Partner_8_Ways_To_Sleep_Better_Tonight.pdf?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            else -> {
                                urlA = "https://www.vendor.example/myd/lack-of-sleep"
                                urlB = "https://www.vendor.example/myd/improve-health"
                                urlC = "https://www.vendor.example/myd/tips-for-better-sleep"
                            }
                        }
                        list.add(
                            ExploreItem(
                                R.drawable.ic_tips_for_sleep,
                                context.getString(R.string.ExploreSectionCard3SleepQuestionnaireCardTitle),
                                context.getString(R.string.ExploreSectionCard3SleepQuestionnaireCardMessage),
                                urlC
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_awaken_your_best,
                                context.getString(R.string.ExploreSectionCard2SleepAnalysisCardTitle),
                                context.getString(R.string.ExploreSectionCard2SleepAnalysisCardMessage),
                                urlB
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_improve_sleeping_environment,
                                context.getString(R.string.ExploreSectionCard3SleepAnalysisCardTitle),
                                context.getString(R.string.ExploreSectionCard3SleepAnalysisNight2CardMessage),
                                urlA
                            )
                        )

                        list.add(
                            ExploreItem(
                                R.drawable.ic_solution_finder,
                                context.getString(R.string.ExploreSectionCard6SleepQuestionnaireCardTitle),
                                context.getString(R.string.TodayScreenExploreOptionsGenericsubtitleForFindASleepSolution),

                                "https://www.vendor.example/myd/solution-finder"
                            )
                        )
                    }
                    "intermediate" -> {
                        // The "intermediate" branch repeats the "high" links and cards exactly, so
                        // the two must be edited together.
                        when (country) {
                            "au" -> {
                                urlA =
                                    "https://www.vendor-au.example/sleep-apnea/what-is-sleep-apnea?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.vendor-au.example/cpap?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.vendor-au.example/sleep-apnea/sleep-apnea-treatment?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            "nz" -> {
                                urlA =
                                    "https://www.partner-nz.example/sleeping-disorder-signs?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.partner-nz.example/cpap-therapy-treatment?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.partner-nz.example/sleep-apnea#TreatingApnea?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            else -> {
                                urlA = "https://www.vendor.example/myd/what-is-sleep-apnea"
                                urlB = "https://www.vendor.example/myd/what-is-cpap"
                                urlC = "https://www.vendor.example/myd/osa-treatment"
                            }
                        }

                        list.add(
                            ExploreItem(
                                R.drawable.ic_what_is_sleep_apnea,
                                context.getString(R.string.ExploreSectionCard4SleepQuestionnaireCardTitle),
                                context.getString(R.string.ExploreSectionCard4SleepQuestionnaireCardMessage),
                                urlA
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_sleep_apnea_therapies,
                                context.getString(R.string.TodayScreenExploreOptionsGenerictitleForsleepApneaTheraies),
                                context.getString(R.string.TodayScreenExploreOptionsGenericsubtitleForsleepApneaTheraies),
                                urlC
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_explore_what_is_cpap_therapy,
                                context.getString(R.string.TodayScreenExploreOptionsGenerictitleForwhatIsCpapTherapy),
                                context.getString(R.string.TodayScreenExploreOptionsGenericsubtitleForwhatIsCpapTherapy),
                                urlB
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_solution_finder,
                                context.getString(R.string.ExploreSectionCard6SleepQuestionnaireCardTitle),
                                context.getString(R.string.TodayScreenExploreOptionsGenericsubtitleForFindASleepSolution),

                                "https://www.vendor.example/myd/solution-finder"

                            )
                        )
                    }
                    "normal" -> {
                        when (country) {
                            "au" -> {
                                urlA =
                                    "https://www.vendor-au.example/sleep-health/sleep-deprivation-symptoms?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.vendor-au.example/sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.vendor-au.example/sleep-health/how-to-sleep-better?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            "nz" -> {
                                urlA =
                                    "https://www.partner-nz.example/blog/lack-of-sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.partner-nz.example/trouble-sleeping?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.partner-nz.example/hubfs/HUBSPOT_PORTAL_ID/Partner_Whitepapers/Partner_8_Ways_To_Sleep_Better_Tonight.pdf?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            else -> {
                                urlA = "https://www.vendor.example/myd/lack-of-sleep"
                                urlB = "https://www.vendor.example/myd/improve-health"
                                urlC = "https://www.vendor.example/myd/tips-for-better-sleep"
                            }
                        }

                        // The "normal" branch uses literal English titles and messages where
                        // "screenout" and "low" use string resources for the same drawables. These
                        // four cards are therefore not localized.
                        list.add(
                            ExploreItem(
                                R.drawable.ic_tips_for_sleep,
                                "Tips for better sleep ",
                                "Read our A to Zzz guide for sleeping better",
                                urlC
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_awaken_your_best,
                                "Awaken your best",
                                "Improve your health while you sleep",
                                urlB
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_improve_sleeping_environment,
                                "Tired of being tired?",
                                "Introduce healthier sleep habits into your life",
                                urlA
                            )
                        )

                        list.add(
                            ExploreItem(
                                R.drawable.ic_solution_finder,
                                "Find a sleep solution unique to you",
                                "Our solution finder can recommend options to help you get a good night's sleep",

                                "https://www.vendor.example/myd/solution-finder"
                            )
                        )
                    }
                    "" -> {
                        // The empty risk, which the calculators return when they cannot decide,
                        // gets six cards. Only this branch assigns and reads urlD.
                        when (country) {
                            "au" -> {
                                urlA =
                                    "https://www.vendor-au.example/sleep-apnea/what-is-sleep-apnea?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.vendor-au.example/sleep-health/about-sleep-health?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.vendor-au.example/sleep-health/how-to-sleep-better?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlD =
                                    "https://www.vendor-au.example/snoring/how-to-stop-snoring?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"

                            }
                            "nz" -> {
                                urlA =
                                    "https://www.partner-nz.example/sleeping-disorder-signs?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlB =
                                    "https://www.partner-nz.example/trouble-sleeping?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlC =
                                    "https://www.partner-nz.example/hubfs/HUBSPOT_PORTAL_ID/Partner_Whitepapers/Partner_8_Ways_To_Sleep_Better_Tonight.pdf?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                                urlD =
                                    "https://www.partner-nz.example/how-to-stop-snoring?utm_source=mynight&utm_medium=app-url&utm_campaign=mynight"
                            }
                            else -> {
                                urlA = "https://www.vendor.example/myd/what-is-sleep-apnea"
                                urlB = "https://www.vendor.example/myd/understanding-your-sleep"
                                urlC = "https://www.vendor.example/myd/tips-for-better-sleep"
                                urlD = "https://www.vendor.example/myd/how-to-stop-snoring"
                            }
                        }

                        list.add(
                            ExploreItem(
                                R.drawable.ic_explore1,
                                context.getString(R.string.ExploreSectionCard1SleepQuestionnaireCardTitle),
                                context.getString(R.string.trackMode1stTabTodayNight1rowSubtitle),

                                urlB
                            )
                        )
                        // The smart-alarm card has a fixed link shared by every country, like the
                        // solution-finder card.
                        list.add(
                            ExploreItem(
                                R.drawable.smart_alarm,
                                context.getString(R.string.ExploreSectionCard2SleepQuestionnaireCardTitle),
                                context.getString(R.string.ExploreSectionCard2SleepQuestionnaireCardMessage),

                                "https://www.vendor.example/myd/smart-alarm"
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_tips_for_sleep,
                                context.getString(R.string.ExploreSectionCard3SleepQuestionnaireCardTitle),
                                context.getString(R.string.ExploreSectionCard3SleepQuestionnaireCardMessage),
                                urlC
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_what_is_sleep_apnea,
                                context.getString(R.string.ExploreSectionCard4SleepQuestionnaireCardTitle),
                                context.getString(R.string.ExploreSectionCard4SleepQuestionnaireCardMessage),
                                urlA
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_explore3,
                                context.getString(R.string.ExploreSectionCard5SleepQuestionnaireCardTitle),
                                context.getString(R.string.ExploreSectionCard5SleepQuestionnaireCardMessage),
                                urlD
                            )
                        )
                        list.add(
                            ExploreItem(
                                R.drawable.ic_solution_finder,
                                context.getString(R.string.ExploreSectionCard6SleepQuestionnaireCardTitle),
                                context.getString(R.string.TodayScreenExploreOptionsGenericsubtitleForFindASleepSolution),
                                "https://www.vendor.example/myd/solution-finder"
                            )
                            )
                    }

                }

            }

        }

        // In non-CPAP mode, a risk that matches none of the six listed words reaches here with an
        // empty list.
        return list
    }

    /**
     * Chooses the analysis card title. The five known risk words, the empty one included, share
     * one title; "screenout" depends on the device country; any other risk returns an empty
     * string.
     */
    fun getSleepAnalysisTitle(risk: String, context: Context): String {
        when (risk) {
            "normal", "intermediate", "low", "high", "" -> return context.getString(R.string.todaySleepAnalysisNight3CompletedcardViewTitle)
            "screenout" -> return when (getUserCountry(context)) {
                "nz" -> {
                    // Here the country comes from getUserCountry instead of a parameter, so it
                    // follows the device's SIM or network. A "null" result from that method falls
                    // to the else title.
                    context.getString(R.string.consult_a_doc)
                }
                else -> {
                    context.getString(R.string.consult_a_gp)
                }
            }

        }
        return ""
    }

    /**
     * Returns the lower-case two-letter ISO country code of the SIM. On non-CDMA phones it falls
     * back to the network's code.
     */
    fun getUserCountry(context: Context): String {
        return try {
            // A failed cast, or any other Exception thrown by these calls, is caught below.
            val tm =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The length checks reject null, empty and any code that is not exactly two characters
            // long.
            val simCountry = tm.simCountryIso
            if (simCountry != null && simCountry.length == 2) { // SIM country code is available
                // Locale.US keeps the lowercasing independent of the device locale, so the codes
                // match the "au" and "nz" keys used by the list builders.
                simCountry.lowercase(Locale.US)
            } else if (tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // network country is not used on CDMA phones
                val networkCountry = tm.networkCountryIso
                if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                    networkCountry.lowercase(Locale.US)
                } else null
            } else null
        } catch (e: java.lang.Exception) {
            // On any Exception, or when neither code is usable, the expression is null. The
            // trailing toString() turns that into the text "null", so callers always receive a
            // non-null String that does not equal "au" or "nz".
            null
        }.toString()
    }

    /**
     * Builds the subtitle text. Known risk words format the user's first name into a shared
     * subtitle, "screenout" picks a country-specific text for "au" or "nz", and any other risk
     * returns an empty string.
     */
    fun getSleepAnalysisDescription(ctx: Context, risk: String, country: String): String {
        // firstName is trimmed, but it is null when there is no stored user or no name, and it is
        // passed to getString as it is.
        val firstName = MyNightDriveApp.getUser(ctx)?.firstName?.trim()
        when (risk) {
            "normal", "intermediate", "low", "high", "" -> return ctx.getString(
                R.string.todaySleepAnalysisNight3CompletedcardViewSubtitle,
                firstName
            )
            "screenout" -> return when {
                country == "au" -> {
                    // The "au" and "nz" texts take no format arguments, while the default text
                    // receives firstName. Unlike getSleepAnalysisTitle, this method uses the
                    // country passed in.
                    ctx.getString(R.string.au_your_sleep_assessment_results)
                }
                country == "nz" -> {
                    ctx.getString(R.string.nz_your_sleep_assessment)
                }
                else -> {
                    ctx.getString(R.string.your_sleep_ssessment_results, firstName)
                }
            }
        }
        return ""
    }



    /**
     * Reports the free space on the data partition in whole mebibytes.
     */
    fun getAvailableMemory(): Long {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val availableBlocks = stat.availableBlocksLong
        // Blocks times block size gives bytes, and 1048576 is 1024 × 1024; integer division drops
        // the remainder. Example: 1,000,000 available blocks of 4096 bytes is 4,096,000,000 bytes,
        // which gives 3906.
        return availableBlocks * blockSize / 1048576
    }

    /**
     * Scales a byte count down by 1024 at most twice and returns the scaled number.
     */
    fun formatSize(size: Long): Long {
        var tmpSize = size
        var suffix: String? = null
        // Example: 5,000,000 becomes 4882 after one division and, being still at least 1024, 4
        // after the second. 500,000 stops at 488. Values below 1024, including negatives, are
        // returned unchanged.
        if (tmpSize >= 1024) {
            suffix = "KB"
            tmpSize /= 1024
            if (tmpSize >= 1024) {
                suffix = "MB"
                tmpSize /= 1024
            }
        }
        val resultBuffer = StringBuilder(tmpSize.toString())
        var commaOffset = resultBuffer.length - 3
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',')
            commaOffset -= 3
        }
        if (suffix != null) resultBuffer.append(suffix)
        return tmpSize
    }

    /**
     * Indexes 0 and 1 mean no issue. Every other value, including negatives and values above 4,
     * gives the apnea label.
     */
    fun getSleepIssueIndicator(bqRespEvIndex: Int): String {
        if (bqRespEvIndex == 0 || bqRespEvIndex == 1) {
            return "None"
        }
        return "Sleep Apnea"
    }

    /**
     * Thresholds are checked from the top: 3 or more is "Detected", 2 is "Seek Advice", 0 and 1
     * are "Low", and only negative indexes reach "Not Detected". calculateOsaBechMarkRisk instead
     * maps a maximum of 0 or 1 to "NotDetected".
     */
    fun getSleepIssueIndicatorValue(bqRespEvIndex: Int): String {
        return when {
            bqRespEvIndex >= 3 -> {
                "Detected"
            }
            bqRespEvIndex == 2-> {
                "Seek Advice"
            }
            (bqRespEvIndex == 1) || (bqRespEvIndex == 0) -> {
                "Low"
            }
            else -> {
                "Not Detected"
            }
        }
    }
}
