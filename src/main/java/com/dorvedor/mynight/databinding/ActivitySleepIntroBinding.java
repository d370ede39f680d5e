/*
 * Holds typed references to the views of the activity_sleep_intro layout: a ViewPager2, a
 * DotsIndicator, a MaterialButton and an included header. Both inflate overloads end in bind,
 * which resolves each child in turn and either returns a complete holder or throws, naming the
 * first absent ID. The header is exposed as its own ActivityHeaderBinding rather than as a raw
 * view, so its children are reached one level down. The root is cast to ConstraintLayout without a
 * check.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivitySleepIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 sleepAnimationVP;

  @NonNull
  public final DotsIndicator sleepGetStartedDotsIndicator;

  @NonNull
  public final MaterialButton sleepSessionFinishBTN;

  /**
   * Nested binding built from the included header view, so the header's children are reached
   * through this object's fields and are not looked up again here.
   */
  @NonNull
  public final ActivityHeaderBinding sleepSessionsHeader;

  private ActivitySleepIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 sleepAnimationVP,
      @NonNull DotsIndicator sleepGetStartedDotsIndicator,
      @NonNull MaterialButton sleepSessionFinishBTN,
      @NonNull ActivityHeaderBinding sleepSessionsHeader) {
    this.rootView = rootView;
    this.sleepAnimationVP = sleepAnimationVP;
    this.sleepGetStartedDotsIndicator = sleepGetStartedDotsIndicator;
    this.sleepSessionFinishBTN = sleepSessionFinishBTN;
    this.sleepSessionsHeader = sleepSessionsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the layout's own top view. The manual
    // addView still honours attachToParent, but only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleep_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepIntroBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.sleepAnimationVP;
      ViewPager2 sleepAnimationVP = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnimationVP == null) {
        break missingId;
      }

      id = R.id.sleepGetStartedDotsIndicator;
      DotsIndicator sleepGetStartedDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sleepGetStartedDotsIndicator == null) {
        break missingId;
      }

      id = R.id.sleepSessionFinishBTN;
      MaterialButton sleepSessionFinishBTN = ViewBindings.findChildViewById(rootView, id);
      if (sleepSessionFinishBTN == null) {
        break missingId;
      }

      id = R.id.sleepSessionsHeader;
      // The header is fetched as a plain View because only its presence is checked at this point;
      // typed access comes from binding it on the next line. The null check runs before that bind,
      // so an absent header is reported under this ID.
      View sleepSessionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (sleepSessionsHeader == null) {
        break missingId;
      }
      ActivityHeaderBinding binding_sleepSessionsHeader = ActivityHeaderBinding.bind(sleepSessionsHeader);

      return new ActivitySleepIntroBinding((ConstraintLayout) rootView, sleepAnimationVP,
          sleepGetStartedDotsIndicator, sleepSessionFinishBTN, binding_sleepSessionsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
