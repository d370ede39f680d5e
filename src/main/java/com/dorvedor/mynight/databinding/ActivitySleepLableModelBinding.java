/*
 * Holds typed references to the six views of the activity_sleep_lable_model layout: a
 * LottieAnimationView, a LinearLayout, two TextViews, an ImageView and a MaterialButton. The
 * inflate overloads inflate without attaching, add the root to the given parent when asked, and
 * pass it to bind. bind checks each child in turn and throws on the first absent ID, so a returned
 * holder never has a null field. The root is cast to ConstraintLayout, so the layout's top element
 * must be one.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivitySleepLableModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; nothing in this class sets an animation or starts playback.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView dailyLogCloseIV;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextView titleTV;

  private ActivitySleepLableModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout contentLL,
      @NonNull TextView contentTV, @NonNull ImageView dailyLogCloseIV,
      @NonNull MaterialButton nextBtn, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.contentLL = contentLL;
    this.contentTV = contentTV;
    this.dailyLogCloseIV = dailyLogCloseIV;
    this.nextBtn = nextBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepLableModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root's XML layout params are not applied against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepLableModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_lable_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepLableModelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.animationView;
      // findChildViewById searches the descendants of rootView, so each view is found by its own
      // ID however deeply it is nested, and views inside contentLL need no separate lookup.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.dailyLogCloseIV;
      ImageView dailyLogCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (dailyLogCloseIV == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; any null breaks out of the labelled block
      // before this line.
      return new ActivitySleepLableModelBinding((ConstraintLayout) rootView, animationView,
          contentLL, contentTV, dailyLogCloseIV, nextBtn, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
