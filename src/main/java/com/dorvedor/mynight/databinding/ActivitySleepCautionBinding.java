/*
 * Binds the activity_sleep_caution layout and gives typed access to two ImageView and TextView
 * pairs, a caution text, a Material button, a Lottie animation view, an inner ConstraintLayout,
 * and an included header wrapped in HeaderSleepCautionBinding. inflate inflates that layout and
 * delegates to bind. bind checks each required view in order and builds the instance only after
 * all of them are found. A missing view stops the chain at that point, and bind throws a
 * NullPointerException carrying that view's resource name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivitySleepCautionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView caution1IV;

    @NonNull
    public final TextView caution1TV;

    @NonNull
    public final ImageView caution2IV;

    @NonNull
    public final TextView caution2TV;

    @NonNull
    public final TextView cautionTv;

    @NonNull
    public final MaterialButton gotItBtn;

    /**
     * Holds the binding of the included header layout rather than the include's root view; that
     * root is still reachable through header.getRoot().
     */
    @NonNull
    public final HeaderSleepCautionBinding header;

    /**
     * LottieAnimationView comes from the Lottie library. The binding only locates it; loading or
     * playing an animation is up to the caller.
     */
    @NonNull
    public final LottieAnimationView sleepSliderAV;

    /**
     * An inner ConstraintLayout, separate from rootView, found by ID like any other child.
     */
    @NonNull
    public final ConstraintLayout textWrapperCl;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ActivitySleepCautionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView caution1IV,
            @NonNull TextView caution1TV, @NonNull ImageView caution2IV, @NonNull TextView caution2TV,
            @NonNull TextView cautionTv, @NonNull MaterialButton gotItBtn, @NonNull HeaderSleepCautionBinding header,
            @NonNull LottieAnimationView sleepSliderAV, @NonNull ConstraintLayout textWrapperCl) {
        this.rootView = rootView;
        this.caution1IV = caution1IV;
        this.caution1TV = caution1TV;
        this.caution2IV = caution2IV;
        this.caution2TV = caution2TV;
        this.cautionTv = cautionTv;
        this.gotItBtn = gotItBtn;
        this.header = header;
        this.sleepSliderAV = sleepSliderAV;
        this.textWrapperCl = textWrapperCl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySleepCautionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepCautionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps root pointing at this layout rather than at
        // parent. bind needs that because it casts root to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_sleep_caution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepCautionBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so at any failure id names the view just searched
        // for. The lookups run in the same order as the constructor's parameters.
        int id = R.id.caution1IV;
        ImageView caution1IV = ViewBindings.findChildViewById(rootView, R.id.caution1IV);
        if (caution1IV != null) {
            id = R.id.caution1TV;
            TextView caution1TV = ViewBindings.findChildViewById(rootView, R.id.caution1TV);
            if (caution1TV != null) {
                id = R.id.caution2IV;
                ImageView caution2IV = ViewBindings.findChildViewById(rootView, R.id.caution2IV);
                if (caution2IV != null) {
                    id = R.id.caution2TV;
                    TextView caution2TV = ViewBindings.findChildViewById(rootView, R.id.caution2TV);
                    if (caution2TV != null) {
                        id = R.id.caution_tv;
                        TextView cautionTv = ViewBindings.findChildViewById(rootView, R.id.caution_tv);
                        if (cautionTv != null) {
                            id = R.id.gotItBtn;
                            MaterialButton gotItBtn = ViewBindings.findChildViewById(rootView, R.id.gotItBtn);
                            if (gotItBtn != null) {
                                id = R.id.header;
                                View header = ViewBindings.findChildViewById(rootView, R.id.header);
                                if (header != null) {
                                    // The header is bound before sleepSliderAV and text_wrapper_cl
                                    // are checked, so an error inside the header layout surfaces
                                    // first, from HeaderSleepCautionBinding.bind.
                                    HeaderSleepCautionBinding binding_header = HeaderSleepCautionBinding.bind(header);
                                    id = R.id.sleepSliderAV;
                                    LottieAnimationView sleepSliderAV = ViewBindings.findChildViewById(rootView, R.id.sleepSliderAV);
                                    if (sleepSliderAV != null) {
                                        id = R.id.text_wrapper_cl;
                                        ConstraintLayout textWrapperCl = ViewBindings.findChildViewById(rootView, R.id.text_wrapper_cl);
                                        if (textWrapperCl != null) {
                                            // Reached only after all nine lookups returned views.
                                            return new ActivitySleepCautionBinding((ConstraintLayout) rootView, caution1IV, caution1TV, caution2IV, caution2TV, cautionTv, gotItBtn, binding_header, sleepSliderAV, textWrapperCl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If caution1IV itself is absent, id still holds R.id.caution1IV from its initialization,
        // so a failure on the very first lookup is reported correctly too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
