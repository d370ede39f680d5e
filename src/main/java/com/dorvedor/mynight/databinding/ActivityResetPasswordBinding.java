/*
 * Gives typed access to the activity_reset_password layout: two password EditTexts, a
 * TextInputLayout for each, an included header and a reset button, all under a ConstraintLayout
 * root. The inflate overloads create the layout and delegate to bind. bind looks up each id in
 * order, wraps the header in an ActivityHeaderBinding, and builds the binding only if all six
 * lookups succeed. A missing id ends bind with a NullPointerException that names it.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvedor.mynight.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The EditText and the TextInputLayout for the same password are bound as separate fields under
   * separate ids, so each has to be present in the layout.
   */
  @NonNull
  public final EditText confirmPasswordET;

  @NonNull
  public final TextInputLayout confirmPasswordTL;

  @NonNull
  public final ActivityHeaderBinding headerLL;

  @NonNull
  public final EditText newPasswordET;

  @NonNull
  public final TextInputLayout newPasswordTL;

  @NonNull
  public final MaterialButton resetPasswordBtn;

  /**
   * Private; bind has null-checked every argument before calling it.
   */
  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText confirmPasswordET, @NonNull TextInputLayout confirmPasswordTL,
      @NonNull ActivityHeaderBinding headerLL, @NonNull EditText newPasswordET,
      @NonNull TextInputLayout newPasswordTL, @NonNull MaterialButton resetPasswordBtn) {
    this.rootView = rootView;
    this.confirmPasswordET = confirmPasswordET;
    this.confirmPasswordTL = confirmPasswordTL;
    this.headerLL = headerLL;
    this.newPasswordET = newPasswordET;
    this.newPasswordTL = newPasswordTL;
    this.resetPasswordBtn = resetPasswordBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters only; attaching is a separate step, so the
    // returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookup order is confirmPasswordET, confirmPasswordTL, headerLL, newPasswordET,
    // newPasswordTL, resetPasswordBtn, so the confirm fields are checked first. A layout missing
    // both newPasswordET and confirmPasswordTL reports confirmPasswordTL.
    missingId: {
      id = R.id.confirmPasswordET;
      EditText confirmPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordET == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTL;
      TextInputLayout confirmPasswordTL = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTL == null) {
        break missingId;
      }

      id = R.id.headerLL;
      View headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }
      // The raw header view is replaced by its binding, which is what the constructor stores in
      // headerLL.
      ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

      id = R.id.newPasswordET;
      EditText newPasswordET = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordET == null) {
        break missingId;
      }

      id = R.id.newPasswordTL;
      TextInputLayout newPasswordTL = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTL == null) {
        break missingId;
      }

      id = R.id.resetPasswordBtn;
      MaterialButton resetPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class fails here with a
      // ClassCastException.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, confirmPasswordET,
          confirmPasswordTL, binding_headerLL, newPasswordET, newPasswordTL, resetPasswordBtn);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
