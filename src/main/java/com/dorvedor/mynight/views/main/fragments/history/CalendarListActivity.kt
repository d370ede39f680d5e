/*
 * Shows a month calendar of the user's sleep records and lets them pick one day to send back to
 * the calling screen. Sleep entries come from UserViewModel through initObservers, and their
 * dateTime strings are collected into list. Only after that does initViews set up the
 * CalendarView, its day and month binders and the buttons. The day binder draws each cell by
 * comparing its date with list, selectedDate and today. Taps in DayViewContainer change
 * selectedDate and redraw the affected cells, and the view button closes the screen with the
 * chosen date as a result extra.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.dorvedor.mynight.R
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.makeGone
import com.dorvedor.mynight.helpers.makeInVisible
import com.dorvedor.mynight.helpers.makeVisible
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyAppCompatActivity
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

class CalendarListActivity : MyAppCompatActivity() {
    /**
     * Day the user has tapped. It is null when nothing is selected, and in that state the view
     * button is hidden.
     */
    private var selectedDate: LocalDate? = null
    /**
     * Captured once when the activity is created, so the "today" highlight stays on that date
     * while the screen is open.
     */
    private val today = LocalDate.now()
    private val viewModel by lazy { ViewModelProvider(this)[UserViewModel::class.java] }
    /**
     * Holds the dateTime strings of the received sleep entries in arrival order. It is passed to
     * setup, and every day bind scans the whole list.
     */
    var list: ArrayList<String> = ArrayList()
    var localSleepList: ArrayList<SleepLocalData> = ArrayList()
    /**
     * The day binder assigns this a date whose formatted value matched an entry in list. Nothing
     * in this class sets it back to null, so it keeps the most recent match.
     */
    var haveData: LocalDate? = null
    var isCpapData: LocalDate? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_list)
        setUpLoader(viewModel)
    }

    override fun initObservers() {
        // Each event appends the new entries to both lists and then runs initViews. The calendar
        // is therefore not configured until the first batch of data arrives.
        viewModel.localSleepLive.observe(this, EventObserver {
            localSleepList.addAll(it)
            for (i in localSleepList) {
                // Entries whose dateTime is null are skipped and add nothing to list.
                i.dateTime?.let { it1 -> list.add(it1) }
            }
            initViews()
        })
    }

    override fun onErrorCalled(it: String?) {
        it?.let { it1 -> showSnackbar(it1) }
    }

    private fun initViews() {
        val daysOfWeek = daysOfWeekFromLocale()
        // Months from January 2020 to December 2022 can be shown. The first entry of
        // daysOfWeekFromLocale sets which day starts each week.
        findViewById<CalendarView>(R.id.mainCL).setup(
            YearMonth.of(2020, 1),
            YearMonth.of(2022, 12),
            daysOfWeek.first(), list
        )
        // Opens the calendar on the current month instead of the first month in the range.
        findViewById<CalendarView>(R.id.mainCL).scrollToMonth(YearMonth.now())
        findViewById<ImageView>(R.id.closeIV).setOnClickListener {
            finish()
        }

        findViewById<CalendarView>(R.id.mainCL).dayBinder =
            object : DayBinder<DayViewContainer> {
                override fun create(view: View): DayViewContainer {
                    return DayViewContainer(view)
                }

                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    container.day = day
                    val textView = container.textView
                    val emptyView = container.emptyView
                    textView.text = day.date.dayOfMonth.toString()
                    // Builds a zero-padded day/month/year key for this cell and compares it with
                    // each entry passed through DateHelper.getDateForFullCalendar. For example, 5
                    // March 2021 gives "05/03/2021", and any match stores that date in haveData.
                    for (i in list) {
                        val putDate = String.format(
                            "%02d",
                            day.date.dayOfMonth
                        ) + "/" + String.format(
                            "%02d",
                            day.date.monthValue
                        ) + "/" + day.date.year
                        if (DateHelper.getDateForFullCalendar(i) == putDate) {
                            haveData = day.date
                        }
                    }
                    // Only days that belong to the shown month get a number. Days from the months
                    // before and after are made invisible.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        textView.makeVisible()
                        // The branch order matters. A selected date is checked before today, and
                        // today before having data. As a result, today's data dot is hidden unless
                        // today is also the selected day.
                        when (day.date) {
                            selectedDate -> {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        this@CalendarListActivity,
                                        R.color.snackbar_color
                                    )
                                )
                                textView.background =
                                    ContextCompat.getDrawable(
                                        this@CalendarListActivity,
                                        R.drawable.shape_circle_full_view_selected
                                    )

                                // The selected day shows its dot only when it equals the date
                                // currently stored in haveData.
                                if (haveData == selectedDate) {
                                    emptyView.makeVisible()
                                } else {
                                    emptyView.makeGone()
                                }
                            }
                            today -> {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        this@CalendarListActivity,
                                        R.color.snackbar_color
                                    )
                                )
                                textView.background =
                                    ContextCompat.getDrawable(
                                        this@CalendarListActivity,
                                        R.drawable.shape_circle_full_view_selected
                                    )
                                emptyView.makeGone()
                            }
                            // An unselected day that matches a record gets plain black text, no
                            // circle, and a visible dot.
                            haveData -> {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        this@CalendarListActivity,
                                        R.color.black
                                    )
                                )
                                textView.background = null
                                emptyView.makeVisible()
                            }
                            else -> {
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        this@CalendarListActivity,
                                        R.color.black
                                    )
                                )
                                textView.background = null
                                emptyView.makeInVisible()
                            }
                        }
                    } else {
                        textView.makeInVisible()
                        emptyView.makeInVisible()
                    }
                }
            }

        // Holds the header text view that the month binder fills for each month.
        class MonthViewContainer(view: View) : ViewContainer(view) {
            val textView = view.findViewById<TextView>(R.id.exTwoHeaderText)
        }

        findViewById<CalendarView>(R.id.mainCL).monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View): MonthViewContainer {
                    return MonthViewContainer(view)
                }

                override fun bind(container: MonthViewContainer, month: CalendarMonth) {

                    val textView = container.textView
                    // Shows the full month name in the default locale, lowercased and then with
                    // its first letter title-cased, followed by the year on a new line. For
                    // example, English March 2021 becomes "March\n2021".
                    textView.text =
                        (month.yearMonth.month.getDisplayName(
                            TextStyle.FULL,
                            Locale.getDefault()
                        )
                            .lowercase(Locale.ROOT)
                            .replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }) + "\n${month.year}"
                }
            }

        // Sends the selected date back as a zero-padded day/month/year string under RESULT_CAL
        // with result code 200. For example, 7 November 2021 becomes "07/11/2021". The button is
        // visible only while a date is selected.
        findViewById<MaterialButton>(R.id.viewButton).setOnClickListener {
            val resultIntent = Intent()
            val putDate = String.format(
                "%02d",
                selectedDate?.dayOfMonth
            ) + "/" + String.format(
                "%02d",
                selectedDate?.monthValue
            ) + "/" + selectedDate?.year
            DateHelper.getDateForFullCalendar(putDate)
            resultIntent.putExtra("RESULT_CAL", putDate)
            setResult(200, resultIntent)
            finish()
        }
    }

    /**
     * Declared inner so its click handler can read and write selectedDate and reach the activity's
     * views.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay // Will be set when this container is bound.
        val textView = view.findViewById<TextView>(R.id.exTwoDayText)
        /**
         * Dot that marks a day with sleep data. The day binder shows or hides it.
         */
        val emptyView = view.findViewById<View>(R.id.containView)

        init {
            textView.setOnClickListener {
                // Taps on days outside the shown month are ignored.
                if (day.owner == DayOwner.THIS_MONTH) {
                    // Tapping the already selected day clears the selection and redraws only that
                    // cell.
                    if (selectedDate == day.date) {
                        selectedDate = null
                        findViewById<CalendarView>(R.id.mainCL).notifyDayChanged(day)
                    } else {
                        val oldDate = selectedDate
                        selectedDate = day.date
                        // Both the new date and the previous selection are redrawn. Without the
                        // second call, the earlier day would keep its selected circle.
                        findViewById<CalendarView>(R.id.mainCL).notifyDateChanged(day.date)
                        oldDate?.let { findViewById<CalendarView>(R.id.mainCL).notifyDateChanged(it) }
                    }
                    // Keeps the view button in step with the selection, so the result is only
                    // offered when a date is chosen.
                    if (selectedDate != null) {
                        findViewById<MaterialButton>(R.id.viewButton).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<MaterialButton>(R.id.viewButton).visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}
