/*
 * Binds the activity_cpap_nap layout to ten public fields under a ConstraintLayout root. These
 * include a LottieAnimationView from the Lottie library, a play/pause CheckBox inside a
 * FrameLayout, a framework Switch, a RelativeLayout stored as stopIV, and several text views.
 * inflate builds the tree and delegates to bind. bind resolves every child by id in declaration
 * order, and one missing view stops construction with a NullPointerException naming it.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvedor.mynight.R;

public final class ActivityCpapNapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alarmTitleTV;

    /**
     * Typed as LottieAnimationView, so callers can use that library's animation methods directly
     * without a cast.
     */
    @NonNull
    public final LottieAnimationView animLL;

    @NonNull
    public final TextView finishTV;

    /**
     * The CheckBox, the FrameLayout and the TextView are three separate fields; checked state
     * lives on playPauseCB alone.
     */
    @NonNull
    public final CheckBox playPauseCB;

    @NonNull
    public final FrameLayout playPauseFL;

    @NonNull
    public final TextView playPauseTV;

    /**
     * Uses android.widget.Switch from the framework, not a Material or AppCompat switch, so only
     * framework Switch methods are available on it.
     */
    @NonNull
    public final Switch smartAlarmSwitch;

    @NonNull
    public final TextView smartAlarmTV;

    /**
     * Typed as RelativeLayout, so callers get ViewGroup and RelativeLayout methods on it and no
     * image methods.
     */
    @NonNull
    public final RelativeLayout stopIV;

    @NonNull
    public final TextView timerTV;

    private ActivityCpapNapBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView alarmTitleTV, @NonNull LottieAnimationView animLL,
            @NonNull TextView finishTV, @NonNull CheckBox playPauseCB,
            @NonNull FrameLayout playPauseFL, @NonNull TextView playPauseTV,
            @NonNull Switch smartAlarmSwitch, @NonNull TextView smartAlarmTV,
            @NonNull RelativeLayout stopIV, @NonNull TextView timerTV) {
        this.rootView = rootView;
        this.alarmTitleTV = alarmTitleTV;
        this.animLL = animLL;
        this.finishTV = finishTV;
        this.playPauseCB = playPauseCB;
        this.playPauseFL = playPauseFL;
        this.playPauseTV = playPauseTV;
        this.smartAlarmSwitch = smartAlarmSwitch;
        this.smartAlarmTV = smartAlarmTV;
        this.stopIV = stopIV;
        this.timerTV = timerTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCpapNapBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCpapNapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attachment is deferred to addView, so bind
        // always works on the freshly inflated root.
        View root = inflater.inflate(R.layout.activity_cpap_nap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCpapNapBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.alarmTitleTV;
            TextView alarmTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (alarmTitleTV == null) {
                break missingId;
            }

            id = R.id.animLL;
            // The generic lookup casts at this assignment. If the layout element were not a
            // LottieAnimationView, this throws ClassCastException rather than taking the
            // missing-id path.
            LottieAnimationView animLL = ViewBindings.findChildViewById(rootView, id);
            if (animLL == null) {
                break missingId;
            }

            id = R.id.finishTV;
            TextView finishTV = ViewBindings.findChildViewById(rootView, id);
            if (finishTV == null) {
                break missingId;
            }

            id = R.id.playPauseCB;
            CheckBox playPauseCB = ViewBindings.findChildViewById(rootView, id);
            if (playPauseCB == null) {
                break missingId;
            }

            id = R.id.playPauseFL;
            FrameLayout playPauseFL = ViewBindings.findChildViewById(rootView, id);
            if (playPauseFL == null) {
                break missingId;
            }

            id = R.id.playPauseTV;
            TextView playPauseTV = ViewBindings.findChildViewById(rootView, id);
            if (playPauseTV == null) {
                break missingId;
            }

            id = R.id.smartAlarmSwitch;
            // The field type must match the layout element exactly or be a supertype of it;
            // changing the element to another switch class needs this type and the field changed
            // together.
            Switch smartAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
            if (smartAlarmSwitch == null) {
                break missingId;
            }

            id = R.id.smartAlarmTV;
            TextView smartAlarmTV = ViewBindings.findChildViewById(rootView, id);
            if (smartAlarmTV == null) {
                break missingId;
            }

            id = R.id.stopIV;
            // Found under this id regardless of the RelativeLayout's children, which this binding
            // does not expose.
            RelativeLayout stopIV = ViewBindings.findChildViewById(rootView, id);
            if (stopIV == null) {
                break missingId;
            }

            id = R.id.timerTV;
            TextView timerTV = ViewBindings.findChildViewById(rootView, id);
            if (timerTV == null) {
                break missingId;
            }

            // Reached only after all ten lookups return non-null, so every field of the new
            // binding is set.
            return new ActivityCpapNapBinding((ConstraintLayout) rootView, alarmTitleTV, animLL,
                    finishTV, playPauseCB, playPauseFL, playPauseTV, smartAlarmSwitch, smartAlarmTV,
                    stopIV, timerTV);
        }
        // For example, if every view through smartAlarmTV resolves but stopIV is missing, id holds
        // R.id.stopIV and the message names it; timerTV is not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
