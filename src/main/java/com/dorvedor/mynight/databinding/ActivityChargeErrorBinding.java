/*
 * Binds the activity_charge_error layout, an image, a message text and an ok text under a
 * ConstraintLayout root, to public fields. inflate creates the tree and passes it to bind. bind
 * looks up the three views in order and builds the binding only when all are present.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ActivityChargeErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set once by the constructor; the binding holds references but
     * does not own the views' state.
     */
    @NonNull
    public final ImageView connectorImg;

    @NonNull
    public final TextView connectorTV;

    @NonNull
    public final TextView okTV;

    private ActivityChargeErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView connectorImg, @NonNull TextView connectorTV,
            @NonNull TextView okTV) {
        this.rootView = rootView;
        this.connectorImg = connectorImg;
        this.connectorTV = connectorTV;
        this.okTV = okTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChargeErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets one path serve both cases: the optional addView attaches the root,
        // and bind always receives that root.
        View root = inflater.inflate(R.layout.activity_charge_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeErrorBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.connectorImg;
            // Each lookup writes id first, so the throw below knows which view failed without
            // separate bookkeeping per field.
            ImageView connectorImg = ViewBindings.findChildViewById(rootView, id);
            if (connectorImg == null) {
                break missingId;
            }

            id = R.id.connectorTV;
            TextView connectorTV = ViewBindings.findChildViewById(rootView, id);
            if (connectorTV == null) {
                break missingId;
            }

            id = R.id.okTV;
            TextView okTV = ViewBindings.findChildViewById(rootView, id);
            if (okTV == null) {
                break missingId;
            }

            // rootView is cast, not searched for, because it is the top element itself; a
            // non-ConstraintLayout root throws ClassCastException here.
            return new ActivityChargeErrorBinding((ConstraintLayout) rootView, connectorImg,
                    connectorTV, okTV);
        }
        // For example, with connectorImg present and connectorTV missing, the message names
        // connectorTV and okTV is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
