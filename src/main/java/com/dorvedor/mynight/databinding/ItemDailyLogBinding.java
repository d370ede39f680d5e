/*
 * Binds the item_daily_log layout: a ConstraintLayout root holding a RecyclerView and a title
 * TextView, both exposed as public final fields. The inflate overloads build the tree and delegate
 * to bind. bind resolves the two ids in turn and constructs the binding only when both are found;
 * otherwise it throws with the missing id's resource name.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemDailyLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemDailyLogRV;

  @NonNull
  public final TextView itemDailyLogTitleTV;

  private ItemDailyLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemDailyLogRV, @NonNull TextView itemDailyLogTitleTV) {
    this.rootView = rootView;
    this.itemDailyLogRV = itemDailyLogRV;
    this.itemDailyLogTitleTV = itemDailyLogTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attachment happens through addView, so the
    // method still returns a binding for the item root.
    View root = inflater.inflate(R.layout.item_daily_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemDailyLogRV;
      RecyclerView itemDailyLogRV = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyLogRV == null) {
        break missingId;
      }

      id = R.id.itemDailyLogTitleTV;
      TextView itemDailyLogTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyLogTitleTV == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even when both
      // child views were found.
      return new ItemDailyLogBinding((ConstraintLayout) rootView, itemDailyLogRV,
          itemDailyLogTitleTV);
    }
    // For example, when itemDailyLogRV is absent the search stops at the first check and id still
    // holds R.id.itemDailyLogRV, so that name is reported rather than the title's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
