/*
 * Holds the views of the morning question screen: a header container, a ViewPager2 for the
 * question pages and a skip text view, plus the root exposed again as mainBG. inflate loads the
 * layout and hands the root to bind. bind checks the three children in order and builds the holder
 * only when all exist.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorvedor.mynight.R;

public final class ActivityMorningQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout headerMyLayout;

    /**
     * Not a child lookup. It is the root ConstraintLayout itself, passed twice to the constructor.
     */
    @NonNull
    public final ConstraintLayout mainBG;

    @NonNull
    public final ViewPager2 morningQuesPager;

    @NonNull
    public final TextView skipTV;

    private ActivityMorningQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerMyLayout, @NonNull ConstraintLayout mainBG, @NonNull ViewPager2 morningQuesPager, @NonNull TextView skipTV) {
        this.rootView = rootView;
        this.headerMyLayout = headerMyLayout;
        this.mainBG = mainBG;
        this.morningQuesPager = morningQuesPager;
        this.skipTV = skipTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMorningQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false during inflation, so the parent only provides layout params. A true
     * attachToParent then needs a non-null parent to add the root to.
     */
    @NonNull
    public static ActivityMorningQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_morning_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMorningQuestionBinding bind(@NonNull View rootView) {
        // The id is updated before each lookup. If morningQuesPager is missing, for example, the
        // message names R.id.morningQuesPager and skipTV is never searched.
        int id = R.id.header_my_layout;
        ConstraintLayout headerMyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.header_my_layout);
        if (headerMyLayout != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.morningQuesPager;
            ViewPager2 morningQuesPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.morningQuesPager);
            if (morningQuesPager != null) {
                id = R.id.skipTV;
                TextView skipTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.skipTV);
                if (skipTV != null) {
                    return new ActivityMorningQuestionBinding(constraintLayout, headerMyLayout, constraintLayout, morningQuesPager, skipTV);
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
