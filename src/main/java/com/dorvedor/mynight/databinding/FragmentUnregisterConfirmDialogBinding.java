/*
 * Binds the unregister-confirmation dialog layout to typed fields. inflate builds the view tree
 * from R.layout.fragment_unregister_confirm_dialog and hands its root to bind. bind resolves five
 * child views by id and stores them, with the CardView root, in an immutable instance. Callers
 * either inflate fresh views or call bind on a tree they already hold. On both paths a missing
 * child id ends in a NullPointerException that names the resource, so a returned binding never
 * holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class FragmentUnregisterConfirmDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to CardView, so the layout's
   * top-level element must be a CardView or binding fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextView desc1TV;

  @NonNull
  public final MaterialButton stopBtn;

  @NonNull
  public final TextView titleTV;

  private FragmentUnregisterConfirmDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView closeIV, @NonNull MaterialButton continueBtn, @NonNull TextView desc1TV,
      @NonNull MaterialButton stopBtn, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.continueBtn = continueBtn;
    this.desc1TV = desc1TV;
    this.stopBtn = stopBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnregisterConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnregisterConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. With false, LayoutInflater
    // returns the inflated root rather than the parent, and bind needs that root. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_unregister_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnregisterConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.desc1TV;
      TextView desc1TV = ViewBindings.findChildViewById(rootView, id);
      if (desc1TV == null) {
        break missingId;
      }

      id = R.id.stopBtn;
      MaterialButton stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new FragmentUnregisterConfirmDialogBinding((CardView) rootView, closeIV, continueBtn,
          desc1TV, stopBtn, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
