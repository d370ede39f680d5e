/*
 * Binds the item_daily_logs layout, exposing its RecyclerView and title TextView as exerciseRV and
 * exerciseTitleTV alongside the ConstraintLayout root. Inflation and binding are split: inflate
 * builds the view tree and bind looks up both children, so bind can also wrap a tree that was
 * inflated elsewhere. A missing child ends bind with a NullPointerException that names that id.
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

public final class ItemDailyLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView exerciseRV;

  @NonNull
  public final TextView exerciseTitleTV;

  private ItemDailyLogsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView exerciseRV,
      @NonNull TextView exerciseTitleTV) {
    this.rootView = rootView;
    this.exerciseRV = exerciseRV;
    this.exerciseTitleTV = exerciseTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps its layout parameters while returning the item root;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_daily_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyLogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exerciseRV;
      RecyclerView exerciseRV = ViewBindings.findChildViewById(rootView, id);
      if (exerciseRV == null) {
        break missingId;
      }

      id = R.id.exerciseTitleTV;
      TextView exerciseTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitleTV == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemDailyLogsBinding((ConstraintLayout) rootView, exerciseRV, exerciseTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
