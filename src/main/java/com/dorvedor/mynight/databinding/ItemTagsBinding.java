/*
 * Binds the item_tags layout, a ConstraintLayout root holding one TextView found by ID. Both
 * inflate methods inflate that layout and then call bind. bind either returns a complete binding
 * or throws an exception naming the missing ID.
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

public final class ItemTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tagTV;

  private ItemTagsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tagTV) {
    this.rootView = rootView;
    this.tagTV = tagTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root. The parent is used for layout
    // params and, when attachToParent is true, must be non-null for the addView step.
    View root = inflater.inflate(R.layout.item_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // With one lookup, leaving the block always leaves id as R.id.tagTV.
    missingId: {
      id = R.id.tagTV;
      TextView tagTV = ViewBindings.findChildViewById(rootView, id);
      if (tagTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTagsBinding((ConstraintLayout) rootView, tagTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
