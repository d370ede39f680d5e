/*
 * Wraps the views of the item_home_header layout in typed final fields so callers reach them
 * without repeated id lookups. Callers either hand an already inflated view to bind or call one of
 * the inflate overloads, which inflate the layout and then pass its root to bind. bind looks up
 * each of the 26 required children by id in a fixed order and builds the object only when every
 * one is found; otherwise it throws, naming the first id it could not find. The root view must be
 * a ConstraintLayout, because bind casts it to one and getRoot returns it.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

/**
 * Instances hold references only: every field is final and is set once by the private constructor,
 * and bind is the only code that calls that constructor.
 */
public final class ItemHomeHeaderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is the one method the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null once an instance exists, because bind throws before
     * reaching the constructor if any lookup returns null, so callers need no null checks on these
     * fields.
     */
    @NonNull
    public final ConstraintLayout cardCv;

    @NonNull
    public final TextView cpapTv;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView exploreTv;

    @NonNull
    public final TextView hTv;

    @NonNull
    public final CardView homeCardView;

    @NonNull
    public final ConstraintLayout homeHeaderMainCL;

    @NonNull
    public final TextView inBedTimeTv;

    @NonNull
    public final TextView inBedTitleTv;

    @NonNull
    public final ConstraintLayout interestCV;

    @NonNull
    public final RecyclerView interestRV;

    @NonNull
    public final TextView interstTV;

    @NonNull
    public final TextView mTv;

    @NonNull
    public final ConstraintLayout mainCV;

    @NonNull
    public final TextView noDataTV;

    @NonNull
    public final CardView sleepCV;

    @NonNull
    public final RelativeLayout sleepDataCV;

    @NonNull
    public final TextView sleepHourTv;

    @NonNull
    public final TextView sleepMinutesTv;

    @NonNull
    public final TextView sleepTitleTv;

    @NonNull
    public final MaterialButton startBtn;

    @NonNull
    public final TextView title1Tv;

    @NonNull
    public final TextView title2Tv;

    @NonNull
    public final TextView wakeUpTimeTv;

    @NonNull
    public final TextView wakeUpTitleTv;

    /**
     * Only stores the references it receives; all lookups and checks happen in bind before it is
     * called.
     */
    private ItemHomeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardCv,
                                 @NonNull TextView cpapTv, @NonNull TextView dateTv, @NonNull TextView descTv,
                                 @NonNull TextView exploreTv, @NonNull TextView hTv, @NonNull CardView homeCardView,
                                 @NonNull ConstraintLayout homeHeaderMainCL, @NonNull TextView inBedTimeTv,
                                 @NonNull TextView inBedTitleTv, @NonNull ConstraintLayout interestCV,
                                 @NonNull RecyclerView interestRV, @NonNull TextView interstTV,
                                 @NonNull TextView mTv, @NonNull ConstraintLayout mainCV,
                                 @NonNull TextView noDataTV, @NonNull CardView sleepCV,
                                 @NonNull RelativeLayout sleepDataCV, @NonNull TextView sleepHourTv,
                                 @NonNull TextView sleepMinutesTv, @NonNull TextView sleepTitleTv,
                                 @NonNull MaterialButton startBtn, @NonNull TextView title1Tv,
                                 @NonNull TextView title2Tv, @NonNull TextView wakeUpTimeTv,
                                 @NonNull TextView wakeUpTitleTv) {
        this.rootView = rootView;
        this.cardCv = cardCv;
        this.cpapTv = cpapTv;
        this.dateTv = dateTv;
        this.descTv = descTv;
        this.exploreTv = exploreTv;
        this.hTv = hTv;
        this.homeCardView = homeCardView;
        this.homeHeaderMainCL = homeHeaderMainCL;
        this.inBedTimeTv = inBedTimeTv;
        this.inBedTitleTv = inBedTitleTv;
        this.interestCV = interestCV;
        this.interestRV = interestRV;
        this.interstTV = interstTV;
        this.mTv = mTv;
        this.mainCV = mainCV;
        this.noDataTV = noDataTV;
        this.sleepCV = sleepCV;
        this.sleepDataCV = sleepDataCV;
        this.sleepHourTv = sleepHourTv;
        this.sleepMinutesTv = sleepMinutesTv;
        this.sleepTitleTv = sleepTitleTv;
        this.startBtn = startBtn;
        this.title1Tv = title1Tv;
        this.title2Tv = title2Tv;
        this.wakeUpTimeTv = wakeUpTimeTv;
        this.wakeUpTitleTv = wakeUpTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that was passed to bind, so adding or removing it changes
        // the live hierarchy.
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params derived from a
     * container; suits callers that add the view themselves.
     */
    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because with attach set it returns the parent
        // instead of the layout root, and bind would then search and cast the wrong view. Passing
        // parent still lets the inflater build layout params from it.
        View root = inflater.inflate(R.layout.item_home_header, parent, false);
        // A non-null parent is required when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the code after the block reports.
        int id;
        // Any break out of this block skips the constructor call and falls through to the throw at
        // the end of the method.
        missingId: {
        // Each step assigns id before its lookup. For example, if card_cv is found but cpap_tv is
        // not, the break happens with id set to R.id.cpap_tv, and that is the name reported.
        id = R.id.card_cv;
        ConstraintLayout cardCv = ViewBindings.findChildViewById(rootView, id);
        if (cardCv == null) {
            break missingId;
        }

        id = R.id.cpap_tv;
        TextView cpapTv = ViewBindings.findChildViewById(rootView, id);
        if (cpapTv == null) {
            break missingId;
        }

        id = R.id.date_tv;
        TextView dateTv = ViewBindings.findChildViewById(rootView, id);
        if (dateTv == null) {
            break missingId;
        }

        id = R.id.desc_tv;
        TextView descTv = ViewBindings.findChildViewById(rootView, id);
        if (descTv == null) {
            break missingId;
        }

        id = R.id.explore_tv;
        TextView exploreTv = ViewBindings.findChildViewById(rootView, id);
        if (exploreTv == null) {
            break missingId;
        }

        id = R.id.h_tv;
        TextView hTv = ViewBindings.findChildViewById(rootView, id);
        if (hTv == null) {
            break missingId;
        }

        // The lookup order only decides which missing id is reported first; it does not change
        // which views are required, since all of them must be present.
        id = R.id.homeCardView;
        CardView homeCardView = ViewBindings.findChildViewById(rootView, id);
        if (homeCardView == null) {
            break missingId;
        }

        id = R.id.homeHeaderMainCL;
        ConstraintLayout homeHeaderMainCL = ViewBindings.findChildViewById(rootView, id);
        if (homeHeaderMainCL == null) {
            break missingId;
        }

        id = R.id.in_bed_time_tv;
        TextView inBedTimeTv = ViewBindings.findChildViewById(rootView, id);
        if (inBedTimeTv == null) {
            break missingId;
        }

        id = R.id.in_bed_title_tv;
        TextView inBedTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (inBedTitleTv == null) {
            break missingId;
        }

        id = R.id.interestCV;
        ConstraintLayout interestCV = ViewBindings.findChildViewById(rootView, id);
        if (interestCV == null) {
            break missingId;
        }

        id = R.id.interestRV;
        RecyclerView interestRV = ViewBindings.findChildViewById(rootView, id);
        if (interestRV == null) {
            break missingId;
        }

        id = R.id.interstTV;
        TextView interstTV = ViewBindings.findChildViewById(rootView, id);
        if (interstTV == null) {
            break missingId;
        }

        id = R.id.m_tv;
        TextView mTv = ViewBindings.findChildViewById(rootView, id);
        if (mTv == null) {
            break missingId;
        }

        id = R.id.mainCV;
        ConstraintLayout mainCV = ViewBindings.findChildViewById(rootView, id);
        if (mainCV == null) {
            break missingId;
        }

        id = R.id.noDataTV;
        TextView noDataTV = ViewBindings.findChildViewById(rootView, id);
        if (noDataTV == null) {
            break missingId;
        }

        // sleepCV is looked up as a CardView and sleepDataCV as a RelativeLayout, so the layout's
        // views under these ids must have matching types for the fields to be used as declared.
        id = R.id.sleepCV;
        CardView sleepCV = ViewBindings.findChildViewById(rootView, id);
        if (sleepCV == null) {
            break missingId;
        }

        id = R.id.sleepDataCV;
        RelativeLayout sleepDataCV = ViewBindings.findChildViewById(rootView, id);
        if (sleepDataCV == null) {
            break missingId;
        }

        id = R.id.sleep_hour_tv;
        TextView sleepHourTv = ViewBindings.findChildViewById(rootView, id);
        if (sleepHourTv == null) {
            break missingId;
        }

        id = R.id.sleep_minutes_tv;
        TextView sleepMinutesTv = ViewBindings.findChildViewById(rootView, id);
        if (sleepMinutesTv == null) {
            break missingId;
        }

        id = R.id.sleep_title_tv;
        TextView sleepTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (sleepTitleTv == null) {
            break missingId;
        }

        // startBtn is typed as the Material component button, so the layout must declare that
        // widget type under start_btn.
        id = R.id.start_btn;
        MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
        if (startBtn == null) {
            break missingId;
        }

        id = R.id.title_1_tv;
        TextView title1Tv = ViewBindings.findChildViewById(rootView, id);
        if (title1Tv == null) {
            break missingId;
        }

        id = R.id.title_2_tv;
        TextView title2Tv = ViewBindings.findChildViewById(rootView, id);
        if (title2Tv == null) {
            break missingId;
        }

        id = R.id.wake_up_time_tv;
        TextView wakeUpTimeTv = ViewBindings.findChildViewById(rootView, id);
        if (wakeUpTimeTv == null) {
            break missingId;
        }

        // This is the last required lookup; reaching the return below means all 26 children were
        // found.
        id = R.id.wake_up_title_tv;
        TextView wakeUpTitleTv = ViewBindings.findChildViewById(rootView, id);
        if (wakeUpTitleTv == null) {
            break missingId;
        }

        // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
        // fails here with a ClassCastException rather than the missing-view message.
        return new ItemHomeHeaderBinding((ConstraintLayout) rootView, cardCv, cpapTv, dateTv, descTv,
                exploreTv, hTv, homeCardView, homeHeaderMainCL, inBedTimeTv, inBedTitleTv,
                interestCV, interestRV, interstTV, mTv, mainCV, noDataTV, sleepCV, sleepDataCV,
                sleepHourTv, sleepMinutesTv, sleepTitleTv, startBtn, title1Tv, title2Tv,
                wakeUpTimeTv, wakeUpTitleTv);
        }
        // getResourceName gives the full name of the id, ending in id/cpap_tv for the example
        // above, so the message points straight at the missing view in the layout.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise on bind and the inflate
        // overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
