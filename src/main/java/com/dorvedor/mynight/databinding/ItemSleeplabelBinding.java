/*
 * Binds the item_sleeplabel layout, a ConstraintLayout root holding one Chip found by ID. Both
 * inflate methods inflate that layout and then call bind. bind either returns a complete binding
 * or throws an exception naming the missing ID.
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

import com.google.android.material.chip.Chip;
import com.dorvedor.mynight.R;

public final class ItemSleeplabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material Chip, the only child this binding exposes.
   */
  @NonNull
  public final Chip selctionTV;

  private ItemSleeplabelBinding(@NonNull ConstraintLayout rootView, @NonNull Chip selctionTV) {
    this.rootView = rootView;
    this.selctionTV = selctionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleeplabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleeplabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The next step attaches
    // it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sleeplabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleeplabelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // With a single lookup, breaking out always means id is R.id.selctionTV when the exception is
    // built.
    missingId: {
      id = R.id.selctionTV;
      Chip selctionTV = ViewBindings.findChildViewById(rootView, id);
      if (selctionTV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemSleeplabelBinding((ConstraintLayout) rootView, selctionTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
