/*
 * Binds the recommendation screen: a close image, an explore image, a heading, title and
 * description texts, and a MaterialButton stored as laterTV. inflate loads the layout and hands
 * its root to bind. bind searches all six children in a fixed order and throws at the first
 * missing one. A returned instance therefore has every field set.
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

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivityMyRecommendationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIV;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final ImageView exploreIv;

    @NonNull
    public final TextView headTV;

    /**
     * Typed as MaterialButton. The cast in bind throws ClassCastException if the layout holds a
     * different view type under R.id.laterTV.
     */
    @NonNull
    public final MaterialButton laterTV;

    @NonNull
    public final TextView titleTv;

    private ActivityMyRecommendationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIV, @NonNull TextView descTv, @NonNull ImageView exploreIv, @NonNull TextView headTV, @NonNull MaterialButton laterTV, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIV = closeIV;
        this.descTv = descTv;
        this.exploreIv = exploreIv;
        this.headTV = headTV;
        this.laterTV = laterTV;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMyRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, so the parent only sets layout params. A true
     * attachToParent requires a non-null parent for the explicit addView.
     */
    @NonNull
    public static ActivityMyRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyRecommendationBinding bind(@NonNull View rootView) {
        int id = R.id.closeIV;
        ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
        if (closeIV != null) {
            id = R.id.desc_tv;
            TextView descTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc_tv);
            if (descTv != null) {
                id = R.id.explore_iv;
                ImageView exploreIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.explore_iv);
                if (exploreIv != null) {
                    id = R.id.headTV;
                    TextView headTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.headTV);
                    if (headTV != null) {
                        id = R.id.laterTV;
                        MaterialButton laterTV = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.laterTV);
                        if (laterTV != null) {
                            id = R.id.title_tv;
                            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_tv);
                            if (titleTv != null) {
                                // Runs after all six children are found. It still requires the
                                // root to be a ConstraintLayout, or the cast throws.
                                return new ActivityMyRecommendationBinding((ConstraintLayout) rootView, closeIV, descTv, exploreIv, headTV, laterTV, titleTv);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the six lookups returned null. The id is converted to its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
