/*
 * Binds the activity_snoring_detail_view layout: a divider, an included tab header, two TextViews
 * and a list. bind finds each by id in that order and, for the header, passes the found view to
 * LayoutSleepTabHeaderBinding.bind so its children are checked as well. The object is built only
 * when every step succeeds, and the fields never change after that. The layout shares the
 * dividerLine and sleep_tab_header ids with activity_snore, but each binding reads only its own
 * tree.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ActivitySnoringDetailViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerLine;

    /**
     * A nested binding for the included header, not the header view itself; its root is the view
     * with id sleep_tab_header.
     */
    @NonNull
    public final LayoutSleepTabHeaderBinding sleepTabHeader;

    /**
     * txtCpap and txtNasalMask are separate TextViews found by their own ids; txtCpap is checked
     * first, so it is named when both are missing.
     */
    @NonNull
    public final TextView txtCpap;

    @NonNull
    public final TextView txtNasalMask;

    /**
     * Found through the id waves_rv; the field name differs, so search the layout for the
     * underscored id.
     */
    @NonNull
    public final RecyclerView wavesRv;

    private ActivitySnoringDetailViewBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull View dividerLine,
                                             @NonNull LayoutSleepTabHeaderBinding sleepTabHeader,
                                             @NonNull TextView txtCpap, @NonNull TextView txtNasalMask,
                                             @NonNull RecyclerView wavesRv) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.sleepTabHeader = sleepTabHeader;
        this.txtCpap = txtCpap;
        this.txtNasalMask = txtNasalMask;
        this.wavesRv = wavesRv;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySnoringDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySnoringDetailViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is this layout's root; the parent only
        // supplies layout params, and attaching with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_snoring_detail_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySnoringDetailViewBinding bind(@NonNull View rootView) {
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
            // Runs before txtCpap is looked up, so a missing view inside the header is reported by
            // the nested binding's exception, not by the message below.
            LayoutSleepTabHeaderBinding binding_sleepTabHeader = LayoutSleepTabHeaderBinding.bind(sleepTabHeader);

            id = R.id.txtCpap;
            TextView txtCpap = ViewBindings.findChildViewById(rootView, id);
            if (txtCpap == null) {
                break missingId;
            }

            id = R.id.txtNasalMask;
            TextView txtNasalMask = ViewBindings.findChildViewById(rootView, id);
            if (txtNasalMask == null) {
                break missingId;
            }

            id = R.id.waves_rv;
            RecyclerView wavesRv = ViewBindings.findChildViewById(rootView, id);
            if (wavesRv == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout at the top of the tree; otherwise it throws
            // ClassCastException even after all lookups succeed.
            return new ActivitySnoringDetailViewBinding((ConstraintLayout) rootView, dividerLine,
                    binding_sleepTabHeader, txtCpap, txtNasalMask, wavesRv);
        }
        // id is left at the failed lookup's value, so the resource name, and with it the message,
        // identifies that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
