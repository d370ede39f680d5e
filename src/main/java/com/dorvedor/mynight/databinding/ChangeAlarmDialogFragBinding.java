package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

/**
 * A view binding for the {@code R.layout.change_alarm_dialog_frag} layout.
 */
public final class ChangeAlarmDialogFragBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. It is typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimePicker alarmChangeTimePicker;

  @NonNull
  public final TextView alarmDialogCancelTV;

  @NonNull
  public final TextView alarmDialogDoneTV;

  /**
   * Private, so an instance can only come from bind, after every view has been found.
   */
  private ChangeAlarmDialogFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimePicker alarmChangeTimePicker, @NonNull TextView alarmDialogCancelTV,
      @NonNull TextView alarmDialogDoneTV) {
    this.rootView = rootView;
    this.alarmChangeTimePicker = alarmChangeTimePicker;
    this.alarmDialogCancelTV = alarmDialogCancelTV;
    this.alarmDialogDoneTV = alarmDialogDoneTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new ChangeAlarmDialogFragBinding instance from the layout inflater.
   *
   * @return A new ChangeAlarmDialogFragBinding instance
   */
  @NonNull
  public static ChangeAlarmDialogFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new ChangeAlarmDialogFragBinding instance from the layout inflater.
   *
   * @param inflater The layout inflater
   * @param parent The parent view into which to add the layout.
   * @param attachToParent Whether or not the inflated layout instance should be attached to the
   *     parent view.
   * @return A new ChangeAlarmDialogFragBinding instance
   */
  @NonNull
  public static ChangeAlarmDialogFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without adding it. Any add happens below.
    View root = inflater.inflate(R.layout.change_alarm_dialog_frag, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new ChangeAlarmDialogFragBinding instance to an existing view.
   *
   * @param rootView The view that the binding instance will bind against.
   * @return A new ChangeAlarmDialogFragBinding instance
   */
  @NonNull
  public static ChangeAlarmDialogFragBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The views are looked up in field order. The first one that is absent breaks out of this
    // block, so only that ID is named in the error.
    missingId: {
      id = R.id.alarmChangeTimePicker;
      TimePicker alarmChangeTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (alarmChangeTimePicker == null) {
        break missingId;
      }

      id = R.id.alarmDialogCancelTV;
      TextView alarmDialogCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (alarmDialogCancelTV == null) {
        break missingId;
      }

      id = R.id.alarmDialogDoneTV;
      TextView alarmDialogDoneTV = ViewBindings.findChildViewById(rootView, id);
      if (alarmDialogDoneTV == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException.
      return new ChangeAlarmDialogFragBinding((ConstraintLayout) rootView, alarmChangeTimePicker,
          alarmDialogCancelTV, alarmDialogDoneTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
