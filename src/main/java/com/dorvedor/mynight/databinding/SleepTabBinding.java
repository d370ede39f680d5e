/*
 * Wraps the sleep_tab layout so callers get each view they need as a typed, non-null field instead
 * of looking it up by id. Callers get an instance in one of two ways: through an inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind directly on a root they
 * already hold. bind looks up every id in a fixed order and wraps the three included sub-layouts
 * in their own binding classes. Only after that does it run the private constructor, so an
 * instance exists only when every lookup succeeded. The first absent view ends the search and
 * raises a NullPointerException that names that id. An instance holds no state beyond these final
 * references and the root returned by getRoot.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;
import com.dorvedor.mynight.R;

/** A view binding for the {@code sleep_tab} layout resource. */
public final class SleepTabBinding implements ViewBinding {
  /**
   * The root of the inflated hierarchy, kept private and exposed through getRoot. Its
   * CoordinatorLayout type comes from the cast at the end of bind, so a layout whose root is
   * another view class fails there rather than anywhere else.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a lookup in bind
   * that was already checked for null. Callers can therefore use it without a null test for as
   * long as they hold this binding.
   */
  @NonNull
  public final RadioButton allRB;

  @NonNull
  public final RecyclerView answersRV;

  @NonNull
  public final ImageView arrowIV;

  @NonNull
  public final RadioButton awakeRB;

  @NonNull
  public final MaterialButton awakeningPB;

  @NonNull
  public final ConstraintLayout awakeningsCL;

  @NonNull
  public final ImageView awakeningsDummyIV;

  @NonNull
  public final TextView awakeningsDurationTV;

  @NonNull
  public final TextView awakeningsTitleTV;

  @NonNull
  public final ImageView calendarIV;

  /**
   * Typed as the CalendarView from the imported com.kizitonwose.calendarview package, not
   * android.widget.CalendarView. Code that configures it must use that library's API.
   */
  @NonNull
  public final CalendarView collapsibleCalendar;

  @NonNull
  public final ImageView dailyLogsIV;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView dayOfWeekTv;

  @NonNull
  public final RadioButton deepRB;

  @NonNull
  public final ConstraintLayout deepSleepCL;

  @NonNull
  public final ImageView deepSleepDummyIV;

  @NonNull
  public final TextView deepSleepDurationTV;

  @NonNull
  public final MaterialButton deepSleepPB;

  @NonNull
  public final TextView deepSleepTitleTV;

  /**
   * Bound as a TextView, so only TextView and View methods are available on it without a cast.
   */
  @NonNull
  public final TextView detailButton;

  @NonNull
  public final TextView exOneMonthText;

  @NonNull
  public final TextView graphTitleTV;

  @NonNull
  public final TextView hTV;

  @NonNull
  public final RadioGroup hypnoFilterRG;

  @NonNull
  public final TextView inBedTimeTv;

  @NonNull
  public final TextView inBedTitleTv;

  /**
   * Holds a CalendarDayLegendBinding built in bind from the view with id legendLayout, not that
   * view itself. The included layout's children are reached through this object.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final RadioButton lightRB;

  @NonNull
  public final ConstraintLayout lightSleepCL;

  @NonNull
  public final ImageView lightSleepDummyIV;

  @NonNull
  public final TextView lightSleepDurationTV;

  @NonNull
  public final MaterialButton lightSleepPB;

  @NonNull
  public final TextView lightSleepTitleTV;

  @NonNull
  public final TextView mTV;

  @NonNull
  public final NestedScrollView mainSV;

  @NonNull
  public final TextView monthAndYearTV;

  @NonNull
  public final ConstraintLayout morningDairyCL;

  @NonNull
  public final CheckBox morningQuestionCB;

  @NonNull
  public final TextView noSleepDataTV;

  @NonNull
  public final RadioButton remRB;

  @NonNull
  public final ConstraintLayout remSleepCL;

  @NonNull
  public final ImageView remSleepDummyIV;

  @NonNull
  public final TextView remSleepDurationTV;

  @NonNull
  public final MaterialButton remSleepPB;

  @NonNull
  public final TextView remSleepTitleTV;

  @NonNull
  public final RelativeLayout reportsRL;

  @NonNull
  public final ConstraintLayout sleepCL;

  /**
   * A chart view from the imported com.github.mikephil.charting package; its data and styling are
   * left entirely to callers.
   */
  @NonNull
  public final CandleStickChart sleepChart;

  @NonNull
  public final RelativeLayout sleepDataRL;

  @NonNull
  public final ConstraintLayout sleepGraphCL;

  @NonNull
  public final TextView sleepHourTV;

  @NonNull
  public final ConstraintLayout sleepIndicatorCL;

  @NonNull
  public final TextView sleepIssueIndiactorDescTV;

  @NonNull
  public final TextView sleepIssueIndiactorTV;

  @NonNull
  public final TextView sleepIssueIndicatorTitleTV;

  @NonNull
  public final ImageView sleepIssuehDummyIV;

  /**
   * A nested binding built from the view with id sleep_markers; the id is underscored while this
   * field is camel-cased.
   */
  @NonNull
  public final ItemLayoutSleepMarkersBinding sleepMarkers;

  @NonNull
  public final TextView sleepMinutesTV;

  @NonNull
  public final RecyclerView sleepReportsRV;

  @NonNull
  public final ImageView sleepTimeIV;

  @NonNull
  public final TextView sleepTimeTV;

  @NonNull
  public final TextView sleepTitleTv;

  /**
   * A nested binding built from the view with id snoring_layout, in the same way as sleepMarkers.
   */
  @NonNull
  public final SnoringItemBinding snoringLayout;

  @NonNull
  public final ConstraintLayout timingCL;

  /**
   * Typed only as View, because bind requests it with no narrower class. Callers need a cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View view3;

  /**
   * Bound from the id view_calendar_tv, whose spelling differs from this field's name.
   */
  @NonNull
  public final TextView viewCalendarTv;

  @NonNull
  public final TextView wakeUpTimeTv;

  @NonNull
  public final TextView wakeUpTitleTv;

  @NonNull
  public final CheckBox weekModeCheckBox;

  /**
   * Private, so the only route to an instance is bind, either directly or through inflate, and
   * bind passes only references it has checked. The parameter order must match the argument list
   * in bind exactly. Many neighbouring parameters share a type, such as awakeningsDurationTV and
   * awakeningsTitleTV, so a swap would still compile while wiring fields to the wrong views.
   */
  private SleepTabBinding(@NonNull CoordinatorLayout rootView, @NonNull RadioButton allRB,
      @NonNull RecyclerView answersRV, @NonNull ImageView arrowIV, @NonNull RadioButton awakeRB,
      @NonNull MaterialButton awakeningPB, @NonNull ConstraintLayout awakeningsCL,
      @NonNull ImageView awakeningsDummyIV, @NonNull TextView awakeningsDurationTV,
      @NonNull TextView awakeningsTitleTV, @NonNull ImageView calendarIV,
      @NonNull CalendarView collapsibleCalendar, @NonNull ImageView dailyLogsIV,
      @NonNull TextView dateTV, @NonNull TextView dayOfWeekTv, @NonNull RadioButton deepRB,
      @NonNull ConstraintLayout deepSleepCL, @NonNull ImageView deepSleepDummyIV,
      @NonNull TextView deepSleepDurationTV, @NonNull MaterialButton deepSleepPB,
      @NonNull TextView deepSleepTitleTV, @NonNull TextView detailButton,
      @NonNull TextView exOneMonthText, @NonNull TextView graphTitleTV, @NonNull TextView hTV,
      @NonNull RadioGroup hypnoFilterRG, @NonNull TextView inBedTimeTv,
      @NonNull TextView inBedTitleTv, @NonNull CalendarDayLegendBinding legendLayout,
      @NonNull RadioButton lightRB, @NonNull ConstraintLayout lightSleepCL,
      @NonNull ImageView lightSleepDummyIV, @NonNull TextView lightSleepDurationTV,
      @NonNull MaterialButton lightSleepPB, @NonNull TextView lightSleepTitleTV,
      @NonNull TextView mTV, @NonNull NestedScrollView mainSV, @NonNull TextView monthAndYearTV,
      @NonNull ConstraintLayout morningDairyCL, @NonNull CheckBox morningQuestionCB,
      @NonNull TextView noSleepDataTV, @NonNull RadioButton remRB,
      @NonNull ConstraintLayout remSleepCL, @NonNull ImageView remSleepDummyIV,
      @NonNull TextView remSleepDurationTV, @NonNull MaterialButton remSleepPB,
      @NonNull TextView remSleepTitleTV, @NonNull RelativeLayout reportsRL,
      @NonNull ConstraintLayout sleepCL, @NonNull CandleStickChart sleepChart,
      @NonNull RelativeLayout sleepDataRL, @NonNull ConstraintLayout sleepGraphCL,
      @NonNull TextView sleepHourTV, @NonNull ConstraintLayout sleepIndicatorCL,
      @NonNull TextView sleepIssueIndiactorDescTV, @NonNull TextView sleepIssueIndiactorTV,
      @NonNull TextView sleepIssueIndicatorTitleTV, @NonNull ImageView sleepIssuehDummyIV,
      @NonNull ItemLayoutSleepMarkersBinding sleepMarkers, @NonNull TextView sleepMinutesTV,
      @NonNull RecyclerView sleepReportsRV, @NonNull ImageView sleepTimeIV,
      @NonNull TextView sleepTimeTV, @NonNull TextView sleepTitleTv,
      @NonNull SnoringItemBinding snoringLayout, @NonNull ConstraintLayout timingCL,
      @NonNull View view3, @NonNull TextView viewCalendarTv, @NonNull TextView wakeUpTimeTv,
      @NonNull TextView wakeUpTitleTv, @NonNull CheckBox weekModeCheckBox) {
    // Assignments only: no view is configured here. Listeners, adapters and text must be set by
    // the caller after construction.
    this.rootView = rootView;
    this.allRB = allRB;
    this.answersRV = answersRV;
    this.arrowIV = arrowIV;
    this.awakeRB = awakeRB;
    this.awakeningPB = awakeningPB;
    this.awakeningsCL = awakeningsCL;
    this.awakeningsDummyIV = awakeningsDummyIV;
    this.awakeningsDurationTV = awakeningsDurationTV;
    this.awakeningsTitleTV = awakeningsTitleTV;
    this.calendarIV = calendarIV;
    this.collapsibleCalendar = collapsibleCalendar;
    this.dailyLogsIV = dailyLogsIV;
    this.dateTV = dateTV;
    this.dayOfWeekTv = dayOfWeekTv;
    this.deepRB = deepRB;
    this.deepSleepCL = deepSleepCL;
    this.deepSleepDummyIV = deepSleepDummyIV;
    this.deepSleepDurationTV = deepSleepDurationTV;
    this.deepSleepPB = deepSleepPB;
    this.deepSleepTitleTV = deepSleepTitleTV;
    this.detailButton = detailButton;
    this.exOneMonthText = exOneMonthText;
    this.graphTitleTV = graphTitleTV;
    this.hTV = hTV;
    this.hypnoFilterRG = hypnoFilterRG;
    this.inBedTimeTv = inBedTimeTv;
    this.inBedTitleTv = inBedTitleTv;
    this.legendLayout = legendLayout;
    this.lightRB = lightRB;
    this.lightSleepCL = lightSleepCL;
    this.lightSleepDummyIV = lightSleepDummyIV;
    this.lightSleepDurationTV = lightSleepDurationTV;
    this.lightSleepPB = lightSleepPB;
    this.lightSleepTitleTV = lightSleepTitleTV;
    this.mTV = mTV;
    this.mainSV = mainSV;
    this.monthAndYearTV = monthAndYearTV;
    this.morningDairyCL = morningDairyCL;
    this.morningQuestionCB = morningQuestionCB;
    this.noSleepDataTV = noSleepDataTV;
    this.remRB = remRB;
    this.remSleepCL = remSleepCL;
    this.remSleepDummyIV = remSleepDummyIV;
    this.remSleepDurationTV = remSleepDurationTV;
    this.remSleepPB = remSleepPB;
    this.remSleepTitleTV = remSleepTitleTV;
    this.reportsRL = reportsRL;
    this.sleepCL = sleepCL;
    this.sleepChart = sleepChart;
    this.sleepDataRL = sleepDataRL;
    this.sleepGraphCL = sleepGraphCL;
    this.sleepHourTV = sleepHourTV;
    this.sleepIndicatorCL = sleepIndicatorCL;
    this.sleepIssueIndiactorDescTV = sleepIssueIndiactorDescTV;
    this.sleepIssueIndiactorTV = sleepIssueIndiactorTV;
    this.sleepIssueIndicatorTitleTV = sleepIssueIndicatorTitleTV;
    this.sleepIssuehDummyIV = sleepIssuehDummyIV;
    this.sleepMarkers = sleepMarkers;
    this.sleepMinutesTV = sleepMinutesTV;
    this.sleepReportsRV = sleepReportsRV;
    this.sleepTimeIV = sleepTimeIV;
    this.sleepTimeTV = sleepTimeTV;
    this.sleepTitleTv = sleepTitleTv;
    this.snoringLayout = snoringLayout;
    this.timingCL = timingCL;
    this.view3 = view3;
    this.viewCalendarTv = viewCalendarTv;
    this.wakeUpTimeTv = wakeUpTimeTv;
    this.wakeUpTitleTv = wakeUpTitleTv;
    this.weekModeCheckBox = weekModeCheckBox;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * CoordinatorLayout methods on the root without a cast. It returns the same object on every
   * call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes then have no parent
   * to generate LayoutParams from, and the returned hierarchy is detached until someone adds it to
   * a container.
   */
  @NonNull
  public static SleepTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards. This way the parent, when
   * given, still supplies LayoutParams for the root, yet inflate returns the sleep_tab root itself
   * rather than the parent, which LayoutInflater returns when it attaches. bind therefore always
   * receives the layout's own root.
   */
  @NonNull
  public static SleepTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sleep_tab, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it. The root
    // is appended after any children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Use this when the sleep_tab hierarchy was inflated elsewhere. rootView must be the layout's
   * own root: lookups search only below it, and the final cast assumes it is a CoordinatorLayout.
   */
  @NonNull
  public static SleepTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A labelled block. Every failed lookup breaks out of it with id still holding the id just
    // tried, which skips the return and falls through to the error code after the block. The only
    // normal exit is the return at the end of the block.
    missingId: {
      id = R.id.allRB;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when nothing matches. Its generic return type means a view of the wrong class under this
      // id surfaces as a ClassCastException on this assignment, not as the missing-view error.
      RadioButton allRB = ViewBindings.findChildViewById(rootView, id);
      if (allRB == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the earliest is
      // reported. For example, if both answersRV and weekModeCheckBox are missing, the message
      // names answersRV; once that is restored, the next inflation reports weekModeCheckBox.
      id = R.id.answersRV;
      RecyclerView answersRV = ViewBindings.findChildViewById(rootView, id);
      if (answersRV == null) {
        break missingId;
      }

      id = R.id.arrowIV;
      ImageView arrowIV = ViewBindings.findChildViewById(rootView, id);
      if (arrowIV == null) {
        break missingId;
      }

      id = R.id.awakeRB;
      RadioButton awakeRB = ViewBindings.findChildViewById(rootView, id);
      if (awakeRB == null) {
        break missingId;
      }

      id = R.id.awakeningPB;
      MaterialButton awakeningPB = ViewBindings.findChildViewById(rootView, id);
      if (awakeningPB == null) {
        break missingId;
      }

      id = R.id.awakeningsCL;
      ConstraintLayout awakeningsCL = ViewBindings.findChildViewById(rootView, id);
      if (awakeningsCL == null) {
        break missingId;
      }

      id = R.id.awakeningsDummyIV;
      ImageView awakeningsDummyIV = ViewBindings.findChildViewById(rootView, id);
      if (awakeningsDummyIV == null) {
        break missingId;
      }

      id = R.id.awakeningsDurationTV;
      TextView awakeningsDurationTV = ViewBindings.findChildViewById(rootView, id);
      if (awakeningsDurationTV == null) {
        break missingId;
      }

      id = R.id.awakeningsTitleTV;
      TextView awakeningsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (awakeningsTitleTV == null) {
        break missingId;
      }

      id = R.id.calendarIV;
      ImageView calendarIV = ViewBindings.findChildViewById(rootView, id);
      if (calendarIV == null) {
        break missingId;
      }

      // The lookup requests the library CalendarView type, so a platform CalendarView placed under
      // this id would be found but fail the cast on this line.
      id = R.id.collapsibleCalendar;
      CalendarView collapsibleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (collapsibleCalendar == null) {
        break missingId;
      }

      id = R.id.dailyLogsIV;
      ImageView dailyLogsIV = ViewBindings.findChildViewById(rootView, id);
      if (dailyLogsIV == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.dayOfWeekTv;
      TextView dayOfWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTv == null) {
        break missingId;
      }

      id = R.id.deepRB;
      RadioButton deepRB = ViewBindings.findChildViewById(rootView, id);
      if (deepRB == null) {
        break missingId;
      }

      id = R.id.deepSleepCL;
      ConstraintLayout deepSleepCL = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepCL == null) {
        break missingId;
      }

      id = R.id.deepSleepDummyIV;
      ImageView deepSleepDummyIV = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepDummyIV == null) {
        break missingId;
      }

      id = R.id.deepSleepDurationTV;
      TextView deepSleepDurationTV = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepDurationTV == null) {
        break missingId;
      }

      id = R.id.deepSleepPB;
      MaterialButton deepSleepPB = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepPB == null) {
        break missingId;
      }

      id = R.id.deepSleepTitleTV;
      TextView deepSleepTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepTitleTV == null) {
        break missingId;
      }

      id = R.id.detailButton;
      TextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.exOneMonthText;
      TextView exOneMonthText = ViewBindings.findChildViewById(rootView, id);
      if (exOneMonthText == null) {
        break missingId;
      }

      id = R.id.graphTitleTV;
      TextView graphTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (graphTitleTV == null) {
        break missingId;
      }

      id = R.id.hTV;
      TextView hTV = ViewBindings.findChildViewById(rootView, id);
      if (hTV == null) {
        break missingId;
      }

      id = R.id.hypnoFilterRG;
      RadioGroup hypnoFilterRG = ViewBindings.findChildViewById(rootView, id);
      if (hypnoFilterRG == null) {
        break missingId;
      }

      id = R.id.inBedTimeTv;
      TextView inBedTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (inBedTimeTv == null) {
        break missingId;
      }

      id = R.id.inBedTitleTv;
      TextView inBedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (inBedTitleTv == null) {
        break missingId;
      }

      // An included layout is first found as a plain View and null-checked here, exactly like the
      // other lookups. Only then is it handed to the nested binding's bind.
      id = R.id.legendLayout;
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method and does not
      // pass through the missingId handling below. The resulting binding, not the raw view, is
      // what the constructor receives.
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      id = R.id.lightRB;
      RadioButton lightRB = ViewBindings.findChildViewById(rootView, id);
      if (lightRB == null) {
        break missingId;
      }

      id = R.id.lightSleepCL;
      ConstraintLayout lightSleepCL = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepCL == null) {
        break missingId;
      }

      id = R.id.lightSleepDummyIV;
      ImageView lightSleepDummyIV = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepDummyIV == null) {
        break missingId;
      }

      id = R.id.lightSleepDurationTV;
      TextView lightSleepDurationTV = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepDurationTV == null) {
        break missingId;
      }

      id = R.id.lightSleepPB;
      MaterialButton lightSleepPB = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepPB == null) {
        break missingId;
      }

      id = R.id.lightSleepTitleTV;
      TextView lightSleepTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepTitleTV == null) {
        break missingId;
      }

      id = R.id.mTV;
      TextView mTV = ViewBindings.findChildViewById(rootView, id);
      if (mTV == null) {
        break missingId;
      }

      id = R.id.mainSV;
      NestedScrollView mainSV = ViewBindings.findChildViewById(rootView, id);
      if (mainSV == null) {
        break missingId;
      }

      id = R.id.monthAndYearTV;
      TextView monthAndYearTV = ViewBindings.findChildViewById(rootView, id);
      if (monthAndYearTV == null) {
        break missingId;
      }

      id = R.id.morningDairyCL;
      ConstraintLayout morningDairyCL = ViewBindings.findChildViewById(rootView, id);
      if (morningDairyCL == null) {
        break missingId;
      }

      id = R.id.morningQuestionCB;
      CheckBox morningQuestionCB = ViewBindings.findChildViewById(rootView, id);
      if (morningQuestionCB == null) {
        break missingId;
      }

      id = R.id.noSleepDataTV;
      TextView noSleepDataTV = ViewBindings.findChildViewById(rootView, id);
      if (noSleepDataTV == null) {
        break missingId;
      }

      id = R.id.remRB;
      RadioButton remRB = ViewBindings.findChildViewById(rootView, id);
      if (remRB == null) {
        break missingId;
      }

      id = R.id.remSleepCL;
      ConstraintLayout remSleepCL = ViewBindings.findChildViewById(rootView, id);
      if (remSleepCL == null) {
        break missingId;
      }

      id = R.id.remSleepDummyIV;
      ImageView remSleepDummyIV = ViewBindings.findChildViewById(rootView, id);
      if (remSleepDummyIV == null) {
        break missingId;
      }

      id = R.id.remSleepDurationTV;
      TextView remSleepDurationTV = ViewBindings.findChildViewById(rootView, id);
      if (remSleepDurationTV == null) {
        break missingId;
      }

      id = R.id.remSleepPB;
      MaterialButton remSleepPB = ViewBindings.findChildViewById(rootView, id);
      if (remSleepPB == null) {
        break missingId;
      }

      id = R.id.remSleepTitleTV;
      TextView remSleepTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (remSleepTitleTV == null) {
        break missingId;
      }

      id = R.id.reportsRL;
      RelativeLayout reportsRL = ViewBindings.findChildViewById(rootView, id);
      if (reportsRL == null) {
        break missingId;
      }

      id = R.id.sleepCL;
      ConstraintLayout sleepCL = ViewBindings.findChildViewById(rootView, id);
      if (sleepCL == null) {
        break missingId;
      }

      // Requested as CandleStickChart, so the layout must declare that exact chart class, or a
      // subclass, under sleepChart.
      id = R.id.sleepChart;
      CandleStickChart sleepChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepChart == null) {
        break missingId;
      }

      id = R.id.sleepDataRL;
      RelativeLayout sleepDataRL = ViewBindings.findChildViewById(rootView, id);
      if (sleepDataRL == null) {
        break missingId;
      }

      id = R.id.sleepGraphCL;
      ConstraintLayout sleepGraphCL = ViewBindings.findChildViewById(rootView, id);
      if (sleepGraphCL == null) {
        break missingId;
      }

      id = R.id.sleepHourTV;
      TextView sleepHourTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepHourTV == null) {
        break missingId;
      }

      id = R.id.sleepIndicatorCL;
      ConstraintLayout sleepIndicatorCL = ViewBindings.findChildViewById(rootView, id);
      if (sleepIndicatorCL == null) {
        break missingId;
      }

      id = R.id.sleepIssueIndiactorDescTV;
      TextView sleepIssueIndiactorDescTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepIssueIndiactorDescTV == null) {
        break missingId;
      }

      id = R.id.sleepIssueIndiactorTV;
      TextView sleepIssueIndiactorTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepIssueIndiactorTV == null) {
        break missingId;
      }

      id = R.id.sleepIssueIndicatorTitleTV;
      TextView sleepIssueIndicatorTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepIssueIndicatorTitleTV == null) {
        break missingId;
      }

      id = R.id.sleepIssuehDummyIV;
      ImageView sleepIssuehDummyIV = ViewBindings.findChildViewById(rootView, id);
      if (sleepIssuehDummyIV == null) {
        break missingId;
      }

      // Looked up under the underscored id sleep_markers, though the field it fills is
      // sleepMarkers. When tracing this view in the layout, search for the id rather than the
      // field name.
      id = R.id.sleep_markers;
      View sleep_markers = ViewBindings.findChildViewById(rootView, id);
      if (sleep_markers == null) {
        break missingId;
      }
      // Handled the same way as legendLayout: the nested binding replaces the raw view in the
      // constructor call.
      ItemLayoutSleepMarkersBinding binding_sleep_markers = ItemLayoutSleepMarkersBinding.bind(sleep_markers);

      id = R.id.sleepMinutesTV;
      TextView sleepMinutesTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepMinutesTV == null) {
        break missingId;
      }

      id = R.id.sleepReportsRV;
      RecyclerView sleepReportsRV = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportsRV == null) {
        break missingId;
      }

      id = R.id.sleepTimeIV;
      ImageView sleepTimeIV = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeIV == null) {
        break missingId;
      }

      id = R.id.sleepTimeTV;
      TextView sleepTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTV == null) {
        break missingId;
      }

      id = R.id.sleepTitleTv;
      TextView sleepTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitleTv == null) {
        break missingId;
      }

      // Another underscored id, snoring_layout, feeding the camel-cased field snoringLayout
      // through SnoringItemBinding.
      id = R.id.snoring_layout;
      View snoringLayout = ViewBindings.findChildViewById(rootView, id);
      if (snoringLayout == null) {
        break missingId;
      }
      // As with the other included layouts, a failure inside SnoringItemBinding.bind escapes
      // directly rather than through the missingId path.
      SnoringItemBinding binding_snoringLayout = SnoringItemBinding.bind(snoringLayout);

      id = R.id.timingCL;
      ConstraintLayout timingCL = ViewBindings.findChildViewById(rootView, id);
      if (timingCL == null) {
        break missingId;
      }

      // Requested as a plain View, so any view class under this id is accepted. This step can fail
      // only when the id is absent.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The id is view_calendar_tv, while the local and field are viewCalendarTv.
      id = R.id.view_calendar_tv;
      TextView viewCalendarTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarTv == null) {
        break missingId;
      }

      id = R.id.wakeUpTimeTv;
      TextView wakeUpTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpTimeTv == null) {
        break missingId;
      }

      id = R.id.wakeUpTitleTv;
      TextView wakeUpTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpTitleTv == null) {
        break missingId;
      }

      // The last lookup. After it, every local is non-null and the labelled block can complete
      // through the return below.
      id = R.id.weekModeCheckBox;
      CheckBox weekModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (weekModeCheckBox == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // children were found, so a root that is not a CoordinatorLayout raises ClassCastException
      // only in that case. The arguments must stay in the constructor's parameter order.
      return new SleepTabBinding((CoordinatorLayout) rootView, allRB, answersRV, arrowIV, awakeRB,
          awakeningPB, awakeningsCL, awakeningsDummyIV, awakeningsDurationTV, awakeningsTitleTV,
          calendarIV, collapsibleCalendar, dailyLogsIV, dateTV, dayOfWeekTv, deepRB, deepSleepCL,
          deepSleepDummyIV, deepSleepDurationTV, deepSleepPB, deepSleepTitleTV, detailButton,
          exOneMonthText, graphTitleTV, hTV, hypnoFilterRG, inBedTimeTv, inBedTitleTv,
          binding_legendLayout, lightRB, lightSleepCL, lightSleepDummyIV, lightSleepDurationTV,
          lightSleepPB, lightSleepTitleTV, mTV, mainSV, monthAndYearTV, morningDairyCL,
          morningQuestionCB, noSleepDataTV, remRB, remSleepCL, remSleepDummyIV, remSleepDurationTV,
          remSleepPB, remSleepTitleTV, reportsRL, sleepCL, sleepChart, sleepDataRL, sleepGraphCL,
          sleepHourTV, sleepIndicatorCL, sleepIssueIndiactorDescTV, sleepIssueIndiactorTV,
          sleepIssueIndicatorTitleTV, sleepIssuehDummyIV, binding_sleep_markers, sleepMinutesTV,
          sleepReportsRV, sleepTimeIV, sleepTimeTV, sleepTitleTv, binding_snoringLayout, timingCL,
          view3, viewCalendarTv, wakeUpTimeTv, wakeUpTitleTv, weekModeCheckBox);
    }
    // Turns the integer id left by the failed step into a name of the form package:type/entry, for
    // example ending in id/answersRV when that lookup failed. If the id is not a known resource,
    // getResourceName itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every field is set or this throws. The message
    // carries the resource name resolved above, so it points straight at the view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
