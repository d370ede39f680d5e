/*
 * Turns the inflated `activity_myresults` layout into one object that holds a typed reference to
 * each required child view. `inflate` builds the view tree and hands it to `bind`. `bind` finds
 * every child by its resource id, in a fixed order, and passes them all to the private
 * constructor. If any lookup comes back empty, it stops and throws instead of returning a partly
 * filled binding. Callers reach the top-level view through `getRoot` and the children through the
 * public final fields, which never change after construction.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

/**
 * Each instance is tied to one inflated view tree, because every field is final and assigned once.
 * Binding a new tree takes a new call to `bind` or `inflate`.
 */
public final class ActivityMyresultsBinding implements ViewBinding {
  /**
   * Kept private and returned only through `getRoot`. Its type is `ConstraintLayout` because
   * `bind` casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is typed to match the generic lookup in `bind`. If the layout puts a
   * different view class under the same id, the assignment in `bind` fails with a
   * `ClassCastException`.
   */
  @NonNull
  public final TextView ageContentTV;

  @NonNull
  public final TextView ageTV;

  /**
   * A container view; `bind` requires it like any other field, so its absence from the layout
   * makes binding throw.
   */
  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final TextView dateTitContentTV;

  @NonNull
  public final TextView dateTitTV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final TextView detectedTV;

  @NonNull
  public final TextView highTitleTV;

  @NonNull
  public final TextView lowTitleTV;

  @NonNull
  public final TextView medicalDiagnoiseTV;

  /**
   * Start of the `mild` group. Like the `moderate`, `normal` and `sever` groups, it has one plain
   * View, three `FrameLayout`/`TextView` pairs numbered 1 to 3 and one `LinearLayout`.
   */
  @NonNull
  public final View mildEmptyView;

  @NonNull
  public final FrameLayout mildNightView1;

  @NonNull
  public final TextView mildNightView1Text;

  @NonNull
  public final FrameLayout mildNightView2;

  @NonNull
  public final TextView mildNightView2Text;

  @NonNull
  public final FrameLayout mildNightView3;

  @NonNull
  public final TextView mildNightView3Text;

  @NonNull
  public final TextView mildTitleTV;

  @NonNull
  public final LinearLayout mildViewLL;

  /**
   * Start of the `moderate` group, which follows the same shape as `mild`.
   */
  @NonNull
  public final View moderateEmptyView;

  @NonNull
  public final FrameLayout moderateNightView1;

  @NonNull
  public final TextView moderateNightView1Text;

  @NonNull
  public final FrameLayout moderateNightView2;

  @NonNull
  public final TextView moderateNightView2Text;

  @NonNull
  public final FrameLayout moderateNightView3;

  @NonNull
  public final TextView moderateNightView3Text;

  @NonNull
  public final LinearLayout moderateViewLL;

  /**
   * Typed as `ConstraintLayout`, so a header of any other view class under this id fails the cast
   * in `bind`.
   */
  @NonNull
  public final ConstraintLayout myResultsHeader;

  @NonNull
  public final TextView nameContentTV;

  @NonNull
  public final TextView nameTV;

  /**
   * A `MaterialButton` rather than a plain `Button`; the layout must use that class for this id,
   * or the lookup's assignment in `bind` fails.
   */
  @NonNull
  public final MaterialButton nextBtn;

  /**
   * Start of the `normal` group. Unlike `moderate`, it also has its own title `TextView`
   * (`normalTitleTV`).
   */
  @NonNull
  public final View normalEmptyView;

  @NonNull
  public final FrameLayout normalNightView1;

  @NonNull
  public final TextView normalNightView1Text;

  @NonNull
  public final FrameLayout normalNightView2;

  @NonNull
  public final TextView normalNightView2Text;

  @NonNull
  public final FrameLayout normalNightView3;

  @NonNull
  public final TextView normalNightView3Text;

  @NonNull
  public final TextView normalTitleTV;

  @NonNull
  public final LinearLayout normalViewLL;

  @NonNull
  public final ConstraintLayout phasecolorCL;

  /**
   * Start of the `sever` group, with the same three numbered `FrameLayout`/`TextView` pairs as the
   * other groups.
   */
  @NonNull
  public final View severEmptyView;

  @NonNull
  public final FrameLayout severNightView1;

  @NonNull
  public final TextView severNightView1Text;

  @NonNull
  public final FrameLayout severNightView2;

  @NonNull
  public final TextView severNightView2Text;

  @NonNull
  public final FrameLayout severNightView3;

  @NonNull
  public final TextView severNightView3Text;

  @NonNull
  public final LinearLayout severViewLL;

  @NonNull
  public final ConstraintLayout sleepApneaCL;

  @NonNull
  public final TextView sleepApneaTV;

  @NonNull
  public final TextView sleepApneaTitleTV;

  @NonNull
  public final TextView sleepDetectedTV;

  @NonNull
  public final TextView titleTV;

  private ActivityMyresultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ageContentTV, @NonNull TextView ageTV, @NonNull ConstraintLayout contentCL,
      @NonNull TextView dateTitContentTV, @NonNull TextView dateTitTV, @NonNull TextView descTV,
      @NonNull TextView detectedTV, @NonNull TextView highTitleTV, @NonNull TextView lowTitleTV,
      @NonNull TextView medicalDiagnoiseTV, @NonNull View mildEmptyView,
      @NonNull FrameLayout mildNightView1, @NonNull TextView mildNightView1Text,
      @NonNull FrameLayout mildNightView2, @NonNull TextView mildNightView2Text,
      @NonNull FrameLayout mildNightView3, @NonNull TextView mildNightView3Text,
      @NonNull TextView mildTitleTV, @NonNull LinearLayout mildViewLL, @NonNull View moderateEmptyView,
      @NonNull FrameLayout moderateNightView1, @NonNull TextView moderateNightView1Text,
      @NonNull FrameLayout moderateNightView2, @NonNull TextView moderateNightView2Text,
      @NonNull FrameLayout moderateNightView3, @NonNull TextView moderateNightView3Text,
      @NonNull LinearLayout moderateViewLL, @NonNull ConstraintLayout myResultsHeader,
      @NonNull TextView nameContentTV, @NonNull TextView nameTV, @NonNull MaterialButton nextBtn,
      @NonNull View normalEmptyView, @NonNull FrameLayout normalNightView1,
      @NonNull TextView normalNightView1Text, @NonNull FrameLayout normalNightView2,
      @NonNull TextView normalNightView2Text, @NonNull FrameLayout normalNightView3,
      @NonNull TextView normalNightView3Text, @NonNull TextView normalTitleTV,
      @NonNull LinearLayout normalViewLL, @NonNull ConstraintLayout phasecolorCL,
      @NonNull View severEmptyView, @NonNull FrameLayout severNightView1,
      @NonNull TextView severNightView1Text, @NonNull FrameLayout severNightView2,
      @NonNull TextView severNightView2Text, @NonNull FrameLayout severNightView3,
      @NonNull TextView severNightView3Text, @NonNull LinearLayout severViewLL,
      @NonNull ConstraintLayout sleepApneaCL, @NonNull TextView sleepApneaTV,
      @NonNull TextView sleepApneaTitleTV, @NonNull TextView sleepDetectedTV,
      @NonNull TextView titleTV) {
    // Only assignments, so the order does not matter. Each parameter must land in the field of the
    // same name, because many parameters share the type `TextView` or `FrameLayout` and a swap
    // would still compile.
    this.rootView = rootView;
    this.ageContentTV = ageContentTV;
    this.ageTV = ageTV;
    this.contentCL = contentCL;
    this.dateTitContentTV = dateTitContentTV;
    this.dateTitTV = dateTitTV;
    this.descTV = descTV;
    this.detectedTV = detectedTV;
    this.highTitleTV = highTitleTV;
    this.lowTitleTV = lowTitleTV;
    this.medicalDiagnoiseTV = medicalDiagnoiseTV;
    this.mildEmptyView = mildEmptyView;
    this.mildNightView1 = mildNightView1;
    this.mildNightView1Text = mildNightView1Text;
    this.mildNightView2 = mildNightView2;
    this.mildNightView2Text = mildNightView2Text;
    this.mildNightView3 = mildNightView3;
    this.mildNightView3Text = mildNightView3Text;
    this.mildTitleTV = mildTitleTV;
    this.mildViewLL = mildViewLL;
    this.moderateEmptyView = moderateEmptyView;
    this.moderateNightView1 = moderateNightView1;
    this.moderateNightView1Text = moderateNightView1Text;
    this.moderateNightView2 = moderateNightView2;
    this.moderateNightView2Text = moderateNightView2Text;
    this.moderateNightView3 = moderateNightView3;
    this.moderateNightView3Text = moderateNightView3Text;
    this.moderateViewLL = moderateViewLL;
    this.myResultsHeader = myResultsHeader;
    this.nameContentTV = nameContentTV;
    this.nameTV = nameTV;
    this.nextBtn = nextBtn;
    this.normalEmptyView = normalEmptyView;
    this.normalNightView1 = normalNightView1;
    this.normalNightView1Text = normalNightView1Text;
    this.normalNightView2 = normalNightView2;
    this.normalNightView2Text = normalNightView2Text;
    this.normalNightView3 = normalNightView3;
    this.normalNightView3Text = normalNightView3Text;
    this.normalTitleTV = normalTitleTV;
    this.normalViewLL = normalViewLL;
    this.phasecolorCL = phasecolorCL;
    this.severEmptyView = severEmptyView;
    this.severNightView1 = severNightView1;
    this.severNightView1Text = severNightView1Text;
    this.severNightView2 = severNightView2;
    this.severNightView2Text = severNightView2Text;
    this.severNightView3 = severNightView3;
    this.severNightView3Text = severNightView3Text;
    this.severViewLL = severViewLL;
    this.sleepApneaCL = sleepApneaCL;
    this.sleepApneaTV = sleepApneaTV;
    this.sleepApneaTitleTV = sleepApneaTitleTV;
    this.sleepDetectedTV = sleepDetectedTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to `bind`. This is the view an activity would hand to
    // `setContentView`.
    return rootView;
  }

  @NonNull
  public static ActivityMyresultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with `false` skips any attach step; the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyresultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with `attachToRoot` false even when a parent is given. The parent still supplies
    // layout params for the root, but attaching is done separately below, so `bind` always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_myresults, parent, false);
    // `parent` is `@Nullable`, yet it is dereferenced here. Calling with a null parent and
    // `attachToParent` true throws a `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built only after any attach, so a failing `bind` can leave the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required child under `rootView` and builds the binding in one step. It returns
   * a complete binding or throws; it never returns null or a partial result.
   */
  @NonNull
  public static ActivityMyresultsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with `id`
    // still holding the id that failed.
    missingId: {
      // `id` is set before each lookup so that, after a break, it names the view that was missing.
      // Lookups run in the same order as the fields, so when several views are absent the first in
      // that order is reported. For example, if both `descTV` and `titleTV` are missing, the
      // message names `descTV`.
      id = R.id.ageContentTV;
      // `findChildViewById` returns null when no view under the root carries the id, and the check
      // below turns that into a break.
      TextView ageContentTV = ViewBindings.findChildViewById(rootView, id);
      if (ageContentTV == null) {
        break missingId;
      }

      id = R.id.ageTV;
      TextView ageTV = ViewBindings.findChildViewById(rootView, id);
      if (ageTV == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.dateTitContentTV;
      TextView dateTitContentTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTitContentTV == null) {
        break missingId;
      }

      id = R.id.dateTitTV;
      TextView dateTitTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTitTV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.detectedTV;
      TextView detectedTV = ViewBindings.findChildViewById(rootView, id);
      if (detectedTV == null) {
        break missingId;
      }

      id = R.id.highTitleTV;
      TextView highTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (highTitleTV == null) {
        break missingId;
      }

      id = R.id.lowTitleTV;
      TextView lowTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (lowTitleTV == null) {
        break missingId;
      }

      id = R.id.medicalDiagnoiseTV;
      TextView medicalDiagnoiseTV = ViewBindings.findChildViewById(rootView, id);
      if (medicalDiagnoiseTV == null) {
        break missingId;
      }

      // This lookup is typed as plain `View`, so any view class under this id passes. The typed
      // lookups above and below fail on a class mismatch.
      id = R.id.mildEmptyView;
      View mildEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mildEmptyView == null) {
        break missingId;
      }

      id = R.id.mildNightView1;
      FrameLayout mildNightView1 = ViewBindings.findChildViewById(rootView, id);
      if (mildNightView1 == null) {
        break missingId;
      }

      id = R.id.mildNightView1Text;
      TextView mildNightView1Text = ViewBindings.findChildViewById(rootView, id);
      if (mildNightView1Text == null) {
        break missingId;
      }

      id = R.id.mildNightView2;
      FrameLayout mildNightView2 = ViewBindings.findChildViewById(rootView, id);
      if (mildNightView2 == null) {
        break missingId;
      }

      id = R.id.mildNightView2Text;
      TextView mildNightView2Text = ViewBindings.findChildViewById(rootView, id);
      if (mildNightView2Text == null) {
        break missingId;
      }

      id = R.id.mildNightView3;
      FrameLayout mildNightView3 = ViewBindings.findChildViewById(rootView, id);
      if (mildNightView3 == null) {
        break missingId;
      }

      id = R.id.mildNightView3Text;
      TextView mildNightView3Text = ViewBindings.findChildViewById(rootView, id);
      if (mildNightView3Text == null) {
        break missingId;
      }

      id = R.id.mildTitleTV;
      TextView mildTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (mildTitleTV == null) {
        break missingId;
      }

      id = R.id.mildViewLL;
      LinearLayout mildViewLL = ViewBindings.findChildViewById(rootView, id);
      if (mildViewLL == null) {
        break missingId;
      }

      id = R.id.moderateEmptyView;
      View moderateEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (moderateEmptyView == null) {
        break missingId;
      }

      id = R.id.moderateNightView1;
      FrameLayout moderateNightView1 = ViewBindings.findChildViewById(rootView, id);
      if (moderateNightView1 == null) {
        break missingId;
      }

      id = R.id.moderateNightView1Text;
      TextView moderateNightView1Text = ViewBindings.findChildViewById(rootView, id);
      if (moderateNightView1Text == null) {
        break missingId;
      }

      id = R.id.moderateNightView2;
      FrameLayout moderateNightView2 = ViewBindings.findChildViewById(rootView, id);
      if (moderateNightView2 == null) {
        break missingId;
      }

      id = R.id.moderateNightView2Text;
      TextView moderateNightView2Text = ViewBindings.findChildViewById(rootView, id);
      if (moderateNightView2Text == null) {
        break missingId;
      }

      id = R.id.moderateNightView3;
      FrameLayout moderateNightView3 = ViewBindings.findChildViewById(rootView, id);
      if (moderateNightView3 == null) {
        break missingId;
      }

      id = R.id.moderateNightView3Text;
      TextView moderateNightView3Text = ViewBindings.findChildViewById(rootView, id);
      if (moderateNightView3Text == null) {
        break missingId;
      }

      id = R.id.moderateViewLL;
      LinearLayout moderateViewLL = ViewBindings.findChildViewById(rootView, id);
      if (moderateViewLL == null) {
        break missingId;
      }

      id = R.id.myResultsHeader;
      ConstraintLayout myResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (myResultsHeader == null) {
        break missingId;
      }

      id = R.id.nameContentTV;
      TextView nameContentTV = ViewBindings.findChildViewById(rootView, id);
      if (nameContentTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      // The generic return is cast to `MaterialButton` at this assignment. A null result passes
      // the cast and is caught by the check below.
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.normalEmptyView;
      View normalEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (normalEmptyView == null) {
        break missingId;
      }

      id = R.id.normalNightView1;
      FrameLayout normalNightView1 = ViewBindings.findChildViewById(rootView, id);
      if (normalNightView1 == null) {
        break missingId;
      }

      id = R.id.normalNightView1Text;
      TextView normalNightView1Text = ViewBindings.findChildViewById(rootView, id);
      if (normalNightView1Text == null) {
        break missingId;
      }

      id = R.id.normalNightView2;
      FrameLayout normalNightView2 = ViewBindings.findChildViewById(rootView, id);
      if (normalNightView2 == null) {
        break missingId;
      }

      id = R.id.normalNightView2Text;
      TextView normalNightView2Text = ViewBindings.findChildViewById(rootView, id);
      if (normalNightView2Text == null) {
        break missingId;
      }

      id = R.id.normalNightView3;
      FrameLayout normalNightView3 = ViewBindings.findChildViewById(rootView, id);
      if (normalNightView3 == null) {
        break missingId;
      }

      id = R.id.normalNightView3Text;
      TextView normalNightView3Text = ViewBindings.findChildViewById(rootView, id);
      if (normalNightView3Text == null) {
        break missingId;
      }

      id = R.id.normalTitleTV;
      TextView normalTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (normalTitleTV == null) {
        break missingId;
      }

      id = R.id.normalViewLL;
      LinearLayout normalViewLL = ViewBindings.findChildViewById(rootView, id);
      if (normalViewLL == null) {
        break missingId;
      }

      id = R.id.phasecolorCL;
      ConstraintLayout phasecolorCL = ViewBindings.findChildViewById(rootView, id);
      if (phasecolorCL == null) {
        break missingId;
      }

      id = R.id.severEmptyView;
      View severEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (severEmptyView == null) {
        break missingId;
      }

      id = R.id.severNightView1;
      FrameLayout severNightView1 = ViewBindings.findChildViewById(rootView, id);
      if (severNightView1 == null) {
        break missingId;
      }

      id = R.id.severNightView1Text;
      TextView severNightView1Text = ViewBindings.findChildViewById(rootView, id);
      if (severNightView1Text == null) {
        break missingId;
      }

      id = R.id.severNightView2;
      FrameLayout severNightView2 = ViewBindings.findChildViewById(rootView, id);
      if (severNightView2 == null) {
        break missingId;
      }

      id = R.id.severNightView2Text;
      TextView severNightView2Text = ViewBindings.findChildViewById(rootView, id);
      if (severNightView2Text == null) {
        break missingId;
      }

      id = R.id.severNightView3;
      FrameLayout severNightView3 = ViewBindings.findChildViewById(rootView, id);
      if (severNightView3 == null) {
        break missingId;
      }

      id = R.id.severNightView3Text;
      TextView severNightView3Text = ViewBindings.findChildViewById(rootView, id);
      if (severNightView3Text == null) {
        break missingId;
      }

      id = R.id.severViewLL;
      LinearLayout severViewLL = ViewBindings.findChildViewById(rootView, id);
      if (severViewLL == null) {
        break missingId;
      }

      id = R.id.sleepApneaCL;
      ConstraintLayout sleepApneaCL = ViewBindings.findChildViewById(rootView, id);
      if (sleepApneaCL == null) {
        break missingId;
      }

      id = R.id.sleepApneaTV;
      TextView sleepApneaTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepApneaTV == null) {
        break missingId;
      }

      id = R.id.sleepApneaTitleTV;
      TextView sleepApneaTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepApneaTitleTV == null) {
        break missingId;
      }

      id = R.id.sleepDetectedTV;
      TextView sleepDetectedTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetectedTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast assumes the layout's root is a
      // `ConstraintLayout`; any other root class throws a `ClassCastException` here. The arguments
      // must follow the constructor's parameter order exactly.
      return new ActivityMyresultsBinding((ConstraintLayout) rootView, ageContentTV, ageTV,
          contentCL, dateTitContentTV, dateTitTV, descTV, detectedTV, highTitleTV, lowTitleTV,
          medicalDiagnoiseTV, mildEmptyView, mildNightView1, mildNightView1Text, mildNightView2,
          mildNightView2Text, mildNightView3, mildNightView3Text, mildTitleTV, mildViewLL,
          moderateEmptyView, moderateNightView1, moderateNightView1Text, moderateNightView2,
          moderateNightView2Text, moderateNightView3, moderateNightView3Text, moderateViewLL,
          myResultsHeader, nameContentTV, nameTV, nextBtn, normalEmptyView, normalNightView1,
          normalNightView1Text, normalNightView2, normalNightView2Text, normalNightView3,
          normalNightView3Text, normalTitleTV, normalViewLL, phasecolorCL, severEmptyView,
          severNightView1, severNightView1Text, severNightView2, severNightView2Text,
          severNightView3, severNightView3Text, severViewLL, sleepApneaCL, sleepApneaTV,
          sleepApneaTitleTV, sleepDetectedTV, titleTV);
    }
    // Runs only after a break, so `id` is the id of the first missing view. `getResourceName`
    // turns it into the full `package:type/entry` name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a `NullPointerException` whose message includes the resolved
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
