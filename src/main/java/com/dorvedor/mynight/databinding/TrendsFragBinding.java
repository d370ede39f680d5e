/*
 * Gives typed, final references to the views of the trends_frag layout, so the fragment code can
 * reach its charts, radio buttons and labels without looking them up again. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up 28 child ids in a fixed order and
 * calls the private constructor only when every one is found; otherwise it throws. Once built, the
 * binding keeps pointing at those same view objects, and getRoot returns the top ConstraintLayout
 * for the caller to display or attach.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.dorvedor.mynight.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is therefore non-null and belongs to the tree under rootView.
 */
public final class TrendsFragBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart fields use the chart library's concrete classes, so a view with this id in the layout
   * must be of that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final BarChart apneaBarChart;

  @NonNull
  public final ImageButton apneaQuestionIV;

  @NonNull
  public final TextView apneaTV;

  @NonNull
  public final ImageButton breathingPausesIV;

  @NonNull
  public final ScatterChart breathingPausesScatterChart;

  @NonNull
  public final TextView breathingPausesTV;

  @NonNull
  public final ConstraintLayout changeDataCL;

  @NonNull
  public final LinearLayout dateLL;

  @NonNull
  public final RadioGroup dateRG;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView deepSleepLegendTV;

  @NonNull
  public final ImageView leftIV;

  @NonNull
  public final TextView lightSleepLegendTV;

  @NonNull
  public final RadioButton monthRB;

  @NonNull
  public final ImageButton qualityIV;

  @NonNull
  public final LineChart qualityLineChart;

  @NonNull
  public final TextView qualityTV;

  @NonNull
  public final TextView remSleepLegendTV;

  /**
   * Typed as TextView rather than a button, so bind accepts any TextView subclass registered under
   * this id.
   */
  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final ImageView rightIV;

  @NonNull
  public final CandleStickChart sleepConsistencyCandleChart;

  @NonNull
  public final ImageButton sleepConsistencyIV;

  @NonNull
  public final TextView sleepConsistencyTV;

  @NonNull
  public final CandleStickChart sleepStagingCandleChart;

  @NonNull
  public final ImageButton sleepStagingIV;

  @NonNull
  public final ConstraintLayout sleepStagingLegend;

  @NonNull
  public final TextView sleepStagingTV;

  @NonNull
  public final RadioButton weekRB;

  /**
   * Only assigns fields; it does no lookups or null checks, relying on bind having already found
   * each view.
   */
  private TrendsFragBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart apneaBarChart,
      @NonNull ImageButton apneaQuestionIV, @NonNull TextView apneaTV,
      @NonNull ImageButton breathingPausesIV, @NonNull ScatterChart breathingPausesScatterChart,
      @NonNull TextView breathingPausesTV, @NonNull ConstraintLayout changeDataCL,
      @NonNull LinearLayout dateLL, @NonNull RadioGroup dateRG, @NonNull TextView dateTV,
      @NonNull TextView deepSleepLegendTV, @NonNull ImageView leftIV,
      @NonNull TextView lightSleepLegendTV, @NonNull RadioButton monthRB,
      @NonNull ImageButton qualityIV, @NonNull LineChart qualityLineChart,
      @NonNull TextView qualityTV, @NonNull TextView remSleepLegendTV, @NonNull TextView resetBtn,
      @NonNull ImageView rightIV, @NonNull CandleStickChart sleepConsistencyCandleChart,
      @NonNull ImageButton sleepConsistencyIV, @NonNull TextView sleepConsistencyTV,
      @NonNull CandleStickChart sleepStagingCandleChart, @NonNull ImageButton sleepStagingIV,
      @NonNull ConstraintLayout sleepStagingLegend, @NonNull TextView sleepStagingTV,
      @NonNull RadioButton weekRB) {
    this.rootView = rootView;
    this.apneaBarChart = apneaBarChart;
    this.apneaQuestionIV = apneaQuestionIV;
    this.apneaTV = apneaTV;
    this.breathingPausesIV = breathingPausesIV;
    this.breathingPausesScatterChart = breathingPausesScatterChart;
    this.breathingPausesTV = breathingPausesTV;
    this.changeDataCL = changeDataCL;
    this.dateLL = dateLL;
    this.dateRG = dateRG;
    this.dateTV = dateTV;
    this.deepSleepLegendTV = deepSleepLegendTV;
    this.leftIV = leftIV;
    this.lightSleepLegendTV = lightSleepLegendTV;
    this.monthRB = monthRB;
    this.qualityIV = qualityIV;
    this.qualityLineChart = qualityLineChart;
    this.qualityTV = qualityTV;
    this.remSleepLegendTV = remSleepLegendTV;
    this.resetBtn = resetBtn;
    this.rightIV = rightIV;
    this.sleepConsistencyCandleChart = sleepConsistencyCandleChart;
    this.sleepConsistencyIV = sleepConsistencyIV;
    this.sleepConsistencyTV = sleepConsistencyTV;
    this.sleepStagingCandleChart = sleepStagingCandleChart;
    this.sleepStagingIV = sleepStagingIV;
    this.sleepStagingLegend = sleepStagingLegend;
    this.sleepStagingTV = sleepStagingTV;
    this.weekRB = weekRB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static TrendsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent of null is allowed only when attachToParent is false, since attaching calls addView
   * on the parent.
   */
  @NonNull
  public static TrendsFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when a parent is given. The parent then only
    // supplies layout params for the root, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.trends_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout fails the same way as any other
    // root passed to bind.
    return bind(root);
  }

  /**
   * Expects rootView to be the layout's top ConstraintLayout; the cast in the return throws a
   * ClassCastException if it is another kind of view.
   */
  @NonNull
  public static TrendsFragBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.apneaBarChart;
      // Searches the views under rootView for this id and yields null when none has it. That null
      // is the only signal the checks below use.
      BarChart apneaBarChart = ViewBindings.findChildViewById(rootView, id);
      if (apneaBarChart == null) {
        break missingId;
      }

      id = R.id.apneaQuestionIV;
      ImageButton apneaQuestionIV = ViewBindings.findChildViewById(rootView, id);
      if (apneaQuestionIV == null) {
        break missingId;
      }

      id = R.id.apneaTV;
      TextView apneaTV = ViewBindings.findChildViewById(rootView, id);
      if (apneaTV == null) {
        break missingId;
      }

      id = R.id.breathingPausesIV;
      ImageButton breathingPausesIV = ViewBindings.findChildViewById(rootView, id);
      if (breathingPausesIV == null) {
        break missingId;
      }

      id = R.id.breathingPausesScatterChart;
      ScatterChart breathingPausesScatterChart = ViewBindings.findChildViewById(rootView, id);
      if (breathingPausesScatterChart == null) {
        break missingId;
      }

      id = R.id.breathingPausesTV;
      TextView breathingPausesTV = ViewBindings.findChildViewById(rootView, id);
      if (breathingPausesTV == null) {
        break missingId;
      }

      id = R.id.changeDataCL;
      ConstraintLayout changeDataCL = ViewBindings.findChildViewById(rootView, id);
      if (changeDataCL == null) {
        break missingId;
      }

      id = R.id.dateLL;
      LinearLayout dateLL = ViewBindings.findChildViewById(rootView, id);
      if (dateLL == null) {
        break missingId;
      }

      id = R.id.dateRG;
      RadioGroup dateRG = ViewBindings.findChildViewById(rootView, id);
      if (dateRG == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.deepSleepLegendTV;
      TextView deepSleepLegendTV = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepLegendTV == null) {
        break missingId;
      }

      id = R.id.leftIV;
      ImageView leftIV = ViewBindings.findChildViewById(rootView, id);
      if (leftIV == null) {
        break missingId;
      }

      id = R.id.lightSleepLegendTV;
      TextView lightSleepLegendTV = ViewBindings.findChildViewById(rootView, id);
      if (lightSleepLegendTV == null) {
        break missingId;
      }

      id = R.id.monthRB;
      RadioButton monthRB = ViewBindings.findChildViewById(rootView, id);
      if (monthRB == null) {
        break missingId;
      }

      id = R.id.qualityIV;
      ImageButton qualityIV = ViewBindings.findChildViewById(rootView, id);
      if (qualityIV == null) {
        break missingId;
      }

      id = R.id.qualityLineChart;
      LineChart qualityLineChart = ViewBindings.findChildViewById(rootView, id);
      if (qualityLineChart == null) {
        break missingId;
      }

      id = R.id.qualityTV;
      TextView qualityTV = ViewBindings.findChildViewById(rootView, id);
      if (qualityTV == null) {
        break missingId;
      }

      id = R.id.remSleepLegendTV;
      TextView remSleepLegendTV = ViewBindings.findChildViewById(rootView, id);
      if (remSleepLegendTV == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.rightIV;
      ImageView rightIV = ViewBindings.findChildViewById(rootView, id);
      if (rightIV == null) {
        break missingId;
      }

      id = R.id.sleepConsistencyCandleChart;
      CandleStickChart sleepConsistencyCandleChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepConsistencyCandleChart == null) {
        break missingId;
      }

      id = R.id.sleepConsistencyIV;
      ImageButton sleepConsistencyIV = ViewBindings.findChildViewById(rootView, id);
      if (sleepConsistencyIV == null) {
        break missingId;
      }

      id = R.id.sleepConsistencyTV;
      TextView sleepConsistencyTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepConsistencyTV == null) {
        break missingId;
      }

      id = R.id.sleepStagingCandleChart;
      CandleStickChart sleepStagingCandleChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepStagingCandleChart == null) {
        break missingId;
      }

      id = R.id.sleepStagingIV;
      ImageButton sleepStagingIV = ViewBindings.findChildViewById(rootView, id);
      if (sleepStagingIV == null) {
        break missingId;
      }

      id = R.id.sleepStagingLegend;
      ConstraintLayout sleepStagingLegend = ViewBindings.findChildViewById(rootView, id);
      if (sleepStagingLegend == null) {
        break missingId;
      }

      id = R.id.sleepStagingTV;
      TextView sleepStagingTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepStagingTV == null) {
        break missingId;
      }

      id = R.id.weekRB;
      RadioButton weekRB = ViewBindings.findChildViewById(rootView, id);
      if (weekRB == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null; the views are passed in field order.
      return new TrendsFragBinding((ConstraintLayout) rootView, apneaBarChart, apneaQuestionIV,
          apneaTV, breathingPausesIV, breathingPausesScatterChart, breathingPausesTV, changeDataCL,
          dateLL, dateRG, dateTV, deepSleepLegendTV, leftIV, lightSleepLegendTV, monthRB, qualityIV,
          qualityLineChart, qualityTV, remSleepLegendTV, resetBtn, rightIV,
          sleepConsistencyCandleChart, sleepConsistencyIV, sleepConsistencyTV,
          sleepStagingCandleChart, sleepStagingIV, sleepStagingLegend, sleepStagingTV, weekRB);
    }
    // Reached only through a break. The name has the form "package:id/entry", for example
    // "com.dorvedor.mynight:id/weekRB" when the week radio button is missing. Only the first missing
    // id in lookup order is reported, so restoring it may reveal another.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException whose message ends with the resource name, for example
    // "Missing required view with ID: com.dorvedor.mynight:id/dateRG".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
