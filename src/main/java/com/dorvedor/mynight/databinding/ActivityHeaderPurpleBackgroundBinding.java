/*
 * Binds the activity_header_purple_background layout, whose two required views are added directly
 * into a caller-supplied parent, so that parent becomes the binding's root. There is no parentless
 * inflate, and the root is typed only as View.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ActivityHeaderPurpleBackgroundBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final TextView titleTV;

  private ActivityHeaderPurpleBackgroundBinding(@NonNull View rootView, @NonNull ImageView backIV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeaderPurpleBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because both the inflate call and bind below use parent directly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent. That is why
    // its result is ignored and parent itself is searched by bind.
    inflater.inflate(R.layout.activity_header_purple_background, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityHeaderPurpleBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backIV;
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ActivityHeaderPurpleBackgroundBinding(rootView, backIV, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
