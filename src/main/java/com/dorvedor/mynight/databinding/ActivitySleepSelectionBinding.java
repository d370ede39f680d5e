/*
 * Gives typed, named access to the views of the activity_sleep_selection layout, so callers read
 * fields instead of searching the tree themselves. Both inflate methods build the layout and pass
 * its root to bind. bind looks up twelve child ids in a fixed order and constructs the object only
 * when every lookup succeeds. The fields are set once in the private constructor, so an instance
 * always matches the tree it was built from. A missing view, a view of the wrong class or a root
 * that is not a ConstraintLayout ends in an exception, never in a partly filled binding.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivitySleepSelectionBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and reached through getRoot; it is the very view bind
     * received, cast to ConstraintLayout, and is not itself one of the public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set only by the constructor, so it can be read freely but
     * never swapped for another view after bind.
     */
    @NonNull
    public final ImageView closeImg;

    /**
     * Found through the id nested_sv, so the layout uses the underscored name even though the
     * field is camel case; search the XML for nested_sv.
     */
    @NonNull
    public final NestedScrollView nestedSv;

    @NonNull
    public final RecyclerView newImageRV;

    @NonNull
    public final TextView personaliseTV;

    @NonNull
    public final TextView skipTV;

    /**
     * Found through the id sleep_cl, an inner ConstraintLayout distinct from the root.
     */
    @NonNull
    public final ConstraintLayout sleepCl;

    @NonNull
    public final RecyclerView sleepSelectionRV;

    @NonNull
    public final TextView sleepSelectionTV;

    @NonNull
    public final TextView sleepSelectionTitleTV;

    @NonNull
    public final Toolbar sleepSelectionToolbar;

    @NonNull
    public final MaterialButton sleepTagsNextBTN;

    @NonNull
    public final TextView sleeptitleText;

    /**
     * Private, so bind is the only way to create an instance, and bind reaches this only after all
     * twelve lookups returned a view.
     */
    private ActivitySleepSelectionBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView closeImg, @NonNull NestedScrollView nestedSv,
                                          @NonNull RecyclerView newImageRV, @NonNull TextView personaliseTV,
                                          @NonNull TextView skipTV, @NonNull ConstraintLayout sleepCl,
                                          @NonNull RecyclerView sleepSelectionRV, @NonNull TextView sleepSelectionTV,
                                          @NonNull TextView sleepSelectionTitleTV, @NonNull Toolbar sleepSelectionToolbar,
                                          @NonNull MaterialButton sleepTagsNextBTN, @NonNull TextView sleeptitleText) {
        this.rootView = rootView;
        this.closeImg = closeImg;
        this.nestedSv = nestedSv;
        this.newImageRV = newImageRV;
        this.personaliseTV = personaliseTV;
        this.skipTV = skipTV;
        this.sleepCl = sleepCl;
        this.sleepSelectionRV = sleepSelectionRV;
        this.sleepSelectionTV = sleepSelectionTV;
        this.sleepSelectionTitleTV = sleepSelectionTitleTV;
        this.sleepSelectionToolbar = sleepSelectionToolbar;
        this.sleepTagsNextBTN = sleepTagsNextBTN;
        this.sleeptitleText = sleeptitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the layout's own top view, not any parent given to inflate, so a caller
        // attaching the screen content gets exactly this tree.
        return rootView;
    }

    @NonNull
    public static ActivitySleepSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // anywhere; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater returns the parent, not the new
        // view, when it attaches; the parent is still passed so the root receives layout params
        // suited to it.
        View root = inflater.inflate(R.layout.activity_sleep_selection, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root pointing at the inflated layout; calling with
            // attachToParent true and a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepSelectionBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which names it in the exception.
        int id;
        // Only the return at the end leaves this block normally, so reaching the code after it
        // always means one lookup came back null.
        missingId: {
            id = R.id.closeImg;
            // findChildViewById returns a View cast to the variable's type, so a view with this id
            // but another class throws ClassCastException here instead of breaking out.
            ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
            if (closeImg == null) {
                break missingId;
            }

            id = R.id.nested_sv;
            NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
            if (nestedSv == null) {
                break missingId;
            }

            id = R.id.newImageRV;
            RecyclerView newImageRV = ViewBindings.findChildViewById(rootView, id);
            if (newImageRV == null) {
                break missingId;
            }

            id = R.id.personaliseTV;
            TextView personaliseTV = ViewBindings.findChildViewById(rootView, id);
            if (personaliseTV == null) {
                break missingId;
            }

            id = R.id.skipTV;
            TextView skipTV = ViewBindings.findChildViewById(rootView, id);
            if (skipTV == null) {
                break missingId;
            }

            id = R.id.sleep_cl;
            ConstraintLayout sleepCl = ViewBindings.findChildViewById(rootView, id);
            if (sleepCl == null) {
                break missingId;
            }

            id = R.id.sleepSelectionRV;
            RecyclerView sleepSelectionRV = ViewBindings.findChildViewById(rootView, id);
            if (sleepSelectionRV == null) {
                break missingId;
            }

            id = R.id.sleepSelectionTV;
            TextView sleepSelectionTV = ViewBindings.findChildViewById(rootView, id);
            if (sleepSelectionTV == null) {
                break missingId;
            }

            id = R.id.sleepSelectionTitleTV;
            TextView sleepSelectionTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (sleepSelectionTitleTV == null) {
                break missingId;
            }

            id = R.id.sleepSelectionToolbar;
            Toolbar sleepSelectionToolbar = ViewBindings.findChildViewById(rootView, id);
            if (sleepSelectionToolbar == null) {
                break missingId;
            }

            id = R.id.sleepTagsNextBTN;
            MaterialButton sleepTagsNextBTN = ViewBindings.findChildViewById(rootView, id);
            if (sleepTagsNextBTN == null) {
                break missingId;
            }

            id = R.id.sleeptitleText;
            TextView sleeptitleText = ViewBindings.findChildViewById(rootView, id);
            if (sleeptitleText == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a ConstraintLayout; any other root type
            // throws ClassCastException even after every child was found.
            return new ActivitySleepSelectionBinding((ConstraintLayout) rootView, closeImg, nestedSv,
                    newImageRV, personaliseTV, skipTV, sleepCl, sleepSelectionRV, sleepSelectionTV,
                    sleepSelectionTitleTV, sleepSelectionToolbar, sleepTagsNextBTN, sleeptitleText);
        }
        // id still holds the id that failed, and getResourceName turns it into package:type/entry
        // form, so a missing skipTV yields a name ending in id/skipTV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
