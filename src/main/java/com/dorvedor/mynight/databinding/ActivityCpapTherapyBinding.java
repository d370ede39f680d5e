/*
 * Holds typed references to the views of the activity_cpap_therapy layout. Both inflate overloads
 * end in bind. bind finds each required child by id, throws on the first one it cannot find, and
 * builds the instance only after that, so a returned binding always has every field set. The root
 * must be a ConstraintLayout, and all fields are final.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivityCpapTherapyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final LottieAnimationView cpapAV;

  @NonNull
  public final RecyclerView cpapRV;

  @NonNull
  public final TextView innerTitleTV;

  /**
   * Not looked up like the other fields: bind assigns the root itself here, so outerLayout and
   * getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout outerLayout;

  /**
   * Typed TextView although the XML id is skip_btn. A view of an unrelated class under that id
   * makes bind fail with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final TextView subtitleTV;

  @NonNull
  public final ConstraintLayout topCL;

  private ActivityCpapTherapyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIV,
      @NonNull LottieAnimationView cpapAV, @NonNull RecyclerView cpapRV,
      @NonNull TextView innerTitleTV, @NonNull ConstraintLayout outerLayout,
      @NonNull TextView skipBtn, @NonNull MaterialButton startBtn, @NonNull TextView subtitleTV,
      @NonNull ConstraintLayout topCL) {
    this.rootView = rootView;
    this.bgIV = bgIV;
    this.cpapAV = cpapAV;
    this.cpapRV = cpapRV;
    this.innerTitleTV = innerTitleTV;
    this.outerLayout = outerLayout;
    this.skipBtn = skipBtn;
    this.startBtn = startBtn;
    this.subtitleTV = subtitleTV;
    this.topCL = topCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpapTherapyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpapTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent
    // instead of the new layout root, and bind must search the layout root. Attachment is done
    // afterward by addView.
    View root = inflater.inflate(R.layout.activity_cpap_therapy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpapTherapyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before every lookup, so after a break it still
    // holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bgIV;
      ImageView bgIV = ViewBindings.findChildViewById(rootView, id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.cpapAV;
      LottieAnimationView cpapAV = ViewBindings.findChildViewById(rootView, id);
      if (cpapAV == null) {
        break missingId;
      }

      id = R.id.cpapRV;
      RecyclerView cpapRV = ViewBindings.findChildViewById(rootView, id);
      if (cpapRV == null) {
        break missingId;
      }

      id = R.id.innerTitleTV;
      TextView innerTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (innerTitleTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, before the later
      // lookups run.
      ConstraintLayout outerLayout = (ConstraintLayout) rootView;

      id = R.id.skip_btn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.startBtn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.subtitleTV;
      TextView subtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTV == null) {
        break missingId;
      }

      id = R.id.topCL;
      ConstraintLayout topCL = ViewBindings.findChildViewById(rootView, id);
      if (topCL == null) {
        break missingId;
      }

      return new ActivityCpapTherapyBinding((ConstraintLayout) rootView, bgIV, cpapAV, cpapRV,
          innerTitleTV, outerLayout, skipBtn, startBtn, subtitleTV, topCL);
    }
    // Example: if bgIV, cpapAV and cpapRV are found but innerTitleTV is not, id equals
    // R.id.innerTitleTV here and the message ends with its resource name, of the form
    // package:id/innerTitleTV. For the skip button it would show skip_btn, the XML id, not the
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
