/*
 * Binds the results_frag layout, whose root is a ScrollView, to a RecyclerView, a CardView and two
 * text views. inflate builds the tree and can attach it to a parent before calling bind. bind
 * looks up the four ids in order and returns a binding only if all are found. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ResultsFragBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so getRoot returns that type, and bind needs the passed root to be one.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Only the view is bound here; nothing in this class gives it an adapter or a layout manager.
     */
    @NonNull
    public final RecyclerView benchmarkRV;

    @NonNull
    public final TextView myHistoryTV;

    @NonNull
    public final CardView newBenchmarkCV;

    @NonNull
    public final TextView noDataTV;

    private ResultsFragBinding(@NonNull ScrollView rootView, @NonNull RecyclerView benchmarkRV,
            @NonNull TextView myHistoryTV, @NonNull CardView newBenchmarkCV, @NonNull TextView noDataTV) {
        this.rootView = rootView;
        this.benchmarkRV = benchmarkRV;
        this.myHistoryTV = myHistoryTV;
        this.newBenchmarkCV = newBenchmarkCV;
        this.noDataTV = noDataTV;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultsFragBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultsFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed here so that the root joins a parent only through addView below.
        View root = inflater.inflate(R.layout.results_frag, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultsFragBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup, so after a break it names the missing view.
        int id;
        missingId: {
            // The checks run in declaration order; if benchmarkRV is absent, the error names it
            // even when other ids are also absent.
            id = R.id.benchmarkRV;
            RecyclerView benchmarkRV = ViewBindings.findChildViewById(rootView, id);
            if (benchmarkRV == null) {
                break missingId;
            }

            id = R.id.myHistoryTV;
            TextView myHistoryTV = ViewBindings.findChildViewById(rootView, id);
            if (myHistoryTV == null) {
                break missingId;
            }

            id = R.id.newBenchmarkCV;
            CardView newBenchmarkCV = ViewBindings.findChildViewById(rootView, id);
            if (newBenchmarkCV == null) {
                break missingId;
            }

            // This is the last required view, so passing this check leads straight to the return.
            id = R.id.noDataTV;
            TextView noDataTV = ViewBindings.findChildViewById(rootView, id);
            if (noDataTV == null) {
                break missingId;
            }

            // The ScrollView cast comes after the lookups, so a wrong root type shows up as
            // ClassCastException only when all four children exist.
            return new ResultsFragBinding((ScrollView) rootView, benchmarkRV, myHistoryTV, newBenchmarkCV, noDataTV);
        }
        // Reached only by a break, and id is the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
