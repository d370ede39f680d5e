/*
 * Binds the item_explore layout, exposing three TextViews and an ImageView under a
 * ConstraintLayout root. inflate creates the tree from R.layout.item_explore and delegates to
 * bind. bind resolves article_tv, desc_tv, explore_iv and title_tv in that order and calls the
 * private constructor only once all four are found. Any missing id stops bind with a
 * NullPointerException carrying that id's resource name.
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

public final class ItemExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView exploreIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes through bind with all four views already checked as non-null.
   */
  private ItemExploreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView articleTv,
      @NonNull TextView descTv, @NonNull ImageView exploreIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.articleTv = articleTv;
    this.descTv = descTv;
    this.exploreIv = exploreIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached by the inflater; addView below
    // attaches it when asked, so the item root is returned either way.
    View root = inflater.inflate(R.layout.item_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.article_tv;
      TextView articleTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTv == null) {
        break missingId;
      }

      // R.id.desc_tv and R.id.title_tv are also looked up by ItemCpapBinding; the search only
      // covers views below this root, so the two layouts do not interfere.
      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.explore_iv;
      ImageView exploreIv = ViewBindings.findChildViewById(rootView, id);
      if (exploreIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemExploreBinding((ConstraintLayout) rootView, articleTv, descTv, exploreIv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
