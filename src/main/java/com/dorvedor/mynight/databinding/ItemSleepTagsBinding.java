/*
 * Inflates the item_sleep_tags layout and keeps references to its ConstraintLayout root and one
 * Chip with the id selctionTV, the same id used by the item_sleep_light_tags binding. Both inflate
 * overloads end in bind, which finds the chip or throws naming the missing id.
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

public final class ItemSleepTagsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A {@link Chip} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final Chip selctionTV;

  private ItemSleepTagsBinding(@NonNull ConstraintLayout rootView, @NonNull Chip selctionTV) {
    this.rootView = rootView;
    this.selctionTV = selctionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sleep_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepTagsBinding bind(@NonNull View rootView) {
    // The lookup searches only views under rootView, so a selctionTV in another row is never
    // picked up. A non-Chip view with this id throws ClassCastException at this assignment.
    Chip selctionTV = ViewBindings.findChildViewById(rootView, R.id.selctionTV);

    if (selctionTV == null) {
      String missingId = rootView.getResources().getResourceName(R.id.selctionTV);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ItemSleepTagsBinding((ConstraintLayout) rootView, selctionTV);
  }
}
