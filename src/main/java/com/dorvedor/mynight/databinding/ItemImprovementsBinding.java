/*
 * Binds the item_improvements layout, whose ConstraintLayout root holds an ImageView and a
 * TextView found by ID. inflate creates the view and hands it to bind, which looks up the two
 * children, throws with the missing ID's resource name if one is absent, and otherwise returns the
 * binding.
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

public final class ItemImprovementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRightIv;

  @NonNull
  public final TextView improvementsTv;

  /**
   * mainCL and rootView refer to the same ConstraintLayout, since bind supplies the root for both.
   */
  @NonNull
  public final ConstraintLayout mainCL;

  private ItemImprovementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRightIv, @NonNull TextView improvementsTv,
      @NonNull ConstraintLayout mainCL) {
    this.rootView = rootView;
    this.arrowRightIv = arrowRightIv;
    this.improvementsTv = improvementsTv;
    this.mainCL = mainCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImprovementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImprovementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only shapes the root's layout parameters, and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_improvements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImprovementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_right_iv;
      ImageView arrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightIv == null) {
        break missingId;
      }

      id = R.id.improvements_tv;
      TextView improvementsTv = ViewBindings.findChildViewById(rootView, id);
      if (improvementsTv == null) {
        break missingId;
      }

      // mainCL is the root itself rather than one of its children, so it is taken by casting
      // rootView instead of by a child lookup, and no missing-ID check applies to it.
      ConstraintLayout mainCL = (ConstraintLayout) rootView;

      return new ItemImprovementsBinding((ConstraintLayout) rootView, arrowRightIv, improvementsTv,
          mainCL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
