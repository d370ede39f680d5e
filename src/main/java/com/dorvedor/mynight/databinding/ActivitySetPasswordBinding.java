/*
 * Gives typed access to the views of the activity_set_password layout under a ConstraintLayout
 * root: a button, a password EditText with two ImageViews beside it, the CardView around them, a
 * title, an inner ConstraintLayout and an included header. The inflate overloads inflate the
 * layout and delegate to bind. bind looks up all eight ids in order and wraps the header in an
 * ActivityHeaderBinding. It builds the binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fpwdBtn;

  @NonNull
  public final EditText fpwdWithNamePwdInput;

  /**
   * Bound as plain ImageViews; nothing in this class attaches listeners, so any click behaviour
   * for them is set by the code that uses the binding.
   */
  @NonNull
  public final ImageView fpwdWithNamePwdInputClear;

  @NonNull
  public final CardView fpwdWithNamePwdInputContainer;

  @NonNull
  public final ImageView fpwdWithNamePwdInputShow;

  @NonNull
  public final TextView fpwdWithNameTitle;

  @NonNull
  public final ActivityHeaderBinding headerLL;

  /**
   * A ConstraintLayout found by id inside the layout, separate from rootView, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout loginWithNameContainer;

  /**
   * Private, so an instance exists only after bind has found all eight views.
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fpwdBtn, @NonNull EditText fpwdWithNamePwdInput,
      @NonNull ImageView fpwdWithNamePwdInputClear,
      @NonNull CardView fpwdWithNamePwdInputContainer, @NonNull ImageView fpwdWithNamePwdInputShow,
      @NonNull TextView fpwdWithNameTitle, @NonNull ActivityHeaderBinding headerLL,
      @NonNull ConstraintLayout loginWithNameContainer) {
    this.rootView = rootView;
    this.fpwdBtn = fpwdBtn;
    this.fpwdWithNamePwdInput = fpwdWithNamePwdInput;
    this.fpwdWithNamePwdInputClear = fpwdWithNamePwdInputClear;
    this.fpwdWithNamePwdInputContainer = fpwdWithNamePwdInputContainer;
    this.fpwdWithNamePwdInputShow = fpwdWithNamePwdInputShow;
    this.fpwdWithNameTitle = fpwdWithNameTitle;
    this.headerLL = headerLL;
    this.loginWithNameContainer = loginWithNameContainer;
  }

  /**
   * Returns the ConstraintLayout root without a cast for the caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that this returns the layout root; the parent, if any,
    // supplies layout parameters only.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run fpwd_btn, the four fpwd_with_name_pwd_input ids, fpwd_with_name_title,
   * headerLL, then login_with_name_container. For example, a layout lacking both the title and
   * login_with_name_container reports fpwd_with_name_title.
   */
  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fpwd_btn;
      MaterialButton fpwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpwdBtn == null) {
        break missingId;
      }

      id = R.id.fpwd_with_name_pwd_input;
      EditText fpwdWithNamePwdInput = ViewBindings.findChildViewById(rootView, id);
      if (fpwdWithNamePwdInput == null) {
        break missingId;
      }

      id = R.id.fpwd_with_name_pwd_input_clear;
      ImageView fpwdWithNamePwdInputClear = ViewBindings.findChildViewById(rootView, id);
      if (fpwdWithNamePwdInputClear == null) {
        break missingId;
      }

      id = R.id.fpwd_with_name_pwd_input_container;
      CardView fpwdWithNamePwdInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (fpwdWithNamePwdInputContainer == null) {
        break missingId;
      }

      id = R.id.fpwd_with_name_pwd_input_show;
      ImageView fpwdWithNamePwdInputShow = ViewBindings.findChildViewById(rootView, id);
      if (fpwdWithNamePwdInputShow == null) {
        break missingId;
      }

      id = R.id.fpwd_with_name_title;
      TextView fpwdWithNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpwdWithNameTitle == null) {
        break missingId;
      }

      id = R.id.headerLL;
      View headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, before the last lookup, and the constructor
      // stores this binding rather than the header view.
      ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

      id = R.id.login_with_name_container;
      ConstraintLayout loginWithNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameContainer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class throws ClassCastException
      // here.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, fpwdBtn,
          fpwdWithNamePwdInput, fpwdWithNamePwdInputClear, fpwdWithNamePwdInputContainer,
          fpwdWithNamePwdInputShow, fpwdWithNameTitle, binding_headerLL, loginWithNameContainer);
    }
    // Names the id of the failed lookup in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
