/*
 * Gives typed access to the header views and the ViewPager2 of the activity_therapy_questionary
 * layout. The inflate overloads create the tree and pass it to bind, which looks up four children
 * by id in a fixed order. bind stops at the first one absent and throws a NullPointerException
 * with that id's resource name, so a returned binding holds every view.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvedor.mynight.R;

@SuppressWarnings("rawtypes")
public final class ActivityTherapyQuestionaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.SleepAssessHelp; the field keeps the id's exact spelling, capital letter
   * included.
   */
  @NonNull
  public final ImageView SleepAssessHelp;

  @NonNull
  public final ImageView sleepAssessBackBtn;

  /**
   * Found by id like the other children, unlike the root, so it is a ConstraintLayout nested
   * inside the layout rather than rootView.
   */
  @NonNull
  public final ConstraintLayout sleepAssessHeader;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityTherapyQuestionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView SleepAssessHelp, @NonNull ImageView sleepAssessBackBtn,
      @NonNull ConstraintLayout sleepAssessHeader, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.SleepAssessHelp = SleepAssessHelp;
    this.sleepAssessBackBtn = sleepAssessBackBtn;
    this.sleepAssessHeader = sleepAssessHeader;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTherapyQuestionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTherapyQuestionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new layout root, not parent, is returned and bound; parent still
    // supplies its layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_therapy_questionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTherapyQuestionaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.SleepAssessHelp;
      ImageView SleepAssessHelp = ViewBindings.findChildViewById(rootView, id);
      if (SleepAssessHelp == null) {
        break missingId;
      }

      id = R.id.sleepAssessBackBtn;
      ImageView sleepAssessBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (sleepAssessBackBtn == null) {
        break missingId;
      }

      id = R.id.sleepAssessHeader;
      ConstraintLayout sleepAssessHeader = ViewBindings.findChildViewById(rootView, id);
      if (sleepAssessHeader == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityTherapyQuestionaryBinding((ConstraintLayout) rootView, SleepAssessHelp,
          sleepAssessBackBtn, sleepAssessHeader, viewPager2);
    }
    // Example: if SleepAssessHelp and viewPager2 are both missing, the first lookup breaks out, so
    // only SleepAssessHelp is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
