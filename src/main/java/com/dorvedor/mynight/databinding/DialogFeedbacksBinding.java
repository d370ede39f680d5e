package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

/**
 * A view binding for the {@code R.layout.dialog_feedbacks} layout.
 */
public final class DialogFeedbacksBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so any other root type fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enjoyTv;

  @NonNull
  public final RatingBar feedbacksRating;

  @NonNull
  public final ImageView imgAppIcon;

  @NonNull
  public final TextView notNowTV;

  @NonNull
  public final TextView tabTV;

  /**
   * view and view2 are bound as plain View, so only their presence is required, not any subtype.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so all seven views are guaranteed present once an instance exists.
   */
  private DialogFeedbacksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView enjoyTv,
      @NonNull RatingBar feedbacksRating, @NonNull ImageView imgAppIcon,
      @NonNull TextView notNowTV, @NonNull TextView tabTV, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.enjoyTv = enjoyTv;
    this.feedbacksRating = feedbacksRating;
    this.imgAppIcon = imgAppIcon;
    this.notNowTV = notNowTV;
    this.tabTV = tabTV;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new DialogFeedbacksBinding instance from the layout inflater.
   *
   * @return A new DialogFeedbacksBinding instance
   */
  @NonNull
  public static DialogFeedbacksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new DialogFeedbacksBinding instance from the layout inflater.
   *
   * @param inflater The layout inflater
   * @param parent The parent view into which to add the layout.
   * @param attachToParent Whether or not the inflated layout instance should be attached to the
   *     parent view.
   * @return A new DialogFeedbacksBinding instance
   */
  @NonNull
  public static DialogFeedbacksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Adding the root to it is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.dialog_feedbacks, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new DialogFeedbacksBinding instance to an existing view.
   *
   * @param rootView The view that the binding instance will bind against.
   * @return A new DialogFeedbacksBinding instance
   */
  @NonNull
  public static DialogFeedbacksBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Seven lookups in field order. The first one returning null exits the block, and only its ID
    // goes into the message.
    missingId: {
      id = R.id.enjoyTv;
      TextView enjoyTv = ViewBindings.findChildViewById(rootView, id);
      if (enjoyTv == null) {
        break missingId;
      }

      id = R.id.feedbacksRating;
      // A view with this ID that is not a RatingBar throws ClassCastException on assignment rather
      // than reporting a missing view.
      RatingBar feedbacksRating = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksRating == null) {
        break missingId;
      }

      id = R.id.imgAppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.notNowTV;
      TextView notNowTV = ViewBindings.findChildViewById(rootView, id);
      if (notNowTV == null) {
        break missingId;
      }

      id = R.id.tabTV;
      TextView tabTV = ViewBindings.findChildViewById(rootView, id);
      if (tabTV == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all seven views were found.
      return new DialogFeedbacksBinding((ConstraintLayout) rootView, enjoyTv, feedbacksRating,
          imgAppIcon, notNowTV, tabTV, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
