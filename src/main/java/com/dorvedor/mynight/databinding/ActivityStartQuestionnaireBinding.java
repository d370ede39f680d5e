/*
 * Holds typed references to the views of the activity_start_questionnaire layout so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind can also be called on a view already inflated from this layout. It finds each
 * required child by id, wraps the header child in its own ActivityHeaderBinding and builds the
 * instance. The first missing child stops binding with a NullPointerException naming it, so no
 * partly bound object is returned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

@SuppressWarnings("rawtypes")
public final class ActivityStartQuestionnaireBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTV;

  /**
   * Nested binding for the header child, so its inner views are reached through this object rather
   * than by another lookup.
   */
  @NonNull
  public final ActivityHeaderBinding headerLL;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout mainBG;

  @NonNull
  public final LottieAnimationView onBoardAV;

  @NonNull
  public final TextView quesTitleTV;

  @NonNull
  public final ConstraintLayout questionarieCons;

  @NonNull
  public final TextView skipTV;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final TextView subTitleTV;

  private ActivityStartQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTV, @NonNull ActivityHeaderBinding headerLL,
      @NonNull ConstraintLayout mainBG, @NonNull LottieAnimationView onBoardAV,
      @NonNull TextView quesTitleTV, @NonNull ConstraintLayout questionarieCons,
      @NonNull TextView skipTV, @NonNull MaterialButton startBtn, @NonNull TextView subTitleTV) {
    this.rootView = rootView;
    this.descTV = descTV;
    this.headerLL = headerLL;
    this.mainBG = mainBG;
    this.onBoardAV = onBoardAV;
    this.quesTitleTV = quesTitleTV;
    this.questionarieCons = questionarieCons;
    this.skipTV = skipTV;
    this.startBtn = startBtn;
    this.subTitleTV = subTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add getRoot() to a container or
    // set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach true returns parent rather than the new
    // layout root, which bind needs; parent still shapes the root's layout params. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_start_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartQuestionnaireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.headerLL;
      View headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to ActivityHeaderBinding.bind, so its
      // children are reached through binding_headerLL.
      ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

      ConstraintLayout mainBG = (ConstraintLayout) rootView;

      id = R.id.onBoardAV;
      LottieAnimationView onBoardAV = ViewBindings.findChildViewById(rootView, id);
      if (onBoardAV == null) {
        break missingId;
      }

      id = R.id.quesTitleTV;
      TextView quesTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (quesTitleTV == null) {
        break missingId;
      }

      id = R.id.questionarieCons;
      ConstraintLayout questionarieCons = ViewBindings.findChildViewById(rootView, id);
      if (questionarieCons == null) {
        break missingId;
      }

      id = R.id.skipTV;
      TextView skipTV = ViewBindings.findChildViewById(rootView, id);
      if (skipTV == null) {
        break missingId;
      }

      id = R.id.startBtn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.subTitleTV;
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      return new ActivityStartQuestionnaireBinding((ConstraintLayout) rootView, descTV,
          binding_headerLL, mainBG, onBoardAV, quesTitleTV, questionarieCons, skipTV, startBtn,
          subTitleTV);
    }
    // Turns the numeric id into its resource name for the message. For example, if headerLL is
    // absent, id still holds R.id.headerLL, the message ends with
    // com.dorvedor.mynight:id/headerLL, and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
