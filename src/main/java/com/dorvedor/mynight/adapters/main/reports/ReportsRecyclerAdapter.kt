/*
 * Fills a RecyclerView with one header row that summarizes a sleep session, followed by one row
 * per Reports entry. getItemViewType marks position 0 as the header and every later position as a
 * report row, so onBindViewHolder shifts the list index down by one. The header's bed and wake-up
 * times come from initSleepData. It splits second counts into hour and minute strings with getHour
 * and getMinutes, then adds them to calendars built from the session's date.
 */
package com.dorvedor.mynight.adapters.main.reports

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.models.gson.main.reports.Reports
import com.dorvedor.mynight.models.gson.main.sleep.SleepSessionItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * sleepData may be null, in which case the header row keeps the text from its inflated layout;
 * reportsContentList supplies every row after the header.
 */
class ReportsRecyclerAdapter(
    var context: Context?,
    var sleepData: SleepSessionItem?,
    var reportsContentList: ArrayList<Reports>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    companion object{
        private const val HEADER_VIEW = 1
        private const val FOOTER_VIEW = 2
    }
    /**
     * Any type other than HEADER_VIEW gets the report-row layout, and getItemViewType only ever
     * returns these two codes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if(viewType == HEADER_VIEW){
            val view = inflater.inflate(R.layout.reports_header, parent, false)
            return HeaderViewHolder(view)
        }else{
            val view = inflater.inflate(R.layout.reports_footer, parent, false)
            return FooterViewHolder(view)
        }
    }

    /**
     * One extra slot for the header: 3 reports give 4 rows, and an empty list still shows the
     * header.
     */
    override fun getItemCount(): Int {
        return reportsContentList.size + 1
    }

    override fun getItemViewType(position: Int): Int {

        return if(position == 0){
            HEADER_VIEW
        }else{
            FOOTER_VIEW
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The branch is chosen by holder class rather than position, which matches because only
        // position 0 is created as a HeaderViewHolder.
        if (holder is HeaderViewHolder) {
            sleepData?.let { initSleepData(it, holder) }
        } else if (holder is FooterViewHolder) {
            // position 0 is the header, so report rows are shifted by one
            holder.titleTV.text = reportsContentList[position - 1].title
            holder.durationTV.text = reportsContentList[position - 1].duration
            holder.percentageTV.text = reportsContentList[position - 1].percent
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sleepRV: RelativeLayout = itemView.findViewById(R.id.sleep_rv)
        var dateTV: TextView = itemView.findViewById(R.id.date_tv)
        var sleepHourTv: TextView = itemView.findViewById(R.id.sleep_hour_tv)
        var sleepMinTV: TextView = itemView.findViewById(R.id.sleep_minutes_tv)
        var inBedTimeTv: TextView = itemView.findViewById(R.id.in_bed_time_tv)
        var wakeUpTimeTv: TextView = itemView.findViewById(R.id.wake_up_time_tv)
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var reportCL: ConstraintLayout = itemView.findViewById(R.id.report_cl)
        var titleTV: TextView = itemView.findViewById(R.id.reportsFooterTitle)
        var durationTV: TextView = itemView.findViewById(R.id.reportsFooterDuration)
        var percentageTV: TextView = itemView.findViewById(R.id.reportsFooterPercent)
    }

    /**
     * Needs dateTime and sleepDuration to be non-null or the !! operators throw; a null bedTime or
     * wakeupTime becomes the string "null", and parseInt then throws NumberFormatException.
     */
    private fun initSleepData(sleepData: SleepSessionItem, holder: HeaderViewHolder) {
        // Two calendars are built from the same date because add mutates them in place: one takes
        // the bed time offset and the other the wake-up offset.
        val beginTimeCalendar = DateHelper.calendarFromBirthData(sleepData.dateTime!!)
        val endTimeCalendar = DateHelper.calendarFromBirthData(sleepData.dateTime!!)
        beginTimeCalendar.timeZone = TimeZone.getTimeZone("UTC")

        // region HEADER_ROW
        val sleepDuration = sleepData.sleepData?.sleepDuration
        // sleepDuration is treated as seconds, so 27000 is shown as 7 hours and 30 minutes.
        val sleepHour = Integer.parseInt(sleepDuration!!)
        val sleepHourTV = getHour(sleepHour.toString())
        val sleepMinTV = getMinutes(sleepHour.toString())
        holder.sleepHourTv.text = sleepHourTV
        holder.sleepMinTV.text = sleepMinTV

        //region IN_BED_TIME
        val inBedTime = sleepData.sleepData?.bedTime?.toInt()?.times(30)
        // The value multiplied by 30 above is split as seconds: bedTime 100 gives 3000, so 0 hours
        // and 50 minutes are added to the session date.
        val sleepInHourTV = getHour(inBedTime.toString())
        val sleepInMinTV = getMinutes(inBedTime.toString())
        beginTimeCalendar.add(Calendar.HOUR_OF_DAY, sleepInHourTV.toInt())
        beginTimeCalendar.add(Calendar.MINUTE, sleepInMinTV.toInt())
        // hh is a 12-hour clock followed by an AM/PM marker, so 19:30 prints as 07:30PM.
        val formatter = SimpleDateFormat("hh:mmaa")
        val time = formatter.format(beginTimeCalendar.time)
        holder.inBedTimeTv.text = time
        //endregion

        //region WAKE_UP_TIME_TV
        val wakeUpTime =  sleepData.sleepData?.wakeupTime?.toInt()?.times(30)
        // Same split as for the bed time, applied to the separate end calendar.
        val sleepUpHourTV = getHour(wakeUpTime.toString())
        val sleepUpMinTV = getMinutes(wakeUpTime.toString())
        endTimeCalendar.add(Calendar.HOUR_OF_DAY, sleepUpHourTV.toInt())
        endTimeCalendar.add(Calendar.MINUTE, sleepUpMinTV.toInt())
        val wakeUpTimeFormatter = SimpleDateFormat("hh:mmaa")
        val wakeUpTime1 = wakeUpTimeFormatter.format(endTimeCalendar.time)
        holder.wakeUpTimeTv.text = wakeUpTime1
        //endregion
    }

    /**
     * Counts whole hours in a number of seconds and drops the remainder, so 3599 gives 0.
     */
    private fun getHour(hour: String): String {
        val hours = Integer.parseInt(hour).toLong() / 3600
        return hours.toString()
    }

    /**
     * Counts the minutes left after removing whole hours: 3725 seconds leaves 125, which gives 2,
     * and the leftover seconds are dropped.
     */
    private fun getMinutes(minutes: String): String {
        val minute = Integer.parseInt(minutes).toLong() % 3600 / 60
        return minute.toString()
    }
}
