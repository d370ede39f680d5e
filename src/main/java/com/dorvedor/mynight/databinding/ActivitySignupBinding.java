/*
 * Binds the sign-up layout R.layout.activity_signup to typed, non-null view references. It follows
 * the same path as the sign-in binding: inflate → bind → private constructor. bind checks each
 * required view in turn and fails with the resource name of the first one that is absent. The
 * header include is wrapped in its own ActivityHeaderBinding. The class keeps no state besides the
 * final references, which are set once in the constructor.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvedor.mynight.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each EditText and the TextInputLayout around it are looked up as two separate required views,
   * so the layout must give both of them an id.
   */
  @NonNull
  public final EditText emailET;

  @NonNull
  public final TextInputLayout emailTIL;

  @NonNull
  public final EditText firstNameET;

  @NonNull
  public final TextInputLayout firstNameTIL;

  @NonNull
  public final ImageView helpIV;

  @NonNull
  public final TextView hintTV;

  @NonNull
  public final ConstraintLayout inputFieldsCL;

  @NonNull
  public final EditText lastNameET;

  @NonNull
  public final TextInputLayout lastNameTIL;

  @NonNull
  public final ScrollView mainSV;

  @NonNull
  public final EditText passwordET;

  @NonNull
  public final TextInputLayout passwordTIL;

  @NonNull
  public final MaterialButton signUpBTN;

  /**
   * Nested binding for the header. bind builds it as soon as the header view is found, before the
   * views that follow it are checked.
   */
  @NonNull
  public final ActivityHeaderBinding signUpHeader;

  @NonNull
  public final TextView termTV;

  @NonNull
  public final MaterialCheckBox termsCB;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialCheckBox tipsCB;

  @NonNull
  public final TextView tipsTV;

  @NonNull
  public final TextView txtContactDorvedor;

  /**
   * Private, so only bind creates instances. The arguments are positional and several share a
   * type, so their order must stay in step with the call at the end of bind.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView, @NonNull EditText emailET,
      @NonNull TextInputLayout emailTIL, @NonNull EditText firstNameET,
      @NonNull TextInputLayout firstNameTIL, @NonNull ImageView helpIV, @NonNull TextView hintTV,
      @NonNull ConstraintLayout inputFieldsCL, @NonNull EditText lastNameET,
      @NonNull TextInputLayout lastNameTIL, @NonNull ScrollView mainSV,
      @NonNull EditText passwordET, @NonNull TextInputLayout passwordTIL,
      @NonNull MaterialButton signUpBTN, @NonNull ActivityHeaderBinding signUpHeader,
      @NonNull TextView termTV, @NonNull MaterialCheckBox termsCB, @NonNull TextView textView2,
      @NonNull MaterialCheckBox tipsCB, @NonNull TextView tipsTV,
      @NonNull TextView txtContactDorvedor) {
    this.rootView = rootView;
    this.emailET = emailET;
    this.emailTIL = emailTIL;
    this.firstNameET = firstNameET;
    this.firstNameTIL = firstNameTIL;
    this.helpIV = helpIV;
    this.hintTV = hintTV;
    this.inputFieldsCL = inputFieldsCL;
    this.lastNameET = lastNameET;
    this.lastNameTIL = lastNameTIL;
    this.mainSV = mainSV;
    this.passwordET = passwordET;
    this.passwordTIL = passwordTIL;
    this.signUpBTN = signUpBTN;
    this.signUpHeader = signUpHeader;
    this.termTV = termTV;
    this.termsCB = termsCB;
    this.textView2 = textView2;
    this.tipsCB = tipsCB;
    this.tipsTV = tipsTV;
    this.txtContactDorvedor = txtContactDorvedor;
  }

  /**
   * Returns ConstraintLayout rather than View, the type that rootView was cast to in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back. parent, if given, only
    // supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // A true attachToParent needs a non-null parent. The view is added before binding, so it stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twenty lookups must succeed for a binding to be returned. The first failure is reported by
   * its resource name, and a root that is not a ConstraintLayout fails at the final cast.
   */
  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // A failed lookup breaks out with id still set to the view that was just tried, and the code
    // after the block reports it.
    missingId: {
      id = R.id.emailET;
      EditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.emailTIL;
      TextInputLayout emailTIL = ViewBindings.findChildViewById(rootView, id);
      if (emailTIL == null) {
        break missingId;
      }

      id = R.id.firstNameET;
      EditText firstNameET = ViewBindings.findChildViewById(rootView, id);
      if (firstNameET == null) {
        break missingId;
      }

      id = R.id.firstNameTIL;
      TextInputLayout firstNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTIL == null) {
        break missingId;
      }

      id = R.id.helpIV;
      ImageView helpIV = ViewBindings.findChildViewById(rootView, id);
      if (helpIV == null) {
        break missingId;
      }

      id = R.id.hintTV;
      TextView hintTV = ViewBindings.findChildViewById(rootView, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.inputFieldsCL;
      ConstraintLayout inputFieldsCL = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldsCL == null) {
        break missingId;
      }

      id = R.id.lastNameET;
      EditText lastNameET = ViewBindings.findChildViewById(rootView, id);
      if (lastNameET == null) {
        break missingId;
      }

      id = R.id.lastNameTIL;
      TextInputLayout lastNameTIL = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTIL == null) {
        break missingId;
      }

      id = R.id.mainSV;
      ScrollView mainSV = ViewBindings.findChildViewById(rootView, id);
      if (mainSV == null) {
        break missingId;
      }

      id = R.id.passwordET;
      EditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = R.id.passwordTIL;
      TextInputLayout passwordTIL = ViewBindings.findChildViewById(rootView, id);
      if (passwordTIL == null) {
        break missingId;
      }

      id = R.id.signUpBTN;
      MaterialButton signUpBTN = ViewBindings.findChildViewById(rootView, id);
      if (signUpBTN == null) {
        break missingId;
      }

      id = R.id.signUpHeader;
      View signUpHeader = ViewBindings.findChildViewById(rootView, id);
      if (signUpHeader == null) {
        break missingId;
      }
      // The header is bound right after it is found, ahead of termTV and the views after it. An
      // exception from ActivityHeaderBinding.bind therefore comes before those views are checked.
      ActivityHeaderBinding binding_signUpHeader = ActivityHeaderBinding.bind(signUpHeader);

      id = R.id.termTV;
      TextView termTV = ViewBindings.findChildViewById(rootView, id);
      if (termTV == null) {
        break missingId;
      }

      id = R.id.termsCB;
      MaterialCheckBox termsCB = ViewBindings.findChildViewById(rootView, id);
      if (termsCB == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tipsCB;
      MaterialCheckBox tipsCB = ViewBindings.findChildViewById(rootView, id);
      if (tipsCB == null) {
        break missingId;
      }

      id = R.id.tipsTV;
      TextView tipsTV = ViewBindings.findChildViewById(rootView, id);
      if (tipsTV == null) {
        break missingId;
      }

      id = R.id.txtContactDorvedor;
      TextView txtContactDorvedor = ViewBindings.findChildViewById(rootView, id);
      if (txtContactDorvedor == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast fails with ClassCastException if
      // the root of the layout is not a ConstraintLayout.
      return new ActivitySignupBinding((ConstraintLayout) rootView, emailET, emailTIL, firstNameET,
          firstNameTIL, helpIV, hintTV, inputFieldsCL, lastNameET, lastNameTIL, mainSV, passwordET,
          passwordTIL, signUpBTN, binding_signUpHeader, termTV, termsCB, textView2, tipsCB, tipsTV,
          txtContactDorvedor);
    }
    // Example: if emailET through lastNameTIL are found but mainSV is not, id equals R.id.mainSV
    // here. The message then ends with a name of the form package:id/mainSV.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a layout without a required view fail at binding time, instead of leaving a null field
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
