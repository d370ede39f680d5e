/*
 * Binds the fragment_reports layout to seven typed child fields and its ConstraintLayout root.
 * inflate builds the view tree and calls bind. bind resolves the children by ID in field order,
 * and the first absent child aborts the block with a NullPointerException naming its resource. A
 * holder is only constructed once all seven are found, and callers then read the public fields and
 * display getRoot.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorvedor.mynight.R;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calCL;

  /**
   * Held as a plain View with no narrower type, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View divView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reportsCategoryTV;

  @NonNull
  public final TabLayout reportsTab;

  @NonNull
  public final TextView reportsTitleTV;

  @NonNull
  public final ViewPager2 reportsViewPager;

  private FragmentReportsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout calCL,
      @NonNull View divView, @NonNull ProgressBar progressBar, @NonNull TextView reportsCategoryTV,
      @NonNull TabLayout reportsTab, @NonNull TextView reportsTitleTV,
      @NonNull ViewPager2 reportsViewPager) {
    this.rootView = rootView;
    this.calCL = calCL;
    this.divView = divView;
    this.progressBar = progressBar;
    this.reportsCategoryTV = reportsCategoryTV;
    this.reportsTab = reportsTab;
    this.reportsTitleTV = reportsTitleTV;
    this.reportsViewPager = reportsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, narrowing ViewBinding's View return type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; the parent only supplies layout parameters.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the missing ID; if reportsTab and
    // reportsViewPager were both absent, only reportsTab would be named, since it is checked
    // first.
    int id;
    missingId: {
      id = R.id.calCL;
      ConstraintLayout calCL = ViewBindings.findChildViewById(rootView, id);
      if (calCL == null) {
        break missingId;
      }

      id = R.id.divView;
      // The local variable is typed View, so any view carrying this ID satisfies the lookup; the
      // typed lookups around it throw ClassCastException if a found view has the wrong class.
      View divView = ViewBindings.findChildViewById(rootView, id);
      if (divView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportsCategoryTV;
      TextView reportsCategoryTV = ViewBindings.findChildViewById(rootView, id);
      if (reportsCategoryTV == null) {
        break missingId;
      }

      id = R.id.reportsTab;
      TabLayout reportsTab = ViewBindings.findChildViewById(rootView, id);
      if (reportsTab == null) {
        break missingId;
      }

      id = R.id.reportsTitleTV;
      TextView reportsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (reportsTitleTV == null) {
        break missingId;
      }

      id = R.id.reportsViewPager;
      ViewPager2 reportsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (reportsViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so bind throws ClassCastException if it is
      // given a root of another type.
      return new FragmentReportsBinding((ConstraintLayout) rootView, calCL, divView, progressBar,
          reportsCategoryTV, reportsTab, reportsTitleTV, reportsViewPager);
    }
    // getResourceName gives the package:type/entry form of the ID for the message, and throws
    // Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
