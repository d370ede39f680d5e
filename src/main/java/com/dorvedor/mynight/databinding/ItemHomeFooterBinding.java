/*
 * Binds the item_home_footer layout, exposing a RecyclerView and a TextView under a
 * ConstraintLayout root. The inflate overloads build the tree from R.layout.item_home_footer and
 * call bind. bind finds explore_rv and then explore_text, and builds the binding only when both
 * are present.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemHomeFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView exploreRv;

  @NonNull
  public final TextView exploreText;

  private ItemHomeFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView exploreRv, @NonNull TextView exploreText) {
    this.rootView = rootView;
    this.exploreRv = exploreRv;
    this.exploreText = exploreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the layout parameters on the layout's own root element are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps its layout parameters while still returning the footer
    // root for bind.
    View root = inflater.inflate(R.layout.item_home_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.explore_rv;
      RecyclerView exploreRv = ViewBindings.findChildViewById(rootView, id);
      if (exploreRv == null) {
        break missingId;
      }

      id = R.id.explore_text;
      TextView exploreText = ViewBindings.findChildViewById(rootView, id);
      if (exploreText == null) {
        break missingId;
      }

      return new ItemHomeFooterBinding((ConstraintLayout) rootView, exploreRv, exploreText);
    }
    // For example, if explore_rv is present but explore_text is not, id holds R.id.explore_text
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
