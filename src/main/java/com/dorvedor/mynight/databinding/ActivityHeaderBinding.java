/*
 * Binds the activity_header layout, a ConstraintLayout root holding seven required views. It works
 * as a standalone binding through inflate and also as a nested one: ActivityDetailsBinding and
 * ActivityForgotPasswordBinding call bind on the view they find under headerLL. Any change to
 * these ids or types therefore affects those bindings as well. bind checks the seven ids in order
 * and throws on the first one missing.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addCL, addIV and addTV are three separate lookups, and all three must exist in the layout,
   * since bind has no optional views.
   */
  @NonNull
  public final ConstraintLayout addCL;

  @NonNull
  public final ImageView addIV;

  @NonNull
  public final TextView addTV;

  @NonNull
  public final ImageView backIV;

  /**
   * Found by id under the root, so it is a descendant layout distinct from the object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView txtActivityName;

  private ActivityHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCL, @NonNull ImageView addIV, @NonNull TextView addTV,
      @NonNull ImageView backIV, @NonNull ConstraintLayout mainCL, @NonNull TextView titleTV,
      @NonNull TextView txtActivityName) {
    this.rootView = rootView;
    this.addCL = addCL;
    this.addIV = addIV;
    this.addTV = addTV;
    this.backIV = backIV;
    this.mainCL = mainCL;
    this.titleTV = titleTV;
    this.txtActivityName = txtActivityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addCL;
      ConstraintLayout addCL = ViewBindings.findChildViewById(rootView, id);
      if (addCL == null) {
        break missingId;
      }

      id = R.id.addIV;
      ImageView addIV = ViewBindings.findChildViewById(rootView, id);
      if (addIV == null) {
        break missingId;
      }

      id = R.id.addTV;
      TextView addTV = ViewBindings.findChildViewById(rootView, id);
      if (addTV == null) {
        break missingId;
      }

      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.txtActivityName;
      TextView txtActivityName = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityName == null) {
        break missingId;
      }

      // When called from another binding, rootView is the included header view, so this cast
      // requires that view to be a ConstraintLayout.
      return new ActivityHeaderBinding((ConstraintLayout) rootView, addCL, addIV, addTV, backIV,
          mainCL, titleTV, txtActivityName);
    }
    // Example: when ActivityDetailsBinding calls bind and the header lacks txtActivityName, the
    // message names txtActivityName. The details binding's own lookups after headerLL are then
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
