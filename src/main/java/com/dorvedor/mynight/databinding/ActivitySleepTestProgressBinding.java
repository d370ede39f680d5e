/*
 * Wraps the activity_sleep_test_progress layout in an object whose fields point straight at
 * fourteen of its views. Either inflate method builds the tree and hands the root to bind. bind
 * checks each id in turn, then passes everything to the private constructor in one call. The
 * result is all or nothing: every field is non-null, or an exception names the first id that could
 * not be found. The object holds no other state, and getRoot returns the same tree that was bound.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivitySleepTestProgressBinding implements ViewBinding {
    /**
     * Private root of the bound tree, returned by getRoot; the two ConstraintLayout fields below
     * are inner layouts, not this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * check1, check2 and check3 are three separate ImageViews with their own ids; bind checks them
     * in that numeric order.
     */
    @NonNull
    public final ImageView check1;

    @NonNull
    public final ImageView check2;

    @NonNull
    public final ImageView check3;

    @NonNull
    public final TextView descTV;

    @NonNull
    public final TextView greetingTV;

    @NonNull
    public final MaterialButton homeBtn;

    /**
     * Found through the id progress_bar; this is the only lookup in this layout whose id has an
     * underscore.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView progressDescTV;

    /**
     * A second ProgressBar with its own id, so progressBar and progressLine can be driven
     * independently.
     */
    @NonNull
    public final ProgressBar progressLine;

    @NonNull
    public final TextView sleepProgressDurationTV;

    @NonNull
    public final TextView sleepTestProgressAssTV;

    /**
     * Inner layout found by id, separate from both the root and testProgressContentCL.
     */
    @NonNull
    public final ConstraintLayout sleepTestProgressCL;

    @NonNull
    public final TextView sleepTestProgressSleepTV;

    @NonNull
    public final ConstraintLayout testProgressContentCL;

    private ActivitySleepTestProgressBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView check1, @NonNull ImageView check2,
                                             @NonNull ImageView check3, @NonNull TextView descTV,
                                             @NonNull TextView greetingTV, @NonNull MaterialButton homeBtn,
                                             @NonNull ProgressBar progressBar, @NonNull TextView progressDescTV,
                                             @NonNull ProgressBar progressLine,
                                             @NonNull TextView sleepProgressDurationTV,
                                             @NonNull TextView sleepTestProgressAssTV,
                                             @NonNull ConstraintLayout sleepTestProgressCL,
                                             @NonNull TextView sleepTestProgressSleepTV,
                                             @NonNull ConstraintLayout testProgressContentCL) {
        this.rootView = rootView;
        this.check1 = check1;
        this.check2 = check2;
        this.check3 = check3;
        this.descTV = descTV;
        this.greetingTV = greetingTV;
        this.homeBtn = homeBtn;
        this.progressBar = progressBar;
        this.progressDescTV = progressDescTV;
        this.progressLine = progressLine;
        this.sleepProgressDurationTV = sleepProgressDurationTV;
        this.sleepTestProgressAssTV = sleepTestProgressAssTV;
        this.sleepTestProgressCL = sleepTestProgressCL;
        this.sleepTestProgressSleepTV = sleepTestProgressSleepTV;
        this.testProgressContentCL = testProgressContentCL;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Hands back the same ConstraintLayout given to bind; nothing here creates or replaces it.
        return rootView;
    }

    @NonNull
    public static ActivitySleepTestProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root has no container layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepTestProgressBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned value as the layout's own root;
        // passing parent still lets its layout params be applied.
        View root = inflater.inflate(R.layout.activity_sleep_test_progress, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepTestProgressBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which names it in the exception.
        int id;
        // Checks run in declaration order, so with both check2 and descTV absent the exception
        // names check2.
        missingId: {
            id = R.id.check1;
            ImageView check1 = ViewBindings.findChildViewById(rootView, id);
            if (check1 == null) {
                break missingId;
            }

            id = R.id.check2;
            ImageView check2 = ViewBindings.findChildViewById(rootView, id);
            if (check2 == null) {
                break missingId;
            }

            id = R.id.check3;
            ImageView check3 = ViewBindings.findChildViewById(rootView, id);
            if (check3 == null) {
                break missingId;
            }

            id = R.id.descTV;
            TextView descTV = ViewBindings.findChildViewById(rootView, id);
            if (descTV == null) {
                break missingId;
            }

            id = R.id.greetingTV;
            TextView greetingTV = ViewBindings.findChildViewById(rootView, id);
            if (greetingTV == null) {
                break missingId;
            }

            id = R.id.homeBtn;
            MaterialButton homeBtn = ViewBindings.findChildViewById(rootView, id);
            if (homeBtn == null) {
                break missingId;
            }

            // The constant must match the layout's progress_bar id; the field name progressBar
            // does not take part in the lookup.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressDescTV;
            TextView progressDescTV = ViewBindings.findChildViewById(rootView, id);
            if (progressDescTV == null) {
                break missingId;
            }

            id = R.id.progressLine;
            ProgressBar progressLine = ViewBindings.findChildViewById(rootView, id);
            if (progressLine == null) {
                break missingId;
            }

            id = R.id.sleepProgressDurationTV;
            TextView sleepProgressDurationTV = ViewBindings.findChildViewById(rootView, id);
            if (sleepProgressDurationTV == null) {
                break missingId;
            }

            id = R.id.sleepTestProgressAssTV;
            TextView sleepTestProgressAssTV = ViewBindings.findChildViewById(rootView, id);
            if (sleepTestProgressAssTV == null) {
                break missingId;
            }

            id = R.id.sleepTestProgressCL;
            ConstraintLayout sleepTestProgressCL = ViewBindings.findChildViewById(rootView, id);
            if (sleepTestProgressCL == null) {
                break missingId;
            }

            id = R.id.sleepTestProgressSleepTV;
            TextView sleepTestProgressSleepTV = ViewBindings.findChildViewById(rootView, id);
            if (sleepTestProgressSleepTV == null) {
                break missingId;
            }

            id = R.id.testProgressContentCL;
            ConstraintLayout testProgressContentCL = ViewBindings.findChildViewById(rootView, id);
            if (testProgressContentCL == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, so binding a tree whose top view has another
            // class throws ClassCastException at this point.
            return new ActivitySleepTestProgressBinding((ConstraintLayout) rootView, check1, check2,
                    check3, descTV, greetingTV, homeBtn, progressBar, progressDescTV, progressLine,
                    sleepProgressDurationTV, sleepTestProgressAssTV, sleepTestProgressCL,
                    sleepTestProgressSleepTV, testProgressContentCL);
        }
        // getResourceName gives the full package:type/entry form, so the message names the missing
        // view exactly; it throws if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
