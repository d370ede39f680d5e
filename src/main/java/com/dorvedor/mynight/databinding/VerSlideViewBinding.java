/*
 * Binds the ver_slide_view layout, whose root is a RelativeLayout, to two typed fields: a
 * LinearLayout and a status TextView. inflate builds the tree and passes it to bind. bind looks up
 * both ids in turn and returns a binding only if both are found; otherwise it throws, naming the
 * first id it could not find.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class VerSlideViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ivBlock;

  @NonNull
  public final TextView tvStatus;

  private VerSlideViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ivBlock,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivBlock = ivBlock;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerSlideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerSlideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens in the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ver_slide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerSlideViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.iv_block;
      LinearLayout ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      // Looked up only after iv_block has been found, so when both views are missing the error
      // names iv_block.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root passed in is not a RelativeLayout.
      return new VerSlideViewBinding((RelativeLayout) rootView, ivBlock, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message names the first missing view, for example "com.dorvedor.mynight:id/tv_status".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
