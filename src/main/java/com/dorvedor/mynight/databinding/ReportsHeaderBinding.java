/*
 * Binds the reports_header layout to eleven named child views under a ConstraintLayout root. The
 * inflate methods create the tree from the layout resource and can attach it, then hand it to
 * bind. bind searches for each id in a fixed order. It builds the binding only when every id is
 * found; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ReportsHeaderBinding implements ViewBinding {
    /**
     * The view passed to bind; getRoot hands back this same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView hTv;

    @NonNull
    public final TextView inBedTimeTv;

    @NonNull
    public final TextView inBedTitleTv;

    @NonNull
    public final TextView mTv;

    @NonNull
    public final TextView sleepHourTv;

    @NonNull
    public final TextView sleepMinutesTv;

    /**
     * Declared as a RelativeLayout, and bind requires the view found under this id to be one.
     */
    @NonNull
    public final RelativeLayout sleepRv;

    @NonNull
    public final TextView sleepTitleTv;

    @NonNull
    public final TextView wakeUpTimeTv;

    @NonNull
    public final TextView wakeUpTitleTv;

    /**
     * Only bind calls this, after it has checked each view for null.
     */
    private ReportsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTv, @NonNull TextView hTv,
            @NonNull TextView inBedTimeTv, @NonNull TextView inBedTitleTv, @NonNull TextView mTv,
            @NonNull TextView sleepHourTv, @NonNull TextView sleepMinutesTv, @NonNull RelativeLayout sleepRv,
            @NonNull TextView sleepTitleTv, @NonNull TextView wakeUpTimeTv, @NonNull TextView wakeUpTitleTv) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.hTv = hTv;
        this.inBedTimeTv = inBedTimeTv;
        this.inBedTitleTv = inBedTitleTv;
        this.mTv = mTv;
        this.sleepHourTv = sleepHourTv;
        this.sleepMinutesTv = sleepMinutesTv;
        this.sleepRv = sleepRv;
        this.sleepTitleTv = sleepTitleTv;
        this.wakeUpTimeTv = wakeUpTimeTv;
        this.wakeUpTitleTv = wakeUpTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards a null parent and false, so the returned root is detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so that addView below is the only place the root joins a
        // parent.
        View root = inflater.inflate(R.layout.reports_header, parent, false);
        if (attachToParent) {
            // When true, parent must be non-null, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportsHeaderBinding bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves it holding the id that was not found.
        int id;
        // A break from any check below skips the return and goes to the error path after the
        // block.
        missingId: {
            // The lookups start at date_tv; if it and h_tv exist but in_bed_time_tv does not, the
            // third check breaks and that name is reported.
            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.h_tv;
            TextView hTv = ViewBindings.findChildViewById(rootView, id);
            if (hTv == null) {
                break missingId;
            }

            id = R.id.in_bed_time_tv;
            TextView inBedTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (inBedTimeTv == null) {
                break missingId;
            }

            id = R.id.in_bed_title_tv;
            TextView inBedTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (inBedTitleTv == null) {
                break missingId;
            }

            id = R.id.m_tv;
            TextView mTv = ViewBindings.findChildViewById(rootView, id);
            if (mTv == null) {
                break missingId;
            }

            id = R.id.sleep_hour_tv;
            TextView sleepHourTv = ViewBindings.findChildViewById(rootView, id);
            if (sleepHourTv == null) {
                break missingId;
            }

            id = R.id.sleep_minutes_tv;
            TextView sleepMinutesTv = ViewBindings.findChildViewById(rootView, id);
            if (sleepMinutesTv == null) {
                break missingId;
            }

            // The RelativeLayout is looked up and null-checked like the text views; a view of
            // another type under this id fails the generic assignment with ClassCastException.
            id = R.id.sleep_rv;
            RelativeLayout sleepRv = ViewBindings.findChildViewById(rootView, id);
            if (sleepRv == null) {
                break missingId;
            }

            id = R.id.sleep_title_tv;
            TextView sleepTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (sleepTitleTv == null) {
                break missingId;
            }

            id = R.id.wake_up_time_tv;
            TextView wakeUpTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (wakeUpTimeTv == null) {
                break missingId;
            }

            // This is the final lookup; passing it means all eleven children are present.
            id = R.id.wake_up_title_tv;
            TextView wakeUpTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (wakeUpTitleTv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only now, after every lookup has succeeded.
            return new ReportsHeaderBinding((ConstraintLayout) rootView, dateTv, hTv, inBedTimeTv, inBedTitleTv, mTv,
                    sleepHourTv, sleepMinutesTv, sleepRv, sleepTitleTv, wakeUpTimeTv, wakeUpTitleTv);
        }
        // Resolves the int id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
