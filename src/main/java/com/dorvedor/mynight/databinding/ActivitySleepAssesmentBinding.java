/*
 * Binds the activity_sleep_assesment layout and exposes two image views, a ConstraintLayout header
 * and a ViewPager2 as non-null fields. inflate creates the layout and passes its root to bind.
 * bind looks each view up by ID in field order and builds the binding only if all of them are
 * present; otherwise it throws with the name of the first missing ID. No included sub-layouts are
 * involved, so every field is a direct view reference.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvedor.mynight.R;

public final class ActivitySleepAssesmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Named exactly like its view ID R.id.SleepAssessHelp, uppercase first letter included, and
     * bind looks it up with that same ID.
     */
    @NonNull
    public final ImageView SleepAssessHelp;

    @NonNull
    public final ImageView sleepAssessBackBtn;

    /**
     * The header is a ConstraintLayout found as a descendant of the root, so it is a different
     * view from rootView even though both have that type.
     */
    @NonNull
    public final ConstraintLayout sleepAssessHeader;

    @NonNull
    public final ViewPager2 viewPager2;

    private ActivitySleepAssesmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView SleepAssessHelp,
            @NonNull ImageView sleepAssessBackBtn, @NonNull ConstraintLayout sleepAssessHeader,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.SleepAssessHelp = SleepAssessHelp;
        this.sleepAssessBackBtn = sleepAssessBackBtn;
        this.sleepAssessHeader = sleepAssessHeader;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySleepAssesmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepAssesmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so root is this layout's own top view; attaching to
        // parent, if requested, happens separately below.
        View root = inflater.inflate(R.layout.activity_sleep_assesment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepAssesmentBinding bind(@NonNull View rootView) {
        int id = R.id.SleepAssessHelp;
        ImageView SleepAssessHelp = ViewBindings.findChildViewById(rootView, R.id.SleepAssessHelp);
        if (SleepAssessHelp != null) {
            id = R.id.sleepAssessBackBtn;
            ImageView sleepAssessBackBtn = ViewBindings.findChildViewById(rootView, R.id.sleepAssessBackBtn);
            if (sleepAssessBackBtn != null) {
                id = R.id.sleepAssessHeader;
                ConstraintLayout sleepAssessHeader = ViewBindings.findChildViewById(rootView, R.id.sleepAssessHeader);
                if (sleepAssessHeader != null) {
                    id = R.id.viewPager2;
                    // ViewPager2 is looked up last, so if several views are missing, the exception
                    // names the earliest one in this chain rather than this one.
                    ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, R.id.viewPager2);
                    if (viewPager2 != null) {
                        return new ActivitySleepAssesmentBinding((ConstraintLayout) rootView, SleepAssessHelp,
                                sleepAssessBackBtn, sleepAssessHeader, viewPager2);
                    }
                }
            }
        }
        // id still holds the last ID attempted, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
