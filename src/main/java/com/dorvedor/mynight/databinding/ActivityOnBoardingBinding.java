/*
 * Binds the activity_on_boarding layout's pager, back image, dots indicator, help text and root to
 * typed fields. inflate builds the tree and passes its root to bind. bind looks up three children
 * by id and throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorvedor.mynight.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 animationVP;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final DotsIndicator getStartedDotsIndicator;

  /**
   * Refers to the same object as rootView, so mainBG and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout mainBG;

  @NonNull
  public final TextView moreHelpTV;

  private ActivityOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 animationVP, @NonNull ImageView backIV,
      @NonNull DotsIndicator getStartedDotsIndicator, @NonNull ConstraintLayout mainBG,
      @NonNull TextView moreHelpTV) {
    this.rootView = rootView;
    this.animationVP = animationVP;
    this.backIV = backIV;
    this.getStartedDotsIndicator = getStartedDotsIndicator;
    this.mainBG = mainBG;
    this.moreHelpTV = moreHelpTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached: a non-null parent only supplies layout params. The addView below needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.animationVP;
      ViewPager2 animationVP = ViewBindings.findChildViewById(rootView, id);
      if (animationVP == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.getStartedDotsIndicator;
      DotsIndicator getStartedDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (getStartedDotsIndicator == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup, because findChildViewById searches only
      // below rootView. id is not updated here, and no break can occur before it is set again.
      ConstraintLayout mainBG = (ConstraintLayout) rootView;

      id = R.id.moreHelpTV;
      TextView moreHelpTV = ViewBindings.findChildViewById(rootView, id);
      if (moreHelpTV == null) {
        break missingId;
      }

      return new ActivityOnBoardingBinding((ConstraintLayout) rootView, animationVP, backIV,
          getStartedDotsIndicator, mainBG, moreHelpTV);
    }
    // For example, if animationVP and backIV are found but getStartedDotsIndicator is absent, id
    // still holds R.id.getStartedDotsIndicator and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
