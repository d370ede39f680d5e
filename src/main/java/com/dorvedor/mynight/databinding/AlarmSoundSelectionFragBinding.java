/*
 * Maps the alarm-sound selection layout to typed fields: a back image plus five sound options,
 * each made of a CheckBox and a TextView. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind on a view they already have. bind checks eleven
 * ids in order and throws a NullPointerException naming the first one that is absent, so a
 * returned binding never holds a null field. The binding does not link a checkbox to its label or
 * limit how many can be checked. Any such coupling must be done by the code that uses these
 * fields.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class AlarmSoundSelectionFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alarmSoundBackIV;

  /**
   * Paired with awakenTV; the same CheckBox-and-TextView pattern repeats for the dayLight,
   * gentleRise, morningBliss and summerDay options.
   */
  @NonNull
  public final CheckBox awakenCheckBox;

  @NonNull
  public final TextView awakenTV;

  @NonNull
  public final CheckBox dayLightCheckBox;

  @NonNull
  public final TextView dayLightTV;

  @NonNull
  public final CheckBox gentleRiseCheckBox;

  @NonNull
  public final TextView gentleRiseTV;

  @NonNull
  public final CheckBox morningBlissCheckBox;

  @NonNull
  public final TextView morningBlissTV;

  @NonNull
  public final CheckBox summerDayCheckBox;

  @NonNull
  public final TextView summerDayTV;

  /**
   * Private; instances come only from bind, after every one of the eleven lookups has produced a
   * view.
   */
  private AlarmSoundSelectionFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alarmSoundBackIV, @NonNull CheckBox awakenCheckBox,
      @NonNull TextView awakenTV, @NonNull CheckBox dayLightCheckBox, @NonNull TextView dayLightTV,
      @NonNull CheckBox gentleRiseCheckBox, @NonNull TextView gentleRiseTV,
      @NonNull CheckBox morningBlissCheckBox, @NonNull TextView morningBlissTV,
      @NonNull CheckBox summerDayCheckBox, @NonNull TextView summerDayTV) {
    this.rootView = rootView;
    this.alarmSoundBackIV = alarmSoundBackIV;
    this.awakenCheckBox = awakenCheckBox;
    this.awakenTV = awakenTV;
    this.dayLightCheckBox = dayLightCheckBox;
    this.dayLightTV = dayLightTV;
    this.gentleRiseCheckBox = gentleRiseCheckBox;
    this.gentleRiseTV = gentleRiseTV;
    this.morningBlissCheckBox = morningBlissCheckBox;
    this.morningBlissTV = morningBlissTV;
    this.summerDayCheckBox = summerDayCheckBox;
    this.summerDayTV = summerDayTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root has no parent-derived layout parameters and is
   * returned unattached.
   */
  @NonNull
  public static AlarmSoundSelectionFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false whatever attachToParent says, so parent only
   * shapes the layout parameters. addView then attaches the root when asked, which requires parent
   * to be non-null.
   */
  @NonNull
  public static AlarmSoundSelectionFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alarm_sound_selection_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSoundSelectionFragBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each step stores its id before searching, then breaks out of this block on a null result,
    // skipping the constructor and falling through to the error.
    missingId: {
      id = R.id.alarmSoundBackIV;
      ImageView alarmSoundBackIV = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundBackIV == null) {
        break missingId;
      }

      id = R.id.awakenCheckBox;
      CheckBox awakenCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (awakenCheckBox == null) {
        break missingId;
      }

      id = R.id.awakenTV;
      TextView awakenTV = ViewBindings.findChildViewById(rootView, id);
      if (awakenTV == null) {
        break missingId;
      }

      id = R.id.dayLightCheckBox;
      CheckBox dayLightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dayLightCheckBox == null) {
        break missingId;
      }

      id = R.id.dayLightTV;
      TextView dayLightTV = ViewBindings.findChildViewById(rootView, id);
      if (dayLightTV == null) {
        break missingId;
      }

      id = R.id.gentleRiseCheckBox;
      CheckBox gentleRiseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (gentleRiseCheckBox == null) {
        break missingId;
      }

      id = R.id.gentleRiseTV;
      TextView gentleRiseTV = ViewBindings.findChildViewById(rootView, id);
      if (gentleRiseTV == null) {
        break missingId;
      }

      id = R.id.morningBlissCheckBox;
      CheckBox morningBlissCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (morningBlissCheckBox == null) {
        break missingId;
      }

      id = R.id.morningBlissTV;
      TextView morningBlissTV = ViewBindings.findChildViewById(rootView, id);
      if (morningBlissTV == null) {
        break missingId;
      }

      id = R.id.summerDayCheckBox;
      CheckBox summerDayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (summerDayCheckBox == null) {
        break missingId;
      }

      id = R.id.summerDayTV;
      TextView summerDayTV = ViewBindings.findChildViewById(rootView, id);
      if (summerDayTV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new AlarmSoundSelectionFragBinding((ConstraintLayout) rootView, alarmSoundBackIV,
          awakenCheckBox, awakenTV, dayLightCheckBox, dayLightTV, gentleRiseCheckBox, gentleRiseTV,
          morningBlissCheckBox, morningBlissTV, summerDayCheckBox, summerDayTV);
    }
    // For example, if the first seven views resolve but morningBlissCheckBox does not, id is
    // R.id.morningBlissCheckBox and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
