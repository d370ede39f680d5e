/*
 * Binds the activity_sleep_cart layout: an included header wrapped in ActivityHeaderBinding, a
 * button, a Material card, an image view and three text views. Callers get an instance from
 * inflate, which inflates that layout unattached and then optionally adds it to a parent, or from
 * bind on an existing root. bind fetches the views in a fixed order and builds the header binding
 * as soon as the header's root is found. It throws a NullPointerException naming the first ID it
 * cannot resolve.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorvedor.mynight.R;

public final class ActivitySleepCartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a view. The header's own children are reached through it, and
     * it is the same ActivityHeaderBinding type that ActivitySleepApneaRiskBinding uses.
     */
    @NonNull
    public final ActivityHeaderBinding activityHeader;

    @NonNull
    public final Button addBtn;

    /**
     * MaterialCardView comes from the Material Components library. bind requires it to exist under
     * the root like any other view.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView learnMoreButton;

    /**
     * Declared as AppCompatImageView, so the view with ID sleep_iv is used as that type.
     */
    @NonNull
    public final AppCompatImageView sleepIv;

    @NonNull
    public final TextView sleepTagFooterTv;

    @NonNull
    public final TextView sleepTagHeaderTv;

    private ActivitySleepCartBinding(@NonNull ConstraintLayout rootView, @NonNull ActivityHeaderBinding activityHeader,
            @NonNull Button addBtn, @NonNull MaterialCardView cardView, @NonNull TextView learnMoreButton,
            @NonNull AppCompatImageView sleepIv, @NonNull TextView sleepTagFooterTv,
            @NonNull TextView sleepTagHeaderTv) {
        this.rootView = rootView;
        this.activityHeader = activityHeader;
        this.addBtn = addBtn;
        this.cardView = cardView;
        this.learnMoreButton = learnMoreButton;
        this.sleepIv = sleepIv;
        this.sleepTagFooterTv = sleepTagFooterTv;
        this.sleepTagHeaderTv = sleepTagHeaderTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySleepCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root. The parent argument only
        // lets the inflater create LayoutParams that fit that parent.
        View root = inflater.inflate(R.layout.activity_sleep_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepCartBinding bind(@NonNull View rootView) {
        int id = R.id.activity_header;
        View activityHeader = ViewBindings.findChildViewById(rootView, R.id.activity_header);
        if (activityHeader != null) {
            // If the header layout lacks one of its own views, ActivityHeaderBinding.bind throws
            // here, before add_btn or anything after it is checked.
            ActivityHeaderBinding binding_activityHeader = ActivityHeaderBinding.bind(activityHeader);
            id = R.id.add_btn;
            Button addBtn = ViewBindings.findChildViewById(rootView, R.id.add_btn);
            if (addBtn != null) {
                id = R.id.card_view;
                MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.card_view);
                if (cardView != null) {
                    id = R.id.learnMoreButton;
                    TextView learnMoreButton = ViewBindings.findChildViewById(rootView, R.id.learnMoreButton);
                    if (learnMoreButton != null) {
                        id = R.id.sleep_iv;
                        AppCompatImageView sleepIv = ViewBindings.findChildViewById(rootView, R.id.sleep_iv);
                        if (sleepIv != null) {
                            id = R.id.sleep_tag_footer_tv;
                            TextView sleepTagFooterTv = ViewBindings.findChildViewById(rootView, R.id.sleep_tag_footer_tv);
                            if (sleepTagFooterTv != null) {
                                id = R.id.sleep_tag_header_tv;
                                TextView sleepTagHeaderTv = ViewBindings.findChildViewById(rootView, R.id.sleep_tag_header_tv);
                                if (sleepTagHeaderTv != null) {
                                    // The cast requires the layout's top view to be a
                                    // ConstraintLayout; any other root type fails here with a
                                    // ClassCastException.
                                    return new ActivitySleepCartBinding((ConstraintLayout) rootView, binding_activityHeader, addBtn, cardView, learnMoreButton, sleepIv, sleepTagFooterTv, sleepTagHeaderTv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with the header and add_btn present but card_view absent, id was last set
        // to R.id.card_view, so that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
