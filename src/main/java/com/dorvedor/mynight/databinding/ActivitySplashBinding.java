/*
 * Exposes fourteen views of the activity_splash layout as typed final fields: inner layouts, text,
 * a button, a progress bar and several images. Both inflate methods inflate the layout and pass
 * its root to bind, which resolves each id in a fixed order. Only when all are found does it call
 * the private constructor and return the object. If a lookup fails, the method throws with that
 * id's resource name. No field is optional, so every view must exist in the layout, or binding
 * fails.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Private top-level view of the splash tree, returned by getRoot and distinct from animCL,
     * animTextedCL and launcherCL.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * animCL, animTextedCL and launcherCL are inner ConstraintLayouts found by their own ids, not
     * the root.
     */
    @NonNull
    public final ConstraintLayout animCL;

    @NonNull
    public final ConstraintLayout animTextedCL;

    /**
     * descTV and descTV1 use two separate ids, descTV and descTV1, so they are two different
     * TextViews.
     */
    @NonNull
    public final TextView descTV;

    @NonNull
    public final TextView descTV1;

    @NonNull
    public final MaterialButton getStartedBtn;

    @NonNull
    public final ConstraintLayout launcherCL;

    @NonNull
    public final ImageView logoIV;

    /**
     * Found through the id myNightIV, while myNightIV1 is found through the separate id
     * myNight_IV; the two names differ only by the underscore.
     */
    @NonNull
    public final ImageView myNightIV;

    @NonNull
    public final ImageView myNightIV1;

    @NonNull
    public final ImageView myNightIcon;

    @NonNull
    public final ImageView nightLogoIV;

    /**
     * Found through the id progressBar, unlike the test-progress layout, which uses progress_bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView dorvedorIV;

    @NonNull
    public final ImageView dorvedorLogo;

    /**
     * Private, and called by bind only after every one of the fourteen views was found.
     */
    private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout animCL,
                                  @NonNull ConstraintLayout animTextedCL, @NonNull TextView descTV,
                                  @NonNull TextView descTV1, @NonNull MaterialButton getStartedBtn,
                                  @NonNull ConstraintLayout launcherCL, @NonNull ImageView logoIV,
                                  @NonNull ImageView myNightIV, @NonNull ImageView myNightIV1,
                                  @NonNull ImageView myNightIcon, @NonNull ImageView nightLogoIV,
                                  @NonNull ProgressBar progressBar, @NonNull ImageView dorvedorIV,
                                  @NonNull ImageView dorvedorLogo) {
        this.rootView = rootView;
        this.animCL = animCL;
        this.animTextedCL = animTextedCL;
        this.descTV = descTV;
        this.descTV1 = descTV1;
        this.getStartedBtn = getStartedBtn;
        this.launcherCL = launcherCL;
        this.logoIV = logoIV;
        this.myNightIV = myNightIV;
        this.myNightIV1 = myNightIV1;
        this.myNightIcon = myNightIcon;
        this.nightLogoIV = nightLogoIV;
        this.progressBar = progressBar;
        this.dorvedorIV = dorvedorIV;
        this.dorvedorLogo = dorvedorLogo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root bind received, not a parent passed to inflate.
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without container layout params, so the
        // caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the splash root and not the parent; the
        // parent is passed only for layout params.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // Adding here is the only attaching step, and it throws a NullPointerException when
            // attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of checks decides which id is named when more than one is missing: animCL is
     * checked first and dorvedorLogo last.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which names it in the exception.
        int id;
        // Only the return at the end leaves this block normally, so falling out of it always means
        // id holds an id that was not found.
        missingId: {
            id = R.id.animCL;
            ConstraintLayout animCL = ViewBindings.findChildViewById(rootView, id);
            if (animCL == null) {
                break missingId;
            }

            id = R.id.animTextedCL;
            ConstraintLayout animTextedCL = ViewBindings.findChildViewById(rootView, id);
            if (animTextedCL == null) {
                break missingId;
            }

            id = R.id.descTV;
            TextView descTV = ViewBindings.findChildViewById(rootView, id);
            if (descTV == null) {
                break missingId;
            }

            id = R.id.descTV1;
            TextView descTV1 = ViewBindings.findChildViewById(rootView, id);
            if (descTV1 == null) {
                break missingId;
            }

            id = R.id.getStartedBtn;
            MaterialButton getStartedBtn = ViewBindings.findChildViewById(rootView, id);
            if (getStartedBtn == null) {
                break missingId;
            }

            id = R.id.launcherCL;
            ConstraintLayout launcherCL = ViewBindings.findChildViewById(rootView, id);
            if (launcherCL == null) {
                break missingId;
            }

            id = R.id.logoIV;
            ImageView logoIV = ViewBindings.findChildViewById(rootView, id);
            if (logoIV == null) {
                break missingId;
            }

            id = R.id.myNightIV;
            ImageView myNightIV = ViewBindings.findChildViewById(rootView, id);
            if (myNightIV == null) {
                break missingId;
            }

            // R.id.myNight_IV is a different id from R.id.myNightIV above; swapping them would
            // bind each field to the other image.
            id = R.id.myNight_IV;
            ImageView myNightIV1 = ViewBindings.findChildViewById(rootView, id);
            if (myNightIV1 == null) {
                break missingId;
            }

            id = R.id.my_night_icon;
            ImageView myNightIcon = ViewBindings.findChildViewById(rootView, id);
            if (myNightIcon == null) {
                break missingId;
            }

            id = R.id.nightLogoIV;
            ImageView nightLogoIV = ViewBindings.findChildViewById(rootView, id);
            if (nightLogoIV == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.dorvedorIV;
            ImageView dorvedorIV = ViewBindings.findChildViewById(rootView, id);
            if (dorvedorIV == null) {
                break missingId;
            }

            id = R.id.dorvedor_logo;
            ImageView dorvedorLogo = ViewBindings.findChildViewById(rootView, id);
            if (dorvedorLogo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // every lookup has already succeeded.
            return new ActivitySplashBinding((ConstraintLayout) rootView, animCL, animTextedCL, descTV,
                    descTV1, getStartedBtn, launcherCL, logoIV, myNightIV, myNightIV1, myNightIcon,
                    nightLogoIV, progressBar, dorvedorIV, dorvedorLogo);
        }
        // getResourceName turns the failed id into package:type/entry form, for example a missing
        // getStartedBtn gives a name ending in id/getStartedBtn.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning keeps every public field non-null in any binding that
        // is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
