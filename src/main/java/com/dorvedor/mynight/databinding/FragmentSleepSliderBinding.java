/*
 * Binds the fragment_sleep_slider layout. inflate builds the tree and passes its root to bind,
 * which finds the four required child views by id: a LinearLayout, two TextViews and a
 * LottieAnimationView. bind stores them with the ConstraintLayout root in a new binding whose
 * fields never change. A missing view stops bind with an exception naming its id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvedor.mynight.R;

public final class FragmentSleepSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final LottieAnimationView sleepSliderAV;

  @NonNull
  public final TextView titleTV;

  private FragmentSleepSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLL, @NonNull TextView contentTV,
      @NonNull LottieAnimationView sleepSliderAV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.contentLL = contentLL;
    this.contentTV = contentTV;
    this.sleepSliderAV = sleepSliderAV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, because attaching would make inflate return the parent; a
    // non-null parent only shapes the root's layout params, and addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sleep_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLL;
      // Lookups run in the order contentLL, contentTV, sleepSliderAV, titleTV; the first null
      // breaks out with id still holding that view's id.
      LinearLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.sleepSliderAV;
      LottieAnimationView sleepSliderAV = ViewBindings.findChildViewById(rootView, id);
      if (sleepSliderAV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentSleepSliderBinding((ConstraintLayout) rootView, contentLL, contentTV,
          sleepSliderAV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
