/*
 * Binds the sleep_routine_frag layout, whose root is a ConstraintLayout, to typed references for
 * two time pickers with their labels and containers, a close image button and a Material save
 * button. Inflating and binding follow one path: inflate builds the tree, bind checks all eight
 * child IDs in order, and only then does the private constructor run. Any missing ID ends the
 * process with an exception, so a returned binding has no null fields.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class SleepRoutineFragBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bedtimeCL;

    @NonNull
    public final TimePicker bedtimePicker;

    @NonNull
    public final TextView bedtimeTV;

    @NonNull
    public final ImageButton sleepRoutineCloseIV;

    @NonNull
    public final MaterialButton sleepRoutineSaveBTN;

    @NonNull
    public final ConstraintLayout wakeupCL;

    @NonNull
    public final TimePicker wakeuptimePicker;

    @NonNull
    public final TextView wakeuptimeTV;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private SleepRoutineFragBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bedtimeCL, @NonNull TimePicker bedtimePicker,
            @NonNull TextView bedtimeTV, @NonNull ImageButton sleepRoutineCloseIV,
            @NonNull MaterialButton sleepRoutineSaveBTN, @NonNull ConstraintLayout wakeupCL,
            @NonNull TimePicker wakeuptimePicker, @NonNull TextView wakeuptimeTV) {
        this.rootView = rootView;
        this.bedtimeCL = bedtimeCL;
        this.bedtimePicker = bedtimePicker;
        this.bedtimeTV = bedtimeTV;
        this.sleepRoutineCloseIV = sleepRoutineCloseIV;
        this.sleepRoutineSaveBTN = sleepRoutineSaveBTN;
        this.wakeupCL = wakeupCL;
        this.wakeuptimePicker = wakeuptimePicker;
        this.wakeuptimeTV = wakeuptimeTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepRoutineFragBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout params are not derived from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepRoutineFragBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater derive layout params from
        // the root's attributes, and attaching is left to the check below; attachToParent true
        // requires a non-null parent because addView is called on it.
        final View root = inflater.inflate(R.layout.sleep_routine_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepRoutineFragBinding bind(@NonNull View rootView) {
        int id;
        // The ID is written to id before each search, so a break carries the first missing ID in
        // check order to the throw. For example, if both bedtime views and the close button are
        // present but sleepRoutineSaveBTN is absent, the message names sleepRoutineSaveBTN and the
        // three wakeup lookups are skipped.
        missingId: {
            id = R.id.bedtimeCL;
            ConstraintLayout bedtimeCL = ViewBindings.findChildViewById(rootView, id);
            if (bedtimeCL == null) {
                break missingId;
            }

            id = R.id.bedtimePicker;
            TimePicker bedtimePicker = ViewBindings.findChildViewById(rootView, id);
            if (bedtimePicker == null) {
                break missingId;
            }

            id = R.id.bedtimeTV;
            TextView bedtimeTV = ViewBindings.findChildViewById(rootView, id);
            if (bedtimeTV == null) {
                break missingId;
            }

            id = R.id.sleepRoutineCloseIV;
            ImageButton sleepRoutineCloseIV = ViewBindings.findChildViewById(rootView, id);
            if (sleepRoutineCloseIV == null) {
                break missingId;
            }

            id = R.id.sleepRoutineSaveBTN;
            MaterialButton sleepRoutineSaveBTN = ViewBindings.findChildViewById(rootView, id);
            if (sleepRoutineSaveBTN == null) {
                break missingId;
            }

            id = R.id.wakeupCL;
            ConstraintLayout wakeupCL = ViewBindings.findChildViewById(rootView, id);
            if (wakeupCL == null) {
                break missingId;
            }

            id = R.id.wakeuptimePicker;
            TimePicker wakeuptimePicker = ViewBindings.findChildViewById(rootView, id);
            if (wakeuptimePicker == null) {
                break missingId;
            }

            id = R.id.wakeuptimeTV;
            TextView wakeuptimeTV = ViewBindings.findChildViewById(rootView, id);
            if (wakeuptimeTV == null) {
                break missingId;
            }

            // Casting assumes a ConstraintLayout root; any other root type throws a
            // ClassCastException here.
            return new SleepRoutineFragBinding((ConstraintLayout) rootView, bedtimeCL, bedtimePicker,
                    bedtimeTV, sleepRoutineCloseIV, sleepRoutineSaveBTN, wakeupCL, wakeuptimePicker,
                    wakeuptimeTV);
        }
        // Only reached by a break; the resource name makes the message readable instead of a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
