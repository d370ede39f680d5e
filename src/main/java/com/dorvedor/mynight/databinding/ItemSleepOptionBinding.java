/*
 * Inflates the item_sleep_option layout and keeps references to its ConstraintLayout root, a text
 * view and a CheckBox. Both inflate overloads pass the root to bind, which finds item_answer_TV
 * and then option_tv. It builds the binding only when both are present, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemSleepOptionBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView itemAnswerTV;

  /**
   * A {@link CheckBox} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final CheckBox optionTv;

  /**
   * Only bind calls this, and only after both lookups have succeeded, so neither child field is
   * ever null.
   */
  private ItemSleepOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAnswerTV, @NonNull CheckBox optionTv) {
    this.rootView = rootView;
    this.itemAnswerTV = itemAnswerTV;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_sleep_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepOptionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress. If item_answer_TV is missing, the break skips the option_tv
    // lookup and the error names item_answer_TV.
    missingId: {
      id = R.id.item_answer_TV;
      TextView itemAnswerTV = ViewBindings.findChildViewById(rootView, id);
      if (itemAnswerTV == null) {
        break missingId;
      }

      id = R.id.option_tv;
      // The field is typed CheckBox even though its name ends in Tv. The lookup result is cast to
      // CheckBox at this assignment, so a view of another class here throws ClassCastException.
      CheckBox optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSleepOptionBinding((ConstraintLayout) rootView, itemAnswerTV, optionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
