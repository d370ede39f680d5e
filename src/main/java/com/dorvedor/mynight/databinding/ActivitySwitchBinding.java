/*
 * Gives typed access to the three text views of the activity_switch layout. Either inflate
 * overload builds the tree and hands it to bind. bind finds continueTV, descTV and questionTV
 * below the root and throws a NullPointerException naming the first one missing, so a returned
 * binding always holds all three.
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

@SuppressWarnings("rawtypes")
public final class ActivitySwitchBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the given view to ConstraintLayout, so
   * passing any other view type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueTV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final TextView questionTV;

  private ActivitySwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView continueTV,
      @NonNull TextView descTV, @NonNull TextView questionTV) {
    this.rootView = rootView;
    this.continueTV = continueTV;
    this.descTV = descTV;
    this.questionTV = questionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.continueTV;
      TextView continueTV = ViewBindings.findChildViewById(rootView, id);
      if (continueTV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.questionTV;
      TextView questionTV = ViewBindings.findChildViewById(rootView, id);
      if (questionTV == null) {
        break missingId;
      }

      return new ActivitySwitchBinding((ConstraintLayout) rootView, continueTV, descTV,
          questionTV);
    }
    // Example: a tree with continueTV but without descTV leaves id at R.id.descTV, so the message
    // names descTV and questionTV is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
