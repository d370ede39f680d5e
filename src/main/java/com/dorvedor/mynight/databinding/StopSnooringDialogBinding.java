/*
 * Binds the stop_snooring_dialog layout, whose root is a ConstraintLayout, to its two Material
 * buttons and two text views. Both inflate overloads finish in bind, which finds all four children
 * in order before calling the private constructor. If any child is missing, bind throws, so a
 * returned binding never holds a null field.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class StopSnooringDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton continueSnooringBTN;

    @NonNull
    public final MaterialButton stopSnooringBTN;

    @NonNull
    public final TextView stopSnooringDescTV;

    @NonNull
    public final TextView stopSnooringTitleTV;

    private StopSnooringDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton continueSnooringBTN, @NonNull MaterialButton stopSnooringBTN,
            @NonNull TextView stopSnooringDescTV, @NonNull TextView stopSnooringTitleTV) {
        this.rootView = rootView;
        this.continueSnooringBTN = continueSnooringBTN;
        this.stopSnooringBTN = stopSnooringBTN;
        this.stopSnooringDescTV = stopSnooringDescTV;
        this.stopSnooringTitleTV = stopSnooringTitleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopSnooringDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither attached nor given parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopSnooringDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed but attach stays false so the inflater can build layout params from the
        // root's attributes; attachToParent true then requires a non-null parent because addView
        // is called on it.
        final View root = inflater.inflate(R.layout.stop_snooring_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopSnooringDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is stored before its lookup, so a break leaves the first missing ID in id. For
        // example, if continueSnooringBTN is found but stopSnooringBTN is not, the message names
        // stopSnooringBTN and neither text view is searched.
        missingId: {
            id = R.id.continueSnooringBTN;
            MaterialButton continueSnooringBTN = ViewBindings.findChildViewById(rootView, id);
            if (continueSnooringBTN == null) {
                break missingId;
            }

            id = R.id.stopSnooringBTN;
            MaterialButton stopSnooringBTN = ViewBindings.findChildViewById(rootView, id);
            if (stopSnooringBTN == null) {
                break missingId;
            }

            id = R.id.stopSnooringDescTV;
            TextView stopSnooringDescTV = ViewBindings.findChildViewById(rootView, id);
            if (stopSnooringDescTV == null) {
                break missingId;
            }

            id = R.id.stopSnooringTitleTV;
            TextView stopSnooringTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (stopSnooringTitleTV == null) {
                break missingId;
            }

            // Casting assumes a ConstraintLayout root; any other type throws a ClassCastException
            // here.
            return new StopSnooringDialogBinding((ConstraintLayout) rootView, continueSnooringBTN,
                    stopSnooringBTN, stopSnooringDescTV, stopSnooringTitleTV);
        }
        // Only a break reaches this line; the resource name replaces the bare number in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
