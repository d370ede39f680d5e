/*
 * Binds the activity_overlay_permission layout: allow and don't-allow text views, a title, and the
 * root exposed as microDialog. inflate builds the tree and passes its root to bind. bind looks up
 * the three text views in order and throws naming the first one that is absent.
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

import com.dorvedor.mynight.R;

public final class ActivityOverlayPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowTV;

  @NonNull
  public final TextView dontAllowTV;

  /**
   * Refers to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout microDialog;

  @NonNull
  public final TextView titleTV;

  private ActivityOverlayPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowTV, @NonNull TextView dontAllowTV,
      @NonNull ConstraintLayout microDialog, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.allowTV = allowTV;
    this.dontAllowTV = dontAllowTV;
    this.microDialog = microDialog;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_overlay_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOverlayPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.allowTV;
      TextView allowTV = ViewBindings.findChildViewById(rootView, id);
      if (allowTV == null) {
        break missingId;
      }

      id = R.id.dontAllowTV;
      TextView dontAllowTV = ViewBindings.findChildViewById(rootView, id);
      if (dontAllowTV == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only descendants of rootView. A root
      // that is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout microDialog = (ConstraintLayout) rootView;

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new ActivityOverlayPermissionBinding((ConstraintLayout) rootView, allowTV, dontAllowTV,
          microDialog, titleTV);
    }
    // For example, with allowTV found and dontAllowTV absent, id is R.id.dontAllowTV here, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
