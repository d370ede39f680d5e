/*
 * Binds the views of the fragment_sleep layout to typed final fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout resource
 * and hands its root to bind. bind looks up each of the twenty required child views by id and
 * passes them, with the root cast to ConstraintLayout, to the private constructor. bind can also
 * be called directly on a tree inflated elsewhere. If any view is missing, construction stops with
 * an exception naming the first absent id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class FragmentSleepBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so a binding always refers to
   * views of one inflated tree; inflating again yields a new binding rather than updating this
   * one.
   */
  @NonNull
  public final Switch alarmSwitch;

  @NonNull
  public final TextView bedTimeContextTV;

  @NonNull
  public final TextView benchmarkTV;

  @NonNull
  public final TextView cardContextTV;

  @NonNull
  public final TextView changeTV;

  @NonNull
  public final MaterialButton goToSleepBTN;

  @NonNull
  public final MaterialButton hadPowerNapBtn;

  @NonNull
  public final CardView hadPowerNapCV;

  @NonNull
  public final ImageView profileIV;

  @NonNull
  public final TextView sleepBedTimeTV;

  @NonNull
  public final CardView sleepCV;

  @NonNull
  public final MaterialButton sleepNightBTN;

  @NonNull
  public final CardView sleepNightCV;

  @NonNull
  public final TextView sleepTimeContextTV;

  @NonNull
  public final TextView sleepTimeTitleTV;

  @NonNull
  public final TextView sleepTitleTV;

  @NonNull
  public final CardView trackMySleepCV;

  @NonNull
  public final TextView trackMySleepTV;

  @NonNull
  public final TextView wakeUpContextTV;

  @NonNull
  public final TextView wakeUpTitleTV;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling it.
   */
  private FragmentSleepBinding(@NonNull ConstraintLayout rootView, @NonNull Switch alarmSwitch,
      @NonNull TextView bedTimeContextTV, @NonNull TextView benchmarkTV,
      @NonNull TextView cardContextTV, @NonNull TextView changeTV,
      @NonNull MaterialButton goToSleepBTN, @NonNull MaterialButton hadPowerNapBtn,
      @NonNull CardView hadPowerNapCV, @NonNull ImageView profileIV,
      @NonNull TextView sleepBedTimeTV, @NonNull CardView sleepCV,
      @NonNull MaterialButton sleepNightBTN, @NonNull CardView sleepNightCV,
      @NonNull TextView sleepTimeContextTV, @NonNull TextView sleepTimeTitleTV,
      @NonNull TextView sleepTitleTV, @NonNull CardView trackMySleepCV,
      @NonNull TextView trackMySleepTV, @NonNull TextView wakeUpContextTV,
      @NonNull TextView wakeUpTitleTV) {
    this.rootView = rootView;
    this.alarmSwitch = alarmSwitch;
    this.bedTimeContextTV = bedTimeContextTV;
    this.benchmarkTV = benchmarkTV;
    this.cardContextTV = cardContextTV;
    this.changeTV = changeTV;
    this.goToSleepBTN = goToSleepBTN;
    this.hadPowerNapBtn = hadPowerNapBtn;
    this.hadPowerNapCV = hadPowerNapCV;
    this.profileIV = profileIV;
    this.sleepBedTimeTV = sleepBedTimeTV;
    this.sleepCV = sleepCV;
    this.sleepNightBTN = sleepNightBTN;
    this.sleepNightCV = sleepNightCV;
    this.sleepTimeContextTV = sleepTimeContextTV;
    this.sleepTimeTitleTV = sleepTimeTitleTV;
    this.sleepTitleTV = sleepTitleTV;
    this.trackMySleepCV = trackMySleepCV;
    this.trackMySleepTV = trackMySleepTV;
    this.wakeUpContextTV = wakeUpContextTV;
    this.wakeUpTitleTV = wakeUpTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not generated
   * from any container.
   */
  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params suited to that container;
   * attachToParent true requires a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater returns the parent itself when
    // attaching, and bind needs the layout's own root; attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break out of the block, the code
    // below knows which view was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, while full success
    // returns from inside, so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.alarmSwitch;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // lookups run in field order, so if several views are missing only the first one is
      // reported.
      Switch alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = R.id.bedTimeContextTV;
      TextView bedTimeContextTV = ViewBindings.findChildViewById(rootView, id);
      if (bedTimeContextTV == null) {
        break missingId;
      }

      id = R.id.benchmarkTV;
      TextView benchmarkTV = ViewBindings.findChildViewById(rootView, id);
      if (benchmarkTV == null) {
        break missingId;
      }

      id = R.id.cardContextTV;
      TextView cardContextTV = ViewBindings.findChildViewById(rootView, id);
      if (cardContextTV == null) {
        break missingId;
      }

      id = R.id.changeTV;
      TextView changeTV = ViewBindings.findChildViewById(rootView, id);
      if (changeTV == null) {
        break missingId;
      }

      id = R.id.goToSleepBTN;
      MaterialButton goToSleepBTN = ViewBindings.findChildViewById(rootView, id);
      if (goToSleepBTN == null) {
        break missingId;
      }

      id = R.id.hadPowerNapBtn;
      MaterialButton hadPowerNapBtn = ViewBindings.findChildViewById(rootView, id);
      if (hadPowerNapBtn == null) {
        break missingId;
      }

      id = R.id.hadPowerNapCV;
      CardView hadPowerNapCV = ViewBindings.findChildViewById(rootView, id);
      if (hadPowerNapCV == null) {
        break missingId;
      }

      id = R.id.profileIV;
      ImageView profileIV = ViewBindings.findChildViewById(rootView, id);
      if (profileIV == null) {
        break missingId;
      }

      id = R.id.sleepBedTimeTV;
      TextView sleepBedTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepBedTimeTV == null) {
        break missingId;
      }

      id = R.id.sleepCV;
      CardView sleepCV = ViewBindings.findChildViewById(rootView, id);
      if (sleepCV == null) {
        break missingId;
      }

      id = R.id.sleepNightBTN;
      MaterialButton sleepNightBTN = ViewBindings.findChildViewById(rootView, id);
      if (sleepNightBTN == null) {
        break missingId;
      }

      id = R.id.sleepNightCV;
      CardView sleepNightCV = ViewBindings.findChildViewById(rootView, id);
      if (sleepNightCV == null) {
        break missingId;
      }

      id = R.id.sleepTimeContextTV;
      TextView sleepTimeContextTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeContextTV == null) {
        break missingId;
      }

      id = R.id.sleepTimeTitleTV;
      TextView sleepTimeTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTitleTV == null) {
        break missingId;
      }

      id = R.id.sleepTitleTV;
      TextView sleepTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitleTV == null) {
        break missingId;
      }

      id = R.id.trackMySleepCV;
      CardView trackMySleepCV = ViewBindings.findChildViewById(rootView, id);
      if (trackMySleepCV == null) {
        break missingId;
      }

      id = R.id.trackMySleepTV;
      TextView trackMySleepTV = ViewBindings.findChildViewById(rootView, id);
      if (trackMySleepTV == null) {
        break missingId;
      }

      id = R.id.wakeUpContextTV;
      TextView wakeUpContextTV = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpContextTV == null) {
        break missingId;
      }

      id = R.id.wakeUpTitleTV;
      TextView wakeUpTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpTitleTV == null) {
        break missingId;
      }

      // The cast assumes rootView is the root of fragment_sleep, a ConstraintLayout; any other
      // root type fails with ClassCastException even when every id is found.
      return new FragmentSleepBinding((ConstraintLayout) rootView, alarmSwitch, bedTimeContextTV,
          benchmarkTV, cardContextTV, changeTV, goToSleepBTN, hadPowerNapBtn, hadPowerNapCV,
          profileIV, sleepBedTimeTV, sleepCV, sleepNightBTN, sleepNightCV, sleepTimeContextTV,
          sleepTimeTitleTV, sleepTitleTV, trackMySleepCV, trackMySleepTV, wakeUpContextTV,
          wakeUpTitleTV);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry,
    // for example ending in id/changeTV when the changeTV lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
