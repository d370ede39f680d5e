/*
 * Binds the sleep-label bottom layout: a create button, a text view and a RecyclerView under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which finds the three
 * children in order. bind throws a NullPointerException naming the first one that is missing.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class BottomSleepLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton createBtn;

  @NonNull
  public final TextView rateYourSnoreText;

  /**
   * Only the view is held; this binding sets no adapter, so the caller must supply one.
   */
  @NonNull
  public final RecyclerView sleepLabelRv;

  private BottomSleepLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton createBtn, @NonNull TextView rateYourSnoreText,
      @NonNull RecyclerView sleepLabelRv) {
    this.rootView = rootView;
    this.createBtn = createBtn;
    this.rateYourSnoreText = rateYourSnoreText;
    this.sleepLabelRv = sleepLabelRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSleepLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true, in
   * which case parent must be non-null.
   */
  @NonNull
  public static BottomSleepLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sleep_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSleepLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookups stop at the first absent view, so later ids are never checked once one is missing.
    missingId: {
      id = R.id.createBtn;
      MaterialButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.rate_your_snore_text;
      TextView rateYourSnoreText = ViewBindings.findChildViewById(rootView, id);
      if (rateYourSnoreText == null) {
        break missingId;
      }

      id = R.id.sleepLabelRv;
      RecyclerView sleepLabelRv = ViewBindings.findChildViewById(rootView, id);
      if (sleepLabelRv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new BottomSleepLabelBinding((ConstraintLayout) rootView, createBtn, rateYourSnoreText,
          sleepLabelRv);
    }
    // For example, if createBtn and rate_your_snore_text are found but sleepLabelRv is missing,
    // the message names the sleepLabelRv id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
