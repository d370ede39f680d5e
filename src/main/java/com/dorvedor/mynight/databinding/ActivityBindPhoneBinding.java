/*
 * Maps the bind-phone layout's views to typed fields, among them an EditText inside a CardView, an
 * ImageView and a MaterialButton. One field, headerLL, is not a View but an ActivityHeaderBinding
 * built from the child view found under that id, so that part of the layout is reached through a
 * second binding object. inflate creates the root and hands it to bind, which checks the ids in
 * order and throws on the first missing one.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fpwdBtn;

  @NonNull
  public final TextView fpwdWithNameInfo;

  @NonNull
  public final EditText fpwdWithNameInput;

  @NonNull
  public final ImageView fpwdWithNameInputClear;

  @NonNull
  public final CardView fpwdWithNameInputContainer;

  @NonNull
  public final TextView fpwdWithNameTitle;

  /**
   * Holds the nested binding rather than the View; its source is the child found under
   * R.id.headerLL.
   */
  @NonNull
  public final ActivityHeaderBinding headerLL;

  @NonNull
  public final ConstraintLayout loginWithNameContainer;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fpwdBtn, @NonNull TextView fpwdWithNameInfo,
      @NonNull EditText fpwdWithNameInput, @NonNull ImageView fpwdWithNameInputClear,
      @NonNull CardView fpwdWithNameInputContainer, @NonNull TextView fpwdWithNameTitle,
      @NonNull ActivityHeaderBinding headerLL,
      @NonNull ConstraintLayout loginWithNameContainer) {
    this.rootView = rootView;
    this.fpwdBtn = fpwdBtn;
    this.fpwdWithNameInfo = fpwdWithNameInfo;
    this.fpwdWithNameInput = fpwdWithNameInput;
    this.fpwdWithNameInputClear = fpwdWithNameInputClear;
    this.fpwdWithNameInputContainer = fpwdWithNameInputContainer;
    this.fpwdWithNameTitle = fpwdWithNameTitle;
    this.headerLL = headerLL;
    this.loginWithNameContainer = loginWithNameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachToParent true adds the root to parent afterwards
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids use the underscore form of the resource names while the fields use camel case, so
      // R.id.fpwd_btn feeds fpwdBtn.
      id = R.id.fpwd_btn;
      MaterialButton fpwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpwdBtn == null) {
        break missingId;
      }

      id = R.id.fpwd_with_name_info;
      TextView fpwdWithNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (fpwdWithNameInfo == null) {
        break missingId;
      }

      id = R.id.fpwd_with_name_input;
      EditText fpwdWithNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fpwdWithNameInput == null) {
        break missingId;
      }

      id = R.id.fpwd_with_name_input_clear;
      ImageView fpwdWithNameInputClear = ViewBindings.findChildViewById(rootView, id);
      if (fpwdWithNameInputClear == null) {
        break missingId;
      }

      id = R.id.fpwd_with_name_input_container;
      CardView fpwdWithNameInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (fpwdWithNameInputContainer == null) {
        break missingId;
      }

      id = R.id.fpwd_with_name_title;
      TextView fpwdWithNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpwdWithNameTitle == null) {
        break missingId;
      }

      id = R.id.headerLL;
      // Looked up as a plain View, since only the nested bind call below uses it.
      View headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }
      // The nested bind runs before login_with_name_container is checked, so anything it throws
      // surfaces ahead of this method's own missing-view error for that container.
      ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

      id = R.id.login_with_name_container;
      ConstraintLayout loginWithNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameContainer == null) {
        break missingId;
      }

      // The nested binding object, not the raw header view, is what gets stored.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, fpwdBtn, fpwdWithNameInfo,
          fpwdWithNameInput, fpwdWithNameInputClear, fpwdWithNameInputContainer, fpwdWithNameTitle,
          binding_headerLL, loginWithNameContainer);
    }
    // The message names the first id whose lookup came back null, read through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
