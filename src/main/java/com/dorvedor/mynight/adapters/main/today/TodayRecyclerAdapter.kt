/*
 * Builds a two-row home feed: position 0 is a header card summarising the most recent sleep record
 * (breathing-pause risk, snore time, sleep duration and a quality score), and position 1 is a
 * footer list of explore items. The owner passes in the record list, the explore and interest
 * lists and optional analysis text, then assigns the public lambda fields to receive clicks.
 * During the header bind, the latest record is picked by the highest dateTime string and stored in
 * mSleepLocalData and mLocalDate. It is also turned once into a cached CurrentSleepTabItemData
 * that the view-more clicks later pass out. Durations arrive as integer strings in seconds, or as
 * counts multiplied by 30 to get seconds, and are split by getHour and getMinutes. The value 65535
 * is treated as no data.
 */
package com.dorvedor.mynight.adapters.main.today

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.button.MaterialButton
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.liys.view.LineProView
import com.dorvedor.mynight.R
import com.dorvedor.mynight.enums.HypnoStage
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.helpers.getMonthAndDay
import com.dorvedor.mynight.models.gson.main.ExploreItem
import com.dorvedor.mynight.models.gson.main.sleep.CurrentSleepTabItemData
import com.dorvedor.mynight.models.gson.main.sleep.SleepData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.SleepSessionItem
import com.dorvedor.mynight.models.gson.main.today.Analysis
import com.dorvedor.mynight.models.gson.main.today.InterestItem
import com.dorvedor.mynight.utils.ext.removeBlank
import com.dorvedor.mynight.utils.ext.transChineseMonthToNumber
import com.dorvedor.mynight.utils.ext.clickNoRepeat
import com.dorvedor.mynight.utils.ext.visible
import com.dorvedor.mynight.utils.ext.visibleOrInvisible
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Holds the passed lists and objects by reference, so changes the owner makes to them appear on
 * the next bind; no notify method is called in this class. sleepAnalysisList is the list the
 * header searches for the latest night, and isCpap switches the analysis header between its two
 * filled variants.
 */
class TodayRecyclerAdapter(
    var context: Context,
    var exploreList: ArrayList<ExploreItem>,
    val sleepAnalysisList: ArrayList<SleepLocalData>,
    var interestList: ArrayList<InterestItem>?,
    var analysis: Analysis?,
    var sleepData: SleepSessionItem?,
    var isCpap: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the index into exploreList reported by the footer's ExploreRecyclerAdapter.
     */
    var exploreItemViewClicked: ((Int) -> Unit)? = null
    /**
     * Fired with the adapter position when the sleep card of a HeaderViewHolder is tapped.
     */
    var onSleepItemClicked: ((Int) -> Unit)? = null
    /**
     * Gets the action button's current label and the row's adapter position. The caller can tell
     * actions apart by the label text, which the bind sets from analysis.buttonName.
     */
    var onActionBtnClicked: ((String, Int) -> Unit)? = null
    /**
     * Gets the url of the tapped interest item; taps on items whose url is null are dropped before
     * this is called.
     */
    var interestItemViewClicked: ((String) -> Unit)? = null
    /**
     * Gets the text currently shown in cpapTV, which the bind picks from one of several string
     * resources depending on analysis.title, plus the adapter position.
     */
    var sleepAnalysisTVClicked: ((String, Int) -> Unit)? = null
    /**
     * Gets the cached summary built from the latest record; the click handler requires it to be
     * non-null.
     */
    var sleepBreathMore: ((CurrentSleepTabItemData) -> Unit)? = null
    /**
     * Same cached summary as the breath callback, sent from the sleep-analysis view-more link.
     */
    var sleepAnalysisMore: ((CurrentSleepTabItemData) -> Unit)? = null
    /**
     * Invoked by the header's start button; nothing happens while it is null.
     */
    var onStartAction: (() -> Unit)? = null
    /**
     * Invoked by a tap on the header's profile image; nothing happens while it is null.
     */
    var onheadProfileIV: (() -> Unit)? = null
    /**
     * Latest record chosen during the HeaderViewHolder2 bind. The snore click reads its snoreItem
     * list and clientId, so it reflects the last bound record.
     */
    var mSleepLocalData: SleepLocalData? = null
    /**
     * Built from the first latest record and then reused: the bind only creates it while it is
     * null. A later bind with a newer record keeps showing and passing out the earlier summary
     * unless this field is set back to null.
     */
    internal var mCurrentSleepTabItemData: CurrentSleepTabItemData? = null
    /**
     * Receives the record's clientId and the startTime of its first snore item that has a file
     * path.
     */
    var onListenerSnore: ((String, String) -> Unit)? = null
    /**
     * Calendar date of mSleepLocalData's dateTime, written on each bind that finds a record.
     */
    var mLocalDate: LocalDate? = null


    /**
     * The view type decides the layout: HEADER_VIEW inflates item_home_header_new into a
     * HeaderViewHolder2, and every other type inflates the footer. Inflating with attachToRoot
     * false leaves adding the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_VIEW) {
            HeaderViewHolder2(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_header_new, parent, false)
            )
        } else {
            FooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_footer, parent, false)
            )
        }
    }

    /**
     * Row 0 is the header and any other row is the footer; with getItemCount fixed at 2 this gives
     * exactly one of each.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER_VIEW
        } else {
            FOOTER_VIEW
        }
    }

    /**
     * Dispatches on the holder's class. Most checks set visibility and text in both of their
     * outcomes, because holders are reused and a view left untouched keeps the state from the
     * previous bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            MyNightDriveLog.d("HeaderTitle", analysis?.title.toString())

            // True exactly when sleepData is null. In that case the sleep card is hidden and only
            // the analysis texts are shown.
            if (sleepData == null && sleepData?.sleepData?.sleepDuration == null) {
                holder. sleepCV.visibility = View.GONE
                holder. headerTitle.text = analysis?.headerTitle
                // The literal title "Get Started" is replaced by a localised string resource; any
                // other title is shown as given.
                if (analysis?.title == "Get Started") {
                    holder.titleTV.text =
                        context.getString(R.string.welcomeSceenbuttonTitle)
                } else {
                    holder.titleTV.text = analysis?.title
                }

                holder.descTV.text = analysis?.desc
                holder.actionBtn.text = analysis?.buttonName
            } else if (isCpap) {
                // With a session in CPAP mode, the card is shown and filled from the first list
                // entry. sleepAnalysisList[0] needs a non-empty list, otherwise the index throws.
                holder.sleepCV.visibility = View.VISIBLE
                holder.headerTitle.text = analysis?.headerTitle
                if (analysis?.title == "Get Started") {
                    holder.titleTV.text =
                        context.getString(R.string.welcomeSceenbuttonTitle)
                } else {
                    holder.titleTV.text = analysis?.title
                }

                holder.descTV.text = analysis?.desc
                holder.actionBtn.text = analysis?.buttonName
                initSleepData(sleepAnalysisList[0], holder)
            } else {
                // With a session but not in CPAP mode, both the sleep card and the main card are
                // hidden.
                holder.sleepCV.visibility = View.GONE
                holder.mainCV.visibility = View.GONE

            }

            // Picks the title's text style by exact title matches first, then by substring. The
            // first four cases also show cpapTV with a subtitle resource and the final else hides
            // it. The three blue-text cases leave cpapTV's visibility as the previous bind set it.
            if (analysis?.title == "Welcome to") {
                holder.titleTV.setTextAppearance(R.style.TextView_Headline5_RobotoRegular_Black)
                holder.cpapTV.visibility = View.VISIBLE
                holder.cpapTV.text =
                    context.getString(R.string.cpapTherapyLandingscreenTitle)
            } else if (analysis?.title == "3 night") {
                holder.titleTV.setTextAppearance(R.style.TextView_Headline5_RobotoRegular_Black)
                holder.cpapTV.visibility = View.VISIBLE
                holder.cpapTV.text =
                    context.getString(R.string.sleepAnalysisLandingscreenTitle)
            } else if (analysis?.title == "Sleep with" || analysis?.title == "Nap with") {
                holder.titleTV.setTextAppearance(R.style.TextView_Headline5_RobotoRegular_Black)
                holder.cpapTV.visibility = View.VISIBLE
                holder.cpapTV.text =
                    context.getString(R.string.cpapTherapyLandingscreenTitle)
            } else if (analysis?.title == context.getString(R.string.genericsleepText)) {
                holder.titleTV.setTextAppearance(R.style.TextView_Headline5_RobotoRegular_Black)
                holder.cpapTV.visibility = View.VISIBLE
                holder.cpapTV.text =
                    context.getString(R.string.sleep_questionnaire_landingsubTitle)
            } else if (analysis?.title == "Recommended") {
                holder.titleTV.setTextAppearance(R.style.TextView_Headline5_RobotoRegular_BlueText)
            } else if (analysis?.title?.contains("DorveDor")!!) {
                holder.titleTV.setTextAppearance(R.style.TextView_Headline5_RobotoRegular_BlueText)
            } else if (analysis?.title?.contains("Consult")!!) {
                holder.titleTV.setTextAppearance(R.style.TextView_Headline5_RobotoRegular_BlueText)
            } else {
                holder.titleTV.setTextAppearance(R.style.TextView_Headline5_RobotoRegular_onSecondary)
                holder.cpapTV.visibility = View.GONE
            }

            // The interest section and the latest-night card are shown only when there are at
            // least three records. With two records all three views are hidden; with three they
            // are shown.
            if (sleepAnalysisList.size >= 3) {
                // A title containing "Consult" hides both the interest heading and the grid. The
                // !! again needs a non-null title.
                if (analysis?.title?.contains("Consult")!!) {
                    holder.interestTV.visibility = View.GONE
                    holder.interestRV.visibility = View.GONE
                } else {
                    // The heading shows only for a non-empty interestList, while the grid is
                    // hidden in CPAP mode regardless of the list.
                    if (interestList?.size != null && interestList!!.size > 0) {
                        holder.interestTV.visibility = View.VISIBLE
                    } else {
                        holder.interestTV.visibility = View.GONE
                    }
                    if (isCpap) {
                        holder.interestRV.visibility = View.GONE
                    } else {
                        holder.interestRV.visibility = View.VISIBLE
                    }
                }

                // Picks the record with the greatest dateTime string. String order matches time
                // order only when every dateTime uses the same fixed-width, year-first layout. A
                // null dateTime becomes the text "null" and takes part in the comparison.
                val startDateData = sleepAnalysisList.maxByOrNull {
                    (it.dateTime.toString())
                     }

                // Overwrites what the CPAP branch may already have filled from
                // sleepAnalysisList[0], so with three or more records the chosen record decides
                // the card.
                initSleepData(startDateData, holder)


                // A new adapter is built on every bind and receives interestList itself. The click
                // handler looks the position up in the same list to get the url.
                val adapter = InterestRecyclerAdapter(context, interestList)
                // Two-column grid, replacing the LinearLayoutManager set in the holder's init.
                holder.interestRV.layoutManager = GridLayoutManager(context, 2)
                holder.interestRV.adapter = adapter
                adapter.interestItemClicked = { position ->
                    val url = interestList?.get(position)?.url
                    if (url != null) {
                        interestItemViewClicked?.invoke(url)
                    }
                }
                // Runs after initSleepData, so the card ends up visible even where initSleepData
                // hid it for a missing duration and showed noDataTV.
                holder.sleepCV.visibility = View.VISIBLE
            } else {
                holder.interestTV.visibility = View.GONE
                holder.sleepCV.visibility = View.GONE
                holder.interestRV.visibility = View.GONE
            }
        } else if (holder is FooterViewHolder) {
            // The explore adapter is recreated on each bind and shares exploreList; clicks forward
            // the index unchanged.
            val exploreListAdapter = ExploreRecyclerAdapter(context, exploreList)
            holder.exploreRV.adapter = exploreListAdapter
            exploreListAdapter.exploreItemClicked = { position ->
                exploreItemViewClicked?.invoke(position)
            }
            // INVISIBLE rather than GONE keeps the heading's space in the layout when exploreList
            // is empty.
            if (exploreList.size == 0) {
                holder.exploreText.visibility = View.INVISIBLE
            } else {
                holder.exploreText.visibility = View.VISIBLE
            }
        } else if (holder is HeaderViewHolder2) {

            // Same choice as above, but records with a null dateTime are skipped: the record with
            // the highest dateTime string is treated as the latest night.
            val startDateData = sleepAnalysisList.filter { it.dateTime != null }.maxByOrNull {
                (it.dateTime.toString())
            }

            MyNightDriveLog.e(msg = "最新的一条睡眠数据SleepLocalData为 ："+GsonUtils.toJson(startDateData))
            // With a record, the card is filled from it. The outer else resets every part of the
            // card to placeholders and disables the view-more links.
            if (startDateData != null) {
                mSleepLocalData = startDateData

                // The filter above ensures dateTime is set, which the !! requires. Calendar.MONTH
                // counts from 0, so adding 1 gives LocalDate's 1-based month: a Calendar in March
                // reports 2, which becomes month 3.
                val selectedDate = DateHelper.calendarFromFullFormat(startDateData.dateTime!!).run {
                    LocalDate.of(
                        get(Calendar.YEAR),
                        get(Calendar.MONTH) + 1,
                        get(Calendar.DAY_OF_MONTH)
                    )
                }
                mLocalDate = selectedDate
                MyNightDriveLog.e(msg = "selectedDate "+selectedDate)
                val sleepCondition = startDateData.sleepData?.sleepCondition?.toInt()
                MyNightDriveLog.e(msg = "sleepCondition "+sleepCondition)

                //Sleep Breath Apnea Risk
                mSleepLocalData?.sleepData?.sleepCondition?.let {
                    // Runs only when sleepCondition is present. Values 1 to 4 select a risk label;
                    // anything else shows the no-level text.
                    getSleepApneaRiskFor(
                        it.toInt(), holder.sleep_breath_level_img,
                        holder.sleep_breath_level, holder.sleep_breath_rate_level, context,holder.sleep_breath_no_level
                    )
                }
                // Re-enables the breath and analysis view-more links, which the no-record branch
                // dims to alpha 0.3 and disables. The snore link is set separately below, based on
                // whether audio is available.
                holder.sleep_breath_view_more.alpha=1f
                holder.sleep_breath_view_more.isEnabled = true
                holder.sleep_analysis_view_more.alpha=1f
                holder.sleep_analysis_view_more.isEnabled = true
                holder.sleep_analysis_level.visible()

                // Creating the summary only while the field is null keeps one instance across
                // rebinds, even when a later bind has a different latest record.
                if (mCurrentSleepTabItemData == null) {
                    mCurrentSleepTabItemData =
                        createCurrentSleepTabItemData(mSleepLocalData!!, mLocalDate!!)
                    // This reads the level text after getSleepApneaRiskFor above has set it for
                    // this record.
                    mCurrentSleepTabItemData!!.sleepApneaRisk = holder.sleep_breath_level.text.toString()
                    mCurrentSleepTabItemData!!.currentColor =
                        holder.sleep_breath_level.textColors
                }

                // Breathing pauses per hour
                mSleepLocalData?.sleepData?.let {
                    if (it.breathingPauses == "" || it.breathingPauses == "65535" || it.breathingPauses == "NaN" || it.breathingPauses == null || it.breathingPauses == "nan"){
                        holder.sleep_breath_rate.setText("0" + "次/每小时")
                        holder.sleep_breath_rate_level.visibleOrInvisible(false)
                    }else{
                        // Other values are parsed as decimals and rounded to the nearest whole
                        // number, so "4.6" becomes "5 次/小时". The rate-level label stays hidden in
                        // both branches.
                        holder.sleep_breath_rate.setText(it.breathingPauses?.toDouble()?.roundToInt().toString() + " 次/小时")
                        holder.sleep_breath_rate_level.visibleOrInvisible(false)
                    }
                }

                // Total snore time
                val totalSnoreTime = mSleepLocalData?.sleepData?.totalSnoreTime?.toInt()
                // totalSnoreTime is in seconds, and a null value passes this check, falling back
                // to "0时0分". For example, 3725 seconds gives 1 hour and 2 minutes, formatted as
                // "1时2分" before removeBlank.
                if (totalSnoreTime != 0){
                    holder.sleep_snore_rate.setText(totalSnoreTime?.let { getHoursAndMinutes(it).removeBlank() } ?: "0时0分")
                }else{
                    holder.sleep_snore_rate.setText("0时0分")
                }

                // A record counts as having snore audio when at least one snore item has a
                // non-empty filePath. This decides both the snore label and whether its view-more
                // link is enabled.
                val validFilePath = mSleepLocalData?.snoreItem?.firstOrNull { it.filePath.isNotEmpty() }

                MyNightDriveLog.e(msg = "validFilePath=================>: " + validFilePath)
                if (validFilePath == null) {
                    // Dimmed and disabled, so the snore click handler does not run for a record
                    // without audio.
                    holder.sleep_snore_view_more.alpha=0.3f
                    holder.sleep_snore_view_more.isEnabled = false
                    holder.sleep_snore_level.text = "未监测到"
                    holder.sleep_snore_level.setTextColor(Color.parseColor("#424243"))
                } else {
                    holder.sleep_snore_view_more.alpha=1f
                    holder.sleep_snore_view_more.isEnabled = true
                    holder.sleep_snore_level.text = "监测到"
                    holder.sleep_snore_level.setTextColor(ColorUtils.getColor(R.color.sleep_breath_high_color))

                }

                // Uses the cached summary, so the duration text and quality bars come from the
                // record it was built from. Its sleepData is never null because
                // createCurrentSleepTabItemData falls back to an empty SleepData, which keeps the
                // !! from throwing.
                mCurrentSleepTabItemData?.let {
                    holder.sleep_analysis_rate.text = it.completeSleepTimeInHoursMins?.removeBlank()
                    setSleepProgress(
                        it.sleepData!!,
                        holder.sleep_analysis_level,
                        holder.sleep_analysis_progress1,
                        holder.sleep_analysis_progress2,
                        holder.sleep_analysis_progress3,
                        holder.sleep_analysis_progress_text
                    )
                }

                // Day and month of the latest record
                if (mSleepLocalData!=null){
                    // Same Calendar-to-LocalDate conversion as for selectedDate. The result is
                    // wrapped in a CalendarDay, and that day's date is passed to getMonthAndDay.
                    val formatTime = DateHelper.calendarFromFullFormat(mSleepLocalData?.dateTime!!).run {
                        LocalDate.of(
                            get(Calendar.YEAR),
                            get(Calendar.MONTH) + 1,
                            get(Calendar.DAY_OF_MONTH)
                        )
                    }

                    // The month-and-day text goes through transChineseMonthToNumber and gets "日"
                    // appended; the same string labels all three cards.
                    val dateTime =
                        transChineseMonthToNumber(
                            CalendarDay(
                                formatTime, "", DayOwner.THIS_MONTH
                            ).date.getMonthAndDay()
                        ) + "日"

                    holder.sleep_breath_tite_date.text = dateTime.removeBlank()
                    holder.sleep_snore_tite_date.text = dateTime.removeBlank()
                    holder.sleep_analysis_date.text = dateTime.removeBlank()

                    holder.sleep_breath_tite_date.visible()
                    holder.sleep_snore_tite_date.visible()
                    holder.sleep_analysis_date.visible()


                }else{
                    // Hides the three date labels without collapsing their space.
                    holder.sleep_breath_tite_date.visibleOrInvisible(false)
                    holder.sleep_snore_tite_date.visibleOrInvisible(false)
                    holder.sleep_analysis_date.visibleOrInvisible(false)
                }
            } else {
                // No record with a dateTime: every card falls back to zero or placeholder values.
                // All three view-more links are dimmed to alpha 0.3 and disabled, so their click
                // handlers do not fire.
                holder.sleep_breath_tite_date.visibleOrInvisible(false)
                holder.sleep_snore_tite_date.visibleOrInvisible(false)
                holder.sleep_analysis_date.visibleOrInvisible(false)


                //Sleep Breath Apnea Risk
                holder.sleep_breath_level_img.visibleOrInvisible(false)
                holder.sleep_breath_view_more.let {
                    it.alpha=0.3f
                    it.isEnabled = false
                }
                holder.sleep_breath_level.visibleOrInvisible(false)
                holder.sleep_breath_rate_level.visibleOrInvisible(false)
                holder.sleep_breath_rate.setText("0" + "次/小时")

                // The no-level text takes the place of the hidden risk image and label, as in
                // getSleepApneaRiskFor's else case.
                holder.sleep_breath_no_level.visible()

                //Snore
                holder.sleep_snore_view_more.let {
                    it.alpha=0.3f
                    it.isEnabled = false
                }

                // The snore label becomes "--" in the gray text colour, instead of the detected or
                // not-detected wording.
                holder.sleep_snore_level.setText("--")
                holder.sleep_snore_rate.setText("0时0分")
                holder.sleep_snore_level.setTextColor(ColorUtils.getColor(R.color.text_999999))

                //Sleep Analysis
                holder.sleep_analysis_view_more.let {
                    it.alpha=0.3f
                    it.isEnabled = false
                }

                // Only the first bar stays visible, at zero progress, matching the layout of
                // setSleepProgress's under-75 band.
                holder.sleep_analysis_progress1.visible()
                holder.sleep_analysis_progress2.visibleOrInvisible(false)
                holder.sleep_analysis_progress3.visibleOrInvisible(false)

                holder.sleep_analysis_progress1.setProgress(0.0)

                holder.sleep_analysis_progress_text.setText("0".toString())
                holder.sleep_analysis_level.visibleOrInvisible(false)
                holder.sleep_analysis_rate.setText("0时0分")

            }


        }
    }

    /**
     * Maps the integer sleep-quality score onto one of three bars, each with its own description
     * and colour. Below 75 uses bar 1 with the yellow target-area text, 75 to 79 uses bar 2 in
     * blue, and 80 and above uses bar 3. Only one bar is visible at a time, set to the score
     * itself, so "78" shows bar 2 at 78.
     */
    private fun setSleepProgress(
        sleepData: SleepData,
        targetDescTV: TextView,
        sleepQuantityPB1: LineProView,
        sleepQuantityPB2: LineProView,
        sleepQuantityPB3: LineProView,
        sleepQualityTV: TextView
    ) {
        // "nan", null or empty becomes -1, which falls into the under-75 band and then has its
        // description cleared below. Any other non-integer string throws when parsed.
        val sleepQuality =
            if (sleepData?.sleepQuality.isNullOrEmpty() || sleepData?.sleepQuality == "nan") -1 else sleepData?.sleepQuality?.toInt()!!
        if (sleepQuality < 75) {
            targetDescTV.setText(context.getString(R.string.summaryPageDetechedtargetAreaText))
            sleepQuantityPB1.visible()
            sleepQuantityPB2.visibleOrInvisible(false)
            sleepQuantityPB3.visibleOrInvisible(false)
            // For the no-score case the bar receives -1.0 as its progress.
            sleepQuantityPB1.setProgress(sleepQuality.toDouble())
            targetDescTV.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.yellow
                )
            )
        } else if (sleepQuality in 75..79) {
            sleepQuantityPB1.visibleOrInvisible(false)
            sleepQuantityPB2.visible()
            sleepQuantityPB3.visibleOrInvisible(false)
            sleepQuantityPB2.setProgress(sleepQuality.toDouble())
            targetDescTV.setText(context.getString(R.string.historySleepAnalysisDetailScreensleepTypeInTargetText))
            targetDescTV.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.blue_text
                )
            )
        } else {
            sleepQuantityPB1.visibleOrInvisible(false)
            sleepQuantityPB2.visibleOrInvisible(false)
            sleepQuantityPB3.visible()
            sleepQuantityPB3.setProgress(sleepQuality.toDouble())
            targetDescTV.setText(context.getString(R.string.historySleepAnalysisDetailScreensleepTypeAboveTargetText))
            targetDescTV.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.head_view_progress_color3
                )
            )
        }

        // Runs after the band choice, so a missing score still shows bar 1 but with no description
        // text.
        if (sleepQuality == -1) {
            targetDescTV.setText("")
        }
        // Shows the raw string rather than the parsed number, so "nan" appears as is and a null
        // score leaves the view empty.
        sleepQualityTV.setText(sleepData?.sleepQuality)
    }

    // Formats a duration in seconds as hours and minutes
    fun getHoursAndMinutes(seconds: Int): String {
        // Hours are whole 3600-second blocks and minutes the whole minutes left over. Remaining
        // seconds are dropped and minutes are not zero-padded. Every path yields "H时M分": 0 gives
        // "0时0分", 125 gives "0时2分" and 3660 gives "1时1分".
        if (getHour(seconds.toString()) == "0") {
            if (getMinutes(seconds.toString()) == "0") {
                return getHour(seconds.toString()) + "时0分"
            }
            return "0时" + getMinutes(seconds.toString()) + "分"
        }
        if (getMinutes(seconds.toString()) == "0") {
            return getHour(seconds.toString()) + "时0分"
        }
        return if (getMinutes(seconds.toString()).toInt() in 1..9) {
            getHour(seconds.toString()) + "时" + getMinutes(seconds.toString()) + "分"
        } else {
            getHour(seconds.toString()) + "时" + getMinutes(seconds.toString()) + "分"
        }
    }

    /**
     * Always two rows, header and footer, whatever the list sizes; each bind handles empty lists
     * itself.
     */
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Holds the views for the analysis header, the sleep summary card and the interest grid.
     * onBindViewHolder fills the texts and visibility, and initSleepData writes the duration and
     * clock times.
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val interestTV: TextView = itemView.findViewById(R.id.interstTV)
        val interestRV: RecyclerView = itemView.findViewById(R.id.interestRV)
        val headerTitle: TextView = itemView.findViewById(R.id.title_1_tv)
        val titleTV: TextView = itemView.findViewById(R.id.title_2_tv)
        var descTV: TextView = itemView.findViewById(R.id.desc_tv)
        var actionBtn: MaterialButton = itemView.findViewById(R.id.startBtn)
        var mainCV: ConstraintLayout = itemView.findViewById(R.id.card_cv)
        var cpapTV: TextView = itemView.findViewById(R.id.cpap_tv)
        var sleepCV: CardView = itemView.findViewById(R.id.sleepCV)
        var noDataTV: TextView = itemView.findViewById(R.id.noDataTV)
        var dateTV: TextView = itemView.findViewById(R.id.date_tv)
        var sleepHourTv: TextView = itemView.findViewById(R.id.sleep_hour_tv)
        var sleepMinTV: TextView = itemView.findViewById(R.id.sleep_minutes_tv)
        var inBedTimeTv: TextView = itemView.findViewById(R.id.in_bed_time_tv)
        var wakeUpTimeTv: TextView = itemView.findViewById(R.id.wake_up_time_tv)

        /**
         * Listeners are attached once per holder and read adapterPosition at click time.
         * RecyclerView reports NO_POSITION (-1) there if the holder is no longer bound.
         */
        init {
            interestRV.layoutManager = LinearLayoutManager(context)
            actionBtn.setOnClickListener {
                onActionBtnClicked?.invoke(actionBtn.text.toString(), adapterPosition)
            }

            cpapTV.setOnClickListener {
                sleepAnalysisTVClicked?.invoke(cpapTV.text.toString(), adapterPosition)
            }

            sleepCV.setOnClickListener {
                onSleepItemClicked?.invoke(adapterPosition)
            }
        }
    }

    /**
     * Holds the explore list and its heading; the list is vertical and gets a new adapter on each
     * bind.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val exploreRV: RecyclerView = itemView.findViewById(R.id.explore_rv)
        val exploreText: TextView = itemView.findViewById(R.id.explore_text)

        init {
            exploreRV.layoutManager = LinearLayoutManager(context)
        }
    }

    companion object {
        /**
         * Only the values being distinct matters: getItemViewType returns them and
         * onCreateViewHolder compares against HEADER_VIEW.
         */
        private const val HEADER_VIEW = 1
        private const val FOOTER_VIEW = 2
    }

    /**
     * Takes a string of whole seconds and returns the full hours as text, so "5400" gives "1". The
     * input must be an integer string; anything else, including the text "null", throws
     * NumberFormatException.
     */
    private fun getHour(hour: String): String {
        return (hour.toInt() / 3600).toString()
    }

    /**
     * Minutes left after removing full hours: "5400" gives (5400 % 3600) / 60 = 30. Same
     * integer-string precondition as getHour.
     */
    private fun getMinutes(minutes: String): String {
        return (((minutes.toInt() % 3600) / 60).toString())
    }

    /**
     * Builds the summary that the view-more callbacks pass on, from one record and its date. Bed
     * time, wake time, the sleep stages and time to fall asleep are stored as counts multiplied by
     * 30 to get seconds, and 65535 in any of them means no data. sleepDuration and totalSnoreTime
     * are used as seconds directly.
     */
    private fun createCurrentSleepTabItemData(
        msleepData: SleepLocalData,
        mselectedDate: LocalDate
    ): CurrentSleepTabItemData {
        val sleepDataItem = CurrentSleepTabItemData()
        sleepDataItem.localDate = mselectedDate
        sleepDataItem.sleepLocalData = msleepData
        sleepDataItem.sleepData = msleepData.sleepData ?: SleepData()
        // A missing duration counts as 0 seconds. The text keeps a space after "时": 27000 seconds
        // gives "7时 30分".
        val sleepDuration =
            if (msleepData.sleepData?.sleepDuration != null) msleepData.sleepData!!.sleepDuration!!.toInt() else 0
        sleepDataItem.completeSleepTimeInHoursMins =
            getHour(sleepDuration.toString()) + "时 " + getMinutes(sleepDuration.toString()) + "分"
        // In Bed
        if (msleepData.sleepData?.bedTime != null && msleepData.dateTime != null) {
            // Both clocks start from the record's dateTime as parsed by calendarFromBirthData and
            // are moved forward by the stored offsets; only inBed is given the UTC time zone.
            val inBed = DateHelper.calendarFromBirthData(msleepData.dateTime!!)
            val wakeUpTime = DateHelper.calendarFromBirthData(msleepData.dateTime!!)
            inBed.timeZone = TimeZone.getTimeZone("UTC")
            // Uses a 12-hour clock with leading zeros and fixed AM/PM symbols whatever the locale.
            // A time of 21:05 in the formatter's zone prints as "09:05PM".
            val sdf = SimpleDateFormat("hh:mmaa")
            val symbols = DateFormatSymbols(Locale.getDefault())
            symbols.amPmStrings = arrayOf("AM", "PM")
            sdf.dateFormatSymbols = symbols
            if (msleepData.sleepData?.bedTime != null) {
                msleepData.sleepData?.bedTime?.let {
                    // takeIf yields 65535 when the stored value equals it and null otherwise,
                    // which ?: turns into 0. So value == 0 means real data, and anything else
                    // means the no-data marker.
                    val value = 65535.takeIf { noData ->
                        noData == it.toInt()
                    } ?: 0
                    if (value == 0) {
                        val bedTime = msleepData.sleepData?.bedTime
                        // bedTime counts 30-second steps: 45 becomes 1350 seconds, which adds 0
                        // hours and 22 minutes. The leftover 30 seconds are dropped.
                        val time: Int = bedTime?.toInt()?.times(30) ?: 0
                        inBed.add(Calendar.HOUR_OF_DAY, getHour(time.toString()).toInt())
                        inBed.add(Calendar.MINUTE, getMinutes(time.toString()).toInt())
                        sleepDataItem.bedTime = sdf.format(inBed.time)
                    } else {
                        // Writes the literal "No Data" here, while the wake-up branch uses the
                        // R.string.no_data resource.
                        sleepDataItem.bedTime = "No Data"
                    }
                }
            } else {
                sleepDataItem.bedTime = "No Data"
            }
            // Wake up
            if (msleepData.sleepData?.wakeupTime != null) {
                msleepData.sleepData?.wakeupTime?.let {
                    val wkvalue = 65535.takeIf { noData ->
                        noData == it.toInt()
                    } ?: 0
                    if (wkvalue == 0) {
                        val wakeUpTime1 = msleepData.sleepData?.wakeupTime
                        // Same 30-second steps as bedTime: 960 becomes 28800 seconds, placing the
                        // wake time 8 hours after dateTime.
                        val time: Int =
                            wakeUpTime1?.toInt()?.times(30) ?: 0.times(30)
                        val hours = getHour(time.toString())
                        val minutes = getMinutes(time.toString())
                        wakeUpTime.add(Calendar.HOUR_OF_DAY, hours.toInt())
                        wakeUpTime.add(Calendar.MINUTE, minutes.toInt())
                        sleepDataItem.wakeUpTime = sdf.format(wakeUpTime.time)
                    } else {
                        sleepDataItem.wakeUpTime = context.getString(R.string.no_data)
                    }
                }
            } else {
                sleepDataItem.wakeUpTime = context.getString(R.string.no_data)
            }
        }
        if (msleepData.sleepData?.lightSleep != null) {
            // Light, deep and REM sleep each skip the 65535 marker and convert steps to seconds.
            // setHoursAndMinutes then stores the text in the stage's own field. A stage holding
            // the marker leaves its field unset.
            msleepData.sleepData?.lightSleep.let {
                val value = 65535.takeIf { noData ->
                    noData == it?.toInt()
                } ?: 0
                if (value == 0) {
                    val rate = msleepData.sleepData?.lightSleep
                    rate?.toInt()?.times(30)?.let { sleepStr ->
                        setHoursAndMinutes(sleepStr, HypnoStage.lightSleep, sleepDataItem)
                    }
                }
            }
        }

        if (msleepData.sleepData?.deepSleep != null) {
            msleepData.sleepData?.deepSleep.let {
                val deepValue = 65535.takeIf { noData ->
                    noData == it?.toInt()
                } ?: 0
                if (deepValue == 0) {
                    val deepSleep = msleepData.sleepData?.deepSleep
                    deepSleep?.toInt()?.times(30)?.let { sleepStr ->
                        setHoursAndMinutes(
                            sleepStr,
                            HypnoStage.deepSleep,
                            sleepDataItem
                        )
                    }
                }
            }
        }

        if (msleepData.sleepData?.remSleep != null) {
            msleepData.sleepData?.remSleep.let {
                val remValue = 65535.takeIf { noData ->
                    noData == it?.toInt()
                } ?: 0
                if (remValue == 0) {
                    val remSleep = msleepData.sleepData?.remSleep
                    remSleep?.toInt()?.times(30)?.let { sleepStr ->
                        setHoursAndMinutes(
                            sleepStr,
                            HypnoStage.rem,
                            sleepDataItem
                        )
                    }
                }
            }
        }

        //TimeFallAsleep
        if (msleepData.sleepData?.timeFallAsleep != null) {
            msleepData.sleepData?.timeFallAsleep.let {
                val value1 = 65535.takeIf { noData ->
                    noData == it?.toInt()
                } ?: 0
                if (value1 == 0) {
                    val timeFallAsleep = msleepData.sleepData?.timeFallAsleep
                    timeFallAsleep?.toInt()?.times(30)?.let {
                        // allCases is not one of the stored stages, so setHoursAndMinutes only
                        // returns the text, which is kept as timeToFallAsleep.
                        sleepDataItem.timeToFallAsleep = setHoursAndMinutes(
                            it, HypnoStage.allCases,
                            sleepDataItem
                        )
                    }
                }
            }
        }

        //Snore
        val totalSnoreTime = msleepData.sleepData?.totalSnoreTime?.toInt()
        // Snore time is used as seconds, without the ×30 conversion or a 65535 check, so 90 gives
        // "1m".
        if (totalSnoreTime != null) {
            sleepDataItem.snoreTime =
                setHoursAndMinutes(totalSnoreTime, HypnoStage.allCases, sleepDataItem)
        }
        return sleepDataItem
    }

    /**
     * Formats seconds as short hour and minute text. For the light, REM, deep and awake stages it
     * also writes the text into the matching field of currentTabDetails. Minutes are not
     * zero-padded except in the all-zero case.
     */
    private fun setHoursAndMinutes(
        sleepStr: Int,
        hypnoStage: HypnoStage,
        currentTabDetails: CurrentSleepTabItemData
    ): String {
        // Examples: 0 gives "0h 00m", 1500 gives "25m", 3600 gives "1h" and 3900 gives "1h 5m".
        val sleepTime = if (getHour(sleepStr.toString()) == "0") {
            if (getMinutes(sleepStr.toString()) == "0") {
                getHour(sleepStr.toString()) + "h 00m"
            } else {
                "${getMinutes(sleepStr.toString())}m"
            }
        } else {
            if (getMinutes(sleepStr.toString()) == "0") {
                getHour(sleepStr.toString()) + "h"
            } else {
                if (getMinutes(sleepStr.toString()).toInt() in 1..9) {
                    getHour(sleepStr.toString()) + "h " + getMinutes(sleepStr.toString()) + "m"
                } else {
                    getHour(sleepStr.toString()) + "h " + getMinutes(sleepStr.toString()) + "m"
                }
            }
        }

        // Any other stage, such as allCases, stores nothing, but the text is still returned.
        when (hypnoStage) {
            HypnoStage.lightSleep -> currentTabDetails.lightSleepTimeInHourMins = sleepTime
            HypnoStage.rem -> currentTabDetails.remSleepTimeInHourMins = sleepTime
            HypnoStage.deepSleep -> currentTabDetails.deepSleepTimeInHourMins = sleepTime
            HypnoStage.awake -> currentTabDetails.awakeSleepTimeInHourMins = sleepTime
            else -> {}
        }
        return sleepTime
    }


    /**
     * Fills the HeaderViewHolder's date line, duration and bed and wake clock times from one
     * record. The date line is written first. The rest needs a non-null dateTime; a duration that
     * is null, empty or the text "null" swaps the card for noDataTV and returns early.
     */
    private fun initSleepData(sleepData: SleepLocalData?, holder: HeaderViewHolder) {
        val sleepDateTime = (sleepData?.dateTime).toString()
        MyNightDriveLog.d("SleepData Date", sleepDateTime)
        holder.dateTV.text = context.getString(R.string.sleepAnalysisLandingscreenTitle) + ", " +
                DateHelper.getMonthDayString(sleepDateTime)
        if (sleepData != null && sleepData.dateTime != null) {
            val inBed = sleepData.dateTime?.let { DateHelper.calendarFromBirthData(it) }
            val wakeUpTime = sleepData.dateTime?.let { DateHelper.calendarFromBirthData(it) }
            inBed?.timeZone = TimeZone.getTimeZone("UTC")
            if (sleepData.sleepData?.sleepDuration == null || sleepData.sleepData?.sleepDuration == "" || sleepData.sleepData?.sleepDuration == "null") {
                holder.sleepCV.visibility = View.GONE
                holder.noDataTV.visibility = View.VISIBLE
                return
            } else {
                holder.sleepCV.visibility = View.VISIBLE
                holder.noDataTV.visibility = View.GONE
            }
            val sleepDuration: Int? = sleepData.sleepData?.sleepDuration?.toInt()
            // The duration in seconds is split across the hour and minute views: 27000 shows 7 and
            // 30.
            val sleepTimeHours = getHour(sleepDuration.toString())
            val sleepTimeMins = getMinutes(sleepDuration.toString())

            holder.sleepHourTv.text = sleepTimeHours
            holder.sleepMinTV.text = sleepTimeMins

            // bedTime is in 30-second steps; without it, inBed stays at the record's dateTime.
            val sleepDataBedTime: Int? = sleepData.sleepData?.bedTime?.toInt()?.times(30)
            if (sleepDataBedTime != null) {
                val inBedHour = getHour(sleepDataBedTime.toString())
                val inBedMin = getMinutes(sleepDataBedTime.toString())
                inBed?.add(Calendar.HOUR_OF_DAY, inBedHour.toInt())
                inBed?.add(Calendar.MINUTE, inBedMin.toInt())
            }

            val sdf = SimpleDateFormat("hh:mmaa")
            val symbols = DateFormatSymbols(Locale.getDefault())
            symbols.amPmStrings = arrayOf("AM", "PM")
            sdf.dateFormatSymbols = symbols
            // inBed carries the UTC zone while sdf formats in its own default zone, so the printed
            // time is the calendar's instant seen in that zone.
            val time = sdf.format(inBed?.time)
            holder.inBedTimeTv.text = time

            // Needs a present wakeupTime, because the value goes through getHour and getMinutes
            // without a null check.
            val sleepDataWakeTime: Int? = sleepData.sleepData?.wakeupTime?.toInt()?.times(30)
            val wakeUpTimeHour = getHour(sleepDataWakeTime.toString())
            val wakeUpTimeMin = getMinutes(sleepDataWakeTime.toString())

            wakeUpTime?.add(Calendar.HOUR_OF_DAY, wakeUpTimeHour.toInt())
            wakeUpTime?.add(Calendar.MINUTE, wakeUpTimeMin.toInt())

            val wakeUpTimeStr = sdf.format(wakeUpTime?.time)
            holder.wakeUpTimeTv.text = wakeUpTimeStr
        }

    }


    /**
     * Turns a sleep-condition level into the breath card's risk display. Levels 1 to 4 show the
     * image and a level label in tv, copy the same label into tv1, and each sets its own arrow
     * drawable and text colour. Any other value hides the image and label and shows noData.
     * setTextAppearance runs before setTextColor, so the explicit colour overrides the style's
     * colour.
     */
    fun getSleepApneaRiskFor(
        sleepConditions: Int,
        img: ImageView,
        tv: TextView,
        tv1: TextView,
        context: Context,
        noData:TextView
    ) {

        when (sleepConditions) {

            1 -> {
                img.visible()
                tv.visible()
                noData.visibleOrInvisible(false)
                img.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_up_arrow_green
                    )
                )
                // Levels 1 and 2 turn the arrow drawable by 180 degrees; levels 3 and 4 do not set
                // a rotation.
                img.setRotation(180F)
                tv.setText("正常")
                tv1.setText("正常")
                tv.setTextAppearance(R.style.TextView_Body1_RobotoRegular_Blue)
                tv.setTextColor(context.getColor(R.color.green))
            }

            2 -> {
                img.visible()
                tv.visible()
                noData.visibleOrInvisible(false)
                tv.setText("轻度")
                tv1.setText("轻度")
                tv.setTextAppearance(R.style.TextView_Body1_RobotoRegular_onSecondary)
                img.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_up_arrow_yellow
                    )
                )
                img.setRotation(180F)
                tv.setTextColor(context.getColor(R.color.orange))
            }

            3 -> {
                img.visible()
                tv.visible()
                noData.visibleOrInvisible(false)
                tv.setText("中度")
                tv1.setText("中度")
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
                img.visible()
                tv.visible()
                noData.visibleOrInvisible(false)
                tv.setText("重度")
                tv1.setText("重度")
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
                // tv1 is not touched here, so it keeps its previous text.
                img.visibleOrInvisible(false)
                tv.visibleOrInvisible(false)
                noData.visible()
            }
        }


    }

    /**
     * Holds the header's views: the breath-risk, snore and sleep-analysis cards plus the start
     * button and profile image. Listeners are attached once in init and read the adapter's shared
     * fields at click time.
     */
    inner class HeaderViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headProfileIV: ImageView = itemView.findViewById(R.id.headProfileIV)
        val start_btn: MaterialButton = itemView.findViewById(R.id.start_btn)


        val sleep_breath_tite_date: TextView = itemView.findViewById(R.id.sleep_breath_tite_date)
        val sleep_breath_view_more: TextView = itemView.findViewById(R.id.sleep_breath_view_more)
        val sleep_breath_level_img: ImageView = itemView.findViewById(R.id.sleep_breath_level_img)
        val sleep_breath_level: TextView = itemView.findViewById(R.id.sleep_breath_level)
        val sleep_breath_no_level: TextView = itemView.findViewById(R.id.sleep_breath_no_level)
        val sleep_breath_rate_title: TextView =
            itemView.findViewById(R.id.sleep_breath_rate_title)
        val sleep_breath_rate: TextView = itemView.findViewById(R.id.sleep_breath_rate)
        val sleep_breath_rate_level: TextView = itemView.findViewById(R.id.sleep_breath_rate_level)


        val sleep_snore_tite_date: TextView = itemView.findViewById(R.id.sleep_snore_tite_date)
        val sleep_snore_level: TextView = itemView.findViewById(R.id.sleep_snore_level)
        val sleep_snore_rate: TextView = itemView.findViewById(R.id.sleep_snore_rate)
        val sleep_snore_view_more: TextView = itemView.findViewById(R.id.sleep_snore_view_more)


        val sleep_analysis_date: TextView = itemView.findViewById(R.id.sleep_analysis_date)
        val sleep_analysis_view_more: TextView =
            itemView.findViewById(R.id.sleep_analysis_view_more)
        val sleep_analysis_rate: TextView = itemView.findViewById(R.id.sleep_analysis_rate)
        val sleep_analysis_progress_text: TextView =
            itemView.findViewById(R.id.sleep_analysis_progress_text)
        val sleep_analysis_progress1: LineProView =
            itemView.findViewById(R.id.sleep_analysis_progress1)

        val sleep_analysis_progress2: LineProView =
            itemView.findViewById(R.id.sleep_analysis_progress2)
        val sleep_analysis_progress3: LineProView =
            itemView.findViewById(R.id.sleep_analysis_progress3)

        val sleep_analysis_level: TextView = itemView.findViewById(R.id.sleep_analysis_level)

        init {
            // 设置点击事件
            sleep_breath_view_more.clickNoRepeat { sleepBreathMore?.invoke(mCurrentSleepTabItemData!!) }
            sleep_analysis_view_more.clickNoRepeat { sleepAnalysisMore?.invoke(mCurrentSleepTabItemData!!) }
            sleep_snore_view_more.clickNoRepeat {
                MyNightDriveLog.e(msg = "mSleepLocalData?.snoreItem ==="+mSleepLocalData?.snoreItem +"mSleepLocalData?.sleepData?.totalSnoreTime ===" + mSleepLocalData?.sleepData?.totalSnoreTime)
                mSleepLocalData?.snoreItem?.let {
                   // Only snore items with a non-empty filePath are playable. With one, the night's
                   // clientId and the first one's time are passed to onListenerSnore; with none a
                   // short toast is shown instead.
                   val playUrl =   it.filter { it.filePath.isNotEmpty() }.map {
                        ShareSnoreData(it.filePath,it.startTime)
                    }
                    if (playUrl.size>0){
                        onListenerSnore?.let { func ->
                            val (filePath, filePathTimeStamp) = playUrl.get(0)
                            func(mSleepLocalData!!.clientId, filePathTimeStamp) }
                    } else {
                        ToastUtils.showShort(
                            "暂无数据"
                        )
                    }
                }

            }
            // Both the start button and the profile image go through clickNoRepeat and do nothing
            // while their callback is unset.
            start_btn.clickNoRepeat { onStartAction?.let { it() } }
            headProfileIV.clickNoRepeat {
                onheadProfileIV?.let { it() }
            }
        }
    }

}

// The record's date is converted with transChineseMonthToNumber(text), the extension's function form.
