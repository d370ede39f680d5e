/*
 * Binds the activity_recording_help layout: a LinearLayout root holding an included header and one
 * text view. bind looks up the header first, wraps it in an ActivityHeaderBinding, then finds the
 * text view. A missing id ends bind with a NullPointerException carrying that id's resource name.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ActivityRecordingHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the header as its own binding, built from the headerLL view by
   * ActivityHeaderBinding.bind.
   */
  @NonNull
  public final ActivityHeaderBinding headerLL;

  @NonNull
  public final TextView unregisterContainerThreeContent;

  private ActivityRecordingHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityHeaderBinding headerLL, @NonNull TextView unregisterContainerThreeContent) {
    this.rootView = rootView;
    this.headerLL = headerLL;
    this.unregisterContainerThreeContent = unregisterContainerThreeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout parameters here; the one-argument inflate passes
    // null, and then nothing is attached.
    View root = inflater.inflate(R.layout.activity_recording_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingHelpBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.headerLL;
      View headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }
      // The header is wrapped before the second lookup, so this call runs even when the text view
      // is missing and bind then throws.
      ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

      id = R.id.unregister_container_three_content;
      TextView unregisterContainerThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerThreeContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class ends in a ClassCastException.
      return new ActivityRecordingHelpBinding((LinearLayout) rootView, binding_headerLL,
          unregisterContainerThreeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
