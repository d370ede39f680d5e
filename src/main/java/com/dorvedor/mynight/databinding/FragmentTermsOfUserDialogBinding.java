/*
 * Binds the fragment_terms_of_user_dialog layout, a RelativeLayout root with three TextViews.
 * inflate creates the tree from the resource and calls bind on its root. bind finds each TextView
 * by id and returns a binding only if all three exist; otherwise it throws, naming the first id
 * not found.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class FragmentTermsOfUserDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeTV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final TextView titleTV;

  private FragmentTermsOfUserDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeTV, @NonNull TextView descTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.closeTV = closeTV;
    this.descTV = descTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsOfUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params derived from a parent,
    // and the caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsOfUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms_of_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsOfUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run closeTV, descTV, titleTV; any null breaks to the throw, so a returned binding
    // never has a null field.
    missingId: {
      id = R.id.closeTV;
      TextView closeTV = ViewBindings.findChildViewById(rootView, id);
      if (closeTV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new FragmentTermsOfUserDialogBinding((RelativeLayout) rootView, closeTV, descTV,
          titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
