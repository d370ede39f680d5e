/*
 * Binds a breathing-analysis card layout whose root is a MaterialCardView, exposing six text and
 * container views plus a Guideline and a Barrier. inflate creates the card and passes it to bind,
 * which resolves nine ids in a fixed order. bind returns a binding only when every one of them is
 * found, and otherwise throws a NullPointerException naming the first that is missing. The
 * Guideline and Barrier are exposed like any other view, so their positions can be read or
 * adjusted through this object.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorvedor.mynight.R;

public final class BreathingAnalysisItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card directly, and bind must cast the root
   * to that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView breathingAnalTv;

  @NonNull
  public final ConstraintLayout breathingPausesCl;

  @NonNull
  public final TextView breathingPausesDescTV;

  /**
   * Distinct from breathingPausesTv below: this field comes from R.id.breathingPausesTV and that
   * one from R.id.breathing_pauses_tv, which are two separate views.
   */
  @NonNull
  public final TextView breathingPausesTV;

  @NonNull
  public final TextView breathingPausesTv;

  @NonNull
  public final TextView breathingViewTv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout outerLayout;

  @NonNull
  public final Barrier topBarrier;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private BreathingAnalysisItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView breathingAnalTv, @NonNull ConstraintLayout breathingPausesCl,
      @NonNull TextView breathingPausesDescTV, @NonNull TextView breathingPausesTV,
      @NonNull TextView breathingPausesTv, @NonNull TextView breathingViewTv,
      @NonNull Guideline guideline, @NonNull ConstraintLayout outerLayout,
      @NonNull Barrier topBarrier) {
    this.rootView = rootView;
    this.breathingAnalTv = breathingAnalTv;
    this.breathingPausesCl = breathingPausesCl;
    this.breathingPausesDescTV = breathingPausesDescTV;
    this.breathingPausesTV = breathingPausesTV;
    this.breathingPausesTv = breathingPausesTv;
    this.breathingViewTv = breathingViewTv;
    this.guideline = guideline;
    this.outerLayout = outerLayout;
    this.topBarrier = topBarrier;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BreathingAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so parent contributes only layout parameters.
   * Attachment follows through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static BreathingAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.breathing_analysis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreathingAnalysisItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Views are resolved in declaration order, and the first miss ends the search, so the reported
    // id is the earliest absent one.
    missingId: {
      id = R.id.breathing_anal_tv;
      TextView breathingAnalTv = ViewBindings.findChildViewById(rootView, id);
      if (breathingAnalTv == null) {
        break missingId;
      }

      id = R.id.breathing_pauses_cl;
      ConstraintLayout breathingPausesCl = ViewBindings.findChildViewById(rootView, id);
      if (breathingPausesCl == null) {
        break missingId;
      }

      id = R.id.breathingPausesDescTV;
      TextView breathingPausesDescTV = ViewBindings.findChildViewById(rootView, id);
      if (breathingPausesDescTV == null) {
        break missingId;
      }

      id = R.id.breathingPausesTV;
      TextView breathingPausesTV = ViewBindings.findChildViewById(rootView, id);
      if (breathingPausesTV == null) {
        break missingId;
      }

      // The id differs from R.id.breathingPausesTV above only in style, yet it names a separate
      // view; swapping the two would bind the wrong text view.
      id = R.id.breathing_pauses_tv;
      TextView breathingPausesTv = ViewBindings.findChildViewById(rootView, id);
      if (breathingPausesTv == null) {
        break missingId;
      }

      id = R.id.breathing_view_tv;
      TextView breathingViewTv = ViewBindings.findChildViewById(rootView, id);
      if (breathingViewTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.outer_layout;
      ConstraintLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
      if (outerLayout == null) {
        break missingId;
      }

      id = R.id.top_barrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      // The layout's root must be a MaterialCardView; any other root type makes this cast throw
      // ClassCastException.
      return new BreathingAnalysisItemBinding((MaterialCardView) rootView, breathingAnalTv,
          breathingPausesCl, breathingPausesDescTV, breathingPausesTV, breathingPausesTv,
          breathingViewTv, guideline, outerLayout, topBarrier);
    }
    // For example, if the first six views resolve but the Guideline is absent, id is
    // R.id.guideline and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
