/*
 * Binds the layout_sleep_tab_header layout, a ConstraintLayout root with seven children found by
 * ID. The children include a RecyclerView and a CircleImageView from the de.hdodenhof library.
 * Both inflate methods inflate that layout and then pass its root to bind. bind checks the
 * children in order and either builds the binding or throws an exception naming the first missing
 * ID. This binding only holds the views; it sets no adapter, text or listener on them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSleepTabHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final TextView headingText;

  /**
   * A CircleImageView from the de.hdodenhof library, found by ID like the other children.
   */
  @NonNull
  public final CircleImageView imgAdd;

  /**
   * Only found and held here. Any layout manager or adapter has to be set by the caller before it
   * shows items.
   */
  @NonNull
  public final RecyclerView sleepTagsRv;

  /**
   * Typed as ImageView, not TextView, so callers must treat it as an image.
   */
  @NonNull
  public final ImageView txtClose;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtMonth;

  /**
   * Private, so instances come only from bind, with all seven views present.
   */
  private LayoutSleepTabHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView doneBtn, @NonNull TextView headingText, @NonNull CircleImageView imgAdd,
      @NonNull RecyclerView sleepTagsRv, @NonNull ImageView txtClose, @NonNull TextView txtDay,
      @NonNull TextView txtMonth) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.headingText = headingText;
    this.imgAdd = imgAdd;
    this.sleepTagsRv = sleepTagsRv;
    this.txtClose = txtClose;
    this.txtDay = txtDay;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The parent, if given,
    // only supplies layout params at this step.
    View root = inflater.inflate(R.layout.layout_sleep_tab_header, parent, false);
    // A true value here needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepTabHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id holding its ID. For example, if sleep_tags_rv is
    // missing, done_btn, heading_text and imgAdd were found, id is R.id.sleep_tags_rv, and
    // txtClose, txtDay and txtMonth are not checked.
    missingId: {
      id = R.id.done_btn;
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      CircleImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.sleep_tags_rv;
      RecyclerView sleepTagsRv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTagsRv == null) {
        break missingId;
      }

      id = R.id.txtClose;
      ImageView txtClose = ViewBindings.findChildViewById(rootView, id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutSleepTabHeaderBinding((ConstraintLayout) rootView, doneBtn, headingText,
          imgAdd, sleepTagsRv, txtClose, txtDay, txtMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
