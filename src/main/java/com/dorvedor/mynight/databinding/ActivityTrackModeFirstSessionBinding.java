/*
 * Holds typed references to the views of the activity_track_mode_first_session layout, whose root
 * is a ScrollView, so callers reach each view through a final field instead of repeated lookups.
 * The constructor is private, so an instance comes only from bind: either directly on an already
 * inflated tree, or through inflate, which creates the tree and passes it to bind. bind looks up
 * every child id in a fixed order and either builds the binding from all of them or throws on the
 * first one it cannot find, so a returned instance never holds a null field. getRoot hands back
 * the root view that was inflated or passed to bind.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ActivityTrackModeFirstSessionBinding implements ViewBinding {
  /**
   * The same view object passed to bind, kept under its concrete ScrollView type; bind's cast
   * makes a layout whose root is any other type fail with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bedtimeTextTV;

  @NonNull
  public final ConstraintLayout containterLayout;

  @NonNull
  public final Guideline fiftyVertical;

  @NonNull
  public final TextView napModeTV;

  @NonNull
  public final TextView napStartTV;

  @NonNull
  public final TextView napTimeTV;

  @NonNull
  public final CardView napeModeCV;

  @NonNull
  public final NestedScrollView nestedSvSleepTools;

  @NonNull
  public final TextView settingAlarmTV;

  @NonNull
  public final TextView settingsTV;

  @NonNull
  public final CardView sleepBenchmarkStartCV;

  @NonNull
  public final TextView sleepBenchmarkStartTV;

  @NonNull
  public final TextView sleepScheduleTV;

  @NonNull
  public final CardView sleepSchedulerCV;

  @NonNull
  public final TextView sleepTimeContextTV;

  @NonNull
  public final TextView sleepTimeContextTV1;

  @NonNull
  public final TextView sleepTimeTV;

  @NonNull
  public final TextView sleepTimeTV1;

  @NonNull
  public final TextView sleepToolsTV;

  @NonNull
  public final TextView sleeptimeTextTV;

  @NonNull
  public final CardView smartAlarmCV;

  @NonNull
  public final Switch smartAlarmSwitch;

  @NonNull
  public final TextView smartAlarmTV;

  @NonNull
  public final TextView startBenchmarkTV;

  @NonNull
  public final TextView textView;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying this id, while the other fields
   * also require the found view to match their declared class.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final TextView wakeupTV;

  @NonNull
  public final TextView wakeupTV1;

  @NonNull
  public final TextView wakeupTextTV;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument has already been
   * checked non-null and each final field is set exactly once.
   */
  private ActivityTrackModeFirstSessionBinding(@NonNull ScrollView rootView,
      @NonNull TextView bedtimeTextTV, @NonNull ConstraintLayout containterLayout,
      @NonNull Guideline fiftyVertical, @NonNull TextView napModeTV, @NonNull TextView napStartTV,
      @NonNull TextView napTimeTV, @NonNull CardView napeModeCV,
      @NonNull NestedScrollView nestedSvSleepTools, @NonNull TextView settingAlarmTV,
      @NonNull TextView settingsTV, @NonNull CardView sleepBenchmarkStartCV,
      @NonNull TextView sleepBenchmarkStartTV, @NonNull TextView sleepScheduleTV,
      @NonNull CardView sleepSchedulerCV, @NonNull TextView sleepTimeContextTV,
      @NonNull TextView sleepTimeContextTV1, @NonNull TextView sleepTimeTV,
      @NonNull TextView sleepTimeTV1, @NonNull TextView sleepToolsTV,
      @NonNull TextView sleeptimeTextTV, @NonNull CardView smartAlarmCV,
      @NonNull Switch smartAlarmSwitch, @NonNull TextView smartAlarmTV,
      @NonNull TextView startBenchmarkTV, @NonNull TextView textView, @NonNull View view4,
      @NonNull TextView wakeupTV, @NonNull TextView wakeupTV1, @NonNull TextView wakeupTextTV) {
    this.rootView = rootView;
    this.bedtimeTextTV = bedtimeTextTV;
    this.containterLayout = containterLayout;
    this.fiftyVertical = fiftyVertical;
    this.napModeTV = napModeTV;
    this.napStartTV = napStartTV;
    this.napTimeTV = napTimeTV;
    this.napeModeCV = napeModeCV;
    this.nestedSvSleepTools = nestedSvSleepTools;
    this.settingAlarmTV = settingAlarmTV;
    this.settingsTV = settingsTV;
    this.sleepBenchmarkStartCV = sleepBenchmarkStartCV;
    this.sleepBenchmarkStartTV = sleepBenchmarkStartTV;
    this.sleepScheduleTV = sleepScheduleTV;
    this.sleepSchedulerCV = sleepSchedulerCV;
    this.sleepTimeContextTV = sleepTimeContextTV;
    this.sleepTimeContextTV1 = sleepTimeContextTV1;
    this.sleepTimeTV = sleepTimeTV;
    this.sleepTimeTV1 = sleepTimeTV1;
    this.sleepToolsTV = sleepToolsTV;
    this.sleeptimeTextTV = sleeptimeTextTV;
    this.smartAlarmCV = smartAlarmCV;
    this.smartAlarmSwitch = smartAlarmSwitch;
    this.smartAlarmTV = smartAlarmTV;
    this.startBenchmarkTV = startBenchmarkTV;
    this.textView = textView;
    this.view4 = view4;
    this.wakeupTV = wakeupTV;
    this.wakeupTV1 = wakeupTV1;
    this.wakeupTextTV = wakeupTextTV;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityTrackModeFirstSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView; null with true throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityTrackModeFirstSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment: with a parent given it still builds layout
    // parameters from it, and it returns the layout root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_track_mode_first_session, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout root in both cases; the
    // parent only gains it as a child when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validating straight after inflation means a layout lacking any expected id fails here rather
    // than on later use of a field.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose tree holds every required id;
   * ViewBindings.findChildViewById searches beneath rootView rather than matching rootView itself.
   */
  @NonNull
  public static ActivityTrackModeFirstSessionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup returns null, it still holds the failing id
    // for the message after the block.
    int id;
    // Labeled block used as a structured jump: each missing view breaks out to the throw below,
    // and the only normal exit is the return at its end, reached when all 29 lookups succeed.
    missingId: {
      // Lookups run in this fixed order, so only the first missing id is reported: with napStartTV
      // and wakeupTV both absent, bedtimeTextTV through napModeTV succeed, the fifth lookup breaks
      // with id = R.id.napStartTV, and wakeupTV is never checked.
      id = R.id.bedtimeTextTV;
      // The generic result is assigned to TextView, so a view with this id but another class fails
      // with ClassCastException instead of reaching the null check.
      TextView bedtimeTextTV = ViewBindings.findChildViewById(rootView, id);
      if (bedtimeTextTV == null) {
        break missingId;
      }

      id = R.id.containter_layout;
      ConstraintLayout containterLayout = ViewBindings.findChildViewById(rootView, id);
      if (containterLayout == null) {
        break missingId;
      }

      id = R.id.fifty_vertical;
      Guideline fiftyVertical = ViewBindings.findChildViewById(rootView, id);
      if (fiftyVertical == null) {
        break missingId;
      }

      id = R.id.napModeTV;
      TextView napModeTV = ViewBindings.findChildViewById(rootView, id);
      if (napModeTV == null) {
        break missingId;
      }

      id = R.id.napStartTV;
      TextView napStartTV = ViewBindings.findChildViewById(rootView, id);
      if (napStartTV == null) {
        break missingId;
      }

      id = R.id.napTimeTV;
      TextView napTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (napTimeTV == null) {
        break missingId;
      }

      id = R.id.napeModeCV;
      CardView napeModeCV = ViewBindings.findChildViewById(rootView, id);
      if (napeModeCV == null) {
        break missingId;
      }

      id = R.id.nested_sv_sleep_tools;
      NestedScrollView nestedSvSleepTools = ViewBindings.findChildViewById(rootView, id);
      if (nestedSvSleepTools == null) {
        break missingId;
      }

      id = R.id.settingAlarmTV;
      TextView settingAlarmTV = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarmTV == null) {
        break missingId;
      }

      id = R.id.settingsTV;
      TextView settingsTV = ViewBindings.findChildViewById(rootView, id);
      if (settingsTV == null) {
        break missingId;
      }

      id = R.id.sleepBenchmarkStartCV;
      CardView sleepBenchmarkStartCV = ViewBindings.findChildViewById(rootView, id);
      if (sleepBenchmarkStartCV == null) {
        break missingId;
      }

      id = R.id.sleepBenchmarkStartTV;
      TextView sleepBenchmarkStartTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepBenchmarkStartTV == null) {
        break missingId;
      }

      id = R.id.sleepScheduleTV;
      TextView sleepScheduleTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepScheduleTV == null) {
        break missingId;
      }

      id = R.id.sleepSchedulerCV;
      CardView sleepSchedulerCV = ViewBindings.findChildViewById(rootView, id);
      if (sleepSchedulerCV == null) {
        break missingId;
      }

      id = R.id.sleepTimeContextTV;
      TextView sleepTimeContextTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeContextTV == null) {
        break missingId;
      }

      id = R.id.sleepTimeContextTV1;
      TextView sleepTimeContextTV1 = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeContextTV1 == null) {
        break missingId;
      }

      id = R.id.sleepTimeTV;
      TextView sleepTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTV == null) {
        break missingId;
      }

      id = R.id.sleepTimeTV1;
      TextView sleepTimeTV1 = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTV1 == null) {
        break missingId;
      }

      id = R.id.sleepToolsTV;
      TextView sleepToolsTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepToolsTV == null) {
        break missingId;
      }

      id = R.id.sleeptimeTextTV;
      TextView sleeptimeTextTV = ViewBindings.findChildViewById(rootView, id);
      if (sleeptimeTextTV == null) {
        break missingId;
      }

      id = R.id.smartAlarmCV;
      CardView smartAlarmCV = ViewBindings.findChildViewById(rootView, id);
      if (smartAlarmCV == null) {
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

      id = R.id.startBenchmarkTV;
      TextView startBenchmarkTV = ViewBindings.findChildViewById(rootView, id);
      if (startBenchmarkTV == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.wakeupTV;
      TextView wakeupTV = ViewBindings.findChildViewById(rootView, id);
      if (wakeupTV == null) {
        break missingId;
      }

      id = R.id.wakeupTV1;
      TextView wakeupTV1 = ViewBindings.findChildViewById(rootView, id);
      if (wakeupTV1 == null) {
        break missingId;
      }

      id = R.id.wakeupTextTV;
      TextView wakeupTextTV = ViewBindings.findChildViewById(rootView, id);
      if (wakeupTextTV == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast to ScrollView assumes the layout's top
      // element is a ScrollView and throws ClassCastException otherwise.
      return new ActivityTrackModeFirstSessionBinding((ScrollView) rootView, bedtimeTextTV,
          containterLayout, fiftyVertical, napModeTV, napStartTV, napTimeTV, napeModeCV,
          nestedSvSleepTools, settingAlarmTV, settingsTV, sleepBenchmarkStartCV,
          sleepBenchmarkStartTV, sleepScheduleTV, sleepSchedulerCV, sleepTimeContextTV,
          sleepTimeContextTV1, sleepTimeTV, sleepTimeTV1, sleepToolsTV, sleeptimeTextTV,
          smartAlarmCV, smartAlarmSwitch, smartAlarmTV, startBenchmarkTV, textView, view4,
          wakeupTV, wakeupTV1, wakeupTextTV);
    }
    // Java keeps labels and variables in separate namespaces, so this local can share the label's
    // name; getResourceName turns the numeric id into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message, for example one ending in id/napStartTV, is the only part of this exception
    // that tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
