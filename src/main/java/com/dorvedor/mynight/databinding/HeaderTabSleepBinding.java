/*
 * Binds the sleep tab header card layout to typed fields: a barrier, a nested ConstraintLayout,
 * four TextViews, and the root CardView, which is exposed twice. inflate builds the tree from
 * R.layout.header_tab_sleep and passes the root to bind. bind resolves children by id in a fixed
 * order and either returns a complete binding or throws a NullPointerException naming the missing
 * id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class HeaderTabSleepBinding implements ViewBinding {
  /**
   * Same object as sleepBenchmarkCV, because bind passes the one cast root into both constructor
   * slots.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrierCl;

  @NonNull
  public final ConstraintLayout constriantLayoutContainerSb;

  @NonNull
  public final TextView continueTV;

  /**
   * Not a child lookup: this field holds the root card itself, so properties set through it apply
   * to the view getRoot returns.
   */
  @NonNull
  public final CardView sleepBenchmarkCV;

  @NonNull
  public final TextView sleepBenchmarkDescTv;

  @NonNull
  public final TextView sleepBenchmarkTV;

  @NonNull
  public final TextView sleepSessionCount;

  private HeaderTabSleepBinding(@NonNull CardView rootView, @NonNull Barrier barrierCl,
      @NonNull ConstraintLayout constriantLayoutContainerSb, @NonNull TextView continueTV,
      @NonNull CardView sleepBenchmarkCV, @NonNull TextView sleepBenchmarkDescTv,
      @NonNull TextView sleepBenchmarkTV, @NonNull TextView sleepSessionCount) {
    this.rootView = rootView;
    this.barrierCl = barrierCl;
    this.constriantLayoutContainerSb = constriantLayoutContainerSb;
    this.continueTV = continueTV;
    this.sleepBenchmarkCV = sleepBenchmarkCV;
    this.sleepBenchmarkDescTv = sleepBenchmarkDescTv;
    this.sleepBenchmarkTV = sleepBenchmarkTV;
    this.sleepSessionCount = sleepSessionCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTabSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTabSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.header_tab_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTabSleepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order. If several ids are missing, only the first in this
      // sequence is reported, because each break leaves id at the failing lookup.
      id = R.id.barrier_cl;
      Barrier barrierCl = ViewBindings.findChildViewById(rootView, id);
      if (barrierCl == null) {
        break missingId;
      }

      id = R.id.constriantLayoutContainerSb;
      ConstraintLayout constriantLayoutContainerSb = ViewBindings.findChildViewById(rootView, id);
      if (constriantLayoutContainerSb == null) {
        break missingId;
      }

      id = R.id.continueTV;
      TextView continueTV = ViewBindings.findChildViewById(rootView, id);
      if (continueTV == null) {
        break missingId;
      }

      // This view is taken from the root rather than looked up by id, so it has no null check and
      // records no id. A root that is not a CardView throws ClassCastException here.
      CardView sleepBenchmarkCV = (CardView) rootView;

      id = R.id.sleep_benchmark_desc_tv;
      TextView sleepBenchmarkDescTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepBenchmarkDescTv == null) {
        break missingId;
      }

      id = R.id.sleepBenchmarkTV;
      TextView sleepBenchmarkTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepBenchmarkTV == null) {
        break missingId;
      }

      id = R.id.sleep_session_count;
      TextView sleepSessionCount = ViewBindings.findChildViewById(rootView, id);
      if (sleepSessionCount == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and sleepBenchmarkCV parameters.
      return new HeaderTabSleepBinding((CardView) rootView, barrierCl, constriantLayoutContainerSb,
          continueTV, sleepBenchmarkCV, sleepBenchmarkDescTv, sleepBenchmarkTV, sleepSessionCount);
    }
    // id names the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
