/*
 * Binds the sign-in layout R.layout.activity_signin to typed references, so that once an instance
 * exists every public field holds a view and none is null. The path runs inflate(inflater) →
 * inflate(inflater, parent, attachToParent) → bind(root) → private constructor. bind can also be
 * called directly on a view that was already inflated. bind looks up each required child by id and
 * calls the constructor only after all are found. The header is wrapped in its own
 * ActivityHeaderBinding rather than kept as a plain view. Instances hold no state beyond these
 * final references, which are set once in the constructor.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivitySigninBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), as the ViewBinding interface requires. It is the
   * same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final MaterialButton loginGetCode;

  @NonNull
  public final ImageView loginWechatImg;

  @NonNull
  public final TextView loginWechatText;

  @NonNull
  public final TextView loginWithName;

  @NonNull
  public final RelativeLayout loginWithNameCenterContainer;

  /**
   * This and loginWithPhoneContainer below are both required, so the layout must contain both
   * ConstraintLayouts at the same time. The code here does not decide which of them is shown.
   */
  @NonNull
  public final ConstraintLayout loginWithNameContainer;

  @NonNull
  public final TextView loginWithNameForgotPwd;

  @NonNull
  public final EditText loginWithNameInput;

  @NonNull
  public final ImageView loginWithNameInputClear;

  @NonNull
  public final CardView loginWithNameInputContainer;

  @NonNull
  public final EditText loginWithNamePwdInput;

  @NonNull
  public final ImageView loginWithNamePwdInputClear;

  @NonNull
  public final CardView loginWithNamePwdInputContainer;

  @NonNull
  public final ImageView loginWithNamePwdInputShow;

  @NonNull
  public final TextView loginWithNameRegister;

  @NonNull
  public final TextView loginWithNameTitle;

  @NonNull
  public final TextView loginWithNameToPhone;

  @NonNull
  public final ImageView loginWithPhoneAgreeBtn;

  @NonNull
  public final LinearLayout loginWithPhoneAgreeContainer;

  @NonNull
  public final TextView loginWithPhoneAgreeText;

  @NonNull
  public final ConstraintLayout loginWithPhoneContainer;

  @NonNull
  public final TextView loginWithPhoneInfo;

  @NonNull
  public final EditText loginWithPhoneInput;

  @NonNull
  public final ImageView loginWithPhoneInputClear;

  @NonNull
  public final CardView loginWithPhoneInputContainer;

  @NonNull
  public final TextView loginWithPhoneTitle;

  /**
   * Holds a nested binding, not the header view itself. bind builds it by passing the header view
   * it found to ActivityHeaderBinding.bind, so the header's views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ActivityHeaderBinding signInUpHeader;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * neighbouring parameters share a type, so a swapped argument in the call at the end of bind
   * would still compile; their order must match that call exactly.
   */
  private ActivitySigninBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton loginBtn,
      @NonNull MaterialButton loginGetCode, @NonNull ImageView loginWechatImg,
      @NonNull TextView loginWechatText, @NonNull TextView loginWithName,
      @NonNull RelativeLayout loginWithNameCenterContainer,
      @NonNull ConstraintLayout loginWithNameContainer,
      @NonNull TextView loginWithNameForgotPwd, @NonNull EditText loginWithNameInput,
      @NonNull ImageView loginWithNameInputClear,
      @NonNull CardView loginWithNameInputContainer, @NonNull EditText loginWithNamePwdInput,
      @NonNull ImageView loginWithNamePwdInputClear,
      @NonNull CardView loginWithNamePwdInputContainer,
      @NonNull ImageView loginWithNamePwdInputShow,
      @NonNull TextView loginWithNameRegister, @NonNull TextView loginWithNameTitle,
      @NonNull TextView loginWithNameToPhone, @NonNull ImageView loginWithPhoneAgreeBtn,
      @NonNull LinearLayout loginWithPhoneAgreeContainer,
      @NonNull TextView loginWithPhoneAgreeText,
      @NonNull ConstraintLayout loginWithPhoneContainer, @NonNull TextView loginWithPhoneInfo,
      @NonNull EditText loginWithPhoneInput, @NonNull ImageView loginWithPhoneInputClear,
      @NonNull CardView loginWithPhoneInputContainer,
      @NonNull TextView loginWithPhoneTitle, @NonNull ActivityHeaderBinding signInUpHeader) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginGetCode = loginGetCode;
    this.loginWechatImg = loginWechatImg;
    this.loginWechatText = loginWechatText;
    this.loginWithName = loginWithName;
    this.loginWithNameCenterContainer = loginWithNameCenterContainer;
    this.loginWithNameContainer = loginWithNameContainer;
    this.loginWithNameForgotPwd = loginWithNameForgotPwd;
    this.loginWithNameInput = loginWithNameInput;
    this.loginWithNameInputClear = loginWithNameInputClear;
    this.loginWithNameInputContainer = loginWithNameInputContainer;
    this.loginWithNamePwdInput = loginWithNamePwdInput;
    this.loginWithNamePwdInputClear = loginWithNamePwdInputClear;
    this.loginWithNamePwdInputContainer = loginWithNamePwdInputContainer;
    this.loginWithNamePwdInputShow = loginWithNamePwdInputShow;
    this.loginWithNameRegister = loginWithNameRegister;
    this.loginWithNameTitle = loginWithNameTitle;
    this.loginWithNameToPhone = loginWithNameToPhone;
    this.loginWithPhoneAgreeBtn = loginWithPhoneAgreeBtn;
    this.loginWithPhoneAgreeContainer = loginWithPhoneAgreeContainer;
    this.loginWithPhoneAgreeText = loginWithPhoneAgreeText;
    this.loginWithPhoneContainer = loginWithPhoneContainer;
    this.loginWithPhoneInfo = loginWithPhoneInfo;
    this.loginWithPhoneInput = loginWithPhoneInput;
    this.loginWithPhoneInputClear = loginWithPhoneInputClear;
    this.loginWithPhoneInputContainer = loginWithPhoneInputContainer;
    this.loginWithPhoneTitle = loginWithPhoneTitle;
    this.signInUpHeader = signInUpHeader;
  }

  /**
   * Covariant override that narrows the interface's View return type to ConstraintLayout, matching
   * the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. With a null parent, the inflater ignores
   * the root's layout_* attributes, so whoever adds the root to a container must supply its layout
   * params.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    // Attaching by hand after inflation keeps root as the value that is bound and returned. A
    // caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView. If bind then throws, a root added with attachToParent true stays
    // attached to the parent.
    return bind(root);
  }

  /**
   * Checks the required children one at a time in a fixed order and returns a binding only if all
   * are found. The first view that is absent ends the search and is reported by its resource name.
   * A rootView that is not a ConstraintLayout gets through every lookup but fails the cast at the
   * end with ClassCastException.
   */
  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The labeled block gives every failed lookup one exit. break skips the return, and id still
    // holds the id that was just tried, which the code after the block reports.
    missingId: {
      // Each step stores its id in the shared variable before searching, so the report after the
      // block names exactly the view that came back null.
      id = R.id.login_btn;
      // findChildViewById searches below rootView and returns null when no view there has this id.
      // Its generic return type lets the result be assigned without a visible cast, so a view of
      // another class with this id fails here with ClassCastException.
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_get_code;
      MaterialButton loginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (loginGetCode == null) {
        break missingId;
      }

      id = R.id.login_wechat_img;
      ImageView loginWechatImg = ViewBindings.findChildViewById(rootView, id);
      if (loginWechatImg == null) {
        break missingId;
      }

      id = R.id.login_wechat_text;
      TextView loginWechatText = ViewBindings.findChildViewById(rootView, id);
      if (loginWechatText == null) {
        break missingId;
      }

      id = R.id.login_with_name;
      TextView loginWithName = ViewBindings.findChildViewById(rootView, id);
      if (loginWithName == null) {
        break missingId;
      }

      id = R.id.login_with_name_center_container;
      RelativeLayout loginWithNameCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameCenterContainer == null) {
        break missingId;
      }

      id = R.id.login_with_name_container;
      ConstraintLayout loginWithNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameContainer == null) {
        break missingId;
      }

      id = R.id.login_with_name_forgot_pwd;
      TextView loginWithNameForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameForgotPwd == null) {
        break missingId;
      }

      id = R.id.login_with_name_input;
      EditText loginWithNameInput = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameInput == null) {
        break missingId;
      }

      id = R.id.login_with_name_input_clear;
      ImageView loginWithNameInputClear = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameInputClear == null) {
        break missingId;
      }

      id = R.id.login_with_name_input_container;
      CardView loginWithNameInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameInputContainer == null) {
        break missingId;
      }

      id = R.id.login_with_name_pwd_input;
      EditText loginWithNamePwdInput = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNamePwdInput == null) {
        break missingId;
      }

      id = R.id.login_with_name_pwd_input_clear;
      ImageView loginWithNamePwdInputClear = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNamePwdInputClear == null) {
        break missingId;
      }

      id = R.id.login_with_name_pwd_input_container;
      CardView loginWithNamePwdInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNamePwdInputContainer == null) {
        break missingId;
      }

      id = R.id.login_with_name_pwd_input_show;
      ImageView loginWithNamePwdInputShow = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNamePwdInputShow == null) {
        break missingId;
      }

      id = R.id.login_with_name_register;
      TextView loginWithNameRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameRegister == null) {
        break missingId;
      }

      id = R.id.login_with_name_title;
      TextView loginWithNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameTitle == null) {
        break missingId;
      }

      id = R.id.login_with_name_to_phone;
      TextView loginWithNameToPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameToPhone == null) {
        break missingId;
      }

      id = R.id.login_with_phone_agree_btn;
      ImageView loginWithPhoneAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneAgreeBtn == null) {
        break missingId;
      }

      id = R.id.login_with_phone_agree_container;
      LinearLayout loginWithPhoneAgreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneAgreeContainer == null) {
        break missingId;
      }

      id = R.id.login_with_phone_agree_text;
      TextView loginWithPhoneAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneAgreeText == null) {
        break missingId;
      }

      id = R.id.login_with_phone_container;
      ConstraintLayout loginWithPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneContainer == null) {
        break missingId;
      }

      id = R.id.login_with_phone_info;
      TextView loginWithPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneInfo == null) {
        break missingId;
      }

      id = R.id.login_with_phone_input;
      EditText loginWithPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneInput == null) {
        break missingId;
      }

      id = R.id.login_with_phone_input_clear;
      ImageView loginWithPhoneInputClear = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneInputClear == null) {
        break missingId;
      }

      id = R.id.login_with_phone_input_container;
      CardView loginWithPhoneInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneInputContainer == null) {
        break missingId;
      }

      id = R.id.login_with_phone_title;
      TextView loginWithPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneTitle == null) {
        break missingId;
      }

      id = R.id.signInUpHeader;
      // Fetched as a plain View, because only the nested binding needs the header's own type.
      View signInUpHeader = ViewBindings.findChildViewById(rootView, id);
      if (signInUpHeader == null) {
        break missingId;
      }
      // Because the header is bound last, any exception from ActivityHeaderBinding.bind comes only
      // after every other view of this layout has been found.
      ActivityHeaderBinding binding_signInUpHeader = ActivityHeaderBinding.bind(signInUpHeader);

      // Reached only when every lookup succeeded. The cast requires the root of the inflated
      // layout itself to be a ConstraintLayout.
      return new ActivitySigninBinding((ConstraintLayout) rootView, loginBtn, loginGetCode,
          loginWechatImg, loginWechatText, loginWithName, loginWithNameCenterContainer,
          loginWithNameContainer, loginWithNameForgotPwd, loginWithNameInput,
          loginWithNameInputClear, loginWithNameInputContainer, loginWithNamePwdInput,
          loginWithNamePwdInputClear, loginWithNamePwdInputContainer, loginWithNamePwdInputShow,
          loginWithNameRegister, loginWithNameTitle, loginWithNameToPhone, loginWithPhoneAgreeBtn,
          loginWithPhoneAgreeContainer, loginWithPhoneAgreeText, loginWithPhoneContainer,
          loginWithPhoneInfo, loginWithPhoneInput, loginWithPhoneInputClear,
          loginWithPhoneInputContainer, loginWithPhoneTitle, binding_signInUpHeader);
    }
    // Runs only after a break. Example: if login_btn and login_get_code are found but
    // login_wechat_img is not, id equals R.id.login_wechat_img here. getResourceName then returns
    // a name of the form package:id/login_wechat_img.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at binding time, instead of leaving a null
    // field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
