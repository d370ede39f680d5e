/*
 * Binds the sleep-caution header layout, a ConstraintLayout holding two ImageViews, to typed
 * fields. inflate creates the tree from R.layout.header_sleep_caution and passes its root to bind.
 * bind looks up both children by id and throws a NullPointerException naming the first id not
 * found, so a returned binding never holds null views.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class HeaderSleepCautionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView questionIV;

  private HeaderSleepCautionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView questionIV) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.questionIV = questionIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSleepCautionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSleepCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_sleep_caution, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added here only after
    // inflating without attaching, so the value passed to bind is the header itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSleepCautionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.questionIV;
      ImageView questionIV = ViewBindings.findChildViewById(rootView, id);
      if (questionIV == null) {
        break missingId;
      }

      return new HeaderSleepCautionBinding((ConstraintLayout) rootView, backIv, questionIV);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
