/*
 * Binds the before-we-begin layout's eleven child views to final typed fields, including a
 * LottieAnimationView, a MaterialCheckBox and a MaterialButton. Either inflate overload builds the
 * root and forwards it to bind. bind resolves the ids one after another and either returns a
 * complete instance or throws, naming the first id it could not find. Nothing here reads or
 * changes view state; callers work with the fields after binding.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.dorvedor.mynight.R;

/**
 * Instances exist only through bind, since the constructor is private, so no field is ever null.
 */
public final class ActivityBeforeWeBeginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout animCL;

  @NonNull
  public final ConstraintLayout beginCL;

  @NonNull
  public final LottieAnimationView completeAV;

  @NonNull
  public final ImageView completedIV;

  @NonNull
  public final TextView completedTV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final TextView letsStartTV;

  @NonNull
  public final ImageView myNightLogoIV;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final MaterialCheckBox termsCB;

  private ActivityBeforeWeBeginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animCL, @NonNull ConstraintLayout beginCL,
      @NonNull LottieAnimationView completeAV, @NonNull ImageView completedIV,
      @NonNull TextView completedTV, @NonNull TextView descTV, @NonNull MaterialButton gotItBtn,
      @NonNull TextView letsStartTV, @NonNull ImageView myNightLogoIV, @NonNull TextView subTitleTV,
      @NonNull MaterialCheckBox termsCB) {
    this.rootView = rootView;
    this.animCL = animCL;
    this.beginCL = beginCL;
    this.completeAV = completeAV;
    this.completedIV = completedIV;
    this.completedTV = completedTV;
    this.descTV = descTV;
    this.gotItBtn = gotItBtn;
    this.letsStartTV = letsStartTV;
    this.myNightLogoIV = myNightLogoIV;
    this.subTitleTV = subTitleTV;
    this.termsCB = termsCB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeforeWeBeginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root stands alone until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeforeWeBeginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout params, while attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.activity_before_we_begin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeforeWeBeginBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups here decides which missing view is reported, because the block is left
    // at the first null.
    missingId: {
      id = R.id.animCL;
      ConstraintLayout animCL = ViewBindings.findChildViewById(rootView, id);
      if (animCL == null) {
        break missingId;
      }

      id = R.id.beginCL;
      ConstraintLayout beginCL = ViewBindings.findChildViewById(rootView, id);
      if (beginCL == null) {
        break missingId;
      }

      id = R.id.completeAV;
      // The Lottie view is looked up like any other child. If this id belongs to a view of another
      // type, the assignment throws a ClassCastException instead of breaking out.
      LottieAnimationView completeAV = ViewBindings.findChildViewById(rootView, id);
      if (completeAV == null) {
        break missingId;
      }

      id = R.id.completedIV;
      ImageView completedIV = ViewBindings.findChildViewById(rootView, id);
      if (completedIV == null) {
        break missingId;
      }

      id = R.id.completedTV;
      TextView completedTV = ViewBindings.findChildViewById(rootView, id);
      if (completedTV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.letsStartTV;
      TextView letsStartTV = ViewBindings.findChildViewById(rootView, id);
      if (letsStartTV == null) {
        break missingId;
      }

      id = R.id.myNightLogoIV;
      ImageView myNightLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (myNightLogoIV == null) {
        break missingId;
      }

      id = R.id.subTitleTV;
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      id = R.id.termsCB;
      MaterialCheckBox termsCB = ViewBindings.findChildViewById(rootView, id);
      if (termsCB == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout; a root of any other type throws here, after all
      // eleven children were found.
      return new ActivityBeforeWeBeginBinding((ConstraintLayout) rootView, animCL, beginCL,
          completeAV, completedIV, completedTV, descTV, gotItBtn, letsStartTV, myNightLogoIV,
          subTitleTV, termsCB);
    }
    // For example, if only termsCB is missing, all ten earlier lookups run first, and id is
    // R.id.termsCB when the resource name is read for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
