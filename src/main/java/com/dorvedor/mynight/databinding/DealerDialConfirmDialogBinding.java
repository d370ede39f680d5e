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

/**
 * A view binding for the {@code R.layout.dealer_dial_confirm_dialog} layout.
 */
public final class DealerDialConfirmDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. Typed as ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialCancel;

  @NonNull
  public final TextView dialConfirm;

  /**
   * Private, so instances come only from bind, with both views already checked as present.
   */
  private DealerDialConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialCancel, @NonNull TextView dialConfirm) {
    this.rootView = rootView;
    this.dialCancel = dialCancel;
    this.dialConfirm = dialConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new DealerDialConfirmDialogBinding instance from the layout inflater.
   *
   * @return A new DealerDialConfirmDialogBinding instance
   */
  @NonNull
  public static DealerDialConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new DealerDialConfirmDialogBinding instance from the layout inflater.
   *
   * @param inflater The layout inflater
   * @param parent The parent view into which to add the layout.
   * @param attachToParent Whether or not the inflated layout instance should be attached to the
   *     parent view.
   * @return A new DealerDialConfirmDialogBinding instance
   */
  @NonNull
  public static DealerDialConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only provides layout params. Attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.dealer_dial_confirm_dialog, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new DealerDialConfirmDialogBinding instance to an existing view.
   *
   * @param rootView The view that the binding instance will bind against.
   * @return A new DealerDialConfirmDialogBinding instance
   */
  @NonNull
  public static DealerDialConfirmDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // dial_cancel is checked before dial_confirm. If both are absent, only dial_cancel is named.
    missingId: {
      // The ID is dial_cancel while the field is dialCancel. Errors report the ID.
      id = R.id.dial_cancel;
      TextView dialCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialCancel == null) {
        break missingId;
      }

      id = R.id.dial_confirm;
      TextView dialConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialConfirm == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DealerDialConfirmDialogBinding((ConstraintLayout) rootView, dialCancel,
          dialConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
