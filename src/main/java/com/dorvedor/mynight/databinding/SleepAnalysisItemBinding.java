/*
 * Binds the sleep_analysis_item layout, rooted in a MaterialCardView, to its inner
 * ConstraintLayout, four text views and two ConstraintLayout helpers. inflate builds the tree and
 * can attach it, then passes it to bind. bind looks up all seven ids in order and creates the
 * binding only if each one is found. The first id that is missing stops the checks and raises a
 * NullPointerException naming that resource.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorvedor.mynight.R;

public final class SleepAnalysisItemBinding implements ViewBinding {
    /**
     * Typed as MaterialCardView, so bind requires the root passed to it to be a card.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * A Guideline is a ConstraintLayout helper, yet it is looked up by id and null-checked like
     * any child view.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * The ConstraintLayout found under the card; it is not the root.
     */
    @NonNull
    public final ConstraintLayout outerLayout;

    @NonNull
    public final TextView sleepAnalTv;

    @NonNull
    public final TextView sleepTimeTv;

    @NonNull
    public final TextView sleepTimeTvNumber;

    @NonNull
    public final TextView sleepView;

    /**
     * A Barrier is also a ConstraintLayout helper, and bind requires it like any other child.
     */
    @NonNull
    public final Barrier topBarrier;

    /**
     * Only bind calls this, once all seven children have passed their null checks.
     */
    private SleepAnalysisItemBinding(@NonNull MaterialCardView rootView, @NonNull Guideline guideline,
            @NonNull ConstraintLayout outerLayout, @NonNull TextView sleepAnalTv, @NonNull TextView sleepTimeTv,
            @NonNull TextView sleepTimeTvNumber, @NonNull TextView sleepView, @NonNull Barrier topBarrier) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.outerLayout = outerLayout;
        this.sleepAnalTv = sleepAnalTv;
        this.sleepTimeTv = sleepTimeTv;
        this.sleepTimeTvNumber = sleepTimeTvNumber;
        this.sleepView = sleepView;
        this.topBarrier = topBarrier;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached card with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepAnalysisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, supplies layout params only; attachment is left to addView so
        // the root is added once.
        View root = inflater.inflate(R.layout.sleep_analysis_item, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepAnalysisItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the error path reports the exact id that failed.
        int id;
        missingId: {
            // The helpers are checked in this same sequence; if guideline is missing, the error
            // names it before any text view is looked up.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.outer_layout;
            ConstraintLayout outerLayout = ViewBindings.findChildViewById(rootView, id);
            if (outerLayout == null) {
                break missingId;
            }

            id = R.id.sleep_anal_tv;
            TextView sleepAnalTv = ViewBindings.findChildViewById(rootView, id);
            if (sleepAnalTv == null) {
                break missingId;
            }

            id = R.id.sleep_time_tv;
            TextView sleepTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (sleepTimeTv == null) {
                break missingId;
            }

            id = R.id.sleep_time_tv_number;
            TextView sleepTimeTvNumber = ViewBindings.findChildViewById(rootView, id);
            if (sleepTimeTvNumber == null) {
                break missingId;
            }

            // sleep_view is bound as a TextView; a view of another type under this id throws
            // ClassCastException on this assignment.
            id = R.id.sleep_view;
            TextView sleepView = ViewBindings.findChildViewById(rootView, id);
            if (sleepView == null) {
                break missingId;
            }

            // This is the last lookup, so passing it means every required child was found.
            id = R.id.top_barrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            // The MaterialCardView cast runs only after all seven lookups succeed.
            return new SleepAnalysisItemBinding((MaterialCardView) rootView, guideline, outerLayout, sleepAnalTv,
                    sleepTimeTv, sleepTimeTvNumber, sleepView, topBarrier);
        }
        // Reached only through a break, with id still holding the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
