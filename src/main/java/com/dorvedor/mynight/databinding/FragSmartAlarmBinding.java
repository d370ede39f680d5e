package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.dorvedor.mynight.R;

/**
 * A view binding for the {@code R.layout.frag_smart_alarm} layout.
 */
public final class FragSmartAlarmBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts it to ConstraintLayout, so a different root type
   * throws there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alarmCloseIV;

  @NonNull
  public final TextView alarmTitleTV;

  /**
   * Bound as ShapeableImageView. A plain ImageView with this ID fails with ClassCastException on
   * assignment, not with the missing-view error.
   */
  @NonNull
  public final ShapeableImageView bedTimeSetUpIV;

  @NonNull
  public final TextView bedtimeSetupTV;

  @NonNull
  public final TextView selectedTimeTV;

  @NonNull
  public final MaterialButton setAlarmBTN;

  @NonNull
  public final TimePicker smartAlarmPicker;

  /**
   * This is android.widget.Switch. A view with this ID of another switch class that does not
   * extend it fails with ClassCastException.
   */
  @NonNull
  public final Switch smartAlarmSwitch;

  @NonNull
  public final TextView smartAlarmTV;

  @NonNull
  public final TextView wakeupbwTV;

  /**
   * Private, so instances come only from bind, with all ten views already found and non-null.
   */
  private FragSmartAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alarmCloseIV, @NonNull TextView alarmTitleTV,
      @NonNull ShapeableImageView bedTimeSetUpIV, @NonNull TextView bedtimeSetupTV,
      @NonNull TextView selectedTimeTV, @NonNull MaterialButton setAlarmBTN,
      @NonNull TimePicker smartAlarmPicker, @NonNull Switch smartAlarmSwitch,
      @NonNull TextView smartAlarmTV, @NonNull TextView wakeupbwTV) {
    this.rootView = rootView;
    this.alarmCloseIV = alarmCloseIV;
    this.alarmTitleTV = alarmTitleTV;
    this.bedTimeSetUpIV = bedTimeSetUpIV;
    this.bedtimeSetupTV = bedtimeSetupTV;
    this.selectedTimeTV = selectedTimeTV;
    this.setAlarmBTN = setAlarmBTN;
    this.smartAlarmPicker = smartAlarmPicker;
    this.smartAlarmSwitch = smartAlarmSwitch;
    this.smartAlarmTV = smartAlarmTV;
    this.wakeupbwTV = wakeupbwTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new FragSmartAlarmBinding instance from the layout inflater.
   *
   * @return A new FragSmartAlarmBinding instance
   */
  @NonNull
  public static FragSmartAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new FragSmartAlarmBinding instance from the layout inflater.
   *
   * @param inflater The layout inflater
   * @param parent The parent view into which to add the layout.
   * @param attachToParent Whether or not the inflated layout instance should be attached to the
   *     parent view.
   * @return A new FragSmartAlarmBinding instance
   */
  @NonNull
  public static FragSmartAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is handled separately so the same
    // root can also be returned unattached.
    View root = inflater.inflate(R.layout.frag_smart_alarm, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new FragSmartAlarmBinding instance to an existing view.
   *
   * @param rootView The view that the binding instance will bind against.
   * @return A new FragSmartAlarmBinding instance
   */
  @NonNull
  public static FragSmartAlarmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Ten lookups in field order. The first absent view breaks out, so only the earliest missing
    // ID appears in the error, even if later ones are absent too.
    missingId: {
      id = R.id.alarmCloseIV;
      ImageView alarmCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (alarmCloseIV == null) {
        break missingId;
      }

      id = R.id.alarmTitleTV;
      TextView alarmTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (alarmTitleTV == null) {
        break missingId;
      }

      id = R.id.bedTimeSetUpIV;
      ShapeableImageView bedTimeSetUpIV = ViewBindings.findChildViewById(rootView, id);
      if (bedTimeSetUpIV == null) {
        break missingId;
      }

      id = R.id.bedtimeSetupTV;
      TextView bedtimeSetupTV = ViewBindings.findChildViewById(rootView, id);
      if (bedtimeSetupTV == null) {
        break missingId;
      }

      id = R.id.selectedTimeTV;
      TextView selectedTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeTV == null) {
        break missingId;
      }

      id = R.id.setAlarmBTN;
      MaterialButton setAlarmBTN = ViewBindings.findChildViewById(rootView, id);
      if (setAlarmBTN == null) {
        break missingId;
      }

      id = R.id.smartAlarmPicker;
      TimePicker smartAlarmPicker = ViewBindings.findChildViewById(rootView, id);
      if (smartAlarmPicker == null) {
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

      id = R.id.wakeupbwTV;
      TextView wakeupbwTV = ViewBindings.findChildViewById(rootView, id);
      if (wakeupbwTV == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragSmartAlarmBinding((ConstraintLayout) rootView, alarmCloseIV, alarmTitleTV,
          bedTimeSetUpIV, bedtimeSetupTV, selectedTimeTV, setAlarmBTN, smartAlarmPicker,
          smartAlarmSwitch, smartAlarmTV, wakeupbwTV);
    }
    // id still holds the lookup that failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
