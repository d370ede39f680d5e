/*
 * Wraps the microphone permission dialog layout: a title and two text views for the allow and
 * don't-allow choices, inside a ConstraintLayout root. The root is also exposed as microDialog.
 * inflate loads the layout and passes the root to bind. bind finds each required child and fails
 * on the first one absent.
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

import com.dorvedor.mynight.R;

public final class ActivityMicrophonePermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView allowTV;

    @NonNull
    public final TextView dontAllowTV;

    /**
     * Same object as rootView. bind uses the single cast root for both constructor arguments.
     */
    @NonNull
    public final ConstraintLayout microDialog;

    @NonNull
    public final TextView titleTV;

    private ActivityMicrophonePermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allowTV, @NonNull TextView dontAllowTV, @NonNull ConstraintLayout microDialog, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.allowTV = allowTV;
        this.dontAllowTV = dontAllowTV;
        this.microDialog = microDialog;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMicrophonePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the parent only supplies layout params. attachToParent true therefore
     * requires a non-null parent for the explicit addView.
     */
    @NonNull
    public static ActivityMicrophonePermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_microphone_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMicrophonePermissionBinding bind(@NonNull View rootView) {
        // id always holds the view being searched. For example, if allowTV is found but
        // dontAllowTV is not, the message names R.id.dontAllowTV.
        int id = R.id.allowTV;
        TextView allowTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.allowTV);
        if (allowTV != null) {
            id = R.id.dontAllowTV;
            TextView dontAllowTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.dontAllowTV);
            if (dontAllowTV != null) {
                ConstraintLayout microDialog = (ConstraintLayout) rootView;
                id = R.id.titleTV;
                TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTV);
                if (titleTV != null) {
                    return new ActivityMicrophonePermissionBinding(microDialog, allowTV, dontAllowTV, microDialog, titleTV);
                }
            }
        }
        // Only reached when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
