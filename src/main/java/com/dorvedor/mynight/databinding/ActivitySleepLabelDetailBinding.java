/*
 * Holds typed references to the ten views of the activity_sleep_label_detail layout, among them
 * two RecyclerViews, a NestedScrollView, an inner ConstraintLayout, a Toolbar and a
 * MaterialButton. Either inflate overload defers to bind. bind looks up the children in
 * declaration order and builds the holder only when all ten are present, so no field is ever null.
 * Each field is final and set once in the private constructor, and the root is cast to
 * ConstraintLayout without a check.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivitySleepLabelDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImag;

  @NonNull
  public final NestedScrollView nestedSv;

  @NonNull
  public final RecyclerView newImageRV;

  @NonNull
  public final TextView personaliseTV;

  /**
   * An inner ConstraintLayout found by its own ID, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout sleepCl;

  /**
   * The AppCompat Toolbar class, which is the type that AppCompatActivity.setSupportActionBar
   * accepts; android.widget.Toolbar would not fit there.
   */
  @NonNull
  public final Toolbar sleepLabelToolbar;

  @NonNull
  public final RecyclerView sleepSelectionRV;

  @NonNull
  public final MaterialButton sleepTagsNextBTN;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtFindProduct;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type (two
   * RecyclerViews, two ConstraintLayouts, three TextViews), so swapping two of them would still
   * compile.
   */
  private ActivitySleepLabelDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImag, @NonNull NestedScrollView nestedSv,
      @NonNull RecyclerView newImageRV, @NonNull TextView personaliseTV,
      @NonNull ConstraintLayout sleepCl, @NonNull Toolbar sleepLabelToolbar,
      @NonNull RecyclerView sleepSelectionRV, @NonNull MaterialButton sleepTagsNextBTN,
      @NonNull TextView titleText, @NonNull TextView txtFindProduct) {
    this.rootView = rootView;
    this.closeImag = closeImag;
    this.nestedSv = nestedSv;
    this.newImageRV = newImageRV;
    this.personaliseTV = personaliseTV;
    this.sleepCl = sleepCl;
    this.sleepLabelToolbar = sleepLabelToolbar;
    this.sleepSelectionRV = sleepSelectionRV;
    this.sleepTagsNextBTN = sleepTagsNextBTN;
    this.titleText = titleText;
    this.txtFindProduct = txtFindProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepLabelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepLabelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_label_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepLabelDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.closeImag;
      ImageView closeImag = ViewBindings.findChildViewById(rootView, id);
      if (closeImag == null) {
        break missingId;
      }

      // Layout IDs with underscores, nested_sv here and sleep_cl below, are held in the camel-case
      // fields nestedSv and sleepCl.
      id = R.id.nested_sv;
      NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
      if (nestedSv == null) {
        break missingId;
      }

      id = R.id.newImageRV;
      RecyclerView newImageRV = ViewBindings.findChildViewById(rootView, id);
      if (newImageRV == null) {
        break missingId;
      }

      id = R.id.personaliseTV;
      TextView personaliseTV = ViewBindings.findChildViewById(rootView, id);
      if (personaliseTV == null) {
        break missingId;
      }

      id = R.id.sleep_cl;
      ConstraintLayout sleepCl = ViewBindings.findChildViewById(rootView, id);
      if (sleepCl == null) {
        break missingId;
      }

      id = R.id.sleepLabelToolbar;
      Toolbar sleepLabelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sleepLabelToolbar == null) {
        break missingId;
      }

      id = R.id.sleepSelectionRV;
      RecyclerView sleepSelectionRV = ViewBindings.findChildViewById(rootView, id);
      if (sleepSelectionRV == null) {
        break missingId;
      }

      id = R.id.sleepTagsNextBTN;
      MaterialButton sleepTagsNextBTN = ViewBindings.findChildViewById(rootView, id);
      if (sleepTagsNextBTN == null) {
        break missingId;
      }

      // Worked case: if titleText and txtFindProduct are both absent, the first eight lookups pass
      // and id becomes R.id.titleText when the break fires. The exception then names titleText
      // only, and txtFindProduct shows up on a later call once titleText is restored.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtFindProduct;
      TextView txtFindProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtFindProduct == null) {
        break missingId;
      }

      return new ActivitySleepLabelDetailBinding((ConstraintLayout) rootView, closeImag, nestedSv,
          newImageRV, personaliseTV, sleepCl, sleepLabelToolbar, sleepSelectionRV, sleepTagsNextBTN,
          titleText, txtFindProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
