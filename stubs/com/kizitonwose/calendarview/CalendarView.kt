// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry here serves: the
// view class that layouts inflate, a RecyclerView as in the library, with its (Context,
// AttributeSet) constructor. It keeps the layouts its days and month headers are drawn from
// (cv_dayViewResource, cv_monthHeaderResource) and the range given to setup, and shows it as pages
// that scroll sideways: a month each (rows of weeks starting on the given first day of the week),
// or with updateMonthConfiguration a run of maxRowCount weeks each. For every page shown it inflates
// the month header and each day's view, creates their containers and calls the app's
// MonthHeaderFooterBinder and DayBinder. It reports the page that comes into view to
// monthScrollListener, scrolls to a month, day or date and rebinds a changed day.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorvedor.mynight.R
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

class CalendarView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    val dayViewResource: Int
    val monthHeaderResource: Int

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    var maxRowCount = 6
        private set
    private var inDateStyle = InDateStyle.ALL_MONTHS
    private var hasBoundaries = true
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var dayData: List<String> = emptyList()
    private var months: List<CalendarMonth> = emptyList()
    private var reportedMonth: CalendarMonth? = null

    /** A day's cell: a seventh of the width, square. */
    val daySize: Size
        get() {
            // daySize is read-only here, always a square a seventh of the inner width. The library
            // lets the app set daySize and uses such a square only as its default.
            val side = (width - paddingLeft - paddingRight) / 7
            return Size(side, side)
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        a.recycle()
        // Pages scroll sideways and snap here. The library's CalendarView scrolls vertically and
        // continuously unless cv_orientation and cv_scrollMode say otherwise.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportMonthInView()
            }
        })
    }

    /**
     * Shows startMonth to endMonth, weeks starting on firstDayOfWeek. Each day is handed the entry
     * of dayData that begins with its ISO date (yyyy-MM-dd), if any.
     */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek, dayData: List<String>) {
        // The dayData list has no counterpart in the library, whose setup takes only the start and
        // end months and the first day of the week.
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        this.dayData = ArrayList(dayData)
        buildMonths()
    }

    /**
     * Pages of maxRowCount weeks: within each month (hasBoundaries), or running on across months.
     * inDateStyle says which months begin with the days of the month before.
     */
    fun updateMonthConfiguration(
        inDateStyle: InDateStyle = this.inDateStyle,
        maxRowCount: Int = this.maxRowCount,
        hasBoundaries: Boolean = this.hasBoundaries
    ) {
        // The library's updateMonthConfiguration also takes an outDateStyle. Here a page's last
        // week always runs on into the following days.
        this.inDateStyle = inDateStyle
        this.maxRowCount = maxRowCount
        this.hasBoundaries = hasBoundaries
        buildMonths()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) scrollToPosition(index)
    }

    fun scrollToDay(day: CalendarDay) = scrollToDate(day.date)

    fun scrollToDate(date: LocalDate) {
        val index = pageOf(date)
        if (index >= 0) scrollToPosition(index)
    }

    fun smoothScrollToDate(date: LocalDate) {
        val index = pageOf(date)
        if (index >= 0) smoothScrollToPosition(index)
    }

    fun notifyDayChanged(day: CalendarDay) = notifyDateChanged(day.date)

    /** Binds the date again on every page that shows it. */
    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { index, month ->
            if (month.weekDays.any { week -> week.any { it.date == date } }) adapter?.notifyItemChanged(index)
        }
    }

    fun findFirstVisibleDay(): CalendarDay? {
        val index = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        return months.getOrNull(index)?.weekDays?.flatten()?.firstOrNull { it.owner == DayOwner.THIS_MONTH }
    }

    fun findLastVisibleDay(): CalendarDay? {
        val index = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        return months.getOrNull(index)?.weekDays?.flatten()?.lastOrNull { it.owner == DayOwner.THIS_MONTH }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        reportMonthInView()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // the day cells take their height from the width
        if (w != oldw) post { adapter?.notifyDataSetChanged() }
    }

    private fun reportMonthInView() {
        val month = months.getOrNull((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) ?: return
        if (month !== reportedMonth) {
            reportedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    private fun pageOf(date: LocalDate): Int {
        val index = months.indexOfFirst { month ->
            month.weekDays.any { week -> week.any { it.date == date && it.owner == DayOwner.THIS_MONTH } }
        }
        return if (index >= 0) index else months.indexOfFirst { month -> month.weekDays.any { week -> week.any { it.date == date } } }
    }

    private fun buildMonths() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        val pages = ArrayList<CalendarMonth>()
        if (hasBoundaries) {
            var month = start
            while (month <= end) {
                val weeks = weeks(month.atDay(1), month.atEndOfMonth(), inDateStyle == InDateStyle.ALL_MONTHS || month == start)
                weeks.chunked(maxRowCount).forEach { pages.add(CalendarMonth(month, it)) }
                month = month.plusMonths(1)
            }
        } else {
            weeks(start.atDay(1), end.atEndOfMonth(), true).chunked(maxRowCount).forEach { rows ->
                pages.add(CalendarMonth(rows.flatten().first { it.owner == DayOwner.THIS_MONTH }.date.yearMonth, rows))
            }
        }
        months = pages
        reportedMonth = null
        adapter?.notifyDataSetChanged()
    }

    /** Rows of seven days from the week of first to the week of last; the days before first only with inDates. */
    private fun weeks(first: LocalDate, last: LocalDate, inDates: Boolean): List<List<CalendarDay>> {
        var date = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
        val rows = ArrayList<List<CalendarDay>>()
        while (!date.isAfter(last)) {
            val row = ArrayList<CalendarDay>()
            repeat(7) {
                val owner = when {
                    date.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    date.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                if (inDates || owner != DayOwner.PREVIOUS_MONTH) {
                    row.add(CalendarDay(date, dayData.firstOrNull { it.startsWith(date.toString()) } ?: "", owner))
                }
                date = date.plusDays(1)
            }
            rows.add(row)
        }
        return rows
    }

    private inner class MonthAdapter : Adapter<ViewHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val page = LinearLayout(context)
            page.orientation = LinearLayout.VERTICAL
            page.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : ViewHolder(page) {}
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val page = holder.itemView as LinearLayout
            page.removeAllViews()
            val month = months[position]
            val inflater = LayoutInflater.from(context)
            if (monthHeaderResource != 0) {
                val header = inflater.inflate(monthHeaderResource, page, false)
                page.addView(header)
                (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.let { it.bind(it.create(header), month) }
            }
            if (dayViewResource == 0) return
            val cellHeight = if (daySize.height > 0) daySize.height else ViewGroup.LayoutParams.WRAP_CONTENT
            month.weekDays.forEachIndexed { index, week ->
                val row = LinearLayout(context)
                page.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                // a first week without the days before the month keeps their places empty
                if (index == 0) repeat(7 - week.size) { row.addView(Space(context), LinearLayout.LayoutParams(0, cellHeight, 1f)) }
                week.forEach { day ->
                    val view = inflater.inflate(dayViewResource, row, false)
                    row.addView(view, LinearLayout.LayoutParams(0, cellHeight, 1f))
                    (dayBinder as DayBinder<ViewContainer>?)?.let { it.bind(it.create(view), day) }
                }
            }
        }
    }
}
