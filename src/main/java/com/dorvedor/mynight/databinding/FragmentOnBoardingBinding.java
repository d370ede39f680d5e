/*
 * Binds the fragment_on_boarding layout to typed fields: five children found by ID plus mainBG,
 * which is the root itself. inflate builds the tree and hands the root to bind, which resolves
 * each child in order and throws naming the first missing ID. getRoot and mainBG therefore refer
 * to the same ConstraintLayout object.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLL;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final MaterialButton gotItBtn;

  @NonNull
  public final ConstraintLayout mainBG;

  @NonNull
  public final LottieAnimationView onBoardAV;

  @NonNull
  public final TextView titleTV;

  private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLL, @NonNull TextView contentTV,
      @NonNull MaterialButton gotItBtn, @NonNull ConstraintLayout mainBG,
      @NonNull LottieAnimationView onBoardAV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.contentLL = contentLL;
    this.contentTV = contentTV;
    this.gotItBtn = gotItBtn;
    this.mainBG = mainBG;
    this.onBoardAV = onBoardAV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the parent only shapes layout parameters; attaching is done
    // by addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missed; with
    // contentLL and contentTV present but gotItBtn absent, the message names gotItBtn.
    int id;
    missingId: {
      id = R.id.contentLL;
      ConstraintLayout contentLL = ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      // mainBG is taken by casting the root rather than by lookup, so it can never be the missing
      // view and leaves id unchanged; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout mainBG = (ConstraintLayout) rootView;

      id = R.id.onBoardAV;
      LottieAnimationView onBoardAV = ViewBindings.findChildViewById(rootView, id);
      if (onBoardAV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // rootView and mainBG are the same object here, so changes made through either field affect
      // one view.
      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, contentLL, contentTV,
          gotItBtn, mainBG, onBoardAV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
