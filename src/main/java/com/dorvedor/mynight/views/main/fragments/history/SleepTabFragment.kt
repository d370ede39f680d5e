/*
 * Shows one night of sleep history: a collapsible calendar marks the days that have stored
 * sessions, and picking a day loads the matching SleepLocalData into sleepData. The report cards,
 * morning answers, tags and a hypnogram candle chart are then refreshed from it. Sessions arrive
 * through UserViewModel flows and LiveData registered in initObservers, which refill
 * mLocalDataList and list and then call initViews. initViews wires the views and calls
 * initRecyclerView, which runs initSleepData, and initHypnoGraph, which fills four per-stage entry
 * lists that updateHypnoAsPerFilter turns into chart data. Values for the detail screens are
 * gathered in currentTabDetails and published through MyNightDriveApp.setCurrentSleepTabData.
 */
package com.dorvedor.mynight.views.main.fragments.history

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.gson.GsonBuilder
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.dorvedor.mynight.MyNightDriveApp
import com.dorvedor.mynight.R
import com.dorvedor.mynight.adapters.main.reports.SleepTagsAdapter
import com.dorvedor.mynight.adapters.main.sleep.MorningQuestionsAdapter
import com.dorvedor.mynight.constants.MyNightDriveConstants
import com.dorvedor.mynight.enums.HypnoStage
import com.dorvedor.mynight.helpers.Calculations
import com.dorvedor.mynight.helpers.DateHelper
import com.dorvedor.mynight.helpers.MyNightDriveLog
import com.dorvedor.mynight.models.gson.launch.login.LoginUser
import com.dorvedor.mynight.models.gson.main.dailylog.DailyLogData
import com.dorvedor.mynight.models.gson.main.sleep.CurrentSleepTabItemData
import com.dorvedor.mynight.models.gson.main.sleep.SleepLocalData
import com.dorvedor.mynight.models.gson.main.sleep.alarm.Answers
import com.dorvedor.mynight.models.gson.main.snore.SnoreItem
import com.dorvedor.mynight.utils.EventObserver
import com.dorvedor.mynight.utils.JsonUtils
import com.dorvedor.mynight.utils.graph.Hypnogram
import com.dorvedor.mynight.utils.graph.XaxisFormatter
import com.dorvedor.mynight.viewmodels.UserViewModel
import com.dorvedor.mynight.views.base.MyBaseFragment
import com.dorvedor.mynight.views.main.fragments.dailylog.DailyLogActivity
import com.dorvedor.mynight.views.main.fragments.history.snore.SnoreActivity
import com.dorvedor.mynight.views.main.fragments.sleep.SleepAnalysisDetailActivity
import com.dorvedor.mynight.helpers.daysOfWeekFromLocale
import com.dorvedor.mynight.helpers.makeInVisible
import com.dorvedor.mynight.helpers.makeVisible
import com.dorvedor.mynight.helpers.setTextColorRes
import com.dorvedor.mynight.helpers.getWeek
import com.dorvedor.mynight.helpers.getMonthAndDay
import com.dorvedor.mynight.utils.ext.transChineseMonthToNumber
import com.dorvedor.mynight.utils.ext.removeBlank
import com.dorvedor.mynight.utils.ext.visibleOrInvisible
import com.dorvedor.mynight.utils.ext.clickEnable
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Several public fields here (sleepData, list, mLocalDataList) are also written by
 * SleepDataCollector, and both sides call initViews after changing them so the screen matches the
 * new state.
 */
class SleepTabFragment : MyBaseFragment() {
    /**
     * Overwritten with the bed time that initSleepData parses back from the displayed
     * bedTimeDuration text.
     */
    private var cal = Calendar.getInstance()
    /**
     * Each non-null emission of getLocalSnoreLiveData is appended to this list.
     */
    private var snoreList: MutableList<SnoreItem> = ArrayList()
    /**
     * Sessions of type sleepAnalysis from getLocalSleepLive, one per clientId, rebuilt on each
     * event.
     */
    private val mSleepAnalysisList = ArrayList<SleepLocalData>()
    /**
     * Latest daily logs, searched for the log whose date matches the day of sleepData.
     */
    private val mDailyLogLocalList = arrayListOf<DailyLogData>()
    /**
     * The session on screen. It is set by SleepDataCollector, by a calendar day click and by the
     * CalendarListActivity result, and read by initViews, initRecyclerView and initHypnoGraph.
     * Null means the selected day has no session.
     */
    var sleepData: SleepLocalData? = null
    /**
     * Daily log for the day of sleepData, found only when the daily-log LiveData emits. When
     * present, dailyLogsIV is shown, and a tap sends the log as JSON to DailyLogActivity.
     */
    var dailyLog : DailyLogData? = null
    private var mUser: LoginUser? = null
    private lateinit var sleepAdapter: SleepTagsAdapter
    /**
     * Read from the IS_TRACK_MODE preference on every initViews. When it is set, a session that is
     * not sleepAnalysis leaves the indicator and snoring views as they were.
     */
    private var isTrackMode : Boolean = false

    /**
     * Day highlighted in the calendar. It is set from the date of sleepData in initViews, by a day
     * click or by the calendar screen result, and copied into currentTabDetails.localDate before
     * detail screens open.
     */
    private var selectedDate: LocalDate? = null
    /**
     * Fixed when the fragment object is created, so the today highlight does not move if the
     * fragment outlives that day.
     */
    private val today: LocalDate = LocalDate.now()
    /**
     * The month name follows the default locale; the calendar title passes it through
     * transChineseMonthToNumber.
     */
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")  // "January"
    /**
     * The dateTime strings of the sessions. The day binder turns each one into a day through
     * DateHelper.getDateForFullCalendar to find which cells have data, and setup receives the same
     * list object.
     */
    var list: ArrayList<String> = ArrayList()

    /**
     * Set by the day binder to the latest bound date found in list and not reset between cells, so
     * a cell counts as having data only when its own date equals it.
     */
    var haveData: LocalDate? = null

    /**
     * Formatted durations that updateHypnoAsPerFilter shows for the chosen filter. initSleepData
     * and setHoursAndMinutes fill them, and they keep the values of the previous session until
     * overwritten.
     */
    private var completeSleepTimeInHourMins : String = ""
    private var lightSleepTimeInHourMins : String = ""
    private var remSleepTimeInHourMins : String = ""
    private var deepSleepTimeInHourMins : String = ""
    private var awakeSleepTimeInHourMins : String = ""

    /**
     * Largest visible x range of the chart: half the position of the last hypnogram point, or 0
     * when there is no graph.
     */
    var maxXvalue =0

    /**
     * Scoped to the host activity, so fragments of the same activity share this UserViewModel. It
     * is created on first use, which needs the fragment to be attached.
     */
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UserViewModel::class.java)
    }

    /**
     * Values of the night on screen for the detail screens. It is created in onCreate, so touching
     * it earlier throws, and it is passed to MyNightDriveApp.setCurrentSleepTabData each time a
     * detail screen may open.
     */
    lateinit var currentTabDetails : CurrentSleepTabItemData

    companion object {
        fun newInstance() = SleepTabFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentTabDetails = CurrentSleepTabItemData()
        arguments

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sleep_tab, container, false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // onViewStateRestored runs after every onViewCreated, even without saved state. The
        // coroutine is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getSleelFlow()
        }
    }

    override fun onStart() {
        super.onStart()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLoader(viewModel)


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Rebuilds the whole screen from sleepData, list and selectedDate. It runs after each flow
     * emission and sets every listener again, which replaces the ones set before. Every step goes
     * through requireView(), so it needs a created view.
     */
    fun initViews(){
        val daysOfWeek = daysOfWeekFromLocale()
        // mutate() gives this thumb its own drawable state, so setting its alpha to 0 does not
        // change other views that share the drawable. With splitTrack off, the track is not split
        // around the invisible thumb.
        requireView().findViewById<SeekBar>(R.id.sleepQuantityPB).splitTrack = false;
        requireView().findViewById<SeekBar>(R.id.sleepQuantityPB).thumb.mutate().alpha = 0;

        requireView().findViewById<TextView>(R.id.targetCountTV).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.static_iv).visibility = View.GONE

          mUser = MyNightDriveApp.getUser(requireContext())
          isTrackMode = sharedPrefManager.getBooleanPreference(MyNightDriveConstants.IS_TRACK_MODE)

        // Both calls take the same session; null makes them show the no-data state and clear the
        // chart.
        if (sleepData==null){
            initRecyclerView(null)
            initHypnoGraph(null)
        }else{
            initRecyclerView(sleepData)
            initHypnoGraph(sleepData)

        }

        // Each card below opens BreathingAnalysisDetailActivity with its own REPORT_POS value: 0
        // here, then 1, 3, 4, 5, 6 and 7.
        requireView().findViewById<ConstraintLayout>(R.id.sleepIndicatorCL).setOnClickListener {
            val intent = Intent(requireContext(), BreathingAnalysisDetailActivity::class.java)
            intent.putExtra(MyNightDriveConstants.REPORT_POS, 0)
            startActivity(intent)
        }

        // Redraws the chart colors and the summary text whenever the stage filter changes. It also
        // fires when initHypnoGraph checks allRB and that changes the checked button.
        requireView().findViewById<RadioGroup>(R.id.hypnoFilterRG).setOnCheckedChangeListener { _, checkedId ->
            updateHypnoAsPerFilter(checkedId)
        }
        // A view keeps only one click listener, so the second setOnClickListener on listen_btn
        // further down replaces this empty one.
        requireView().findViewById<MaterialButton>(R.id.listen_btn).setOnClickListener {

        }

        requireView().findViewById<TextView>(R.id.sleep_view).setOnClickListener {
            // Returns for the text nan; for a null breathingPauses the let block skips as well, so
            // this screen opens only when some pause value is present.
            if (sleepData?.sleepData?.breathingPauses == "nan")
                return@setOnClickListener
            sleepData?.sleepData?.breathingPauses?.let {
                var intent = Intent(requireContext(), SleepAnalysisDetailActivity::class.java)
                currentTabDetails.localDate = selectedDate
                MyNightDriveApp.setCurrentSleepTabData(currentTabDetails)
                    startActivity(intent)
            }
        }

        requireView().findViewById<TextView>(R.id.breathing_view_tv).setOnClickListener {
            currentTabDetails.localDate = selectedDate
            MyNightDriveApp.setCurrentSleepTabData(currentTabDetails)
            if(sleepData?.sleepData?.breathingPauses != "" && sleepData?.sleepData?.breathingPauses != "65535"
                && sleepData?.sleepData?.breathingPauses != "NaN" && sleepData?.sleepData?.breathingPauses != null && sleepData?.sleepData?.breathingPauses != "nan"){
                val intent = Intent(requireContext(), BreathingAnalysisDetailActivity::class.java)
                sleepData?.sleepData?.breathingPauses
                intent.putExtra("BREATHING_PAUSES", sleepData?.sleepData?.breathingPauses?.toDouble()?.roundToInt().toString())
                intent.putExtra(MyNightDriveConstants.REPORT_POS, 1)
                startActivity(intent)
            }

        }

        requireView().findViewById<ConstraintLayout>(R.id.lightSleepCL).setOnClickListener {
            val intent = Intent(requireContext(), BreathingAnalysisDetailActivity::class.java)
            intent.putExtra(MyNightDriveConstants.REPORT_POS, 3)
            startActivity(intent)
        }

        requireView().findViewById<ConstraintLayout>(R.id.deepSleepCL).setOnClickListener {
            val intent = Intent(requireContext(), BreathingAnalysisDetailActivity::class.java)
            intent.putExtra(MyNightDriveConstants.REPORT_POS, 4)
            startActivity(intent)
        }

        requireView().findViewById<ConstraintLayout>(R.id.remSleepCL).setOnClickListener {
            val intent = Intent(requireContext(), BreathingAnalysisDetailActivity::class.java)
            intent.putExtra(MyNightDriveConstants.REPORT_POS, 5)
            startActivity(intent)
        }

        requireView().findViewById<ConstraintLayout>(R.id.awakeningsCL).setOnClickListener {
            val intent = Intent(requireContext(), BreathingAnalysisDetailActivity::class.java)
            intent.putExtra(MyNightDriveConstants.REPORT_POS, 6)
            startActivity(intent)
        }

        requireView().findViewById<ConstraintLayout>(R.id.asleepCL).setOnClickListener {
            val intent = Intent(requireContext(), BreathingAnalysisDetailActivity::class.java)
            intent.putExtra(MyNightDriveConstants.REPORT_POS, 7)
            startActivity(intent)
        }
        requireView().findViewById<TextView>(R.id.view_calendar_tv).setOnClickListener {
            // Request code 100 is the one onActivityResult checks. The enter animation slides the
            // calendar list in from the top while this screen stays in place.
            startActivityForResult(Intent(requireContext(),CalendarListActivity::class.java),100)
            requireActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.stay);
        }
        requireView().findViewById<MaterialButton>(R.id.listen_btn).setOnClickListener {
            // Click callbacks already run on the main thread, so runOnUiThread runs the block at
            // once.
            requireActivity().runOnUiThread {
                currentTabDetails.localDate = selectedDate
                MyNightDriveApp.setCurrentSleepTabData(currentTabDetails)
                val intent = Intent(requireActivity(), SnoreActivity::class.java)
                // SnoreActivity gets the session clientId and its raw dateTime; both are null when
                // no session is selected.
                intent.putExtra("SNORE_ID", sleepData?.clientId)
                intent.putExtra("DATE", sleepData?.dateTime)
                startActivity(intent)
            }


        }

        // The calendar spans 15 months on either side of the current month, 31 months in all.
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth.minusMonths(15)
        val lastMonth = currentMonth.plusMonths(15)


        requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).setup(firstMonth, lastMonth, daysOfWeek.first(),list)
        val day = CalendarDay(LocalDate.now(), "", DayOwner.THIS_MONTH)
        if (sleepData!=null){      // * Here date is selected
            // Calendar.MONTH counts from 0, so 1 is added for LocalDate; a Calendar month of 2
            // becomes LocalDate month 3. The header then shows the weekday from getWeek and the
            // text from getMonthAndDay with 日 appended.
            val date = DateHelper.calendarFromFullFormat(sleepData?.dateTime!!)
            selectedDate = LocalDate.of(date.get(Calendar.YEAR), (date.get(Calendar.MONTH)+1), date.get(
                Calendar.DAY_OF_MONTH))
            var day1 = CalendarDay(selectedDate!!, "", DayOwner.THIS_MONTH)
            requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).scrollToDay(day1)
            requireView().findViewById<TextView>(R.id.dayOfWeekTv).text = getWeek(day1.date)
            requireView().findViewById<TextView>(R.id.monthAndYearTV).text = day1.date.getMonthAndDay().transChineseMonthToNumber().removeBlank()+"日"
            }else{      // * Here today's date is selected
            // selectedDate is not changed in this branch, so a date picked earlier stays
            // highlighted.
            requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).scrollToDay(day)

        }

        // Every child of legendLayout is cast to TextView; a child of any other type throws
        // ClassCastException.
        var legendLayout = requireView().findViewById<LinearLayout>(R.id.legendLayout).findViewById<LinearLayout>(R.id.legendLayout)
        for(item in legendLayout.children){
            (item as TextView).setTextColorRes(R.color.light_white)
        }


        // bind runs for each visible cell as it is bound or rebound, for example after
        // notifyDateChanged. Containers are reused, so every branch sets the text color and the
        // visibility of containView again.
        requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)


            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val textView = container.textView
                val containView = container.containView



                textView.text = day.date.dayOfMonth.toString()

                // Builds dd/MM/yyyy for the bound day and compares it with the result of
                // getDateForFullCalendar for each stored dateTime. For day 5 of month 3 the string
                // is 05/03/ followed by the year. A match stores the day in haveData.
                for (i in list){
                    val date = String.format("%02d", day.date.dayOfMonth)+ "/"+ String.format("%02d", day.date.monthValue)+ "/"+ day.date.year
                    if (DateHelper.getDateForFullCalendar(i) == date)
                        haveData = day.date
                }

                // Days from neighbouring months are greyed and never show the data marker.
                if (day.owner == DayOwner.THIS_MONTH) {

                    textView.makeVisible()

                    // Branch order matters. The selected day wins over today, and today wins over
                    // a data day, so a selected day keeps the selected style even when it has
                    // data, with containView shown only in that case.
                    when (day.date) {

                        selectedDate -> {
                            containView.makeInVisible()
                            textView.setTextColorRes( R.color.primary)
                            textView.setBackgroundResource(R.drawable.shape_circle)
                            if (selectedDate == haveData) {
                                containView.makeVisible()
                                containView.background =  ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.shape_circle
                                )
                            }else{
                                containView.makeInVisible()
                            }
                        }

                        today -> {

                            // Today gets the bordered circle background, and containView appears
                            // only when today also has data.
                            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.onPrimary))
                            textView.background =   ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.shape_circle_white_border_transparent_filled
                            )
                            containView.makeInVisible()
                            if (today == haveData){
                                containView.makeVisible()
                            }
                        }

                        // A day that is neither selected nor today but has data shows containView
                        // with shape_circle behind its number.
                        haveData -> {
                            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.onPrimary))
                            textView.background = null
                            containView.makeVisible()
                            containView.background =  ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.shape_circle
                            )
                        }

                        else -> {
                            containView.makeInVisible()
                            textView.setTextColorRes(R.color.onPrimary)
                            textView.background = null
                        }
                    }
                }else{
                    // Cells of other months only change the text color and hide containView.
                    textView.setTextColorRes(R.color.pagerDotUnselected)
                    containView.makeInVisible()
                }
            }
        }

        // maxRowCount 6 means the month layout, titled with the year and month name. With fewer
        // rows the title comes from the first and last visible dates, and a week that crosses into
        // another month gets two year-month parts joined by a dash.
        requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).monthScrollListener = { it: CalendarMonth ->
            var exOneMonthText = requireView().findViewById<TextView>(R.id.exOneMonthText)
            if (requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).maxRowCount==6){
                val year = it.year
                val month =monthTitleFormatter.format(it.yearMonth)
                exOneMonthText.text = "$year"+"年"+month.transChineseMonthToNumber()
            }else{
                val firstDate = it.weekDays.first().first().date
                val lastDate = it.weekDays.last().last().date
                if (firstDate.yearMonth == lastDate.yearMonth){
                    // Both dates share a month here, so the year comes from the CalendarMonth and
                    // the month name from lastDate.
                    val year = it.year
                    val month = monthTitleFormatter.format(lastDate)
                    exOneMonthText.text = ("$year"+"年"+month.transChineseMonthToNumber())
                }else{
                    val firstYear = firstDate.year
                    val firstMonth = monthTitleFormatter.format(firstDate)
                    val lastYear = lastDate.year
                    val lastMonth = monthTitleFormatter.format(lastDate)
                    exOneMonthText.text =("$firstYear"+"年"+ firstMonth.transChineseMonthToNumber() + "-" +"$lastYear"+"年"+
                            lastMonth.transChineseMonthToNumber())
                }
            }
        }

        // The collapse to week mode runs only when weekModeCheckBox is already checked during
        // initViews. It returns early if the calendar reports no visible first or last day.
        if (requireView().findViewById<CheckBox>(R.id.weekModeCheckBox).isChecked) {
            val inWeekMode = requireView().findViewById<CheckBox>(R.id.weekModeCheckBox).isChecked
            val firstVisibleDate = requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).findFirstVisibleDay()?.date ?: return
            val lastVisibleDate = requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).findLastVisibleDay()?.date ?: return

            // Heights come from one day cell: six rows for the month view and one row for the week
            // view. While the box is checked, the animator runs from six rows down to one.
            val oneWeekHeight = requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).daySize.height
            val sixWeeksHeight = oneWeekHeight * 6
            val animator = ValueAnimator.ofInt(
                if (inWeekMode) sixWeeksHeight else oneWeekHeight,
                if (inWeekMode) oneWeekHeight else sixWeeksHeight
            )
            // Each frame writes the animated height into the calendar's layout params; assigning
            // layoutParams again makes the view lay itself out at the new height.
            animator.addUpdateListener {
                val cl = requireView().findViewById<CalendarView>(R.id.collapsibleCalendar)
                val params = cl.layoutParams
                params.height = it.animatedValue as Int
                cl.layoutParams = params
            }
            animator.doOnStart {
                if (!inWeekMode) {
                    requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).updateMonthConfiguration(
                        inDateStyle = InDateStyle.ALL_MONTHS,
                        maxRowCount = 6,
                        hasBoundaries = true
                    )
                }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) = Unit
                override fun onAnimationCancel(p0: Animator) = Unit
                override fun onAnimationRepeat(p0: Animator) = Unit
                // When the shrink ends, the calendar switches to a one-row configuration without
                // boundaries and scrolls to the first date that was visible before the animation.
                override fun onAnimationEnd(p0: Animator) {
                    requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).updateMonthConfiguration(
                        inDateStyle = InDateStyle.FIRST_MONTH,
                        maxRowCount = 1,
                        hasBoundaries = false
                    )
                    requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).scrollToDate(firstVisibleDate)
                }
            })
            animator.start()
        }
    }

    /**
     * Fills the lower report area for one session: the daily-log button, the morning-answer list,
     * the detail cards through initSleepData and the tag list. A session with null sleepData only
     * shows noSleepDataTV and hides reportsRL.
     */
    private fun initRecyclerView(sleepSessionItem: SleepLocalData?) {
        // dailyLog is read at tap time, so the intent carries whatever the daily-log observer
        // found last.
        requireView().findViewById<ImageView>(R.id.dailyLogsIV).setOnClickListener {
            val intent = Intent(requireActivity(), DailyLogActivity::class.java)
            intent.putExtra(MyNightDriveConstants.IS_AGE, true)
            intent.putExtra(MyNightDriveConstants.DAILY_LOG, JsonUtils.toJson(dailyLog))
            startActivity(intent)
        }
        // Toggles the answer list between visible and gone and swaps the arrow between up and
        // down.
        requireView().findViewById<CheckBox>(R.id.morningQuestionCB).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().findViewById<ImageView>(R.id.arrowIV).setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_blue_up)
                )
                requireView().findViewById<RecyclerView>(R.id.answersRV).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RecyclerView>(R.id.answersRV).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.arrowIV).setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_down_blue)
                )
            }
        }

        if (sleepSessionItem?.sleepData == null) {
            requireView().findViewById<TextView>(R.id.noSleepDataTV).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.reportsRL).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.reportsRL).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.noSleepDataTV).visibility = View.GONE

            // parse the stored morning answers one by one
            val questionJson = JsonUtils.toJson(sleepSessionItem.question)
            // question is turned into JSON and read back as a JSONArray, then each element is
            // parsed into Answers by a lenient Gson. If question does not serialize to a JSON
            // array, the JSONArray constructor throws JSONException.
            val gson = GsonBuilder().serializeNulls().setLenient().create()
            val jsonArray = JSONArray(questionJson)
            val answers = ArrayList<Answers>()
            for (i in 0 until jsonArray.length()) {
                answers.add(gson.fromJson(jsonArray.get(i).toString(), Answers::class.java))
            }
            // Answers with the same question text are reduced to the first one in list order.
            val questionsAdapter = MorningQuestionsAdapter(requireContext(), ArrayList(answers.distinctBy { it.question }))
            requireView().findViewById<RecyclerView>(R.id.answersRV).layoutManager = LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.answersRV).adapter = questionsAdapter

            // sleepData is non-null inside this branch, so this scrolls mainSV to the top and
            // fills the detail cards.
            if (sleepSessionItem.sleepData != null) {
                requireView().findViewById<NestedScrollView>(R.id.mainSV).fullScroll(View.FOCUS_UP)
                initSleepData(sleepSessionItem)
            } else {
                requireView().findViewById<NestedScrollView>(R.id.mainSV).fullScroll(View.FOCUS_UP)
            }

            // The tag list comes from the field sleepData, the same session the callers pass in;
            // duplicate tags keep their first occurrence, and a night without tags lists none.
            sleepAdapter = SleepTagsAdapter(ArrayList(sleepData?.sleepTags?.distinctBy { it.sleepTag } ?: emptyList()), requireContext())
            // A ROW FlexboxLayoutManager lays the tags out left to right and wraps them onto new
            // lines.
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            requireView().findViewById<RecyclerView>(R.id.sleepReportsRV).layoutManager = flexboxLayoutManager
            requireView().findViewById<RecyclerView>(R.id.sleepReportsRV).adapter = sleepAdapter
        }
    }

    private fun initSleepData(sleepData: SleepLocalData?) {
        if (sleepData != null) {
            MyNightDriveLog.e(msg = "当前选中的sleepData: " + GsonUtils.toJson(sleepData))
            // Only logged; a missing or non-numeric sleepQuality is logged as null.
            val sleepQualityScore = sleepData.sleepData?.sleepQuality?.toIntOrNull()
            MyNightDriveLog.d("SleepQualityScore", sleepQualityScore.toString())
            currentTabDetails.sleepLocalData = sleepData
            // The !! throws when the session has no sleepData; initRecyclerView calls this only
            // when it is present.
            currentTabDetails.sleepData = sleepData.sleepData!!
            // The cards' detail screens read the night shown from the shared tab data.
            currentTabDetails.localDate = selectedDate
            MyNightDriveApp.setCurrentSleepTabData(currentTabDetails)

            // In track mode only sleepAnalysis sessions change the indicator and snoring views,
            // and other types leave them as before. Outside track mode they are shown for
            // sleepAnalysis and hidden otherwise.
            if (isTrackMode) {
                if (sleepData.sessionType == "sleepAnalysis") {
                    requireView().findViewById<ConstraintLayout>(R.id.sleepIndicatorCL).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.snoring_layout).visibility = View.VISIBLE
                }
            } else if (sleepData.sessionType == "sleepAnalysis") {
                requireView().findViewById<ConstraintLayout>(R.id.sleepIndicatorCL).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.snoring_layout).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.sleepIndicatorCL).visibility = View.GONE
                requireView().findViewById<View>(R.id.snoring_layout).visibility = View.GONE
            }
            // This runs after the choice above, so sleepIndicatorCL ends hidden for every session,
            // and only snoring_layout keeps the visibility chosen there.
            requireView().findViewById<ConstraintLayout>(R.id.sleepIndicatorCL).visibility = View.GONE

            // sleepDuration is cut to an int and split by getHour and getMinutes. The joined text
            // is kept in completeSleepTimeInHourMins, which the allRB filter later shows in
            // sleepTimeTV.
            if (sleepData.sleepData?.sleepDuration != null) {
                val sleepDuration = sleepData.sleepData?.sleepDuration?.toInt()
                val hour = getHour(sleepDuration.toString())
                val minutes = getMinutes(sleepDuration.toString())
                requireView().findViewById<TextView>(R.id.sleepHourTV).text = hour
                requireView().findViewById<TextView>(R.id.sleepMinutesTV).text = minutes
                completeSleepTimeInHourMins = hour + "时 " + minutes + "分"
                currentTabDetails.completeSleepTimeInHoursMins = completeSleepTimeInHourMins
                // asleepDurationTV shows the text with its space, while sleep_time_tv_number gets
                // it after removeBlank.
                requireView().findViewById<TextView>(R.id.asleepDurationTV).text = currentTabDetails.completeSleepTimeInHoursMins
                requireView().findViewById<TextView>(R.id.sleep_time_tv_number).text =
                    currentTabDetails.completeSleepTimeInHoursMins?.removeBlank()
                // A duration shown as 0时0分 counts as having no score: the score container is
                // hidden, the no-level view is shown and sleep_view stops taking clicks.
                if (requireView().findViewById<TextView>(R.id.sleep_time_tv_number).text.toString() == "0时0分") {
                    requireView().findViewById<View>(R.id.sleep_quality_score_cl_container).visibleOrInvisible(false)
                    requireView().findViewById<View>(R.id.sleep_quality_score_cl_no_level).visibleOrInvisible(true)
                    requireView().findViewById<View>(R.id.sleep_view).clickEnable(false)
                } else {
                    requireView().findViewById<View>(R.id.sleep_quality_score_cl_container).visibleOrInvisible(true)
                    requireView().findViewById<View>(R.id.sleep_quality_score_cl_no_level).visibleOrInvisible(false)
                    requireView().findViewById<View>(R.id.sleep_view).clickEnable(true)
                }
            } else {
                requireView().findViewById<View>(R.id.sleep_quality_score_cl_container).visibleOrInvisible(false)
                requireView().findViewById<View>(R.id.sleep_quality_score_cl_no_level).visibleOrInvisible(true)
                requireView().findViewById<TextView>(R.id.sleep_time_tv_number).text = "0时0分"
                requireView().findViewById<View>(R.id.sleep_view).clickEnable(false)
            }

            // The wake-up time is set only inside this block, so a session without bedTime or
            // dateTime leaves wakeup_DurationTV and currentTabDetails.wakeUpTime as they were.
            if (sleepData.sleepData?.bedTime != null && sleepData.dateTime != null) {
                // Both times start from the session dateTime, and only bedCalendar is switched to
                // UTC before the offsets are added.
                val bedCalendar = DateHelper.calendarFromBirthData(sleepData.dateTime!!)
                val wakeupCalendar = DateHelper.calendarFromBirthData(sleepData.dateTime!!)
                bedCalendar.timeZone = TimeZone.getTimeZone("UTC")
                // The hh:mmaa pattern uses the fixed AM and PM markers set in the symbols below,
                // whatever the default locale's markers are.
                val timeFormat = SimpleDateFormat("hh:mmaa")
                val symbols = DateFormatSymbols(Locale.getDefault())
                symbols.amPmStrings = arrayOf("AM", "PM")
                timeFormat.dateFormatSymbols = symbols

                if (sleepData.sleepData?.bedTime != null) {
                    if (sleepData.sleepData?.bedTime?.toInt() != 65535) {
                        // The stored value is multiplied by 30 before getHour and getMinutes split
                        // it; a stored 60 is passed as the string 1800.
                        val bedTime = sleepData.sleepData?.bedTime?.toInt()?.times(30)
                        bedCalendar.add(Calendar.HOUR_OF_DAY, getHour(bedTime.toString()).toInt())
                        bedCalendar.add(Calendar.MINUTE, getMinutes(bedTime.toString()).toInt())
                        val bedTimeText = timeFormat.format(bedCalendar.time)
                        requireView().findViewById<TextView>(R.id.bedTimeDuration).text = bedTimeText
                        // currentTabDetails.bedTime keeps exactly the text that is displayed.
                        currentTabDetails.bedTime = bedTimeText
                        val parseFormat = SimpleDateFormat("hh:mmaa", Locale.getDefault())
                        parseFormat.timeZone = TimeZone.getTimeZone("UTC")
                        parseFormat.dateFormatSymbols = symbols
                        // The shown text is parsed back with a UTC format. The pattern has no date
                        // fields, so cal holds only this time of day on the epoch date.
                        cal.time = parseFormat.parse(requireView().findViewById<TextView>(R.id.bedTimeDuration).text.toString())
                    } else {
                        requireView().findViewById<TextView>(R.id.bedTimeDuration).text = getString(R.string.no_data)
                        // The no-data case stores the fixed text No Data, while the wake-up case
                        // below stores the no_data string resource.
                        currentTabDetails.bedTime = "No Data"
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.bedTimeDuration).text = getString(R.string.no_data)
                    currentTabDetails.bedTime = "No Data"
                }

                if (sleepData.sleepData?.wakeupTime != null) {
                    if (sleepData.sleepData?.wakeupTime?.toInt() != 65535) {
                        // Same conversion as for the bed time, but wakeupCalendar keeps the zone
                        // that calendarFromBirthData gave it.
                        val wakeupTime = sleepData.sleepData?.wakeupTime?.toInt()?.times(30)
                        val hour = getHour(wakeupTime.toString())
                        val minutes = getMinutes(wakeupTime.toString())
                        wakeupCalendar.add(Calendar.HOUR_OF_DAY, hour.toInt())
                        wakeupCalendar.add(Calendar.MINUTE, minutes.toInt())
                        val wakeupText = timeFormat.format(wakeupCalendar.time)
                        requireView().findViewById<TextView>(R.id.wakeup_DurationTV).text = wakeupText
                        currentTabDetails.wakeUpTime = wakeupText
                    } else {
                        requireView().findViewById<TextView>(R.id.wakeup_DurationTV).text = getString(R.string.no_data)
                        currentTabDetails.wakeUpTime = getString(R.string.no_data)
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.wakeup_DurationTV).text = getString(R.string.no_data)
                    currentTabDetails.wakeUpTime = getString(R.string.no_data)
                }
            }

            // These are the same rejected values as in the breathing_view_tv click check, so the
            // card takes clicks exactly when that handler would open the screen. For example, 12.4
            // shows as 12次/小时.
            if (sleepData.sleepData?.breathingPauses != "" && sleepData.sleepData?.breathingPauses != "65535"
                && sleepData.sleepData?.breathingPauses != "NaN" && sleepData.sleepData?.breathingPauses != null
                && sleepData.sleepData?.breathingPauses != "nan") {
                requireView().findViewById<TextView>(R.id.breathingPausesTV).text =
                    "${sleepData.sleepData?.breathingPauses?.toDouble()?.roundToInt()}次/小时"
                requireView().findViewById<View>(R.id.constraintLayout2_no_level).visibleOrInvisible(false)
                requireView().findViewById<View>(R.id.breathing_view_tv).clickEnable(true)
            } else {
                requireView().findViewById<TextView>(R.id.breathingPausesTV).text = "0次/每小时"
                requireView().findViewById<View>(R.id.constraintLayout2_no_level).visibleOrInvisible(true)
                requireView().findViewById<View>(R.id.breathing_view_tv).clickEnable(false)
            }

            val sleepCondition = sleepData.sleepData?.sleepCondition
            // The generic not-enough-data text is set first, so a session without sleepCondition
            // does not keep the previous night's text. getSleepApneaRiskFor receives apnea_iv and
            // the description view when a condition exists.
            requireView().findViewById<TextView>(R.id.sleep_description_tv).text = getString(R.string.genericnotEnoughDataText)
            if (sleepCondition != null) {
                sleepData.sleepData?.sleepCondition?.let {
                    Calculations.getSleepApneaRiskFor(
                        it.toInt(),
                        requireView().findViewById<ImageView>(R.id.apnea_iv),
                        requireView().findViewById<TextView>(R.id.sleep_description_tv),
                        requireContext()
                    )
                }
            }
            // Read back after getSleepApneaRiskFor, so currentTabDetails stores the risk text as
            // shown.
            currentTabDetails.sleepApneaRisk = requireView().findViewById<TextView>(R.id.sleep_description_tv).text.toString()
            // Takes the string that getSleepConditionFor returns; with no sleepCondition the text
            // is set to null.
            requireView().findViewById<TextView>(R.id.breathingPausesDescTV).text = sleepData.sleepData?.sleepCondition?.let {
                Calculations.getSleepConditionFor(
                    it.toInt(),
                    requireView().findViewById<TextView>(R.id.breathingPausesDescTV),
                    requireContext()
                )
            }
            // The text colors of sleep_description_tv are kept for the detail screens, and the
            // condition text is also saved in the SLEEP_COND preference.
            currentTabDetails.currentColor = requireView().findViewById<TextView>(R.id.sleep_description_tv).textColors
            sharedPrefManager.setPreference(
                "SLEEP_COND",
                requireView().findViewById<TextView>(R.id.breathingPausesDescTV).text.toString()
            )
            setSleepProgress(
                requireContext(),
                sleepData.sleepData!!,
                requireView().findViewById<TextView>(R.id.targetDescTV),
                requireView().findViewById<ProgressBar>(R.id.sleepQuantityPB),
                requireView().findViewById<TextView>(R.id.sleepQualityTV)
            )

            // Each stage value is multiplied by 30 and passed to setHoursAndMinutes with its
            // stage, which also stores the text for the hypnogram filter. Null or 65535 shows the
            // not-enough-data text instead and leaves the stored stage text from the previous
            // session.
            if (sleepData.sleepData?.lightSleep != null) {
                if (sleepData.sleepData?.lightSleep?.toInt() != 65535) {
                    sleepData.sleepData?.lightSleep?.toInt()?.times(30)?.let {
                        setHoursAndMinutes(requireView().findViewById(R.id.lightSleepDurationTV), it, HypnoStage.lightSleep)
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.lightSleepDurationTV).text = getString(R.string.genericnotEnoughDataText)
                }
            } else {
                requireView().findViewById<TextView>(R.id.lightSleepDurationTV).text = getString(R.string.genericnotEnoughDataText)
            }

            if (sleepData.sleepData?.deepSleep != null) {
                if (sleepData.sleepData?.deepSleep?.toInt() != 65535) {
                    sleepData.sleepData?.deepSleep?.toInt()?.times(30)?.let {
                        setHoursAndMinutes(requireView().findViewById(R.id.deepSleepDurationTV), it, HypnoStage.deepSleep)
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.deepSleepDurationTV).text = getString(R.string.genericnotEnoughDataText)
                }
            } else {
                requireView().findViewById<TextView>(R.id.deepSleepDurationTV).text = getString(R.string.genericnotEnoughDataText)
            }

            if (sleepData.sleepData?.remSleep != null) {
                if (sleepData.sleepData?.remSleep?.toInt() != 65535) {
                    sleepData.sleepData?.remSleep?.toInt()?.times(30)?.let {
                        setHoursAndMinutes(requireView().findViewById(R.id.remSleepDurationTV), it, HypnoStage.rem)
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.remSleepDurationTV).text = getString(R.string.genericnotEnoughDataText)
                }
            } else {
                requireView().findViewById<TextView>(R.id.remSleepDurationTV).text = getString(R.string.genericnotEnoughDataText)
            }

            // The awakenings count is shown as stored, not as a duration. It goes into
            // awakeSleepTimeInHourMins but not into currentTabDetails.
            if (sleepData.sleepData?.numberOfAwakenings != null && sleepData.sleepData?.numberOfAwakenings?.toInt() != 65535) {
                requireView().findViewById<TextView>(R.id.awakeningsDurationTV).text = sleepData.sleepData?.numberOfAwakenings
                awakeSleepTimeInHourMins = sleepData.sleepData?.numberOfAwakenings ?: ""
            } else {
                requireView().findViewById<TextView>(R.id.awakeningsDurationTV).text = getString(R.string.genericnotEnoughDataText)
                awakeSleepTimeInHourMins = getString(R.string.genericnotEnoughDataText)
            }

            // The same totalSnoreTime gives a double for the percentage and an int for the
            // duration text.
            val totalSnoreTime = sleepData.sleepData?.totalSnoreTime?.toDouble()
            val totalSnoreSeconds = sleepData.sleepData?.totalSnoreTime?.toInt()

            // HypnoStage.allCases is a stage that setHoursAndMinutes does not store, so this value
            // reaches currentTabDetails only through the text read back below.
            if (sleepData.sleepData?.timeFallAsleep != null) {
                if (sleepData.sleepData?.timeFallAsleep?.toInt() != 65535) {
                    sleepData.sleepData?.timeFallAsleep?.toInt()?.times(30)?.let {
                        setHoursAndMinutes(requireView().findViewById(R.id.fall_asleep_tv), it, HypnoStage.allCases)
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.fall_asleep_tv).text = getString(R.string.genericnotEnoughDataText)
                }
            } else {
                requireView().findViewById<TextView>(R.id.fall_asleep_tv).text = getString(R.string.genericnotEnoughDataText)
            }
            // Read from the view, so it holds either the formatted time or the not-enough-data
            // text.
            currentTabDetails.timeToFallAsleep = requireView().findViewById<TextView>(R.id.fall_asleep_tv).text.toString()

            val totalSleepTime = sleepData.sleepData?.totalSleepTime?.toDouble()
            // percentage of snoring time, Unit when it can't be computed
            val snorePercentage: Any? = try {
                // Example: a snore time of 1800 over a sleep time of 28800 gives 0.0625, then
                // 6.25, then 6. A missing value takes the showSnackbar path. A snore time of 0
                // over a sleep time of 0 gives NaN, roundToInt throws IllegalArgumentException,
                // and the catch gives the string "0".
                totalSleepTime?.let { total -> totalSnoreTime?.div(total)?.let { ratio -> (ratio * 100).roundToInt() } }
                    ?: showSnackbar(getString(R.string.snore_duration_is_wrong_for_you))
            } catch (e: IllegalArgumentException) {
                "0"
            }
            // The comparisons are with the Int 0, so the String "0" from the catch is not equal to
            // it and shows as 0%. A computed 0 makes the view invisible and sets no_snoring_data,
            // which replaces the 0% written just before.
            if (snorePercentage != 0) {
                if (snorePercentage is Unit) {
                    requireView().findViewById<TextView>(R.id.snoringPercentageTV).text = getString(R.string.not_available)
                } else {
                    requireView().findViewById<TextView>(R.id.snoringPercentageTV).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.snoringPercentageTV).text = "$snorePercentage%"
                }
            } else if (snorePercentage == 0) {
                requireView().findViewById<TextView>(R.id.snoringPercentageTV).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.snoringPercentageTV).text = "$snorePercentage%"
                requireView().findViewById<TextView>(R.id.snoringPercentageTV).text = getString(R.string.no_snoring_data)
            } else {
                requireView().findViewById<TextView>(R.id.snoringPercentageTV).visibility = View.GONE
            }

            // When totalSnoreTime is null, setHoursAndMinutes is skipped and snoringDurationTV
            // keeps its earlier text. The checks below turn an empty text or 00分 into 0时0分.
            totalSnoreSeconds?.let {
                setHoursAndMinutes(requireView().findViewById(R.id.snoringDurationTV), it, HypnoStage.allCases)
            }
            if (requireView().findViewById<TextView>(R.id.snoringDurationTV).text.isNotEmpty()) {
                if (requireView().findViewById<TextView>(R.id.snoringDurationTV).text.toString() == "00分") {
                    requireView().findViewById<TextView>(R.id.snoringDurationTV).text = "0时0分"
                }
            } else {
                requireView().findViewById<TextView>(R.id.snoringDurationTV).text = "0时0分"
            }
            // Stored after the zero handling above, so the detail screen gets 0时0分 rather than an
            // empty text or 00分.
            currentTabDetails.snoreTime = requireView().findViewById<TextView>(R.id.snoringDurationTV).text.toString()

            // Listening is offered only when some snore item has a non-empty filePath. Otherwise
            // the button stays visible but is dimmed to 0.3 alpha and disabled. snore_not_found_tv
            // is hidden in both cases.
            val snoreItem = sleepData.snoreItem?.firstOrNull { it.filePath.isNotEmpty() }
            if (snoreItem != null) {
                requireView().findViewById<MaterialButton>(R.id.listen_btn).visibility = View.VISIBLE
                requireView().findViewById<MaterialButton>(R.id.listen_btn).alpha = 1.0f
                requireView().findViewById<TextView>(R.id.snore_not_found_tv).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.listen_btn).text = getString(R.string.summaryPageDetechedsnoringButtonText)
                requireView().findViewById<MaterialButton>(R.id.listen_btn).isEnabled = true
            } else {
                requireView().findViewById<TextView>(R.id.snore_not_found_tv).visibility = View.GONE
                requireView().findViewById<MaterialButton>(R.id.listen_btn).visibility = View.VISIBLE
                requireView().findViewById<MaterialButton>(R.id.listen_btn).alpha = 0.3f
                requireView().findViewById<MaterialButton>(R.id.listen_btn).text = getString(R.string.summaryPageDetechedsnoringButtonText)
                requireView().findViewById<MaterialButton>(R.id.listen_btn).isEnabled = false
            }
        }
    }

    /**
     * Hides the listen-now block and shows the not-enough-data text for the snoring duration. Each
     * ConstraintSet is cloned from a layout, connects that layout's id on the right to PARENT_ID
     * with no margin, and is applied back to the same layout.
     */
    fun setSnoreUnavailable(){
        requireView().findViewById<ConstraintLayout>(R.id.sleep_listen_now_cl).visibility = View.GONE
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.my_layout))
        constraintSet.connect(requireView().findViewById<ConstraintLayout>(R.id.my_layout).id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        constraintSet.applyTo(  requireView().findViewById<ConstraintLayout>(R.id.my_layout))
        requireView().findViewById<TextView>(R.id.snoringDurationTV).text =getString(R.string.genericnotEnoughDataText)
        val tagConstraintSet = ConstraintSet()
        tagConstraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.outer_layout_snore))
        tagConstraintSet.connect(requireView().findViewById<ConstraintLayout>(R.id.outer_layout_snore).id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        tagConstraintSet.applyTo(  requireView().findViewById<ConstraintLayout>(R.id.outer_layout_snore))
    }
    /**
     * Writes the hours from getHour followed by 时 and the minutes from getMinutes followed by 分,
     * after removeBlank. If getHour gives 7 and getMinutes gives 5, the text is 7时5分, and a zero
     * part is written as 0. getMinutes must return digits, or toInt throws.
     */
    fun setHoursAndMinutes(textView: TextView, seconds:Int, hypnoStage: HypnoStage){
        if (getHour(seconds.toString())=="0"){
            if ((getMinutes(seconds.toString()))=="0"){
                textView.text = (getHour(seconds.toString()) +"时"+ " 0分" ).removeBlank()

            }else{
                textView.text = ("0时"+getMinutes(seconds.toString()) +"分" ).removeBlank()
            }
        } else{
            if ((getMinutes(seconds.toString()))=="0"){
                textView.text = (getHour(seconds.toString()) +"时"+ "0分" ).removeBlank()

            }else if (getMinutes(seconds.toString()).toInt() in 1..9){
                textView.text = (getHour(seconds.toString()) +"时"+ getMinutes(seconds.toString()) +"分" ).removeBlank()
            }else{
                textView.text = (getHour(seconds.toString()) +"时"+ getMinutes(seconds.toString()) +"分" ).removeBlank()
            }
        }
        // Light, REM, deep and awake texts are saved in the field and in currentTabDetails so
        // updateHypnoAsPerFilter can show them. Any other stage is only displayed.
        when(hypnoStage){
            HypnoStage.lightSleep ->{
                lightSleepTimeInHourMins = textView.text.toString()
                currentTabDetails.lightSleepTimeInHourMins = lightSleepTimeInHourMins
            }

            HypnoStage.rem ->{
                remSleepTimeInHourMins = textView.text.toString()
                currentTabDetails.remSleepTimeInHourMins = remSleepTimeInHourMins

            }
            HypnoStage.deepSleep -> {
                deepSleepTimeInHourMins = textView.text.toString()
                currentTabDetails.deepSleepTimeInHourMins = deepSleepTimeInHourMins

            }
            HypnoStage.awake -> {
                awakeSleepTimeInHourMins = textView.text.toString()
                currentTabDetails.awakeSleepTimeInHourMins = awakeSleepTimeInHourMins

            }
            else -> {

            }

        }

    }

    /**
     * Handles the day chosen in CalendarListActivity: request 100 with result 200 and the extra
     * RESULT_CAL. The session is matched by comparing getDateForFullCalendar of each dateTime with
     * the RESULT_CAL string itself, so that extra must use the same format. Without RESULT_CAL,
     * cal is null and the !! throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100) {
            if (resultCode ==200) {
                val result = data?.getStringExtra("RESULT_CAL")
                val cal = result?.let { DateHelper.calendarFromString(it) }

                val date = LocalDate.of(cal!!.get(Calendar.YEAR), cal.get(Calendar.MONTH)+1, cal.get(
                    Calendar.DAY_OF_MONTH))
                // smoothScrollToDate animates to the chosen day, and notifyDataSetChanged rebinds
                // every cell so both the old and the new selection are redrawn.
                requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).smoothScrollToDate(date)
                selectedDate = date

                requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).adapter?.notifyDataSetChanged()
                sleepData = mLocalDataList.find {
                   val s = it.dateTime
                    s != null && DateHelper.getDateForFullCalendar(s) == result
                }
                // The headers change only when a session is found. Otherwise they keep the
                // previous day's text while the report and chart are cleared.
                if (sleepData != null) {
                    requireView().findViewById<TextView>(R.id.dayOfWeekTv).text = selectedDate?.let {
                        getWeek(it)
                    }
                    requireView().findViewById<TextView>(R.id.monthAndYearTV).text = selectedDate?.getMonthAndDay()?.transChineseMonthToNumber()?.removeBlank()+"日"
                    initRecyclerView(sleepData)
                    initHypnoGraph(sleepData)
                }else{
                    initRecyclerView(null)
                    initHypnoGraph(null)
                }
            }
        }
    }

    /**
     * Registers the data sources for the screen. The sleep and daily-log LiveData use the fragment
     * as owner, while the sleep flow runs in the view lifecycle scope and is cancelled with the
     * view.
     */
    override fun initObservers() {
            viewModel.getLocalSleepLive().observe(
                this,
                EventObserver { sleepAnalysisItems ->
                    if (mSleepAnalysisList.size > 0) mSleepAnalysisList.clear()
                    // Duplicate clientIds keep their first occurrence, and only sessionType
                    // sleepAnalysis goes into mSleepAnalysisList.
                    val noDupData = sleepAnalysisItems.distinctBy { it.clientId }
                    for (item in noDupData) {
                        if (item.sessionType == "sleepAnalysis") mSleepAnalysisList.add(item)
                    }
                }
            )



        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces mLocalDataList and list with the full session list, with no
            // filter by user, then rebuilds the screen. sleepData is not changed here, so the
            // session already selected stays on screen.
            viewModel.mySleepFlows.collect { sleepList ->
                mLocalDataList.clear()
                mLocalDataList.addAll(sleepList)
                list.clear()
                // Sessions without a dateTime stay in mLocalDataList but add nothing to list, and
                // the date lookups skip them, so no calendar day can select them.
                for (item in sleepList) {
                    item.dateTime?.let { list.add(it) }
                }
                initViews()
            }
            }


            viewModel.getLocalDailyLogLiveData().observe(this) {
                if (mDailyLogLocalList.size > 0) mDailyLogLocalList.clear()
                if (it.isNotEmpty())   mDailyLogLocalList.addAll(it)
                // Matches the log whose dateOfLog equals the date that getDateFromFullDate gives
                // for sleepData.dateTime. This runs only when the daily-log LiveData emits, not
                // when another day is picked. With sleepData null, the right side is null.
                dailyLog = mDailyLogLocalList.find {
                    it.dateOfLog == sleepData?.dateTime?.let { it1 -> DateHelper.getDateFromFullDate(it1) }
                }
                if (dailyLog!=null){
                    requireView().findViewById<ImageView>(R.id.dailyLogsIV).visibility = View.VISIBLE
                }else
                    requireView().findViewById<ImageView>(R.id.dailyLogsIV).visibility = View.GONE
            }
        // Every non-null emission is appended to snoreList.
        viewModel.getLocalSnoreLiveData().observe(this) { result ->
            if (result != null) {
                snoreList.addAll(result)
            }
        }
    }

    /**
     * One entry list per sleep stage. initHypnoGraph fills them and updateHypnoAsPerFilter turns
     * them into data sets, and each is cleared before a new session is drawn.
     */
    val yValsCandleStickDeep    : ArrayList<CandleEntry> = ArrayList()
    val yValsCandleStickLight   : ArrayList<CandleEntry> = ArrayList()
    val yValsCandleStickRem     : ArrayList<CandleEntry> = ArrayList()
    val yValsCandleStickAwake   : ArrayList<CandleEntry> = ArrayList()

    /**
     * Every session the calendar can select. A day click and the calendar result search it by
     * date, and SleepDataCollector and the sleep flow replace its contents.
     */
    var mLocalDataList : ArrayList<SleepLocalData> = ArrayList()

    /**
     * Draws only when the session has non-empty sleepGraphDetails. Otherwise it clears the chart
     * and the entry lists, sets maxXvalue to 0 and checks allRB, which reaches
     * updateHypnoAsPerFilter through the RadioGroup listener if the checked button changes.
     */
    fun initHypnoGraph(sleepSessionItem: SleepLocalData?) {


        if ((sleepSessionItem != null) && (sleepSessionItem?.sleepData != null) && (!sleepSessionItem?.sleepData?.sleepGraphDetails.isNullOrEmpty())) {

            requireView().findViewById<CandleStickChart>(R.id.sleepChart).isClickable = false
            requireView().findViewById<CandleStickChart>(R.id.sleepChart).isDoubleTapToZoomEnabled = false

            yValsCandleStickDeep.clear()
            yValsCandleStickRem.clear()
            yValsCandleStickLight.clear()
            yValsCandleStickAwake.clear()

            val axisLeft             = requireView().findViewById<CandleStickChart>(R.id.sleepChart).axisLeft
            // Eight left-axis slots, 0 to 7, with stage names only at 1, 3, 5 and 7 and blanks
            // between. Granularity 1 and a maximum of 8 keep one label per slot.
            val xLabels = arrayListOf(
                "",
                getString(R.string.historySleepAnalysisDetailScreensleepAnalysisDeepCasetitle),
                "",
                getString(R.string.light_sleep),
                "",
                getString(R.string.historySleepAnalysisDetailScreensleepAnalysisREMCasetitle),
                "",
                getString(R.string.historySleepAnalysisDetailScreensleepAnalysisAwakeCasetitle)
                )
            axisLeft.apply {
                granularity = 1.0f
                isGranularityEnabled = true
                axisMinimum = 0f
                axisMaximum = xLabels.size.toFloat()
                valueFormatter = IndexAxisValueFormatter(xLabels)
            }
            requireView().findViewById<CandleStickChart>(R.id.sleepChart).axisRight.isEnabled = false
            axisLeft.setDrawGridLines(false)
            axisLeft.setLabelCount(xLabels.size)
            axisLeft.mEntryCount = xLabels.size

            // Position of the last point whose stage was recognized; 0 before the first point.
            var lastValue = 0

            val xAxis = requireView().findViewById<CandleStickChart>(R.id.sleepChart).xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM

            var datelist = ArrayList<String>();
            // One x label per graph detail: the session dateTime plus 30 seconds times the index,
            // so index 4 is 120 seconds after the start.
            sleepSessionItem?.sleepData?.sleepGraphDetails?.forEachIndexed { index, a ->
                    val index_date =
                        DateHelper.calendarFromBirthData(sleepSessionItem?.dateTime!!)
                    index_date.add(Calendar.SECOND, 30 * index)
                    val date = DateHelper.getOnlyTimeFromMills(index_date.timeInMillis)
                    datelist.add(date)
            }
            // The points come from the field sleepData, not from the parameter. Every call in this
            // class passes that same session, and the !! chain throws if the field has no graph
            // details.
            var listt = sleepData!!.sleepData!!.sleepGraphDetails!!
            // Each pair holds an x position first and a stage value second.
            val hypnoWithPoints: ArrayList<Pair<Int, Int>> =
                Hypnogram(listt, requireContext().applicationContext).hypnoWithPoints
            for (hypnoSample in hypnoWithPoints) {
                val sleepValues = hypnoSample.second
                val sleepStageTimeInMin = hypnoSample.first
                when(sleepValues)
                {
                    HypnoStage.deepSleep.value -> {
                        // Example: with the last point at 10 and this one at 14, entries go at 11,
                        // 12 and 13 here, then at 14 below. Positions of 1 or less skip this step,
                        // and when this point directly follows the last one the range is empty.
                        if( sleepStageTimeInMin > 1)
                        {
                            // fill the gap since the previous point with entries of this stage
                            for ( i in lastValue +1..sleepStageTimeInMin-1) {
                                yValsCandleStickDeep.add(
                                    CandleEntry(
                                        i.toFloat(),
                                        HypnoStage.deepSleep.graphOpen,
                                        HypnoStage.deepSleep.graphClose,
                                        HypnoStage.deepSleep.graphOpen,
                                        HypnoStage.deepSleep.graphClose)
                                )
                            }
                        }
                        yValsCandleStickDeep.add(
                            CandleEntry(
                                sleepStageTimeInMin.toFloat(),
                                HypnoStage.deepSleep.graphOpen,
                                HypnoStage.deepSleep.graphClose,
                                HypnoStage.deepSleep.graphOpen,
                                HypnoStage.deepSleep.graphClose)
                        )
                        lastValue = sleepStageTimeInMin

                    }

                    HypnoStage.lightSleep.value -> {
                        if( sleepStageTimeInMin > 1)
                        {
                            for ( i in lastValue +1..sleepStageTimeInMin-1) {
                                yValsCandleStickLight.add(
                                    CandleEntry(
                                        i.toFloat(),
                                        HypnoStage.lightSleep.graphOpen,
                                        HypnoStage.lightSleep.graphClose,
                                        HypnoStage.lightSleep.graphOpen,
                                        HypnoStage.lightSleep.graphClose)
                                )
                            }
                        }
                        yValsCandleStickLight.add(
                            CandleEntry(
                                sleepStageTimeInMin.toFloat(),
                                HypnoStage.lightSleep.graphOpen,
                                HypnoStage.lightSleep.graphClose,
                                HypnoStage.lightSleep.graphOpen,
                                HypnoStage.lightSleep.graphClose)
                        )
                        lastValue = sleepStageTimeInMin


                    }
                    HypnoStage.rem.value -> {
                        if( sleepStageTimeInMin > 1)
                        {
                            for ( i in lastValue +1..sleepStageTimeInMin-1) {
                                yValsCandleStickRem.add(
                                    CandleEntry(
                                        i.toFloat(),
                                        HypnoStage.rem.graphOpen,
                                        HypnoStage.rem.graphClose,
                                        HypnoStage.rem.graphOpen,
                                        HypnoStage.rem.graphClose)
                                )
                            }
                        }
                        yValsCandleStickRem.add(
                            CandleEntry(
                                sleepStageTimeInMin.toFloat(),
                                HypnoStage.rem.graphOpen,
                                HypnoStage.rem.graphClose,
                                HypnoStage.rem.graphOpen,
                                HypnoStage.rem.graphClose))
                        lastValue = sleepStageTimeInMin

                    }
                    HypnoStage.awake.value -> {
                        if( sleepStageTimeInMin > 1)
                        {
                            for ( i in lastValue +1..sleepStageTimeInMin-1) {
                                yValsCandleStickAwake.add(
                                    CandleEntry(
                                        i.toFloat(),
                                        HypnoStage.awake.graphOpen,
                                        HypnoStage.awake.graphClose,
                                        HypnoStage.awake.graphOpen,
                                        HypnoStage.awake.graphClose)
                                )
                            }
                        }
                        lastValue = sleepStageTimeInMin
                        yValsCandleStickAwake.add(
                            CandleEntry(
                                sleepStageTimeInMin.toFloat(),
                                HypnoStage.awake.graphOpen,
                                HypnoStage.awake.graphClose,
                                HypnoStage.awake.graphOpen,
                                HypnoStage.awake.graphClose))

                    }
                    else -> {
                        // Unknown stage values are only logged and leave lastValue unchanged, so
                        // the next known point also fills the positions up to and including this
                        // one.
                        MyNightDriveLog.d(TAG, "sleepValues is ${hypnoSample.first}")
                    }
                }
                MyNightDriveLog.d(TAG, "lastValue = $lastValue")
            }


            xAxis.apply {
                            axisMinimum = 0F
                            // The x range equals the number of graph details, and XaxisFormatter
                            // turns positions into the times in datelist.
                            axisMaximum =  datelist.size.toFloat()
                            valueFormatter = XaxisFormatter(datelist)
                            setDrawGridLines(false)
                            setDrawAxisLine(true)
                        }

            // Integer halving: a last point at 961 gives 480. last() throws NoSuchElementException
            // if Hypnogram gives no points.
            maxXvalue = hypnoWithPoints.last().first/2

            // The current filter decides the colors, so a redraw keeps the stage the user picked.
            updateHypnoAsPerFilter(requireView().findViewById<RadioGroup>(R.id.hypnoFilterRG).checkedRadioButtonId)

            MyNightDriveLog.d(TAG, "yValsCandleStickDeep = ${yValsCandleStickDeep.size}")
            MyNightDriveLog.d(TAG, "yValsCandleStickLight = ${yValsCandleStickLight.size}")
            MyNightDriveLog.d(TAG, "yValsCandleStickRem = ${yValsCandleStickRem.size}")
            MyNightDriveLog.d(TAG, "yValsCandleStickAwake = ${yValsCandleStickAwake.size}")


        } else {
            // clear old data
            requireView().findViewById<CandleStickChart>(R.id.sleepChart)
                .clear()
            requireView().findViewById<CandleStickChart>(R.id.sleepChart)
                .invalidate()
            yValsCandleStickAwake.clear()
            yValsCandleStickDeep.clear()
            yValsCandleStickLight.clear()
            yValsCandleStickRem.clear()
            maxXvalue = 0
            requireView().findViewById<RadioButton>(R.id.allRB).isChecked = true
        }

    }



    /**
     * Sets the filter icon and summary text, then rebuilds the candle data from the four entry
     * lists. The chosen stage, or every stage for allRB, gets its own color and the others get
     * disabledColor. awakeRB changes only the icon. An id outside the five buttons changes
     * neither, and every stage is drawn in its disabled color.
     */
    private fun updateHypnoAsPerFilter(checkedRadioButtonId: Int) {
        when(checkedRadioButtonId){
            R.id.allRB -> {
                requireView().findViewById<ImageView>(R.id.sleepTimeIV).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_all_filter
                    )
                )
                // allRB shows the total asleep text as it is, while the stage filters wrap their
                // stage text in a string resource.
                requireView().findViewById<TextView>(R.id.sleepTimeTV).setText(completeSleepTimeInHourMins)
            }

            R.id.awakeRB -> {
                requireView().findViewById<ImageView>(R.id.sleepTimeIV).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_awake_filter
                    )
                )
            }
            R.id.deepRB -> {
                requireView().findViewById<ImageView>(R.id.sleepTimeIV).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_deep_filter
                    )
                )
                requireView().findViewById<TextView>(R.id.sleepTimeTV).setText(
                    getString(
                        R.string.deep_sleep_arg,
                        deepSleepTimeInHourMins)
                )
            }
            R.id.lightRB -> {
                requireView().findViewById<ImageView>(R.id.sleepTimeIV).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_light_filter
                    )
                )
                requireView().findViewById<TextView>(R.id.sleepTimeTV).setText(getString(R.string.light_sleep_args,lightSleepTimeInHourMins))
            }
            R.id.remRB -> {
                requireView().findViewById<ImageView>(R.id.sleepTimeIV).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.drawable_rem_filter
                    )
                )
                requireView().findViewById<TextView>(R.id.sleepTimeTV).setText(getString(R.string.REM_args,remSleepTimeInHourMins))
            }

        }

        val allCandleDataSets : ArrayList<ICandleDataSet> = arrayListOf()



        // The chart is cleared before new data is set, so sets from the previous session or filter
        // are not kept.
        requireView().findViewById<CandleStickChart>(R.id.sleepChart)
            .clear()
        requireView().findViewById<CandleStickChart>(R.id.sleepChart)
            .invalidate()

        // An empty stage list gets no data set. The sets are added to CandleData in the order
        // deep, light, REM, awake.
        if (yValsCandleStickDeep.size>0){
            val set = CandleDataSet(yValsCandleStickDeep, "")
            set.setDrawValues(false)
            // Body, shadow, increasing and decreasing colors all take the same stage color with
            // FILL paint, so each entry draws as a solid block.
            val stageColor = if (checkedRadioButtonId != R.id.allRB && checkedRadioButtonId != R.id.deepRB)
                ContextCompat.getColor(requireContext(), HypnoStage.deepSleep.disabledColor)
            else
                ContextCompat.getColor(requireContext(), HypnoStage.deepSleep.color)
            set.apply {
                this.color = stageColor
                shadowColor = stageColor
                shadowWidth = 0.8f
                decreasingColor = stageColor
                decreasingPaintStyle = Paint.Style.FILL
                increasingColor = stageColor
                increasingPaintStyle = Paint.Style.FILL
                neutralColor = Color.LTGRAY
            }
            allCandleDataSets.add(set)

        }

        if (yValsCandleStickLight.size>0){
            val set = CandleDataSet(yValsCandleStickLight, "")
            set.setDrawValues(false)
            val stageColor = if (checkedRadioButtonId != R.id.allRB && checkedRadioButtonId != R.id.lightRB)
                ContextCompat.getColor(requireContext(), HypnoStage.lightSleep.disabledColor)
            else
                ContextCompat.getColor(requireContext(), HypnoStage.lightSleep.color)
            set.apply {
                this.color = stageColor
                shadowColor = stageColor
                shadowWidth = 0.8f
                decreasingColor = stageColor
                decreasingPaintStyle = Paint.Style.FILL
                increasingColor = stageColor
                increasingPaintStyle = Paint.Style.FILL
                neutralColor = Color.LTGRAY
            }
            allCandleDataSets.add(set)

        }

        if (yValsCandleStickRem.size>0){
            val set = CandleDataSet(yValsCandleStickRem, "")
            set.setDrawValues(false)
            val stageColor = if (checkedRadioButtonId != R.id.allRB && checkedRadioButtonId != R.id.remRB)
                ContextCompat.getColor(requireContext(), HypnoStage.rem.disabledColor)
            else
                ContextCompat.getColor(requireContext(), HypnoStage.rem.color)
            set.apply {
                this.color = stageColor
                shadowColor = stageColor
                shadowWidth = 0.8f
                decreasingColor = stageColor
                decreasingPaintStyle = Paint.Style.FILL
                increasingColor = stageColor
                increasingPaintStyle = Paint.Style.FILL
                neutralColor = Color.LTGRAY
            }
            allCandleDataSets.add(set)

        }


        if (yValsCandleStickAwake.size>0){
            val set = CandleDataSet(yValsCandleStickAwake, "")
            set.setDrawValues(false)
            val stageColor = if (checkedRadioButtonId != R.id.allRB && checkedRadioButtonId != R.id.awakeRB)
                ContextCompat.getColor(requireContext(), HypnoStage.awake.disabledColor)
            else
                ContextCompat.getColor(requireContext(), HypnoStage.awake.color)
            set.apply {
                this.color = stageColor
                shadowColor = stageColor
                shadowWidth = 0.8f
                decreasingColor = stageColor
                decreasingPaintStyle = Paint.Style.FILL
                increasingColor = stageColor
                increasingPaintStyle = Paint.Style.FILL
                neutralColor = Color.LTGRAY
            }
            allCandleDataSets.add(set)

        }

        // Highlighting is off, and the visible x range is capped at maxXvalue before the data is
        // assigned.
        val candleData = CandleData(allCandleDataSets)
        candleData.setHighlightEnabled(false)

        requireView().findViewById<CandleStickChart>(R.id.sleepChart).description.isEnabled = false
        requireView().findViewById<CandleStickChart>(R.id.sleepChart).legend.isEnabled = false
        requireView().findViewById<CandleStickChart>(R.id.sleepChart).setVisibleXRangeMaximum((maxXvalue).toFloat())
        requireView().findViewById<CandleStickChart>(R.id.sleepChart).data = candleData


    }

    /**
     * One calendar cell. Its click selects the day and loads the matching session into the report
     * and chart.
     */
    inner class DayViewContainer(view: View) : ViewContainer(view) {
        val textView: TextView = view.findViewById<TextView>(R.id.exTwoDayText)
        val containView: View = view.findViewById(R.id.containView)
        /**
         * Set by the binder on every bind, and read by the click listener.
         */
        lateinit var day: CalendarDay
        init {

            view.setOnClickListener {
                // Only days of the shown month change the selection. The old and new dates are
                // rebound so the day binder moves the highlight.
                if (day.owner == DayOwner.THIS_MONTH && selectedDate != day.date) {
                    val oldDate = selectedDate
                    selectedDate = day.date
                    requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).notifyDateChanged(day.date)
                    oldDate?.let { requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).notifyDateChanged(it) }
                }
                // The lookup uses selectedDate as dd/MM/yyyy, compared with getDateForFullCalendar
                // of each session's dateTime, and the first match wins.
                val date = String.format("%02d", selectedDate?.dayOfMonth)+ "/"+ String.format("%02d", selectedDate?.monthValue)+ "/"+ selectedDate?.year
                sleepData = mLocalDataList.find {
                    val s = it.dateTime
                    s != null && DateHelper.getDateForFullCalendar(s) == date
                }

                if (sleepData != null) {
                    // With a session, the calendar scrolls to the clicked day before the report is
                    // rebuilt. Without one, the headers still change and the report and chart are
                    // cleared.
                    requireView().findViewById<CalendarView>(R.id.collapsibleCalendar).scrollToDay(day)
                    requireView().findViewById<TextView>(R.id.dayOfWeekTv).text = getWeek(day.date)
                    requireView().findViewById<TextView>(R.id.monthAndYearTV).text =  day.date.getMonthAndDay().transChineseMonthToNumber().removeBlank()+"日"
                    initRecyclerView(sleepData)
                    initHypnoGraph(sleepData)
                }else{
                    requireView().findViewById<TextView>(R.id.dayOfWeekTv).text = getWeek(day.date)
                    requireView().findViewById<TextView>(R.id.monthAndYearTV).text =  day.date.getMonthAndDay().transChineseMonthToNumber().removeBlank()+"日"
                    initRecyclerView(null)
                    initHypnoGraph(null)
                }
            }
        }
    }
    override fun onErrorCalled(it: String) {

    }

}
