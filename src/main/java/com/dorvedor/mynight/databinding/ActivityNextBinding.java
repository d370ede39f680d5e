/*
 * Binds the views of the activity_next layout to typed fields so callers can reach each one
 * without calling findViewById. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up 21 child views in a fixed order and either returns a binding holding all of
 * them or throws as soon as one is absent. Every field is final and is set only by the private
 * constructor, so a binding always refers to one fully found tree.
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

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivityNextBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is the view passed to bind, cast to
   * ConstraintLayout, not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView contactBtn;

  @NonNull
  public final TextView contactDorvedorTitleTV;

  @NonNull
  public final TextView contactTV;

  /**
   * Typed as a plain View, so the layout may use any view class for this id, but callers need a
   * cast to use widget-specific methods.
   */
  @NonNull
  public final View contactView;

  @NonNull
  public final TextView exploreBtn;

  @NonNull
  public final ConstraintLayout myResultsHeader;

  @NonNull
  public final TextView productTV;

  @NonNull
  public final TextView productTitleTV;

  @NonNull
  public final CardView reverseASpotCL;

  @NonNull
  public final MaterialButton reverseBtn;

  @NonNull
  public final TextView reverseDescTV;

  @NonNull
  public final TextView reverseTitleTV;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView teleHealthTV;

  @NonNull
  public final TextView teleHealthTitleTV;

  @NonNull
  public final View teleHealthView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ConstraintLayout topContentCL;

  @NonNull
  public final ImageView topIV;

  /**
   * Private, so bind is the only way to create an instance. It receives views that bind has
   * already checked for null and only stores them.
   */
  private ActivityNextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookBtn,
      @NonNull CardView cardView, @NonNull TextView contactBtn,
      @NonNull TextView contactDorvedorTitleTV, @NonNull TextView contactTV, @NonNull View contactView,
      @NonNull TextView exploreBtn, @NonNull ConstraintLayout myResultsHeader,
      @NonNull TextView productTV, @NonNull TextView productTitleTV, @NonNull CardView reverseASpotCL,
      @NonNull MaterialButton reverseBtn, @NonNull TextView reverseDescTV,
      @NonNull TextView reverseTitleTV, @NonNull TextView subTitleTV, @NonNull TextView teleHealthTV,
      @NonNull TextView teleHealthTitleTV, @NonNull View teleHealthView, @NonNull TextView titleTV,
      @NonNull ConstraintLayout topContentCL, @NonNull ImageView topIV) {
    this.rootView = rootView;
    this.bookBtn = bookBtn;
    this.cardView = cardView;
    this.contactBtn = contactBtn;
    this.contactDorvedorTitleTV = contactDorvedorTitleTV;
    this.contactTV = contactTV;
    this.contactView = contactView;
    this.exploreBtn = exploreBtn;
    this.myResultsHeader = myResultsHeader;
    this.productTV = productTV;
    this.productTitleTV = productTitleTV;
    this.reverseASpotCL = reverseASpotCL;
    this.reverseBtn = reverseBtn;
    this.reverseDescTV = reverseDescTV;
    this.reverseTitleTV = reverseTitleTV;
    this.subTitleTV = subTitleTV;
    this.teleHealthTV = teleHealthTV;
    this.teleHealthTitleTV = teleHealthTitleTV;
    this.teleHealthView = teleHealthView;
    this.titleTV = titleTV;
    this.topContentCL = topContentCL;
    this.topIV = topIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. A non-null parent only
    // supplies layout params here, and attaching is done by addView below, so the returned root is
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_next, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to the parent by this point, so if bind throws, the tree
    // stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityNextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // A failed lookup breaks out of the labeled block and lands on the error code after it. The
    // only normal exit from the block is the return at its end.
    missingId: {
      id = R.id.bookBtn;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast at this assignment, so a view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      TextView bookBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookBtn == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent only the first is reported.
      // For example, with bookBtn present and cardView absent, id still holds R.id.cardView at the
      // break, and the message names cardView.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contactBtn;
      TextView contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.contactDorvedorTitleTV;
      TextView contactDorvedorTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (contactDorvedorTitleTV == null) {
        break missingId;
      }

      id = R.id.contactTV;
      TextView contactTV = ViewBindings.findChildViewById(rootView, id);
      if (contactTV == null) {
        break missingId;
      }

      id = R.id.contactView;
      View contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      id = R.id.exploreBtn;
      TextView exploreBtn = ViewBindings.findChildViewById(rootView, id);
      if (exploreBtn == null) {
        break missingId;
      }

      id = R.id.myResultsHeader;
      ConstraintLayout myResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (myResultsHeader == null) {
        break missingId;
      }

      id = R.id.productTV;
      TextView productTV = ViewBindings.findChildViewById(rootView, id);
      if (productTV == null) {
        break missingId;
      }

      id = R.id.productTitleTV;
      TextView productTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTV == null) {
        break missingId;
      }

      id = R.id.reverseASpotCL;
      CardView reverseASpotCL = ViewBindings.findChildViewById(rootView, id);
      if (reverseASpotCL == null) {
        break missingId;
      }

      id = R.id.reverseBtn;
      MaterialButton reverseBtn = ViewBindings.findChildViewById(rootView, id);
      if (reverseBtn == null) {
        break missingId;
      }

      id = R.id.reverseDescTV;
      TextView reverseDescTV = ViewBindings.findChildViewById(rootView, id);
      if (reverseDescTV == null) {
        break missingId;
      }

      id = R.id.reverseTitleTV;
      TextView reverseTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (reverseTitleTV == null) {
        break missingId;
      }

      id = R.id.subTitleTV;
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      id = R.id.teleHealthTV;
      TextView teleHealthTV = ViewBindings.findChildViewById(rootView, id);
      if (teleHealthTV == null) {
        break missingId;
      }

      id = R.id.teleHealthTitleTV;
      TextView teleHealthTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (teleHealthTitleTV == null) {
        break missingId;
      }

      id = R.id.teleHealthView;
      View teleHealthView = ViewBindings.findChildViewById(rootView, id);
      if (teleHealthView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topContentCL;
      ConstraintLayout topContentCL = ViewBindings.findChildViewById(rootView, id);
      if (topContentCL == null) {
        break missingId;
      }

      id = R.id.topIV;
      ImageView topIV = ViewBindings.findChildViewById(rootView, id);
      if (topIV == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The root is cast rather than looked up, so a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityNextBinding((ConstraintLayout) rootView, bookBtn, cardView, contactBtn,
          contactDorvedorTitleTV, contactTV, contactView, exploreBtn, myResultsHeader, productTV,
          productTitleTV, reverseASpotCL, reverseBtn, reverseDescTV, reverseTitleTV, subTitleTV,
          teleHealthTV, teleHealthTitleTV, teleHealthView, titleTV, topContentCL, topIV);
    }
    // Turns the id from the last assignment before the break into its full package:type/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding can leave this method: its only exits are the complete return above
    // and this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
