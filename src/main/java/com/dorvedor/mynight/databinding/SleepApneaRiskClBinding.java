/*
 * Binds the sleep_apnea_risk_cl layout, whose root is a CardView, to typed references for its two
 * images, inner layout and three text views. Both inflate overloads end in bind, and bind looks up
 * every child ID before calling the private constructor. A binding therefore exists only when all
 * six children were found, so its public fields are never null once construction succeeds.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class SleepApneaRiskClBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView apneaIv;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final TextView constraintLayout2NoLevel;

    @NonNull
    public final ImageView rightIconIv;

    @NonNull
    public final TextView sleepDescriptionTv;

    @NonNull
    public final TextView sleepQuantityTitleTV;

    private SleepApneaRiskClBinding(@NonNull CardView rootView, @NonNull ImageView apneaIv,
            @NonNull ConstraintLayout constraintLayout2, @NonNull TextView constraintLayout2NoLevel,
            @NonNull ImageView rightIconIv, @NonNull TextView sleepDescriptionTv,
            @NonNull TextView sleepQuantityTitleTV) {
        this.rootView = rootView;
        this.apneaIv = apneaIv;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout2NoLevel = constraintLayout2NoLevel;
        this.rightIconIv = rightIconIv;
        this.sleepDescriptionTv = sleepDescriptionTv;
        this.sleepQuantityTitleTV = sleepQuantityTitleTV;
    }

    /**
     * Returns the same CardView that bind cast from the supplied root, which is the outermost view
     * of the layout.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SleepApneaRiskClBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SleepApneaRiskClBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build layout
        // params from the root's layout attributes, while attaching stays under attachToParent;
        // when attachToParent is true, parent must be non-null because addView is called on it.
        final View root = inflater.inflate(R.layout.sleep_apnea_risk_cl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SleepApneaRiskClBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // missing view in check order: if apnea_iv is found but constraintLayout2 is not, the
        // error reports constraintLayout2 and the later IDs are never searched.
        missingId: {
            id = R.id.apnea_iv;
            ImageView apneaIv = ViewBindings.findChildViewById(rootView, id);
            if (apneaIv == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.constraintLayout2_no_level;
            TextView constraintLayout2NoLevel = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2NoLevel == null) {
                break missingId;
            }

            id = R.id.right_icon_iv;
            ImageView rightIconIv = ViewBindings.findChildViewById(rootView, id);
            if (rightIconIv == null) {
                break missingId;
            }

            id = R.id.sleep_description_tv;
            TextView sleepDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (sleepDescriptionTv == null) {
                break missingId;
            }

            id = R.id.sleepQuantityTitleTV;
            TextView sleepQuantityTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (sleepQuantityTitleTV == null) {
                break missingId;
            }

            // The cast assumes the root is a CardView; any other root type fails here with a
            // ClassCastException, not the missing-view error.
            return new SleepApneaRiskClBinding((CardView) rootView, apneaIv, constraintLayout2,
                    constraintLayout2NoLevel, rightIconIv, sleepDescriptionTv, sleepQuantityTitleTV);
        }
        // Reached only through a break; getResourceName turns the numeric ID into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
