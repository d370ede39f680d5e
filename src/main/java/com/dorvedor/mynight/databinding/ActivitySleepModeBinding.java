/*
 * Holds typed references to the twelve views of the activity_sleep_mode layout, including a
 * platform Switch, a LottieAnimationView, an inner ConstraintLayout, a RelativeLayout and several
 * TextViews and ImageViews. inflate creates the layout unattached, adds it to a parent when asked,
 * then calls bind. bind resolves the children one by one in declaration order and returns a holder
 * only when every one is found; otherwise it throws, naming the first absent ID. Fields are final
 * and set only by the private constructor, and the root is cast to ConstraintLayout without a
 * check.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvedor.mynight.R;

public final class ActivitySleepModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The platform android.widget.Switch class, not a Material or AppCompat switch, so code that
   * toggles it uses the platform API such as setChecked and isChecked.
   */
  @NonNull
  public final Switch alarmSwitch;

  @NonNull
  public final ConstraintLayout animCL;

  @NonNull
  public final LottieAnimationView sleepAnimLL;

  @NonNull
  public final TextView sleepModeAlrmTV;

  @NonNull
  public final ImageView sleepModeHelp;

  @NonNull
  public final TextView sleepModeTV;

  @NonNull
  public final TextView sleepModeTimeTV;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View sleepModeView;

  @NonNull
  public final TextView sleepModeWakeupTV;

  @NonNull
  public final ImageView startIV;

  /**
   * Typed as RelativeLayout, so code that reaches it works through the layout's API, not an
   * ImageView's.
   */
  @NonNull
  public final RelativeLayout stopIV;

  @NonNull
  public final TextView stopTV;

  /**
   * Thirteen parameters, including five TextViews and two ImageViews. The order must match the
   * call in bind, since swapping two views of the same type still compiles.
   */
  private ActivitySleepModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch alarmSwitch, @NonNull ConstraintLayout animCL,
      @NonNull LottieAnimationView sleepAnimLL, @NonNull TextView sleepModeAlrmTV,
      @NonNull ImageView sleepModeHelp, @NonNull TextView sleepModeTV,
      @NonNull TextView sleepModeTimeTV, @NonNull View sleepModeView,
      @NonNull TextView sleepModeWakeupTV, @NonNull ImageView startIV,
      @NonNull RelativeLayout stopIV, @NonNull TextView stopTV) {
    this.rootView = rootView;
    this.alarmSwitch = alarmSwitch;
    this.animCL = animCL;
    this.sleepAnimLL = sleepAnimLL;
    this.sleepModeAlrmTV = sleepModeAlrmTV;
    this.sleepModeHelp = sleepModeHelp;
    this.sleepModeTV = sleepModeTV;
    this.sleepModeTimeTV = sleepModeTimeTV;
    this.sleepModeView = sleepModeView;
    this.sleepModeWakeupTV = sleepModeWakeupTV;
    this.startIV = startIV;
    this.stopIV = stopIV;
    this.stopTV = stopTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays the layout's top view rather than becoming the parent.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleep_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepModeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.alarmSwitch;
      Switch alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = R.id.animCL;
      ConstraintLayout animCL = ViewBindings.findChildViewById(rootView, id);
      if (animCL == null) {
        break missingId;
      }

      id = R.id.sleepAnimLL;
      LottieAnimationView sleepAnimLL = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnimLL == null) {
        break missingId;
      }

      id = R.id.sleepModeAlrmTV;
      TextView sleepModeAlrmTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeAlrmTV == null) {
        break missingId;
      }

      id = R.id.sleepModeHelp;
      ImageView sleepModeHelp = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeHelp == null) {
        break missingId;
      }

      id = R.id.sleepModeTV;
      TextView sleepModeTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeTV == null) {
        break missingId;
      }

      id = R.id.sleepModeTimeTV;
      TextView sleepModeTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeTimeTV == null) {
        break missingId;
      }

      id = R.id.sleepModeView;
      View sleepModeView = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeView == null) {
        break missingId;
      }

      id = R.id.sleepModeWakeupTV;
      TextView sleepModeWakeupTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepModeWakeupTV == null) {
        break missingId;
      }

      id = R.id.startIV;
      ImageView startIV = ViewBindings.findChildViewById(rootView, id);
      if (startIV == null) {
        break missingId;
      }

      id = R.id.stopIV;
      RelativeLayout stopIV = ViewBindings.findChildViewById(rootView, id);
      if (stopIV == null) {
        break missingId;
      }

      id = R.id.stopTV;
      TextView stopTV = ViewBindings.findChildViewById(rootView, id);
      if (stopTV == null) {
        break missingId;
      }

      return new ActivitySleepModeBinding((ConstraintLayout) rootView, alarmSwitch, animCL,
          sleepAnimLL, sleepModeAlrmTV, sleepModeHelp, sleepModeTV, sleepModeTimeTV, sleepModeView,
          sleepModeWakeupTV, startIV, stopIV, stopTV);
    }
    // Example: if stopIV is absent, the first ten lookups succeed and id is R.id.stopIV when the
    // break fires, so the message ends with that ID's resource name. stopTV is never checked on
    // that call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
