/*
 * Gives typed access to the child views of the `activity_nap_timer` layout. `inflate` builds the
 * tree with the parent's layout params, attaches it only when asked, and then calls `bind`. `bind`
 * looks up seven required views by id and constructs the binding only if every one is found.
 * Otherwise it throws with the name of the first missing id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

/**
 * Fields are final and set once by the private constructor, so one instance serves exactly one
 * inflated tree.
 */
public final class ActivityNapTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton alarmCloseIV;

  @NonNull
  public final View bgView;

  @NonNull
  public final Switch smartAlarmSwitch;

  @NonNull
  public final TextView smartAlarmTV;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final NumberPicker timePicker;

  @NonNull
  public final View topBG;

  /**
   * Only `bind` calls this, after all seven lookups have succeeded.
   */
  private ActivityNapTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton alarmCloseIV, @NonNull View bgView, @NonNull Switch smartAlarmSwitch,
      @NonNull TextView smartAlarmTV, @NonNull MaterialButton startBtn,
      @NonNull NumberPicker timePicker, @NonNull View topBG) {
    this.rootView = rootView;
    this.alarmCloseIV = alarmCloseIV;
    this.bgView = bgView;
    this.smartAlarmSwitch = smartAlarmSwitch;
    this.smartAlarmTV = smartAlarmTV;
    this.startBtn = startBtn;
    this.timePicker = timePicker;
    this.topBG = topBG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNapTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNapTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so `bind` always receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_nap_timer, parent, false);
    // Throws a `NullPointerException` if `parent` is null while `attachToParent` is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null ends the labeled block with `id` naming that
   * view.
   */
  @NonNull
  public static ActivityNapTimerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alarmCloseIV;
      ImageButton alarmCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (alarmCloseIV == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.smartAlarmSwitch;
      Switch smartAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.smartAlarmTV;
      TextView smartAlarmTV = ViewBindings.findChildViewById(rootView, id);
      if (smartAlarmTV == null) {
        break missingId;
      }

      id = R.id.startBtn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.timePicker;
      NumberPicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.topBG;
      View topBG = ViewBindings.findChildViewById(rootView, id);
      if (topBG == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `ConstraintLayout`; otherwise a
      // `ClassCastException` is thrown here.
      return new ActivityNapTimerBinding((ConstraintLayout) rootView, alarmCloseIV, bgView,
          smartAlarmSwitch, smartAlarmTV, startBtn, timePicker, topBG);
    }
    // Reached only after a failed lookup, so this resolves the missing view's id into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
