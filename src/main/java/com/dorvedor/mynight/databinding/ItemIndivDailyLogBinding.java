/*
 * Binds the item_indiv_daily_log layout: a ConstraintLayout root with two ImageViews, a CheckBox
 * and a TextView. Both inflate paths end in bind, which resolves the four children in field order
 * and throws a NullPointerException naming the first missing ID, so a returned binding has every
 * field set and getRoot gives back the root that bind cast.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemIndivDailyLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDailyLogAddIV;

  /**
   * itemDailyLogIV is a CheckBox, so the view with ID item_dailyLogIV must be a CheckBox or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox itemDailyLogIV;

  @NonNull
  public final ImageView itemDailyLogSelectedIV;

  @NonNull
  public final TextView itemDailyLogTV;

  private ItemIndivDailyLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemDailyLogAddIV, @NonNull CheckBox itemDailyLogIV,
      @NonNull ImageView itemDailyLogSelectedIV, @NonNull TextView itemDailyLogTV) {
    this.rootView = rootView;
    this.itemDailyLogAddIV = itemDailyLogAddIV;
    this.itemDailyLogIV = itemDailyLogIV;
    this.itemDailyLogSelectedIV = itemDailyLogSelectedIV;
    this.itemDailyLogTV = itemDailyLogTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndivDailyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndivDailyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_indiv_daily_log, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // otherwise parent only supplies the root's layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndivDailyLogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id set to the ID of the lookup that
    // failed.
    missingId: {
      id = R.id.item_dailyLogAddIV;
      ImageView itemDailyLogAddIV = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyLogAddIV == null) {
        break missingId;
      }

      id = R.id.item_dailyLogIV;
      CheckBox itemDailyLogIV = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyLogIV == null) {
        break missingId;
      }

      id = R.id.item_dailyLogSelectedIV;
      ImageView itemDailyLogSelectedIV = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyLogSelectedIV == null) {
        break missingId;
      }

      id = R.id.item_dailyLogTV;
      TextView itemDailyLogTV = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyLogTV == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all four children are found, so a root of
      // the wrong class surfaces as ClassCastException, not as a missing-ID error.
      return new ItemIndivDailyLogBinding((ConstraintLayout) rootView, itemDailyLogAddIV,
          itemDailyLogIV, itemDailyLogSelectedIV, itemDailyLogTV);
    }
    // The resource name turns the failing integer ID into its readable package, type and entry
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
