/*
 * Binds the item_full_calendar layout, exposing a plain View and a TextView under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves containView
 * and then exTwoDayText, and throws, naming the id, as soon as one is missing.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemFullCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so it accepts whatever view class the layout uses for this id; callers that
   * need a specific subtype must cast it.
   */
  @NonNull
  public final View containView;

  @NonNull
  public final TextView exTwoDayText;

  private ItemFullCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull View containView,
      @NonNull TextView exTwoDayText) {
    this.rootView = rootView;
    this.containView = containView;
    this.exTwoDayText = exTwoDayText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the item root is returned; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_full_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containView;
      View containView = ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.exTwoDayText;
      TextView exTwoDayText = ViewBindings.findChildViewById(rootView, id);
      if (exTwoDayText == null) {
        break missingId;
      }

      // Only a run where both lookups succeed reaches here; the cast also requires the root to be
      // a ConstraintLayout.
      return new ItemFullCalendarBinding((ConstraintLayout) rootView, containView, exTwoDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
