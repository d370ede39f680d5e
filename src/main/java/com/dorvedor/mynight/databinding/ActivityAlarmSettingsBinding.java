/*
 * Gives typed access to seventeen child views of the alarm settings layout, among them a
 * TimePicker, a Switch, a SeekBar and a MaterialButton, plus several ConstraintLayout rows.
 * inflate produces the root view and passes it to bind. bind resolves every child id in a fixed
 * order, stopping at the first one that is absent, and only a full set reaches the private
 * constructor. Once built, the object holds final references, so a caller reads the same view
 * instances for as long as it keeps the binding.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

/**
 * The constructor is private, so instances come only from bind, and every field of an instance
 * holds a non-null view.
 */
public final class ActivityAlarmSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout AlarmSettingsFooterTV;

  @NonNull
  public final MaterialButton alarmSaveBTN;

  @NonNull
  public final TextView alarmSetTimeTV;

  @NonNull
  public final ImageView alarmSettingsCloseIV;

  @NonNull
  public final TextView alarmSettingsTitleTV;

  @NonNull
  public final SeekBar alarmSettingsVolumeSeekbar;

  @NonNull
  public final ConstraintLayout alarmSoundCL;

  @NonNull
  public final ImageView alarmSoundForward;

  @NonNull
  public final TextView alarmSoundTitleTV;

  @NonNull
  public final TextView alarmSoundTitleTV1;

  @NonNull
  public final ConstraintLayout alarmVolumeCL;

  @NonNull
  public final ConstraintLayout alarmWindowCL;

  @NonNull
  public final ImageView alarmWindowForward;

  @NonNull
  public final ConstraintLayout settingsHeaderCL;

  @NonNull
  public final Switch smartAlarmSwitch;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView volumeTV;

  /**
   * The parameters arrive in the order bind resolved them; the constructor only stores them and
   * checks nothing itself.
   */
  private ActivityAlarmSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout AlarmSettingsFooterTV, @NonNull MaterialButton alarmSaveBTN,
      @NonNull TextView alarmSetTimeTV, @NonNull ImageView alarmSettingsCloseIV,
      @NonNull TextView alarmSettingsTitleTV, @NonNull SeekBar alarmSettingsVolumeSeekbar,
      @NonNull ConstraintLayout alarmSoundCL, @NonNull ImageView alarmSoundForward,
      @NonNull TextView alarmSoundTitleTV, @NonNull TextView alarmSoundTitleTV1,
      @NonNull ConstraintLayout alarmVolumeCL, @NonNull ConstraintLayout alarmWindowCL,
      @NonNull ImageView alarmWindowForward, @NonNull ConstraintLayout settingsHeaderCL,
      @NonNull Switch smartAlarmSwitch, @NonNull TimePicker timePicker,
      @NonNull TextView volumeTV) {
    this.rootView = rootView;
    this.AlarmSettingsFooterTV = AlarmSettingsFooterTV;
    this.alarmSaveBTN = alarmSaveBTN;
    this.alarmSetTimeTV = alarmSetTimeTV;
    this.alarmSettingsCloseIV = alarmSettingsCloseIV;
    this.alarmSettingsTitleTV = alarmSettingsTitleTV;
    this.alarmSettingsVolumeSeekbar = alarmSettingsVolumeSeekbar;
    this.alarmSoundCL = alarmSoundCL;
    this.alarmSoundForward = alarmSoundForward;
    this.alarmSoundTitleTV = alarmSoundTitleTV;
    this.alarmSoundTitleTV1 = alarmSoundTitleTV1;
    this.alarmVolumeCL = alarmVolumeCL;
    this.alarmWindowCL = alarmWindowCL;
    this.alarmWindowForward = alarmWindowForward;
    this.settingsHeaderCL = settingsHeaderCL;
    this.smartAlarmSwitch = smartAlarmSwitch;
    this.timePicker = timePicker;
    this.volumeTV = volumeTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, the top of the view tree this binding covers.
    return rootView;
  }

  @NonNull
  public static ActivityAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call. When attachToParent is true, the root is added to
    // parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_alarm_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any missing view into a jump to the error path below, with id still
    // holding that view's id.
    missingId: {
      id = R.id.AlarmSettingsFooterTV;
      // The generic lookup is returned as the assigned type. A view under this id that is not a
      // ConstraintLayout therefore fails with ClassCastException at this assignment rather than
      // coming back as null.
      ConstraintLayout AlarmSettingsFooterTV = ViewBindings.findChildViewById(rootView, id);
      if (AlarmSettingsFooterTV == null) {
        break missingId;
      }

      id = R.id.alarmSaveBTN;
      MaterialButton alarmSaveBTN = ViewBindings.findChildViewById(rootView, id);
      if (alarmSaveBTN == null) {
        break missingId;
      }

      id = R.id.alarmSetTimeTV;
      TextView alarmSetTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (alarmSetTimeTV == null) {
        break missingId;
      }

      id = R.id.alarmSettingsCloseIV;
      ImageView alarmSettingsCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingsCloseIV == null) {
        break missingId;
      }

      id = R.id.alarmSettingsTitleTV;
      TextView alarmSettingsTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingsTitleTV == null) {
        break missingId;
      }

      id = R.id.alarmSettingsVolumeSeekbar;
      SeekBar alarmSettingsVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alarmSettingsVolumeSeekbar == null) {
        break missingId;
      }

      id = R.id.alarmSoundCL;
      ConstraintLayout alarmSoundCL = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundCL == null) {
        break missingId;
      }

      id = R.id.alarmSoundForward;
      ImageView alarmSoundForward = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundForward == null) {
        break missingId;
      }

      id = R.id.alarmSoundTitleTV;
      TextView alarmSoundTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundTitleTV == null) {
        break missingId;
      }

      id = R.id.alarmSoundTitleTV1;
      TextView alarmSoundTitleTV1 = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundTitleTV1 == null) {
        break missingId;
      }

      id = R.id.alarmVolumeCL;
      ConstraintLayout alarmVolumeCL = ViewBindings.findChildViewById(rootView, id);
      if (alarmVolumeCL == null) {
        break missingId;
      }

      id = R.id.alarmWindowCL;
      ConstraintLayout alarmWindowCL = ViewBindings.findChildViewById(rootView, id);
      if (alarmWindowCL == null) {
        break missingId;
      }

      id = R.id.alarmWindowForward;
      ImageView alarmWindowForward = ViewBindings.findChildViewById(rootView, id);
      if (alarmWindowForward == null) {
        break missingId;
      }

      id = R.id.settingsHeaderCL;
      ConstraintLayout settingsHeaderCL = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderCL == null) {
        break missingId;
      }

      id = R.id.smartAlarmSwitch;
      // The found view must be an android.widget.Switch or a subclass of it, or the assignment
      // throws a ClassCastException.
      Switch smartAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.volumeTV;
      TextView volumeTV = ViewBindings.findChildViewById(rootView, id);
      if (volumeTV == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the root cast then requires a
      // ConstraintLayout root.
      return new ActivityAlarmSettingsBinding((ConstraintLayout) rootView, AlarmSettingsFooterTV,
          alarmSaveBTN, alarmSetTimeTV, alarmSettingsCloseIV, alarmSettingsTitleTV,
          alarmSettingsVolumeSeekbar, alarmSoundCL, alarmSoundForward, alarmSoundTitleTV,
          alarmSoundTitleTV1, alarmVolumeCL, alarmWindowCL, alarmWindowForward, settingsHeaderCL,
          smartAlarmSwitch, timePicker, volumeTV);
    }
    // For example, if alarmWindowCL is absent, the first eleven lookups succeeded and the
    // remaining five are never tried. id is R.id.alarmWindowCL, and the message ends with its
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
