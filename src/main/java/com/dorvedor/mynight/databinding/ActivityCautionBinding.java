/*
 * Binds the activity_caution layout, a root ConstraintLayout holding a text view, a button and an
 * image, to public typed fields. inflate creates the tree and delegates to bind. bind looks each
 * view up once in a fixed order, and construction succeeds only when all three are found.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivityCautionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descTV;

    @NonNull
    public final MaterialButton gotItBtn;

    @NonNull
    public final ImageView myNightLogoIV;

    private ActivityCautionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTV,
            @NonNull MaterialButton gotItBtn, @NonNull ImageView myNightLogoIV) {
        this.rootView = rootView;
        this.descTV = descTV;
        this.gotItBtn = gotItBtn;
        this.myNightLogoIV = myNightLogoIV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCautionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment; the caller decides where the
        // detached root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCautionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately keeps one code path for both cases;
        // bind always receives the new root, not the parent.
        View root = inflater.inflate(R.layout.activity_caution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCautionBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several views are missing. If
            // descTV and gotItBtn are both absent, only descTV is named, because the first null
            // breaks out at once.
            id = R.id.descTV;
            TextView descTV = ViewBindings.findChildViewById(rootView, id);
            if (descTV == null) {
                break missingId;
            }

            id = R.id.gotItBtn;
            MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
            if (gotItBtn == null) {
                break missingId;
            }

            id = R.id.myNightLogoIV;
            ImageView myNightLogoIV = ViewBindings.findChildViewById(rootView, id);
            if (myNightLogoIV == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it is the view passed to bind itself and
            // must be a ConstraintLayout.
            return new ActivityCautionBinding((ConstraintLayout) rootView, descTV, gotItBtn,
                    myNightLogoIV);
        }
        // getResourceName turns the numeric id into its package:type/name form so the failure is
        // readable without an id table.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
