/*
 * Binds the activity_change_password layout, a form with a title, two info texts, a password
 * EditText inside a CardView, two icon ImageViews, a submit button and an included header. inflate
 * creates the tree and calls bind. bind resolves the nine children in declaration order. The
 * included header is not kept as a plain view: it is wrapped in its own ActivityHeaderBinding, so
 * callers reach the header's views through headerLL's fields. Any null lookup ends in one
 * NullPointerException that names the missing id.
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

public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView codeNameInfo1;

    @NonNull
    public final TextView codeNameInfo2;

    @NonNull
    public final EditText cpwdWithNamePwdInput;

    @NonNull
    public final ImageView cpwdWithNamePwdInputClear;

    @NonNull
    public final CardView cpwdWithNamePwdInputContainer;

    @NonNull
    public final ImageView cpwdWithNamePwdInputShow;

    @NonNull
    public final TextView cpwdWithNameTitle;

    /**
     * Typed as a nested binding rather than a View; the header's root view is reached through this
     * binding's own getRoot.
     */
    @NonNull
    public final ActivityHeaderBinding headerLL;

    @NonNull
    public final MaterialButton submitBtn;

    private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView codeNameInfo1, @NonNull TextView codeNameInfo2,
            @NonNull EditText cpwdWithNamePwdInput,
            @NonNull ImageView cpwdWithNamePwdInputClear,
            @NonNull CardView cpwdWithNamePwdInputContainer,
            @NonNull ImageView cpwdWithNamePwdInputShow, @NonNull TextView cpwdWithNameTitle,
            @NonNull ActivityHeaderBinding headerLL, @NonNull MaterialButton submitBtn) {
        this.rootView = rootView;
        this.codeNameInfo1 = codeNameInfo1;
        this.codeNameInfo2 = codeNameInfo2;
        this.cpwdWithNamePwdInput = cpwdWithNamePwdInput;
        this.cpwdWithNamePwdInputClear = cpwdWithNamePwdInputClear;
        this.cpwdWithNamePwdInputContainer = cpwdWithNamePwdInputContainer;
        this.cpwdWithNamePwdInputShow = cpwdWithNamePwdInputShow;
        this.cpwdWithNameTitle = cpwdWithNameTitle;
        this.headerLL = headerLL;
        this.submitBtn = submitBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only guides layout params during inflation; attachment happens after, so bind
        // always works on the newly inflated root.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            // Field names are camelCase forms of the snake_case layout ids, so code_name_info1 is
            // stored as codeNameInfo1. Renaming an id in the layout changes both the R constant
            // and the field name.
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

            id = R.id.cpwd_with_name_pwd_input;
            // findChildViewById is generic, and the element type is checked at this assignment. If
            // the layout element were not an EditText, this line would throw ClassCastException
            // rather than break to the missing-id path.
            EditText cpwdWithNamePwdInput = ViewBindings.findChildViewById(rootView, id);
            if (cpwdWithNamePwdInput == null) {
                break missingId;
            }

            id = R.id.cpwd_with_name_pwd_input_clear;
            ImageView cpwdWithNamePwdInputClear = ViewBindings.findChildViewById(rootView, id);
            if (cpwdWithNamePwdInputClear == null) {
                break missingId;
            }

            id = R.id.cpwd_with_name_pwd_input_container;
            CardView cpwdWithNamePwdInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (cpwdWithNamePwdInputContainer == null) {
                break missingId;
            }

            id = R.id.cpwd_with_name_pwd_input_show;
            ImageView cpwdWithNamePwdInputShow = ViewBindings.findChildViewById(rootView, id);
            if (cpwdWithNamePwdInputShow == null) {
                break missingId;
            }

            id = R.id.cpwd_with_name_title;
            TextView cpwdWithNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (cpwdWithNameTitle == null) {
                break missingId;
            }

            id = R.id.headerLL;
            // The included layout is fetched as a plain View first, because its concrete root type
            // is decided by the header layout rather than by this one.
            View headerLL = ViewBindings.findChildViewById(rootView, id);
            if (headerLL == null) {
                break missingId;
            }
            // Bound before submitBtn is looked up, so the header is wrapped even when submitBtn
            // later turns out to be missing and the outer bind throws.
            ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

            id = R.id.submitBtn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            // The constructor receives the header binding, not the raw header view, so the
            // headerLL field never exposes the underlying View directly.
            return new ActivityChangePasswordBinding((ConstraintLayout) rootView, codeNameInfo1,
                    codeNameInfo2, cpwdWithNamePwdInput, cpwdWithNamePwdInputClear,
                    cpwdWithNamePwdInputContainer, cpwdWithNamePwdInputShow, cpwdWithNameTitle,
                    binding_headerLL, submitBtn);
        }
        // For example, if every view through cpwd_with_name_title resolves but headerLL is null,
        // id holds R.id.headerLL and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
