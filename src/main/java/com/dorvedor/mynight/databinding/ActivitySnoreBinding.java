/*
 * Binds the activity_snore layout, whose content is a divider, a list and an included header. bind
 * finds the divider, then the header's root view, which it passes to
 * LayoutSleepTabHeaderBinding.bind so the header's own children are checked and wrapped. Only
 * after that does it find the list and build the object. A failure in any step, including the
 * nested bind, stops the whole binding.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ActivitySnoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View dividerLine;

    /**
     * Holds a nested binding rather than a view; the header's children are reached through it, and
     * its root is the view found by sleep_tab_header.
     */
    @NonNull
    public final LayoutSleepTabHeaderBinding sleepTabHeader;

    @NonNull
    public final RecyclerView snoreRV;

    private ActivitySnoreBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
                                 @NonNull LayoutSleepTabHeaderBinding sleepTabHeader,
                                 @NonNull RecyclerView snoreRV) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.sleepTabHeader = sleepTabHeader;
        this.snoreRV = snoreRV;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySnoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySnoreBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root; a true attachToParent then
        // adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_snore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySnoreBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            id = R.id.dividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.sleep_tab_header;
            View sleepTabHeader = ViewBindings.findChildViewById(rootView, id);
            if (sleepTabHeader == null) {
                break missingId;
            }
            // The nested bind checks the header's own views and throws its own exception if one is
            // missing, so snoreRV is never looked up in that case.
            LayoutSleepTabHeaderBinding binding_sleepTabHeader = LayoutSleepTabHeaderBinding.bind(sleepTabHeader);

            id = R.id.snoreRV;
            RecyclerView snoreRV = ViewBindings.findChildViewById(rootView, id);
            if (snoreRV == null) {
                break missingId;
            }

            // The ConstraintLayout cast fails with ClassCastException if the bound tree has a
            // different top view.
            return new ActivitySnoreBinding((ConstraintLayout) rootView, dividerLine,
                    binding_sleepTabHeader, snoreRV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
