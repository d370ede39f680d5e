/*
 * Binds the fragment_track_mode layout, a ConstraintLayout root with a single required TextView.
 * inflate builds the tree and calls bind. bind looks up sleepTV and either wraps it with the root
 * in a new binding or throws, naming the missing id.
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

public final class FragmentTrackModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sleepTV;

  private FragmentTrackModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sleepTV) {
    this.rootView = rootView;
    this.sleepTV = sleepTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; addView attaches it only
    // when requested.
    View root = inflater.inflate(R.layout.fragment_track_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackModeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means sleepTV is missing, and id is R.id.sleepTV
    // when the throw runs.
    missingId: {
      id = R.id.sleepTV;
      TextView sleepTV = ViewBindings.findChildViewById(rootView, id);
      if (sleepTV == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTrackModeBinding((ConstraintLayout) rootView, sleepTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
