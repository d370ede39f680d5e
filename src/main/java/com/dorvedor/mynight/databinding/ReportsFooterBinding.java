/*
 * Binds the reports_footer layout, whose root is itself one of the exposed fields. inflate creates
 * the tree and can attach it to a parent, then calls bind. bind checks three text views by id and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class ReportsFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind casts the root itself rather than looking this
     * view up by id.
     */
    @NonNull
    public final ConstraintLayout reportCl;

    @NonNull
    public final TextView reportsFooterDuration;

    @NonNull
    public final TextView reportsFooterPercent;

    @NonNull
    public final TextView reportsFooterTitle;

    private ReportsFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout reportCl,
            @NonNull TextView reportsFooterDuration, @NonNull TextView reportsFooterPercent,
            @NonNull TextView reportsFooterTitle) {
        this.rootView = rootView;
        this.reportCl = reportCl;
        this.reportsFooterDuration = reportsFooterDuration;
        this.reportsFooterPercent = reportsFooterPercent;
        this.reportsFooterTitle = reportsFooterTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout params; attachment is left to addView so it
        // happens exactly once.
        View root = inflater.inflate(R.layout.reports_footer, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportsFooterBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException even if all ids exist.
        ConstraintLayout reportCl = (ConstraintLayout) rootView;

        // After a break, this still holds the id whose lookup failed, and that id is the one
        // reported.
        int id;
        missingId: {
            id = R.id.reportsFooterDuration;
            TextView reportsFooterDuration = ViewBindings.findChildViewById(rootView, id);
            if (reportsFooterDuration == null) {
                break missingId;
            }

            id = R.id.reportsFooterPercent;
            TextView reportsFooterPercent = ViewBindings.findChildViewById(rootView, id);
            if (reportsFooterPercent == null) {
                break missingId;
            }

            id = R.id.reportsFooterTitle;
            TextView reportsFooterTitle = ViewBindings.findChildViewById(rootView, id);
            if (reportsFooterTitle == null) {
                break missingId;
            }

            // rootView and reportCl are passed as two arguments but refer to one view.
            return new ReportsFooterBinding((ConstraintLayout) rootView, reportCl, reportsFooterDuration,
                    reportsFooterPercent, reportsFooterTitle);
        }
        // Reached only through a break, so id is the first of the three lookups that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
