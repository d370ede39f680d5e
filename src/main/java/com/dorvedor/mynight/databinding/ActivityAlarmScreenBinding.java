/*
 * Connects the alarm screen layout to typed references for its ImageView, its TextView and its
 * SlideVerLockView. A caller either inflates the layout through inflate, which ends in bind, or
 * passes an already inflated root straight to bind. bind looks up each required child by id and
 * builds the object only when all three are found; otherwise it throws.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;
import com.dorvedor.mynight.views.customview.SlideVerLockView;

public final class ActivityAlarmScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alarmIV;

  @NonNull
  public final TextView alarmTimeTV;

  @NonNull
  public final SlideVerLockView slideVer;

  private ActivityAlarmScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView alarmIV,
      @NonNull TextView alarmTimeTV, @NonNull SlideVerLockView slideVer) {
    this.rootView = rootView;
    this.alarmIV = alarmIV;
    this.alarmTimeTV = alarmTimeTV;
    this.slideVer = slideVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first child that was
    // not found. For example, a null alarmTimeTV gives "Missing required view with ID: " followed
    // by the resource name of alarmTimeTV.
    missingId: {
      id = R.id.alarmIV;
      ImageView alarmIV = ViewBindings.findChildViewById(rootView, id);
      if (alarmIV == null) {
        break missingId;
      }

      id = R.id.alarmTimeTV;
      TextView alarmTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeTV == null) {
        break missingId;
      }

      id = R.id.slide_ver;
      SlideVerLockView slideVer = ViewBindings.findChildViewById(rootView, id);
      if (slideVer == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAlarmScreenBinding((ConstraintLayout) rootView, alarmIV, alarmTimeTV,
          slideVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
