/*
 * Holds typed references to the views of the verification-code screen layout, so callers reach
 * them without repeated id lookups. A caller gets an instance from one of the inflate overloads,
 * which both end in bind, or passes an existing root straight to bind. bind resolves eight views
 * in a fixed order and wraps the header view in its own ActivityHeaderBinding. It either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find. Every field is final, so an instance stays tied to the one view tree it was
 * bound to.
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

import com.dorvedor.mynight.R;
import com.dorvedor.mynight.views.customview.SplitEditText;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeNameInfo1;

  @NonNull
  public final TextView codeNameInfo2;

  @NonNull
  public final TextView codeNameTitle;

  @NonNull
  public final TextView codeVerifyBtn;

  /**
   * Holds the binding built from the view found under R.id.headerLL rather than the raw View, so
   * the header's own views are reached through this object.
   */
  @NonNull
  public final ActivityHeaderBinding headerLL;

  @NonNull
  public final ConstraintLayout loginWithNameContainer;

  @NonNull
  public final SplitEditText verificationCode;

  @NonNull
  public final TextView verificationCodeError;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeNameInfo1, @NonNull TextView codeNameInfo2,
      @NonNull TextView codeNameTitle, @NonNull TextView codeVerifyBtn,
      @NonNull ActivityHeaderBinding headerLL, @NonNull ConstraintLayout loginWithNameContainer,
      @NonNull SplitEditText verificationCode, @NonNull TextView verificationCodeError) {
    this.rootView = rootView;
    this.codeNameInfo1 = codeNameInfo1;
    this.codeNameInfo2 = codeNameInfo2;
    this.codeNameTitle = codeNameTitle;
    this.codeVerifyBtn = codeVerifyBtn;
    this.headerLL = headerLL;
    this.loginWithNameContainer = loginWithNameContainer;
    this.verificationCode = verificationCode;
    this.verificationCodeError = verificationCodeError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters, and attaching is done separately by addView. When attachToParent is true, parent
   * must be non-null or addView fails.
   */
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      id = R.id.code_name_info1;
      TextView codeNameInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (codeNameInfo1 == null) {
        break missingId;
      }

      id = R.id.code_name_info2;
      TextView codeNameInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (codeNameInfo2 == null) {
        break missingId;
      }

      id = R.id.code_name_title;
      TextView codeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeNameTitle == null) {
        break missingId;
      }

      id = R.id.code_verify_btn;
      TextView codeVerifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeVerifyBtn == null) {
        break missingId;
      }

      id = R.id.headerLL;
      View headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }
      // The header is wrapped as soon as its view is found, before the remaining lookups run.
      ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

      id = R.id.login_with_name_container;
      ConstraintLayout loginWithNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameContainer == null) {
        break missingId;
      }

      id = R.id.verification_code;
      SplitEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_error;
      TextView verificationCodeError = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, codeNameInfo1,
          codeNameInfo2, codeNameTitle, codeVerifyBtn, binding_headerLL, loginWithNameContainer,
          verificationCode, verificationCodeError);
    }
    // Reached only through a break, so id holds the first absent view in lookup order. For
    // example, if code_name_info1 is found but code_name_info2 is not, the message ends with
    // ":id/code_name_info2", the resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
