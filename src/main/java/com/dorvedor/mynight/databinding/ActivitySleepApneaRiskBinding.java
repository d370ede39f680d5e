/*
 * Binds the activity_sleep_apnea_risk layout to typed fields: a header taken from the included
 * layout's own binding, two text views and a scroll view. inflate builds the layout and delegates
 * to bind. bind checks each required ID in turn and either returns a fully populated instance or
 * throws, naming the first ID it could not find.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ActivitySleepApneaRiskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding for the included header, created in bind by ActivityHeaderBinding.bind.
     * The header's children are reached through this object, not as views of this layout.
     */
    @NonNull
    public final ActivityHeaderBinding activityHeader;

    @NonNull
    public final TextView longDesc;

    @NonNull
    public final TextView dorvedorLink;

    @NonNull
    public final ScrollView scrollView;

    private ActivitySleepApneaRiskBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActivityHeaderBinding activityHeader, @NonNull TextView longDesc, @NonNull TextView dorvedorLink,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.activityHeader = activityHeader;
        this.longDesc = longDesc;
        this.dorvedorLink = dorvedorLink;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySleepApneaRiskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepApneaRiskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false in this call, so root is the inflated layout itself. A parent,
        // if given, only supplies LayoutParams until the addView below.
        View root = inflater.inflate(R.layout.activity_sleep_apnea_risk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepApneaRiskBinding bind(@NonNull View rootView) {
        // The lookup order decides which ID the exception reports: the header first, then the two
        // text views, then the scroll view.
        int id = R.id.activity_header;
        View activityHeader = ViewBindings.findChildViewById(rootView, R.id.activity_header);
        if (activityHeader != null) {
            // A failure inside the header layout is raised by ActivityHeaderBinding.bind here,
            // before long_desc is looked up.
            ActivityHeaderBinding binding_activityHeader = ActivityHeaderBinding.bind(activityHeader);
            id = R.id.long_desc;
            TextView longDesc = ViewBindings.findChildViewById(rootView, R.id.long_desc);
            if (longDesc != null) {
                id = R.id.dorvedor_link;
                TextView dorvedorLink = ViewBindings.findChildViewById(rootView, R.id.dorvedor_link);
                if (dorvedorLink != null) {
                    id = R.id.scroll_view;
                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
                    if (scrollView != null) {
                        // Reached only when all four lookups succeeded; the cast fails if the
                        // layout's top view is not a ConstraintLayout.
                        return new ActivitySleepApneaRiskBinding((ConstraintLayout) rootView, binding_activityHeader, longDesc, dorvedorLink, scrollView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
