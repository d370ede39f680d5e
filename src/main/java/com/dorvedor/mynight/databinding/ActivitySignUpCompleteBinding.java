/*
 * Wraps the activity_sign_up_complete layout, which has a ConstraintLayout root and no child views
 * bound. inflate creates the layout, and bind only checks the root for null and casts it.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorvedor.mynight.R;

public final class ActivitySignUpCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySignUpCompleteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and root layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attaching, when asked
    // for, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpCompleteBinding bind(@NonNull View rootView) {
    // @NonNull is checked by tools, not at run time, so this explicit check is what turns a null
    // root into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here, so the only other failure is a ClassCastException when the
    // root is not a ConstraintLayout.
    return new ActivitySignUpCompleteBinding((ConstraintLayout) rootView);
  }
}
