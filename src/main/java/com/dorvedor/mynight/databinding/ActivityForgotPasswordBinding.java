/*
 * Gives typed access to the activity_forgot_password layout: a button, a title, an included
 * header, a container, and two EditText inputs in CardView containers. Each input has a clear
 * icon, and the second also has a show icon. Callers get an instance from either inflate overload
 * or from bind on an existing root. bind checks eleven views in order and throws on the first one
 * missing, and the header's own children are checked again by ActivityHeaderBinding.bind.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton fpwdBtn;

  /**
   * The input and its CardView container are separate lookups from the root. bind does not check
   * that the input actually sits inside that container.
   */
  @NonNull
  public final EditText fpwdWithNameInput;

  @NonNull
  public final ImageView fpwdWithNameInputClear;

  @NonNull
  public final CardView fpwdWithNameInputContainer;

  @NonNull
  public final EditText fpwdWithNamePwdInput;

  @NonNull
  public final ImageView fpwdWithNamePwdInputClear;

  @NonNull
  public final CardView fpwdWithNamePwdInputContainer;

  /**
   * Only the second input has a show icon. The first has a clear icon alone, so a layout adding a
   * show icon to it gains no field here.
   */
  @NonNull
  public final ImageView fpwdWithNamePwdInputShow;

  @NonNull
  public final TextView fpwdWithNameTitle;

  /**
   * Nested binding for the included header, whose views are reached as headerLL.backIV and the
   * like.
   */
  @NonNull
  public final ActivityHeaderBinding headerLL;

  /**
   * Found by id among the root's descendants, so it is never the root object itself.
   */
  @NonNull
  public final ConstraintLayout loginWithNameContainer;

  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton fpwdBtn, @NonNull EditText fpwdWithNameInput,
      @NonNull ImageView fpwdWithNameInputClear, @NonNull CardView fpwdWithNameInputContainer,
      @NonNull EditText fpwdWithNamePwdInput, @NonNull ImageView fpwdWithNamePwdInputClear,
      @NonNull CardView fpwdWithNamePwdInputContainer, @NonNull ImageView fpwdWithNamePwdInputShow,
      @NonNull TextView fpwdWithNameTitle, @NonNull ActivityHeaderBinding headerLL,
      @NonNull ConstraintLayout loginWithNameContainer) {
    this.rootView = rootView;
    this.fpwdBtn = fpwdBtn;
    this.fpwdWithNameInput = fpwdWithNameInput;
    this.fpwdWithNameInputClear = fpwdWithNameInputClear;
    this.fpwdWithNameInputContainer = fpwdWithNameInputContainer;
    this.fpwdWithNamePwdInput = fpwdWithNamePwdInput;
    this.fpwdWithNamePwdInputClear = fpwdWithNamePwdInputClear;
    this.fpwdWithNamePwdInputContainer = fpwdWithNamePwdInputContainer;
    this.fpwdWithNamePwdInputShow = fpwdWithNamePwdInputShow;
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
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to place getRoot() into the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind to search. With
    // attachToParent true and a null parent, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      id = R.id.fpwd_btn;
      MaterialButton fpwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (fpwdBtn == null) {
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
      // Runs the header's own lookups. A missing header child throws from there with that child's
      // id, and login_with_name_container is never checked.
      ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

      id = R.id.login_with_name_container;
      ConstraintLayout loginWithNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameContainer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is cast to ConstraintLayout here,
      // which throws ClassCastException if the layout root is of another type.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, fpwdBtn,
          fpwdWithNameInput, fpwdWithNameInputClear, fpwdWithNameInputContainer,
          fpwdWithNamePwdInput, fpwdWithNamePwdInputClear, fpwdWithNamePwdInputContainer,
          fpwdWithNamePwdInputShow, fpwdWithNameTitle, binding_headerLL, loginWithNameContainer);
    }
    // Example: if the layout lacks fpwd_with_name_pwd_input_show, the first seven lookups succeed
    // and id ends as R.id.fpwd_with_name_pwd_input_show. The message is "Missing required view
    // with ID: " followed by a name like package:id/fpwd_with_name_pwd_input_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
