/*
 * Inflates the item_multiple_calendar layout and wraps only its ConstraintLayout root, since the
 * binding exposes no child views. Both inflate overloads end in bind, which rejects a null root
 * and casts it.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvedor.mynight.R;

public final class ItemMultipleCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMultipleCalendarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleCalendarBinding bind(@NonNull View rootView) {
    // bind does no child lookups that would touch rootView, and casting null succeeds in Java.
    // Without this check, a null root would give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ItemMultipleCalendarBinding((ConstraintLayout) rootView);
  }
}
