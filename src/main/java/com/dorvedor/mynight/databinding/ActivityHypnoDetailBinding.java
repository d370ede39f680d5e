/*
 * Collects the views of the hypnogram detail layout: a back image, a header container, a
 * CombinedChart and a nested binding for an included markers layout. inflate loads the layout and
 * delegates to bind. bind checks the four children in order and stops at the first missing one.
 * The nested binding is built only after the other three lookups succeed.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.dorvedor.mynight.R;

public final class ActivityHypnoDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final CombinedChart sleepChart;

    /**
     * Not a view but a second binding. It is created from the view found under R.id.sleep_markers,
     * so its fields belong to that included subtree.
     */
    @NonNull
    public final ItemLayoutSleepMarkersBinding sleepMarkers;

    private ActivityHypnoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIV, @NonNull ConstraintLayout header, @NonNull CombinedChart sleepChart, @NonNull ItemLayoutSleepMarkersBinding sleepMarkers) {
        this.rootView = rootView;
        this.backIV = backIV;
        this.header = header;
        this.sleepChart = sleepChart;
        this.sleepMarkers = sleepMarkers;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityHypnoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false during inflation, so the parent only provides layout params.
     * Setting attachToParent true requires a non-null parent for the later addView.
     */
    @NonNull
    public static ActivityHypnoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hypno_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHypnoDetailBinding bind(@NonNull View rootView) {
        int id = R.id.backIV;
        ImageView backIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backIV);
        if (backIV != null) {
            id = R.id.header;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.header);
            if (header != null) {
                id = R.id.sleepChart;
                CombinedChart sleepChart = (CombinedChart) ViewBindings.findChildViewById(rootView, R.id.sleepChart);
                if (sleepChart != null) {
                    id = R.id.sleep_markers;
                    // Kept as a plain View because it is handed to
                    // ItemLayoutSleepMarkersBinding.bind rather than stored. Anything that call
                    // throws propagates out of this method.
                    View sleep_markers = ViewBindings.findChildViewById(rootView, R.id.sleep_markers);
                    if (sleep_markers != null) {
                        return new ActivityHypnoDetailBinding((ConstraintLayout) rootView, backIV, header, sleepChart, ItemLayoutSleepMarkersBinding.bind(sleep_markers));
                    }
                }
            }
        }
        // Only reached when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
