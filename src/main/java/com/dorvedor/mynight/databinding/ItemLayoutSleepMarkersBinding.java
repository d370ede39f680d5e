/*
 * Inflates the item_layout_sleep_markers layout and keeps typed references to its FlexboxLayout
 * root and sixteen children: six ConstraintLayout groups and ten text views. Both inflate
 * overloads pass the new root to bind. bind looks up every child by id in a fixed order and
 * creates the binding only if all sixteen lookups succeed. Otherwise bind throws a
 * NullPointerException naming the first missing id, so a layout that drops or renames a view fails
 * at bind time rather than later when a field is used.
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

import com.google.android.flexbox.FlexboxLayout;
import com.dorvedor.mynight.R;

public final class ItemLayoutSleepMarkersBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * A {@link androidx.constraintlayout.widget.ConstraintLayout} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final ConstraintLayout asleepCL;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView asleepDurationTV;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView asleepTitleTV;

  /**
   * A {@link ConstraintLayout} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final ConstraintLayout backButtonCl;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView backTv;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView bedTimeDuration;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView bedTimeTV;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView fallAsleepTv;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView goBackTV;

  /**
   * A {@link ConstraintLayout} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final ConstraintLayout sleepTimeCl;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView sleepTimeTv;

  /**
   * A {@link ConstraintLayout} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final ConstraintLayout timeToFallAsleepCl;

  /**
   * A {@link ConstraintLayout} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final ConstraintLayout timeToSleepCl;

  /**
   * A {@link androidx.constraintlayout.widget.ConstraintLayout} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final ConstraintLayout wakeUpTimeCl;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView wakeUpTimeTV;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView wakeupDurationTV;

  /**
   * Takes the root plus the sixteen children in the same order that bind finds them. Adding a view
   * to the layout means adding a parameter, a field and a lookup step together, or the binding and
   * layout drift apart.
   */
  private ItemLayoutSleepMarkersBinding(@NonNull FlexboxLayout rootView,
      @NonNull ConstraintLayout asleepCL, @NonNull TextView asleepDurationTV,
      @NonNull TextView asleepTitleTV, @NonNull ConstraintLayout backButtonCl,
      @NonNull TextView backTv, @NonNull TextView bedTimeDuration, @NonNull TextView bedTimeTV,
      @NonNull TextView fallAsleepTv, @NonNull TextView goBackTV,
      @NonNull ConstraintLayout sleepTimeCl, @NonNull TextView sleepTimeTv,
      @NonNull ConstraintLayout timeToFallAsleepCl, @NonNull ConstraintLayout timeToSleepCl,
      @NonNull ConstraintLayout wakeUpTimeCl, @NonNull TextView wakeUpTimeTV,
      @NonNull TextView wakeupDurationTV) {
    this.rootView = rootView;
    this.asleepCL = asleepCL;
    this.asleepDurationTV = asleepDurationTV;
    this.asleepTitleTV = asleepTitleTV;
    this.backButtonCl = backButtonCl;
    this.backTv = backTv;
    this.bedTimeDuration = bedTimeDuration;
    this.bedTimeTV = bedTimeTV;
    this.fallAsleepTv = fallAsleepTv;
    this.goBackTV = goBackTV;
    this.sleepTimeCl = sleepTimeCl;
    this.sleepTimeTv = sleepTimeTv;
    this.timeToFallAsleepCl = timeToFallAsleepCl;
    this.timeToSleepCl = timeToSleepCl;
    this.wakeUpTimeCl = wakeUpTimeCl;
    this.wakeUpTimeTV = wakeUpTimeTV;
    this.wakeupDurationTV = wakeupDurationTV;
  }

  /**
   * The return type is narrowed from View to FlexboxLayout, which Java allows for overrides, so
   * callers can use flexbox methods on the root without casting.
   */
  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemLayoutSleepMarkersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSleepMarkersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; bind needs that root to find the children.
    View root = inflater.inflate(R.layout.item_layout_sleep_markers, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSleepMarkersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. For
    // example, if fall_asleep_tv is missing, the first seven lookups succeed, id is left at
    // R.id.fall_asleep_tv, and the eight later lookups are skipped.
    missingId: {
      id = R.id.asleepCL;
      ConstraintLayout asleepCL = ViewBindings.findChildViewById(rootView, id);
      if (asleepCL == null) {
        break missingId;
      }

      id = R.id.asleepDurationTV;
      TextView asleepDurationTV = ViewBindings.findChildViewById(rootView, id);
      if (asleepDurationTV == null) {
        break missingId;
      }

      id = R.id.asleepTitleTV;
      TextView asleepTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (asleepTitleTV == null) {
        break missingId;
      }

      // Resource ids with underscores are stored in camelCase fields, so back_button_cl becomes
      // backButtonCl. A lookup must use the id exactly as the layout declares it.
      id = R.id.back_button_cl;
      ConstraintLayout backButtonCl = ViewBindings.findChildViewById(rootView, id);
      if (backButtonCl == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.bedTimeDuration;
      TextView bedTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (bedTimeDuration == null) {
        break missingId;
      }

      id = R.id.bedTimeTV;
      TextView bedTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (bedTimeTV == null) {
        break missingId;
      }

      id = R.id.fall_asleep_tv;
      TextView fallAsleepTv = ViewBindings.findChildViewById(rootView, id);
      if (fallAsleepTv == null) {
        break missingId;
      }

      id = R.id.goBackTV;
      TextView goBackTV = ViewBindings.findChildViewById(rootView, id);
      if (goBackTV == null) {
        break missingId;
      }

      id = R.id.sleep_time_cl;
      ConstraintLayout sleepTimeCl = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeCl == null) {
        break missingId;
      }

      id = R.id.sleep_time_tv;
      TextView sleepTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTv == null) {
        break missingId;
      }

      id = R.id.time_to_fall_asleep_cl;
      ConstraintLayout timeToFallAsleepCl = ViewBindings.findChildViewById(rootView, id);
      if (timeToFallAsleepCl == null) {
        break missingId;
      }

      id = R.id.time_to_sleep_cl;
      ConstraintLayout timeToSleepCl = ViewBindings.findChildViewById(rootView, id);
      if (timeToSleepCl == null) {
        break missingId;
      }

      id = R.id.wake_up_time_cl;
      ConstraintLayout wakeUpTimeCl = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpTimeCl == null) {
        break missingId;
      }

      id = R.id.wake_up_time_TV;
      TextView wakeUpTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpTimeTV == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor below means all sixteen lookups returned
      // non-null, which matches the @NonNull promise on every field.
      id = R.id.wakeup_DurationTV;
      TextView wakeupDurationTV = ViewBindings.findChildViewById(rootView, id);
      if (wakeupDurationTV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FlexboxLayout; any other root type throws
      // ClassCastException.
      return new ItemLayoutSleepMarkersBinding((FlexboxLayout) rootView, asleepCL, asleepDurationTV,
          asleepTitleTV, backButtonCl, backTv, bedTimeDuration, bedTimeTV, fallAsleepTv, goBackTV,
          sleepTimeCl, sleepTimeTv, timeToFallAsleepCl, timeToSleepCl, wakeUpTimeCl, wakeUpTimeTV,
          wakeupDurationTV);
    }
    // getResourceName turns the failing id into its full package:type/entry name, such as one
    // ending in id/goBackTV, so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
