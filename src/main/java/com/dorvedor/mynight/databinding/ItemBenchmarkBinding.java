/*
 * Binds the benchmark list item layout to typed fields. The ConstraintLayout root holds
 * twenty-five child views: five ConstraintLayouts, a CardView, two ImageViews, fifteen TextViews
 * and two plain Views. inflate builds the tree from R.layout.item_benchmark and passes its root to
 * bind. bind looks each child up by id in a fixed order and passes all of them to the private
 * constructor. Instances are only made through bind, so every public field is non-null once a
 * binding exists; a single missing id ends the whole bind with a NullPointerException instead.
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

public final class ItemBenchmarkBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. bind casts the inflated root to ConstraintLayout, so
   * the layout must have that element on top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child fields are public and final: callers read them directly, and the references never change
   * for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout analysisCL;

  @NonNull
  public final TextView analysisViewTV;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final TextView completedTV;

  @NonNull
  public final ConstraintLayout dataCL;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView detectedTV;

  @NonNull
  public final ImageView dummyIv;

  /**
   * Typed only as View, so only base View methods are available without a cast; the same holds for
   * orangeOffsetMargin.
   */
  @NonNull
  public final View greenOffsetMargin;

  @NonNull
  public final TextView itemHeaderTV;

  @NonNull
  public final TextView itemTitleTV;

  /**
   * A CardView nested inside the root, unlike bindings where the card is the root itself. It is
   * found by id like the other children.
   */
  @NonNull
  public final CardView mainCV;

  @NonNull
  public final TextView nextStepSubtitleTV;

  @NonNull
  public final TextView nextStepTitleTV;

  @NonNull
  public final ConstraintLayout nextStepsCL;

  @NonNull
  public final TextView nextViewTV;

  @NonNull
  public final TextView noDataTV;

  @NonNull
  public final View orangeOffsetMargin;

  @NonNull
  public final TextView resultsDescTV;

  @NonNull
  public final ConstraintLayout resultsHeaderCL;

  @NonNull
  public final TextView resultsHeaderTV;

  @NonNull
  public final ConstraintLayout sleepApneaCL;

  @NonNull
  public final TextView sleepsummaryTV;

  @NonNull
  public final TextView therapiesItemHeaderTV;

  @NonNull
  public final TextView viewTV;

  /**
   * Private, so a binding can only come from bind, which checks every argument for null first. The
   * parameter order must match the call in bind exactly, because many parameters share the type
   * TextView and a swapped pair would still compile.
   */
  private ItemBenchmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout analysisCL, @NonNull TextView analysisViewTV,
      @NonNull ImageView bgIV, @NonNull TextView completedTV, @NonNull ConstraintLayout dataCL,
      @NonNull TextView dateTV, @NonNull TextView detectedTV, @NonNull ImageView dummyIv,
      @NonNull View greenOffsetMargin, @NonNull TextView itemHeaderTV,
      @NonNull TextView itemTitleTV, @NonNull CardView mainCV,
      @NonNull TextView nextStepSubtitleTV, @NonNull TextView nextStepTitleTV,
      @NonNull ConstraintLayout nextStepsCL, @NonNull TextView nextViewTV,
      @NonNull TextView noDataTV, @NonNull View orangeOffsetMargin,
      @NonNull TextView resultsDescTV, @NonNull ConstraintLayout resultsHeaderCL,
      @NonNull TextView resultsHeaderTV, @NonNull ConstraintLayout sleepApneaCL,
      @NonNull TextView sleepsummaryTV, @NonNull TextView therapiesItemHeaderTV,
      @NonNull TextView viewTV) {
    this.rootView = rootView;
    this.analysisCL = analysisCL;
    this.analysisViewTV = analysisViewTV;
    this.bgIV = bgIV;
    this.completedTV = completedTV;
    this.dataCL = dataCL;
    this.dateTV = dateTV;
    this.detectedTV = detectedTV;
    this.dummyIv = dummyIv;
    this.greenOffsetMargin = greenOffsetMargin;
    this.itemHeaderTV = itemHeaderTV;
    this.itemTitleTV = itemTitleTV;
    this.mainCV = mainCV;
    this.nextStepSubtitleTV = nextStepSubtitleTV;
    this.nextStepTitleTV = nextStepTitleTV;
    this.nextStepsCL = nextStepsCL;
    this.nextViewTV = nextViewTV;
    this.noDataTV = noDataTV;
    this.orangeOffsetMargin = orangeOffsetMargin;
    this.resultsDescTV = resultsDescTV;
    this.resultsHeaderCL = resultsHeaderCL;
    this.resultsHeaderTV = resultsHeaderTV;
    this.sleepApneaCL = sleepApneaCL;
    this.sleepsummaryTV = sleepsummaryTV;
    this.therapiesItemHeaderTV = therapiesItemHeaderTV;
    this.viewTV = viewTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenchmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item without a parent, so the root gets no layout params derived from a
    // container. Pass the container to the three-argument form to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenchmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind needs. Attaching here
    // would return the parent instead, and bind would cast and search the parent rather than the
    // item.
    View root = inflater.inflate(R.layout.item_benchmark, parent, false);
    // True requires a non-null parent; addView places the item as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenchmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Twenty-five lookups follow in a fixed order, each assigning id before it searches. If
      // several ids are missing, only the first in this order is reported.
      id = R.id.analysisCL;
      ConstraintLayout analysisCL = ViewBindings.findChildViewById(rootView, id);
      if (analysisCL == null) {
        break missingId;
      }

      id = R.id.analysisViewTV;
      TextView analysisViewTV = ViewBindings.findChildViewById(rootView, id);
      if (analysisViewTV == null) {
        break missingId;
      }

      id = R.id.bgIV;
      ImageView bgIV = ViewBindings.findChildViewById(rootView, id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.completedTV;
      TextView completedTV = ViewBindings.findChildViewById(rootView, id);
      if (completedTV == null) {
        break missingId;
      }

      id = R.id.dataCL;
      ConstraintLayout dataCL = ViewBindings.findChildViewById(rootView, id);
      if (dataCL == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.detectedTV;
      TextView detectedTV = ViewBindings.findChildViewById(rootView, id);
      if (detectedTV == null) {
        break missingId;
      }

      // Like every other lookup here, a missing image fails the whole bind rather than leaving the
      // field null.
      id = R.id.dummy_iv;
      ImageView dummyIv = ViewBindings.findChildViewById(rootView, id);
      if (dummyIv == null) {
        break missingId;
      }

      // Declared as plain View, so any view class with this id is accepted. Typed lookups such as
      // the TextViews would instead throw ClassCastException on assignment if the id named a view
      // of a different class.
      id = R.id.green_offset_margin;
      View greenOffsetMargin = ViewBindings.findChildViewById(rootView, id);
      if (greenOffsetMargin == null) {
        break missingId;
      }

      id = R.id.itemHeaderTV;
      TextView itemHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderTV == null) {
        break missingId;
      }

      id = R.id.itemTitleTV;
      TextView itemTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTV == null) {
        break missingId;
      }

      // Searched among the root's descendants like the other children, so the card may sit at any
      // depth below the root, though not as the root itself.
      id = R.id.mainCV;
      CardView mainCV = ViewBindings.findChildViewById(rootView, id);
      if (mainCV == null) {
        break missingId;
      }

      id = R.id.nextStepSubtitleTV;
      TextView nextStepSubtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (nextStepSubtitleTV == null) {
        break missingId;
      }

      id = R.id.nextStepTitleTV;
      TextView nextStepTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (nextStepTitleTV == null) {
        break missingId;
      }

      id = R.id.nextStepsCL;
      ConstraintLayout nextStepsCL = ViewBindings.findChildViewById(rootView, id);
      if (nextStepsCL == null) {
        break missingId;
      }

      id = R.id.nextViewTV;
      TextView nextViewTV = ViewBindings.findChildViewById(rootView, id);
      if (nextViewTV == null) {
        break missingId;
      }

      id = R.id.noDataTV;
      TextView noDataTV = ViewBindings.findChildViewById(rootView, id);
      if (noDataTV == null) {
        break missingId;
      }

      id = R.id.orange_offset_margin;
      View orangeOffsetMargin = ViewBindings.findChildViewById(rootView, id);
      if (orangeOffsetMargin == null) {
        break missingId;
      }

      id = R.id.resultsDescTV;
      TextView resultsDescTV = ViewBindings.findChildViewById(rootView, id);
      if (resultsDescTV == null) {
        break missingId;
      }

      id = R.id.resultsHeaderCL;
      ConstraintLayout resultsHeaderCL = ViewBindings.findChildViewById(rootView, id);
      if (resultsHeaderCL == null) {
        break missingId;
      }

      id = R.id.resultsHeaderTV;
      TextView resultsHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (resultsHeaderTV == null) {
        break missingId;
      }

      id = R.id.sleepApneaCL;
      ConstraintLayout sleepApneaCL = ViewBindings.findChildViewById(rootView, id);
      if (sleepApneaCL == null) {
        break missingId;
      }

      id = R.id.sleepsummaryTV;
      TextView sleepsummaryTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepsummaryTV == null) {
        break missingId;
      }

      id = R.id.therapiesItemHeaderTV;
      TextView therapiesItemHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (therapiesItemHeaderTV == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty-five children were found.
      id = R.id.viewTV;
      TextView viewTV = ViewBindings.findChildViewById(rootView, id);
      if (viewTV == null) {
        break missingId;
      }

      // Every argument here is non-null, because each lookup above breaks out on null.
      return new ItemBenchmarkBinding((ConstraintLayout) rootView, analysisCL, analysisViewTV, bgIV,
          completedTV, dataCL, dateTV, detectedTV, dummyIv, greenOffsetMargin, itemHeaderTV,
          itemTitleTV, mainCV, nextStepSubtitleTV, nextStepTitleTV, nextStepsCL, nextViewTV,
          noDataTV, orangeOffsetMargin, resultsDescTV, resultsHeaderCL, resultsHeaderTV,
          sleepApneaCL, sleepsummaryTV, therapiesItemHeaderTV, viewTV);
    }
    // Reached only by a break, with id holding the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
