/*
 * Holds typed, non-null references to the views of the activity_sleep_analysis_detail layout, so
 * callers can reach them without repeated findViewById calls. A caller either calls inflate, which
 * inflates that layout and hands its root to bind, or calls bind directly on a root it already
 * has. bind looks up every required view under the root in a fixed order and wraps the three
 * included sub-layouts in their own binding types. Only then does it call the private constructor,
 * so an instance exists only when every view was found. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID and never returns a partial binding.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.dorvedor.mynight.R;

/**
 * Implements ViewBinding, so generic code can get the root view of any binding through getRoot
 * without knowing this concrete type.
 */
public final class ActivitySleepAnalysisDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the root it receives to
     * ConstraintLayout, so a layout whose top view has another type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton allRB;

    @NonNull
    public final RadioButton awakeRB;

    @NonNull
    public final Barrier barrierTime;

    @NonNull
    public final RadioButton deepRB;

    @NonNull
    public final TextView detailButton;

    @NonNull
    public final View dividerLine;

    /**
     * A chart view from the MPAndroidChart library. The binding only hands out the reference;
     * setting its data or styling is left to the caller.
     */
    @NonNull
    public final CandleStickChart graph;

    @NonNull
    public final TextView graphTitleTV;

    /**
     * Guideline and the Barrier above are ConstraintLayout helper views that draw nothing. They
     * are still looked up by ID and must exist, so removing either from the layout makes bind
     * throw.
     */
    @NonNull
    public final Guideline guideline60;

    /**
     * Holds the binding of an included sub-layout, not a plain view. bind finds the include's root
     * by ID and passes it to LayoutSleepTabHeaderBinding.bind, so the header's own children are
     * reached through this field's members.
     */
    @NonNull
    public final LayoutSleepTabHeaderBinding headerActivity;

    @NonNull
    public final RadioGroup hypnoFilterRG;

    @NonNull
    public final LinearLayoutCompat layoutWrapper;

    @NonNull
    public final LinearLayoutCompat layoutWrapperLl;

    @NonNull
    public final RadioButton lightRB;

    @NonNull
    public final RadioButton remRB;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView sleepDescriptionTv;

    /**
     * Like headerActivity, this field and sleepQualityScoreCl below hold bindings of included
     * sub-layouts rather than views. Each is created by its own type's bind during the lookup
     * chain.
     */
    @NonNull
    public final ItemLayoutSleepMarkersBinding sleepMarkersLayout;

    @NonNull
    public final SleepQualityScoreClBinding sleepQualityScoreCl;

    @NonNull
    public final ImageView sleepTimeIV;

    @NonNull
    public final TextView sleepTimeTV;

    @NonNull
    public final LinearLayout wrapperLl;

    /**
     * Private, so bind is the only way to create an instance. It stores the arguments as given and
     * performs no checks, relying on bind having already verified that each one is non-null.
     */
    private ActivitySleepAnalysisDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton allRB,
            @NonNull RadioButton awakeRB, @NonNull Barrier barrierTime, @NonNull RadioButton deepRB,
            @NonNull TextView detailButton, @NonNull View dividerLine, @NonNull CandleStickChart graph,
            @NonNull TextView graphTitleTV, @NonNull Guideline guideline60,
            @NonNull LayoutSleepTabHeaderBinding headerActivity, @NonNull RadioGroup hypnoFilterRG,
            @NonNull LinearLayoutCompat layoutWrapper, @NonNull LinearLayoutCompat layoutWrapperLl,
            @NonNull RadioButton lightRB, @NonNull RadioButton remRB, @NonNull ScrollView scrollView,
            @NonNull TextView sleepDescriptionTv, @NonNull ItemLayoutSleepMarkersBinding sleepMarkersLayout,
            @NonNull SleepQualityScoreClBinding sleepQualityScoreCl, @NonNull ImageView sleepTimeIV,
            @NonNull TextView sleepTimeTV, @NonNull LinearLayout wrapperLl) {
        this.rootView = rootView;
        this.allRB = allRB;
        this.awakeRB = awakeRB;
        this.barrierTime = barrierTime;
        this.deepRB = deepRB;
        this.detailButton = detailButton;
        this.dividerLine = dividerLine;
        this.graph = graph;
        this.graphTitleTV = graphTitleTV;
        this.guideline60 = guideline60;
        this.headerActivity = headerActivity;
        this.hypnoFilterRG = hypnoFilterRG;
        this.layoutWrapper = layoutWrapper;
        this.layoutWrapperLl = layoutWrapperLl;
        this.lightRB = lightRB;
        this.remRB = remRB;
        this.scrollView = scrollView;
        this.sleepDescriptionTv = sleepDescriptionTv;
        this.sleepMarkersLayout = sleepMarkersLayout;
        this.sleepQualityScoreCl = sleepQualityScoreCl;
        this.sleepTimeIV = sleepTimeIV;
        this.sleepTimeTV = sleepTimeTV;
        this.wrapperLl = wrapperLl;
    }

    /**
     * Returns the same root that was passed to bind. inflate leaves that root unattached unless
     * attachToParent was true.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
     * into LayoutParams at this point; the result suits a caller that installs the root itself,
     * for example as an activity's content view.
     */
    @NonNull
    public static ActivitySleepAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the caller must supply a parent, because addView is called on
     * it.
     */
    @NonNull
    public static ActivitySleepAnalysisDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so LayoutInflater can build LayoutParams of the right type for the
        // root, but attachToRoot is false here. With true, inflate would return the parent instead
        // of the inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_sleep_analysis_detail, parent, false);
        // Attaching happens after inflation, so the root still becomes a child of parent while
        // root keeps pointing at the inflated layout.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does the actual lookups, so a layout missing any required ID throws here rather
        // than returning.
        return bind(root);
    }

    @NonNull
    public static ActivitySleepAnalysisDetailBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up at the moment, so when a lookup returns null and
        // control falls out of the nested ifs, id names exactly that view. For example, if allRB
        // and awakeRB are found but barrier_time is not, id is still R.id.barrier_time when the
        // exception is built.
        int id = R.id.allRB;
        // ViewBindings.findChildViewById searches below rootView by ID and returns null when
        // nothing matches; that null is what each check in this chain tests for.
        RadioButton allRB = ViewBindings.findChildViewById(rootView, R.id.allRB);
        if (allRB != null) {
            id = R.id.awakeRB;
            RadioButton awakeRB = ViewBindings.findChildViewById(rootView, R.id.awakeRB);
            if (awakeRB != null) {
                id = R.id.barrier_time;
                Barrier barrierTime = ViewBindings.findChildViewById(rootView, R.id.barrier_time);
                if (barrierTime != null) {
                    id = R.id.deepRB;
                    RadioButton deepRB = ViewBindings.findChildViewById(rootView, R.id.deepRB);
                    if (deepRB != null) {
                        id = R.id.detailButton;
                        TextView detailButton = ViewBindings.findChildViewById(rootView, R.id.detailButton);
                        if (detailButton != null) {
                            id = R.id.dividerLine;
                            View dividerLine = ViewBindings.findChildViewById(rootView, R.id.dividerLine);
                            if (dividerLine != null) {
                                id = R.id.graph;
                                CandleStickChart graph = ViewBindings.findChildViewById(rootView, R.id.graph);
                                if (graph != null) {
                                    id = R.id.graphTitleTV;
                                    TextView graphTitleTV = ViewBindings.findChildViewById(rootView, R.id.graphTitleTV);
                                    if (graphTitleTV != null) {
                                        id = R.id.guideline_60;
                                        Guideline guideline60 = ViewBindings.findChildViewById(rootView, R.id.guideline_60);
                                        if (guideline60 != null) {
                                            id = R.id.header_activity;
                                            View headerActivity = ViewBindings.findChildViewById(rootView, R.id.header_activity);
                                            if (headerActivity != null) {
                                                // The include is bound right after its root is
                                                // found. A missing view inside the header therefore
                                                // throws from LayoutSleepTabHeaderBinding.bind, with
                                                // that layout's ID in the message, before the
                                                // remaining views of this layout are checked.
                                                LayoutSleepTabHeaderBinding binding_headerActivity = LayoutSleepTabHeaderBinding.bind(headerActivity);
                                                id = R.id.hypnoFilterRG;
                                                RadioGroup hypnoFilterRG = ViewBindings.findChildViewById(rootView, R.id.hypnoFilterRG);
                                                if (hypnoFilterRG != null) {
                                                    id = R.id.layout_wrapper;
                                                    LinearLayoutCompat layoutWrapper = ViewBindings.findChildViewById(rootView, R.id.layout_wrapper);
                                                    if (layoutWrapper != null) {
                                                        id = R.id.layout_wrapper_ll;
                                                        LinearLayoutCompat layoutWrapperLl = ViewBindings.findChildViewById(rootView, R.id.layout_wrapper_ll);
                                                        if (layoutWrapperLl != null) {
                                                            id = R.id.lightRB;
                                                            RadioButton lightRB = ViewBindings.findChildViewById(rootView, R.id.lightRB);
                                                            if (lightRB != null) {
                                                                id = R.id.remRB;
                                                                RadioButton remRB = ViewBindings.findChildViewById(rootView, R.id.remRB);
                                                                if (remRB != null) {
                                                                    id = R.id.scrollView;
                                                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                                                    if (scrollView != null) {
                                                                        id = R.id.sleepDescriptionTv;
                                                                        TextView sleepDescriptionTv = ViewBindings.findChildViewById(rootView, R.id.sleepDescriptionTv);
                                                                        if (sleepDescriptionTv != null) {
                                                                            id = R.id.sleep_markers_layout;
                                                                            View sleepMarkersLayout = ViewBindings.findChildViewById(rootView, R.id.sleep_markers_layout);
                                                                            if (sleepMarkersLayout != null) {
                                                                                // The same pattern applies here:
                                                                                // ItemLayoutSleepMarkersBinding.bind validates the
                                                                                // included layout's children before the lookup chain
                                                                                // moves on to sleep_quality_score_cl.
                                                                                ItemLayoutSleepMarkersBinding binding_sleepMarkersLayout = ItemLayoutSleepMarkersBinding.bind(sleepMarkersLayout);
                                                                                id = R.id.sleep_quality_score_cl;
                                                                                View sleepQualityScoreCl = ViewBindings.findChildViewById(rootView, R.id.sleep_quality_score_cl);
                                                                                if (sleepQualityScoreCl != null) {
                                                                                    SleepQualityScoreClBinding binding_sleepQualityScoreCl = SleepQualityScoreClBinding.bind(sleepQualityScoreCl);
                                                                                    id = R.id.sleepTimeIV;
                                                                                    ImageView sleepTimeIV = ViewBindings.findChildViewById(rootView, R.id.sleepTimeIV);
                                                                                    if (sleepTimeIV != null) {
                                                                                        id = R.id.sleepTimeTV;
                                                                                        TextView sleepTimeTV = ViewBindings.findChildViewById(rootView, R.id.sleepTimeTV);
                                                                                        if (sleepTimeTV != null) {
                                                                                            id = R.id.wrapper_ll;
                                                                                            LinearLayout wrapperLl = ViewBindings.findChildViewById(rootView, R.id.wrapper_ll);
                                                                                            if (wrapperLl != null) {
                                                                                                // Reached only when every lookup succeeded.
                                                                                                // Arguments must follow the constructor's parameter
                                                                                                // order, and the cast requires the root itself to be
                                                                                                // a ConstraintLayout.
                                                                                                return new ActivitySleepAnalysisDetailBinding((ConstraintLayout) rootView, allRB, awakeRB, barrierTime, deepRB, detailButton, dividerLine, graph, graphTitleTV, guideline60, binding_headerActivity, hypnoFilterRG, layoutWrapper, layoutWrapperLl, lightRB, remRB, scrollView, sleepDescriptionTv, binding_sleepMarkersLayout, binding_sleepQualityScoreCl, sleepTimeIV, sleepTimeTV, wrapperLl);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/name form, so the
        // message reads like package:id/awakeRB rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing at bind time means a broken layout fails at once, not later when one of the
        // fields is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
