/*
 * Binds the snoring_item layout, whose root is a MaterialCardView, to typed references for its
 * text views, Material button, guideline, nested layouts and one plain View. The inflate overloads
 * build the tree and hand it to bind, which checks nine child IDs in a fixed order and takes the
 * root itself for cardView. The private constructor runs only when every lookup succeeds, and both
 * rootView and cardView then refer to the root card.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dorvedor.mynight.R;

public final class SnoringItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView breathingAnalTv;

    /**
     * Holds the root card itself, the same object that getRoot returns, because bind does not
     * search for a child here.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final MaterialButton listenBtn;

    @NonNull
    public final ConstraintLayout myLayout;

    @NonNull
    public final ConstraintLayout outerLayoutSnore;

    @NonNull
    public final ConstraintLayout sleepListenNowCl;

    @NonNull
    public final TextView snoreNotFoundTv;

    @NonNull
    public final TextView snoringDurationTV;

    @NonNull
    public final TextView snoringPercentageTV;

    /**
     * Typed as a plain View, so the element with this ID may be of any view class.
     */
    @NonNull
    public final View viewId;

    private SnoringItemBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView breathingAnalTv, @NonNull MaterialCardView cardView,
            @NonNull Guideline guideline, @NonNull MaterialButton listenBtn,
            @NonNull ConstraintLayout myLayout, @NonNull ConstraintLayout outerLayoutSnore,
            @NonNull ConstraintLayout sleepListenNowCl, @NonNull TextView snoreNotFoundTv,
            @NonNull TextView snoringDurationTV, @NonNull TextView snoringPercentageTV,
            @NonNull View viewId) {
        this.rootView = rootView;
        this.breathingAnalTv = breathingAnalTv;
        this.cardView = cardView;
        this.guideline = guideline;
        this.listenBtn = listenBtn;
        this.myLayout = myLayout;
        this.outerLayoutSnore = outerLayoutSnore;
        this.sleepListenNowCl = sleepListenNowCl;
        this.snoreNotFoundTv = snoreNotFoundTv;
        this.snoringDurationTV = snoringDurationTV;
        this.snoringPercentageTV = snoringPercentageTV;
        this.viewId = viewId;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SnoringItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached, with no parent from which to derive layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnoringItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with attach set to false so layout params can still be built from the
        // root's attributes, while attaching happens separately below; attachToParent true needs a
        // non-null parent for addView.
        final View root = inflater.inflate(R.layout.snoring_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnoringItemBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first writes its ID to id, so a break hands the first missing ID in check
        // order to the throw. For example, if breathing_anal_tv, guideline and listen_btn are
        // found but my_layout is absent, the message names my_layout and the remaining five
        // lookups never run.
        missingId: {
            id = R.id.breathing_anal_tv;
            TextView breathingAnalTv = ViewBindings.findChildViewById(rootView, id);
            if (breathingAnalTv == null) {
                break missingId;
            }

            // This step has no lookup or null check, and id still holds breathing_anal_tv; if the
            // root is not a MaterialCardView, this cast throws a ClassCastException before the
            // guideline is searched.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.listen_btn;
            MaterialButton listenBtn = ViewBindings.findChildViewById(rootView, id);
            if (listenBtn == null) {
                break missingId;
            }

            id = R.id.my_layout;
            ConstraintLayout myLayout = ViewBindings.findChildViewById(rootView, id);
            if (myLayout == null) {
                break missingId;
            }

            id = R.id.outer_layout_snore;
            ConstraintLayout outerLayoutSnore = ViewBindings.findChildViewById(rootView, id);
            if (outerLayoutSnore == null) {
                break missingId;
            }

            id = R.id.sleep_listen_now_cl;
            ConstraintLayout sleepListenNowCl = ViewBindings.findChildViewById(rootView, id);
            if (sleepListenNowCl == null) {
                break missingId;
            }

            id = R.id.snore_not_found_tv;
            TextView snoreNotFoundTv = ViewBindings.findChildViewById(rootView, id);
            if (snoreNotFoundTv == null) {
                break missingId;
            }

            id = R.id.snoringDurationTV;
            TextView snoringDurationTV = ViewBindings.findChildViewById(rootView, id);
            if (snoringDurationTV == null) {
                break missingId;
            }

            id = R.id.snoringPercentageTV;
            TextView snoringPercentageTV = ViewBindings.findChildViewById(rootView, id);
            if (snoringPercentageTV == null) {
                break missingId;
            }

            id = R.id.view_id;
            View viewId = ViewBindings.findChildViewById(rootView, id);
            if (viewId == null) {
                break missingId;
            }

            // The root is cast again and passed both as rootView and as cardView, which keeps the
            // two fields identical.
            return new SnoringItemBinding((MaterialCardView) rootView, breathingAnalTv, cardView,
                    guideline, listenBtn, myLayout, outerLayoutSnore, sleepListenNowCl, snoreNotFoundTv,
                    snoringDurationTV, snoringPercentageTV, viewId);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
