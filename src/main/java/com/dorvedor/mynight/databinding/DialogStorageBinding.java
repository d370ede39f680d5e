package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

/**
 * A view binding for the {@code R.layout.dialog_storage} layout.
 */
public final class DialogStorageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a separate view from storageConsLayout, which is looked up below
   * the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView okTV;

  /**
   * A second ConstraintLayout inside the root. It must carry its own ID to be found.
   */
  @NonNull
  public final ConstraintLayout storageConsLayout;

  @NonNull
  public final TextView storageTv;

  @NonNull
  public final CardView storgaeCarddView;

  /**
   * Private, so every instance has all four views present.
   */
  private DialogStorageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView okTV,
      @NonNull ConstraintLayout storageConsLayout, @NonNull TextView storageTv,
      @NonNull CardView storgaeCarddView) {
    this.rootView = rootView;
    this.okTV = okTV;
    this.storageConsLayout = storageConsLayout;
    this.storageTv = storageTv;
    this.storgaeCarddView = storgaeCarddView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new DialogStorageBinding instance from the layout inflater.
   *
   * @return A new DialogStorageBinding instance
   */
  @NonNull
  public static DialogStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new DialogStorageBinding instance from the layout inflater.
   *
   * @param inflater The layout inflater
   * @param parent The parent view into which to add the layout.
   * @param attachToParent Whether or not the inflated layout instance should be attached to the
   *     parent view.
   * @return A new DialogStorageBinding instance
   */
  @NonNull
  public static DialogStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only. Whether to add the root depends on the
    // flag below.
    View root = inflater.inflate(R.layout.dialog_storage, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new DialogStorageBinding instance to an existing view.
   *
   * @param rootView The view that the binding instance will bind against.
   * @return A new DialogStorageBinding instance
   */
  @NonNull
  public static DialogStorageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The IDs are tried in field order. The earliest missing one is the only one reported.
    missingId: {
      id = R.id.okTV;
      TextView okTV = ViewBindings.findChildViewById(rootView, id);
      if (okTV == null) {
        break missingId;
      }

      id = R.id.storageConsLayout;
      ConstraintLayout storageConsLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageConsLayout == null) {
        break missingId;
      }

      id = R.id.storageTv;
      TextView storageTv = ViewBindings.findChildViewById(rootView, id);
      if (storageTv == null) {
        break missingId;
      }

      id = R.id.storgaeCarddView;
      // The ID storgaeCarddView matches the field name exactly, and a missing view is reported
      // under that spelling.
      CardView storgaeCarddView = ViewBindings.findChildViewById(rootView, id);
      if (storgaeCarddView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogStorageBinding((ConstraintLayout) rootView, okTV, storageConsLayout,
          storageTv, storgaeCarddView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
