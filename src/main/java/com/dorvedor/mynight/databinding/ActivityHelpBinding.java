/*
 * Holds typed references to the views of the help screen layout, so callers reach them without
 * repeated lookups. Either inflate overload loads the layout and passes its root to bind. Callers
 * can also hand an already inflated root to bind directly. bind looks up each required child by ID
 * and builds the holder only when all of them exist, so a returned instance has every field set.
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

public final class ActivityHelpBinding implements ViewBinding {
    /**
     * The inflated root. bind casts it to ConstraintLayout, and getRoot returns it as that type
     * instead of a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView helpDoneTV;

    @NonNull
    public final TextView helpHeadingTitleTV;

    @NonNull
    public final TextView helpTV;

    @NonNull
    public final ConstraintLayout helpTitleCL;

    @NonNull
    public final TextView subTitleTV;

    /**
     * Private so that instances come only from bind, which passes a constructor argument only
     * after its lookup returned non-null.
     */
    private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helpDoneTV, @NonNull TextView helpHeadingTitleTV, @NonNull TextView helpTV, @NonNull ConstraintLayout helpTitleCL, @NonNull TextView subTitleTV) {
        this.rootView = rootView;
        this.helpDoneTV = helpDoneTV;
        this.helpHeadingTitleTV = helpHeadingTitleTV;
        this.helpTV = helpTV;
        this.helpTitleCL = helpTitleCL;
        this.subTitleTV = subTitleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * root by hand when asked. Passing attachToParent true therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Updates id before each lookup, so the exception names the first missing view. For example,
     * if helpDoneTV is found but helpHeadingTitleTV is not, id holds R.id.helpHeadingTitleTV and
     * the remaining three views are never searched.
     */
    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        int id = R.id.helpDoneTV;
        TextView helpDoneTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.helpDoneTV);
        if (helpDoneTV != null) {
            id = R.id.helpHeadingTitleTV;
            TextView helpHeadingTitleTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.helpHeadingTitleTV);
            if (helpHeadingTitleTV != null) {
                id = R.id.helpTV;
                TextView helpTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.helpTV);
                if (helpTV != null) {
                    id = R.id.helpTitleCL;
                    ConstraintLayout helpTitleCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.helpTitleCL);
                    if (helpTitleCL != null) {
                        id = R.id.subTitleTV;
                        TextView subTitleTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.subTitleTV);
                        if (subTitleTV != null) {
                            // The root must itself be a ConstraintLayout, or this cast throws
                            // ClassCastException after all five children were found.
                            return new ActivityHelpBinding((ConstraintLayout) rootView, helpDoneTV, helpHeadingTitleTV, helpTV, helpTitleCL, subTitleTV);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the stored id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
