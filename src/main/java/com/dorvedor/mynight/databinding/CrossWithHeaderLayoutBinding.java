package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

/**
 * A view binding for the {@code R.layout.cross_with_header_layout} layout.
 */
public final class CrossWithHeaderLayoutBinding implements ViewBinding {
  /**
   * Typed as View because the root is the parent handed to inflate, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout dailyLogCL;

  @NonNull
  public final ImageButton dailyLogCloseIV;

  @NonNull
  public final TextView dailyLogDateTV;

  @NonNull
  public final TextView dailyLogTitleTV;

  private CrossWithHeaderLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout dailyLogCL, @NonNull ImageButton dailyLogCloseIV,
      @NonNull TextView dailyLogDateTV, @NonNull TextView dailyLogTitleTV) {
    this.rootView = rootView;
    this.dailyLogCL = dailyLogCL;
    this.dailyLogCloseIV = dailyLogCloseIV;
    this.dailyLogDateTV = dailyLogDateTV;
    this.dailyLogTitleTV = dailyLogTitleTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new CrossWithHeaderLayoutBinding instance from the layout inflater.
   *
   * @return A new CrossWithHeaderLayoutBinding instance
   */
  @NonNull
  public static CrossWithHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached, so a null parent is rejected up front with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views end up inside parent.
    // bind then searches parent itself.
    inflater.inflate(R.layout.cross_with_header_layout, parent);
    return bind(parent);
  }

  /**
   * Bind a new CrossWithHeaderLayoutBinding instance to an existing view.
   *
   * @param rootView The view that the binding instance will bind against.
   * @return A new CrossWithHeaderLayoutBinding instance
   */
  @NonNull
  public static CrossWithHeaderLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each ID is tried in order. The first absent one ends the block and is the only one reported.
    missingId: {
      id = R.id.dailyLogCL;
      ConstraintLayout dailyLogCL = ViewBindings.findChildViewById(rootView, id);
      if (dailyLogCL == null) {
        break missingId;
      }

      id = R.id.dailyLogCloseIV;
      ImageButton dailyLogCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (dailyLogCloseIV == null) {
        break missingId;
      }

      id = R.id.dailyLogDateTV;
      TextView dailyLogDateTV = ViewBindings.findChildViewById(rootView, id);
      if (dailyLogDateTV == null) {
        break missingId;
      }

      id = R.id.dailyLogTitleTV;
      TextView dailyLogTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (dailyLogTitleTV == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View can serve as the root here.
      return new CrossWithHeaderLayoutBinding(rootView, dailyLogCL, dailyLogCloseIV, dailyLogDateTV,
          dailyLogTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
