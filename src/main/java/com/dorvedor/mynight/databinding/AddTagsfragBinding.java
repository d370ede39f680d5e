/*
 * Gives typed access to the five views of the add-tags layout: a text field, a button, a close
 * image, an inner container and a heading. Both inflate overloads funnel into bind, which looks up
 * each view below the root. bind either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class AddTagsfragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addFragsET;

  @NonNull
  public final MaterialButton addTagsBTN;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final TextView txtHeading;

  /**
   * Private; only bind calls it, after all five lookups have returned non-null views.
   */
  private AddTagsfragBinding(@NonNull ConstraintLayout rootView, @NonNull EditText addFragsET,
      @NonNull MaterialButton addTagsBTN, @NonNull ImageView closeIV,
      @NonNull ConstraintLayout consLayout, @NonNull TextView txtHeading) {
    this.rootView = rootView;
    this.addFragsET = addFragsET;
    this.addTagsBTN = addTagsBTN;
    this.closeIV = closeIV;
    this.consLayout = consLayout;
    this.txtHeading = txtHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTagsfragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only provides layout parameters,
   * and attachment happens through addView. A true attachToParent therefore needs a non-null
   * parent.
   */
  @NonNull
  public static AddTagsfragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_tagsfrag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTagsfragBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so which id gets reported depends
    // on this order when several views are absent.
    missingId: {
      id = R.id.addFragsET;
      EditText addFragsET = ViewBindings.findChildViewById(rootView, id);
      if (addFragsET == null) {
        break missingId;
      }

      id = R.id.addTagsBTN;
      MaterialButton addTagsBTN = ViewBindings.findChildViewById(rootView, id);
      if (addTagsBTN == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.consLayout;
      ConstraintLayout consLayout = ViewBindings.findChildViewById(rootView, id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout; another root type fails here with
      // ClassCastException.
      return new AddTagsfragBinding((ConstraintLayout) rootView, addFragsET, addTagsBTN, closeIV,
          consLayout, txtHeading);
    }
    // For example, if addFragsET and addTagsBTN are found but closeIV is missing, id still holds
    // R.id.closeIV, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
