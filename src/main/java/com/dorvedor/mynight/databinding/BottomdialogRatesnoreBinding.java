/*
 * Binds the snore-rating dialog layout: a ChipGroup with five chips, a rate button, a text view
 * and the root container. inflate creates the tree and hands it to bind, which looks up eight
 * views in order. bind takes the root itself as the container field. It either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dorvedor.mynight.R;

public final class BottomdialogRatesnoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipBreathing;

  /**
   * Each chip is looked up separately from the root rather than through this group; the group
   * reference is kept for group-level operations.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipLoudBreadhing;

  @NonNull
  public final Chip chipLoudSnoring;

  @NonNull
  public final Chip chipOther;

  @NonNull
  public final Chip chipSnoring;

  @NonNull
  public final MaterialButton rateBtn;

  @NonNull
  public final TextView rateYourSnoreText;

  /**
   * The same object as the root: bind assigns the cast root here, so ratingSnore and getRoot()
   * return one view.
   */
  @NonNull
  public final ConstraintLayout ratingSnore;

  /**
   * Private; only bind constructs instances, after all lookups have succeeded.
   */
  private BottomdialogRatesnoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipBreathing, @NonNull ChipGroup chipGroup, @NonNull Chip chipLoudBreadhing,
      @NonNull Chip chipLoudSnoring, @NonNull Chip chipOther, @NonNull Chip chipSnoring,
      @NonNull MaterialButton rateBtn, @NonNull TextView rateYourSnoreText,
      @NonNull ConstraintLayout ratingSnore) {
    this.rootView = rootView;
    this.chipBreathing = chipBreathing;
    this.chipGroup = chipGroup;
    this.chipLoudBreadhing = chipLoudBreadhing;
    this.chipLoudSnoring = chipLoudSnoring;
    this.chipOther = chipOther;
    this.chipSnoring = chipSnoring;
    this.rateBtn = rateBtn;
    this.rateYourSnoreText = rateYourSnoreText;
    this.ratingSnore = ratingSnore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomdialogRatesnoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, so parent only supplies layout parameters.
   * addView attaches the root afterwards when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static BottomdialogRatesnoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomdialog_ratesnore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomdialogRatesnoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.chipBreathing;
      Chip chipBreathing = ViewBindings.findChildViewById(rootView, id);
      if (chipBreathing == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipLoudBreadhing;
      Chip chipLoudBreadhing = ViewBindings.findChildViewById(rootView, id);
      if (chipLoudBreadhing == null) {
        break missingId;
      }

      id = R.id.chipLoudSnoring;
      Chip chipLoudSnoring = ViewBindings.findChildViewById(rootView, id);
      if (chipLoudSnoring == null) {
        break missingId;
      }

      id = R.id.chipOther;
      Chip chipOther = ViewBindings.findChildViewById(rootView, id);
      if (chipOther == null) {
        break missingId;
      }

      id = R.id.chipSnoring;
      Chip chipSnoring = ViewBindings.findChildViewById(rootView, id);
      if (chipSnoring == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      MaterialButton rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.rate_your_snore_text;
      TextView rateYourSnoreText = ViewBindings.findChildViewById(rootView, id);
      if (rateYourSnoreText == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById looks only
      // among the root's descendants and would not match the root's own id.
      ConstraintLayout ratingSnore = (ConstraintLayout) rootView;

      // Both this cast and the one above require the layout's root to be a ConstraintLayout;
      // otherwise ClassCastException is thrown.
      return new BottomdialogRatesnoreBinding((ConstraintLayout) rootView, chipBreathing, chipGroup,
          chipLoudBreadhing, chipLoudSnoring, chipOther, chipSnoring, rateBtn, rateYourSnoreText,
          ratingSnore);
    }
    // For example, if the six chip-related views are found but rate_btn is not, id holds
    // R.id.rate_btn and the message ends with ":id/rate_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
