/*
 * Binds the breathing-analysis detail layout to typed fields. These are TextViews, two plain View
 * dividers, and three nested bindings: LayoutSleepTabHeaderBinding, SleepApneaRiskClBinding and
 * ItemLayoutSleepMarkersBinding. bind finds each child by id in order and wraps the three included
 * views by calling the matching nested bind as soon as each is found. inflate only supplies the
 * root; the same checks then apply whether the view came from inflate or from the caller.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ActivityBreathingAnalysisDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionTV;

  @NonNull
  public final TextView descTV;

  /**
   * Typed as plain View, so any widget under this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View dividerLin1e;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LayoutSleepTabHeaderBinding headerActivity;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final TextView moreInfoTV;

  @NonNull
  public final TextView riskTV;

  @NonNull
  public final SleepApneaRiskClBinding sleepApneaLayout;

  @NonNull
  public final ItemLayoutSleepMarkersBinding sleepMarkers;

  /**
   * The constructor is only reachable from bind, after every lookup and nested bind has completed.
   */
  private ActivityBreathingAnalysisDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionTV, @NonNull TextView descTV, @NonNull View dividerLin1e,
      @NonNull View dividerLine, @NonNull LayoutSleepTabHeaderBinding headerActivity,
      @NonNull TextView headerTV, @NonNull TextView moreInfoTV, @NonNull TextView riskTV,
      @NonNull SleepApneaRiskClBinding sleepApneaLayout,
      @NonNull ItemLayoutSleepMarkersBinding sleepMarkers) {
    this.rootView = rootView;
    this.conditionTV = conditionTV;
    this.descTV = descTV;
    this.dividerLin1e = dividerLin1e;
    this.dividerLine = dividerLine;
    this.headerActivity = headerActivity;
    this.headerTV = headerTV;
    this.moreInfoTV = moreInfoTV;
    this.riskTV = riskTV;
    this.sleepApneaLayout = sleepApneaLayout;
    this.sleepMarkers = sleepMarkers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreathingAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreathingAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_breathing_analysis_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreathingAnalysisDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup so that a break leaves id naming the missing
    // child.
    missingId: {
      id = R.id.conditionTV;
      TextView conditionTV = ViewBindings.findChildViewById(rootView, id);
      if (conditionTV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.dividerLin1e;
      View dividerLin1e = ViewBindings.findChildViewById(rootView, id);
      if (dividerLin1e == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.header_activity;
      // Only presence is checked here; the nested bind on the next line is what interprets this
      // view.
      View headerActivity = ViewBindings.findChildViewById(rootView, id);
      if (headerActivity == null) {
        break missingId;
      }
      // Runs before the remaining five lookups, so anything thrown here comes ahead of any
      // missing-view error for headerTV and the views after it.
      LayoutSleepTabHeaderBinding binding_headerActivity = LayoutSleepTabHeaderBinding.bind(headerActivity);

      id = R.id.headerTV;
      TextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
        break missingId;
      }

      id = R.id.moreInfoTV;
      TextView moreInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTV == null) {
        break missingId;
      }

      id = R.id.riskTV;
      TextView riskTV = ViewBindings.findChildViewById(rootView, id);
      if (riskTV == null) {
        break missingId;
      }

      id = R.id.sleep_apnea_layout;
      View sleepApneaLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepApneaLayout == null) {
        break missingId;
      }
      // The apnea section is wrapped straight away, before sleep_markers is looked up.
      SleepApneaRiskClBinding binding_sleepApneaLayout = SleepApneaRiskClBinding.bind(sleepApneaLayout);

      id = R.id.sleep_markers;
      View sleepMarkers = ViewBindings.findChildViewById(rootView, id);
      if (sleepMarkers == null) {
        break missingId;
      }
      // The last nested binding is created only after every earlier check has passed.
      ItemLayoutSleepMarkersBinding binding_sleepMarkers = ItemLayoutSleepMarkersBinding.bind(sleepMarkers);

      // The stored header, apnea and markers fields are the nested binding objects, not the Views
      // found for them.
      return new ActivityBreathingAnalysisDetailBinding((ConstraintLayout) rootView, conditionTV,
          descTV, dividerLin1e, dividerLine, binding_headerActivity, headerTV, moreInfoTV, riskTV,
          binding_sleepApneaLayout, binding_sleepMarkers);
    }
    // For example, if sleep_markers is absent, id equals R.id.sleep_markers, and the
    // NullPointerException message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
