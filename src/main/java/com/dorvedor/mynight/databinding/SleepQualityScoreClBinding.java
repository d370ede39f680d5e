/*
 * Binds the sleep_quality_score_cl layout, whose root is a ConstraintLayout, to typed references
 * for its images, guideline, seek bar, text views and nested layouts. The inflate overloads and
 * bind share one path: inflate builds the view tree and bind checks each child ID in a fixed order
 * before calling the private constructor. The root is exposed twice, through getRoot and through
 * sleepQualityScoreCl, and both refer to the same object. Construction succeeds only when all ten
 * looked-up children exist.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class SleepQualityScoreClBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView SleepDummyIV;

    @NonNull
    public final Guideline guidelineSeventyFive;

    /**
     * Holds the same object as rootView, because bind assigns the root itself here instead of
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout sleepQualityScoreCl;

    @NonNull
    public final ConstraintLayout sleepQualityScoreClContainer;

    @NonNull
    public final TextView sleepQualityScoreClNoLevel;

    @NonNull
    public final TextView sleepQualityTV;

    @NonNull
    public final SeekBar sleepQuantityPB;

    @NonNull
    public final TextView sleepQuantityTitleTV;

    @NonNull
    public final ImageView staticIv;

    @NonNull
    public final TextView targetCountTV;

    @NonNull
    public final TextView targetDescTV;

    @NonNull
    public final ConstraintLayout wrapperProgressBarCl;

    private SleepQualityScoreClBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView SleepDummyIV, @NonNull Guideline guidelineSeventyFive,
            @NonNull ConstraintLayout sleepQualityScoreCl,
            @NonNull ConstraintLayout sleepQualityScoreClContainer,
            @NonNull TextView sleepQualityScoreClNoLevel, @NonNull TextView sleepQualityTV,
            @NonNull SeekBar sleepQuantityPB, @NonNull TextView sleepQuantityTitleTV,
            @NonNull ImageView staticIv, @NonNull TextView targetCountTV, @NonNull TextView targetDescTV,
            @NonNull ConstraintLayout wrapperProgressBarCl) {
        this.rootView = rootView;
        this.SleepDummyIV = SleepDummyIV;
        this.guidelineSeventyFive = guidelineSeventyFive;
        this.sleepQualityScoreCl = sleepQualityScoreCl;
        this.sleepQualityScoreClContainer = sleepQualityScoreClContainer;
        this.sleepQualityScoreClNoLevel = sleepQualityScoreClNoLevel;
        this.sleepQualityTV = sleepQualityTV;
        this.sleepQuantityPB = sleepQuantityPB;
        this.sleepQuantityTitleTV = sleepQuantityTitleTV;
        this.staticIv = staticIv;
        this.targetCountTV = targetCountTV;
        this.targetDescTV = targetDescTV;
        this.wrapperProgressBarCl = wrapperProgressBarCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepQualityScoreClBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached, with no parent available to build its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepQualityScoreClBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // root's attributes, while attaching is done separately below; attachToParent true with a
        // null parent fails at addView.
        final View root = inflater.inflate(R.layout.sleep_quality_score_cl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepQualityScoreClBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup first writes its ID to id, so breaking out of this block carries the first
        // missing ID in check order to the throw. For example, if SleepDummyIV and
        // guideline_seventy_five are found but sleep_quality_score_cl_container is absent, the
        // error names that container and the seven later lookups never run.
        missingId: {
            id = R.id.SleepDummyIV;
            ImageView SleepDummyIV = ViewBindings.findChildViewById(rootView, id);
            if (SleepDummyIV == null) {
                break missingId;
            }

            id = R.id.guideline_seventy_five;
            Guideline guidelineSeventyFive = ViewBindings.findChildViewById(rootView, id);
            if (guidelineSeventyFive == null) {
                break missingId;
            }

            // No lookup and no null check happen here, and id keeps the guideline ID; if the root
            // is not a ConstraintLayout, this cast throws a ClassCastException before any later
            // lookup.
            ConstraintLayout sleepQualityScoreCl = (ConstraintLayout) rootView;

            id = R.id.sleep_quality_score_cl_container;
            ConstraintLayout sleepQualityScoreClContainer = ViewBindings.findChildViewById(rootView, id);
            if (sleepQualityScoreClContainer == null) {
                break missingId;
            }

            id = R.id.sleep_quality_score_cl_no_level;
            TextView sleepQualityScoreClNoLevel = ViewBindings.findChildViewById(rootView, id);
            if (sleepQualityScoreClNoLevel == null) {
                break missingId;
            }

            id = R.id.sleepQualityTV;
            TextView sleepQualityTV = ViewBindings.findChildViewById(rootView, id);
            if (sleepQualityTV == null) {
                break missingId;
            }

            id = R.id.sleepQuantityPB;
            SeekBar sleepQuantityPB = ViewBindings.findChildViewById(rootView, id);
            if (sleepQuantityPB == null) {
                break missingId;
            }

            id = R.id.sleepQuantityTitleTV;
            TextView sleepQuantityTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (sleepQuantityTitleTV == null) {
                break missingId;
            }

            id = R.id.static_iv;
            ImageView staticIv = ViewBindings.findChildViewById(rootView, id);
            if (staticIv == null) {
                break missingId;
            }

            id = R.id.targetCountTV;
            TextView targetCountTV = ViewBindings.findChildViewById(rootView, id);
            if (targetCountTV == null) {
                break missingId;
            }

            id = R.id.targetDescTV;
            TextView targetDescTV = ViewBindings.findChildViewById(rootView, id);
            if (targetDescTV == null) {
                break missingId;
            }

            id = R.id.wrapper_progress_bar_cl;
            ConstraintLayout wrapperProgressBarCl = ViewBindings.findChildViewById(rootView, id);
            if (wrapperProgressBarCl == null) {
                break missingId;
            }

            // The root is cast again and passed both as rootView and as sleepQualityScoreCl, so
            // the two fields stay identical.
            return new SleepQualityScoreClBinding((ConstraintLayout) rootView, SleepDummyIV,
                    guidelineSeventyFive, sleepQualityScoreCl, sleepQualityScoreClContainer,
                    sleepQualityScoreClNoLevel, sleepQualityTV, sleepQuantityPB, sleepQuantityTitleTV,
                    staticIv, targetCountTV, targetDescTV, wrapperProgressBarCl);
        }
        // Only a break reaches this line; getResourceName converts the numeric ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
