/*
 * Binds the activity_cpap_intro layout to seven public fields: a close image, an explore image,
 * four text views and a start button under a ConstraintLayout root. inflate produces the tree and
 * calls bind. bind resolves each child in a fixed order and returns a binding only when all are
 * found. The first null lookup leads to a single NullPointerException that names the missing
 * resource.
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

public final class ActivityCpapIntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIV;

    /**
     * Both naming styles appear: snake_case ids such as desc_tv become descTv, while camelCase ids
     * such as headTV stay as written. Field names follow whatever ids the layout declares.
     */
    @NonNull
    public final TextView descTv;

    @NonNull
    public final ImageView exploreIv;

    @NonNull
    public final TextView headTV;

    @NonNull
    public final TextView laterTV;

    @NonNull
    public final MaterialButton startBtn;

    @NonNull
    public final TextView titleTv;

    private ActivityCpapIntroBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIV, @NonNull TextView descTv, @NonNull ImageView exploreIv,
            @NonNull TextView headTV, @NonNull TextView laterTV,
            @NonNull MaterialButton startBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIV = closeIV;
        this.descTv = descTv;
        this.exploreIv = exploreIv;
        this.headTV = headTV;
        this.laterTV = laterTV;
        this.startBtn = startBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCpapIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false; the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCpapIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached. attachToParent true with a null parent fails
        // at addView with NullPointerException.
        View root = inflater.inflate(R.layout.activity_cpap_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCpapIntroBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.closeIV;
            ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
            if (closeIV == null) {
                break missingId;
            }

            // The constant comes from the snake_case id desc_tv, not from the camelCase field
            // name, so searching the layout for descTv finds nothing.
            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.explore_iv;
            ImageView exploreIv = ViewBindings.findChildViewById(rootView, id);
            if (exploreIv == null) {
                break missingId;
            }

            id = R.id.headTV;
            TextView headTV = ViewBindings.findChildViewById(rootView, id);
            if (headTV == null) {
                break missingId;
            }

            id = R.id.laterTV;
            TextView laterTV = ViewBindings.findChildViewById(rootView, id);
            if (laterTV == null) {
                break missingId;
            }

            id = R.id.startBtn;
            // The element must really be a MaterialButton; the generic lookup casts at this
            // assignment, and a plain Button there would throw ClassCastException instead of
            // reaching the missing-id path.
            MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the fields;
            // reordering the lookups above changes only which id is reported, not this call.
            return new ActivityCpapIntroBinding((ConstraintLayout) rootView, closeIV, descTv,
                    exploreIv, headTV, laterTV, startBtn, titleTv);
        }
        // For example, if all views up to laterTV resolve but startBtn does not, id is
        // R.id.startBtn and titleTv is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
