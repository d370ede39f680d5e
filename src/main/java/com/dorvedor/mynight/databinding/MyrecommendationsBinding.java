/*
 * Binds the myrecommendations layout to typed fields. Either inflate method builds the view tree
 * from the layout resource, can add it to a parent, and passes it to bind. bind looks up twelve
 * child views by id and hands them, with the root, to the private constructor. bind also accepts a
 * tree inflated elsewhere, as long as every id is present. The first id that cannot be found stops
 * the lookups and raises a NullPointerException naming that resource.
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

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class MyrecommendationsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout, so getRoot returns that same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton myRecommBTN;

    @NonNull
    public final TextView myRecommendationsDescTV;

    /**
     * A nested ConstraintLayout found by id inside the root; it is a different object from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout myRecommendationsHeader;

    @NonNull
    public final TextView myRecommendationsNameContentTV;

    @NonNull
    public final TextView myRecommendationsageContentTV;

    @NonNull
    public final TextView myRecommendationsageTV;

    @NonNull
    public final TextView myRecommendationsbmiTitContentTV;

    @NonNull
    public final TextView myRecommendationsbmiTitTV;

    @NonNull
    public final TextView myRecommendationsdateTitContentTV;

    @NonNull
    public final TextView myRecommendationsdateTitTV;

    @NonNull
    public final TextView myRecommendationsnameTV;

    @NonNull
    public final TextView talktosleepTV;

    /**
     * Private, so bind is the only way to create an instance, and every argument has already
     * passed a null check there.
     */
    private MyrecommendationsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton myRecommBTN,
            @NonNull TextView myRecommendationsDescTV, @NonNull ConstraintLayout myRecommendationsHeader,
            @NonNull TextView myRecommendationsNameContentTV, @NonNull TextView myRecommendationsageContentTV,
            @NonNull TextView myRecommendationsageTV, @NonNull TextView myRecommendationsbmiTitContentTV,
            @NonNull TextView myRecommendationsbmiTitTV, @NonNull TextView myRecommendationsdateTitContentTV,
            @NonNull TextView myRecommendationsdateTitTV, @NonNull TextView myRecommendationsnameTV,
            @NonNull TextView talktosleepTV) {
        this.rootView = rootView;
        this.myRecommBTN = myRecommBTN;
        this.myRecommendationsDescTV = myRecommendationsDescTV;
        this.myRecommendationsHeader = myRecommendationsHeader;
        this.myRecommendationsNameContentTV = myRecommendationsNameContentTV;
        this.myRecommendationsageContentTV = myRecommendationsageContentTV;
        this.myRecommendationsageTV = myRecommendationsageTV;
        this.myRecommendationsbmiTitContentTV = myRecommendationsbmiTitContentTV;
        this.myRecommendationsbmiTitTV = myRecommendationsbmiTitTV;
        this.myRecommendationsdateTitContentTV = myRecommendationsdateTitContentTV;
        this.myRecommendationsdateTitTV = myRecommendationsdateTitTV;
        this.myRecommendationsnameTV = myRecommendationsnameTV;
        this.talktosleepTV = talktosleepTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the top of the bound tree, which is what a caller places into a window or
        // container.
        return rootView;
    }

    @NonNull
    public static MyrecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the inflater gets no parent layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyrecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching, so attachment happens only through the addView call
        // below, while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.myrecommendations, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; that case needs a non-null parent, or this
            // call throws.
            parent.addView(root);
        }
        // Both inflate paths end here, so they share the same id checks.
        return bind(root);
    }

    @NonNull
    public static MyrecommendationsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, landing on the
        // error path below.
        missingId: {
            // The lookup order only decides which id is reported; if the button exists but
            // myRecommendationsDescTV does not, the second check breaks with id set to that
            // description id.
            id = R.id.myRecommBTN;
            MaterialButton myRecommBTN = ViewBindings.findChildViewById(rootView, id);
            if (myRecommBTN == null) {
                break missingId;
            }

            id = R.id.myRecommendationsDescTV;
            TextView myRecommendationsDescTV = ViewBindings.findChildViewById(rootView, id);
            if (myRecommendationsDescTV == null) {
                break missingId;
            }

            // The header is looked up like any other child, because the ViewBindings helper
            // searches beneath the root.
            id = R.id.myRecommendationsHeader;
            ConstraintLayout myRecommendationsHeader = ViewBindings.findChildViewById(rootView, id);
            if (myRecommendationsHeader == null) {
                break missingId;
            }

            id = R.id.myRecommendationsNameContentTV;
            TextView myRecommendationsNameContentTV = ViewBindings.findChildViewById(rootView, id);
            if (myRecommendationsNameContentTV == null) {
                break missingId;
            }

            id = R.id.myRecommendationsageContentTV;
            TextView myRecommendationsageContentTV = ViewBindings.findChildViewById(rootView, id);
            if (myRecommendationsageContentTV == null) {
                break missingId;
            }

            id = R.id.myRecommendationsageTV;
            TextView myRecommendationsageTV = ViewBindings.findChildViewById(rootView, id);
            if (myRecommendationsageTV == null) {
                break missingId;
            }

            id = R.id.myRecommendationsbmiTitContentTV;
            TextView myRecommendationsbmiTitContentTV = ViewBindings.findChildViewById(rootView, id);
            if (myRecommendationsbmiTitContentTV == null) {
                break missingId;
            }

            id = R.id.myRecommendationsbmiTitTV;
            TextView myRecommendationsbmiTitTV = ViewBindings.findChildViewById(rootView, id);
            if (myRecommendationsbmiTitTV == null) {
                break missingId;
            }

            id = R.id.myRecommendationsdateTitContentTV;
            TextView myRecommendationsdateTitContentTV = ViewBindings.findChildViewById(rootView, id);
            if (myRecommendationsdateTitContentTV == null) {
                break missingId;
            }

            id = R.id.myRecommendationsdateTitTV;
            TextView myRecommendationsdateTitTV = ViewBindings.findChildViewById(rootView, id);
            if (myRecommendationsdateTitTV == null) {
                break missingId;
            }

            id = R.id.myRecommendationsnameTV;
            TextView myRecommendationsnameTV = ViewBindings.findChildViewById(rootView, id);
            if (myRecommendationsnameTV == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return means all twelve views were found.
            id = R.id.talktosleepTV;
            TextView talktosleepTV = ViewBindings.findChildViewById(rootView, id);
            if (talktosleepTV == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds; a root that is not a
            // ConstraintLayout throws ClassCastException here, not the missing-view error.
            return new MyrecommendationsBinding((ConstraintLayout) rootView, myRecommBTN, myRecommendationsDescTV,
                    myRecommendationsHeader, myRecommendationsNameContentTV, myRecommendationsageContentTV,
                    myRecommendationsageTV, myRecommendationsbmiTitContentTV, myRecommendationsbmiTitTV,
                    myRecommendationsdateTitContentTV, myRecommendationsdateTitTV, myRecommendationsnameTV,
                    talktosleepTV);
        }
        // Turns the numeric id into its full resource name, so the message names the view rather
        // than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
