/*
 * Binds the item_dealer layout, whose root is a RelativeLayout rather than the ConstraintLayout
 * used by the other bindings here, and exposes two TextViews and an ImageView. inflate builds the
 * tree and hands it to bind. bind resolves dealer_address, dealer_name and phone_call in that
 * order and builds the binding only when all three exist.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemDealerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dealerAddress;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final ImageView phoneCall;

  private ItemDealerBinding(@NonNull RelativeLayout rootView, @NonNull TextView dealerAddress,
      @NonNull TextView dealerName, @NonNull ImageView phoneCall) {
    this.rootView = rootView;
    this.dealerAddress = dealerAddress;
    this.dealerName = dealerName;
    this.phoneCall = phoneCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned binding always wraps the item root; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dealer_address;
      TextView dealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (dealerAddress == null) {
        break missingId;
      }

      id = R.id.dealer_name;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.phone_call;
      ImageView phoneCall = ViewBindings.findChildViewById(rootView, id);
      if (phoneCall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a RelativeLayout,
      // such as the root of one of the ConstraintLayout-based items.
      return new ItemDealerBinding((RelativeLayout) rootView, dealerAddress, dealerName, phoneCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
