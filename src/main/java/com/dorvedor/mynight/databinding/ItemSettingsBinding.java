/*
 * Inflates the item_settings layout and keeps references to its ConstraintLayout root and its
 * single text view, settingsContentTV. Both inflate overloads end in bind, which looks up that one
 * child and either builds the binding or throws naming the missing id.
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

public final class ItemSettingsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView settingsContentTV;

  private ItemSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsContentTV) {
    this.rootView = rootView;
    this.settingsContentTV = settingsContentTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    // With only one child to find, no labeled block or running id is needed; the id is used
    // directly in the lookup and in the error message.
    TextView settingsContentTV = ViewBindings.findChildViewById(rootView, R.id.settingsContentTV);

    if (settingsContentTV == null) {
      // getResourceName gives the full package:type/entry name of the id, so the message shows
      // which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(R.id.settingsContentTV);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new ItemSettingsBinding((ConstraintLayout) rootView, settingsContentTV);
  }
}
