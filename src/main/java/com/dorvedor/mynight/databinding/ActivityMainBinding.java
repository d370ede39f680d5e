/*
 * Gives the main screen typed access to its bottom navigation bar, its fragment container and its
 * root layout. inflate loads the layout and forwards the root to bind. bind needs only two child
 * lookups, because the third field is the root itself.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dorvedor.mynight.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNav;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Refers to the same object as rootView. bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout mainCL;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNav, @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout mainCL) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.fragmentContainer = fragmentContainer;
        this.mainCL = mainCL;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach, so the parent only sets layout params. A true attachToParent
     * requires a non-null parent for addView.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id = R.id.bottomNav;
        BottomNavigationView bottomNav = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottomNav);
        if (bottomNav != null) {
            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
            if (fragmentContainer != null) {
                // The cast happens only after both children were found. A root that is not a
                // ConstraintLayout then throws ClassCastException here.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                return new ActivityMainBinding(constraintLayout, bottomNav, fragmentContainer, constraintLayout);
            }
        }
        // Only reached when either lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
