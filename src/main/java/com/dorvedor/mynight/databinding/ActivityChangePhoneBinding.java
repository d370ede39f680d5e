/*
 * Binds the activity_change_phone layout to public fields: an info text, a title, an EditText
 * inside a CardView with a clear icon, an inner ConstraintLayout container, a submit button, a
 * TextView used as unregisterBtn, and an included header. inflate builds the tree and delegates to
 * bind. bind resolves the nine children in a fixed order and stops at the first null with a
 * NullPointerException naming that id. The header is wrapped in ActivityHeaderBinding, so its
 * child views are reached through the nested binding.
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

public final class ActivityChangePhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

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
     * Holds a nested binding, so the header's own views are one level deeper, for example headerLL
     * followed by one of its fields.
     */
    @NonNull
    public final ActivityHeaderBinding headerLL;

    @NonNull
    public final ConstraintLayout loginWithNameContainer;

    /**
     * Exposed as a MaterialButton, while unregisterBtn is a plain TextView; each field's type
     * follows its layout element, not its name.
     */
    @NonNull
    public final MaterialButton submitBtn;

    @NonNull
    public final TextView unregisterBtn;

    private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fpwdWithNameInfo, @NonNull EditText fpwdWithNameInput,
            @NonNull ImageView fpwdWithNameInputClear,
            @NonNull CardView fpwdWithNameInputContainer, @NonNull TextView fpwdWithNameTitle,
            @NonNull ActivityHeaderBinding headerLL,
            @NonNull ConstraintLayout loginWithNameContainer,
            @NonNull MaterialButton submitBtn, @NonNull TextView unregisterBtn) {
        this.rootView = rootView;
        this.fpwdWithNameInfo = fpwdWithNameInfo;
        this.fpwdWithNameInput = fpwdWithNameInput;
        this.fpwdWithNameInputClear = fpwdWithNameInputClear;
        this.fpwdWithNameInputContainer = fpwdWithNameInputContainer;
        this.fpwdWithNameTitle = fpwdWithNameTitle;
        this.headerLL = headerLL;
        this.loginWithNameContainer = loginWithNameContainer;
        this.submitBtn = submitBtn;
        this.unregisterBtn = unregisterBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the activity is expected to set the returned root as its
        // content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent can be null here only when attachToParent is false, since the addView below
        // dereferences it.
        View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.fpwd_with_name_info;
            // Views are looked up in the same order they are declared as fields. That order, not
            // the layout's visual order, decides which id a failure reports.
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
            // Fetched as View because the include's root type belongs to the header layout; the
            // cast to a specific type happens inside ActivityHeaderBinding.bind.
            View headerLL = ViewBindings.findChildViewById(rootView, id);
            if (headerLL == null) {
                break missingId;
            }
            // Runs before loginWithNameContainer, submitBtn and unregisterBtn are checked, so a
            // failure in those later lookups still comes after the header has been bound.
            ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

            id = R.id.loginWithNameContainer;
            // The inner container is itself a ConstraintLayout, distinct from the root, which is
            // never looked up by id.
            ConstraintLayout loginWithNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (loginWithNameContainer == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.unregisterBtn;
            TextView unregisterBtn = ViewBindings.findChildViewById(rootView, id);
            if (unregisterBtn == null) {
                break missingId;
            }

            // All nine lookups succeeded, so every @NonNull field receives a non-null value; no
            // public field of a constructed binding is ever null.
            return new ActivityChangePhoneBinding((ConstraintLayout) rootView, fpwdWithNameInfo,
                    fpwdWithNameInput, fpwdWithNameInputClear, fpwdWithNameInputContainer,
                    fpwdWithNameTitle, binding_headerLL, loginWithNameContainer, submitBtn,
                    unregisterBtn);
        }
        // For example, a missing unregisterBtn is reported only after the other eight views and
        // the header binding have all resolved.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
