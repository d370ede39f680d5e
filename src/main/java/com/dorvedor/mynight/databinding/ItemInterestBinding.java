/*
 * Inflates the item_interest layout and keeps direct references to its LinearLayout root, its two
 * text views and its image view, so callers can fill in a row without repeated view lookups. Both
 * inflate overloads end in bind, which finds each child by id and builds the object only when all
 * three are present. If any child is missing, bind throws, naming the first id it could not find.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemInterestBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView interestDescTV;

  /**
   * A {@link ImageView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final ImageView interestIV;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView interestTitleTV;

  /**
   * Only bind calls this, so every instance holds three non-null views that were all found under
   * the same root.
   */
  private ItemInterestBinding(@NonNull LinearLayout rootView, @NonNull TextView interestDescTV,
      @NonNull ImageView interestIV, @NonNull TextView interestTitleTV) {
    this.rootView = rootView;
    this.interestDescTV = interestDescTV;
    this.interestIV = interestIV;
    this.interestTitleTV = interestTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent without attaching it; attaching happens below only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error code below. Because id always holds the last id
    // tried, a missing interestIV is reported as interestIV, and interestTitleTV is never
    // searched.
    missingId: {
      id = R.id.interestDescTV;
      TextView interestDescTV = ViewBindings.findChildViewById(rootView, id);
      if (interestDescTV == null) {
        break missingId;
      }

      id = R.id.interestIV;
      ImageView interestIV = ViewBindings.findChildViewById(rootView, id);
      if (interestIV == null) {
        break missingId;
      }

      id = R.id.interestTitleTV;
      TextView interestTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (interestTitleTV == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemInterestBinding((LinearLayout) rootView, interestDescTV, interestIV,
          interestTitleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
