/*
 * Holds typed references to the four views of the activity_sleep_finish layout: an ImageView, two
 * TextViews and a MaterialButton. Both inflate overloads end in bind, which resolves each child
 * once and then either builds the holder or throws, so every instance has all four fields set. The
 * root must be a ConstraintLayout, because bind casts it without a check.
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

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivitySleepFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final TextView goodMorningTV;

  @NonNull
  public final MaterialButton morningDiaryBtn;

  /**
   * Private, so the only way to get an instance is through bind, after every child lookup has
   * succeeded.
   */
  private ActivitySleepFinishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIV,
      @NonNull TextView descTV, @NonNull TextView goodMorningTV,
      @NonNull MaterialButton morningDiaryBtn) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.descTV = descTV;
    this.goodMorningTV = goodMorningTV;
    this.morningDiaryBtn = morningDiaryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached case: with no parent, the inflater cannot resolve the root's layout params against
    // anything, so the caller must place getRoot() into a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the root is added by hand, so root stays the layout's own
    // top view; passing true would make inflate return the parent instead. Calling this with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sleep_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepFinishBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.goodMorningTV;
      TextView goodMorningTV = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningTV == null) {
        break missingId;
      }

      id = R.id.morningDiaryBtn;
      MaterialButton morningDiaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (morningDiaryBtn == null) {
        break missingId;
      }

      return new ActivitySleepFinishBinding((ConstraintLayout) rootView, closeIV, descTV,
          goodMorningTV, morningDiaryBtn);
    }
    // id still holds the lookup that broke out, so the message names exactly that view, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
