/*
 * Binds the activity_unlock_sleep_tool layout, rooted at a ConstraintLayout, to two TextViews and
 * a MaterialButton: inflate builds the tree and hands it to bind, which finds each view in order
 * and either returns a binding with every field set or throws naming the first missing id.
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

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivityUnlockSleepToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView greatJobTV;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final MaterialButton unlockSleepBtn;

  private ActivityUnlockSleepToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView greatJobTV, @NonNull TextView messageTV,
      @NonNull MaterialButton unlockSleepBtn) {
    this.rootView = rootView;
    this.greatJobTV = greatJobTV;
    this.messageTV = messageTV;
    this.unlockSleepBtn = unlockSleepBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockSleepToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockSleepToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attachment, when asked for, goes
    // through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unlock_sleep_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockSleepToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.greatJobTV;
      TextView greatJobTV = ViewBindings.findChildViewById(rootView, id);
      if (greatJobTV == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      // Assigned to MaterialButton, so a view with this id of any other class fails with
      // ClassCastException.
      id = R.id.unlockSleepBtn;
      MaterialButton unlockSleepBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockSleepBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityUnlockSleepToolBinding((ConstraintLayout) rootView, greatJobTV, messageTV,
          unlockSleepBtn);
    }
    // Resolves the id left from the failed lookup, such as R.id.messageTV when that view is
    // absent, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
