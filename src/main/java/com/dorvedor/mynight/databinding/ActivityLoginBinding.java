/*
 * Binds the login screen's views: email and password fields with their input layouts, a validation
 * icon, a login button, several text views, a container and a nested header binding. inflate loads
 * the layout and forwards the root to bind. bind searches eleven children in a fixed order and
 * builds the holder only after all are found. The nested header binding is created midway through
 * that sequence, before the password fields are checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvedor.mynight.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emailValidationIV;

    @NonNull
    public final TextView forgetPasswordTV;

    @NonNull
    public final ConstraintLayout inputFieldsCL;

    @NonNull
    public final MaterialButton loginBTN;

    @NonNull
    public final EditText loginEmailET;

    @NonNull
    public final TextInputLayout loginEmailTIL;

    /**
     * A nested binding rather than a view. Its own fields cover the included header subtree found
     * under R.id.loginHeader.
     */
    @NonNull
    public final ActivityHeaderBinding loginHeader;

    @NonNull
    public final EditText loginPasswordET;

    @NonNull
    public final TextInputLayout loginPasswordTIL;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView txtContactDorvedor;

    /**
     * Private, so the only route to an instance is bind. bind reaches this call only after every
     * argument came back non-null from its lookup.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emailValidationIV, @NonNull TextView forgetPasswordTV, @NonNull ConstraintLayout inputFieldsCL, @NonNull MaterialButton loginBTN, @NonNull EditText loginEmailET, @NonNull TextInputLayout loginEmailTIL, @NonNull ActivityHeaderBinding loginHeader, @NonNull EditText loginPasswordET, @NonNull TextInputLayout loginPasswordTIL, @NonNull TextView textView2, @NonNull TextView txtContactDorvedor) {
        this.rootView = rootView;
        this.emailValidationIV = emailValidationIV;
        this.forgetPasswordTV = forgetPasswordTV;
        this.inputFieldsCL = inputFieldsCL;
        this.loginBTN = loginBTN;
        this.loginEmailET = loginEmailET;
        this.loginEmailTIL = loginEmailTIL;
        this.loginHeader = loginHeader;
        this.loginPasswordET = loginPasswordET;
        this.loginPasswordTIL = loginPasswordTIL;
        this.textView2 = textView2;
        this.txtContactDorvedor = txtContactDorvedor;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, which is the type bind
     * casts the root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, so the parent contributes only layout params. The
     * root is then added explicitly when attachToParent is true, which therefore needs a non-null
     * parent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Before each lookup, id is set to the view being searched, so a null result leaves id naming
     * that view. For example, if loginBTN is missing, id holds R.id.loginBTN, the exception names
     * it, and the email, header and password views are never searched.
     */
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id = R.id.emailValidationIV;
        ImageView emailValidationIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.emailValidationIV);
        if (emailValidationIV != null) {
            id = R.id.forgetPasswordTV;
            TextView forgetPasswordTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.forgetPasswordTV);
            if (forgetPasswordTV != null) {
                id = R.id.inputFieldsCL;
                ConstraintLayout inputFieldsCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.inputFieldsCL);
                if (inputFieldsCL != null) {
                    id = R.id.loginBTN;
                    MaterialButton loginBTN = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.loginBTN);
                    if (loginBTN != null) {
                        id = R.id.loginEmailET;
                        EditText loginEmailET = (EditText) ViewBindings.findChildViewById(rootView, R.id.loginEmailET);
                        if (loginEmailET != null) {
                            id = R.id.loginEmailTIL;
                            TextInputLayout loginEmailTIL = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.loginEmailTIL);
                            if (loginEmailTIL != null) {
                                id = R.id.loginHeader;
                                // Located as a plain View because it is only passed on to
                                // ActivityHeaderBinding.bind.
                                View login_header = ViewBindings.findChildViewById(rootView, R.id.loginHeader);
                                if (login_header != null) {
                                    // Bound as soon as the header view is found. If this call
                                    // throws, the password fields and later text views are never
                                    // looked up.
                                    ActivityHeaderBinding loginHeader = ActivityHeaderBinding.bind(login_header);
                                    id = R.id.loginPasswordET;
                                    EditText loginPasswordET = (EditText) ViewBindings.findChildViewById(rootView, R.id.loginPasswordET);
                                    if (loginPasswordET != null) {
                                        id = R.id.loginPasswordTIL;
                                        TextInputLayout loginPasswordTIL = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.loginPasswordTIL);
                                        if (loginPasswordTIL != null) {
                                            id = R.id.textView2;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView2);
                                            if (textView2 != null) {
                                                id = R.id.txtContactDorvedor;
                                                TextView txtContactDorvedor = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtContactDorvedor);
                                                if (txtContactDorvedor != null) {
                                                    // Reached only with all eleven children present. The
                                                    // cast then requires the root itself to be a
                                                    // ConstraintLayout, otherwise it throws
                                                    // ClassCastException.
                                                    return new ActivityLoginBinding((ConstraintLayout) rootView, emailValidationIV, forgetPasswordTV, inputFieldsCL, loginBTN, loginEmailET, loginEmailTIL, loginHeader, loginPasswordET, loginPasswordTIL, textView2, txtContactDorvedor);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. The message reports the resource name of the
        // first view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
