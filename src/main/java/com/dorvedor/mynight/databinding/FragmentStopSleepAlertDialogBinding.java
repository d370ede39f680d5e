/*
 * Binds the fragment_stop_sleep_alert_dialog layout, a RelativeLayout root holding one ImageView,
 * two MaterialButtons and three TextViews. inflate turns the resource into a view tree and hands
 * the root to bind. bind must find all six children by id before the private constructor stores
 * them as final fields. The binding holds only these references and sets no listeners or view
 * state.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class FragmentStopSleepAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextView desc1TV;

  @NonNull
  public final TextView desc2TV;

  @NonNull
  public final MaterialButton stopBtn;

  @NonNull
  public final TextView titleTV;

  private FragmentStopSleepAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIV, @NonNull MaterialButton continueBtn,
      @NonNull TextView desc1TV, @NonNull TextView desc2TV, @NonNull MaterialButton stopBtn,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.continueBtn = continueBtn;
    this.desc1TV = desc1TV;
    this.desc2TV = desc2TV;
    this.stopBtn = stopBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStopSleepAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopSleepAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's own root, not
    // the parent; attaching, when requested, is a separate addView.
    View root = inflater.inflate(R.layout.fragment_stop_sleep_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopSleepAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the view that failed.
    // The order closeIV, continueBtn, desc1TV, desc2TV, stopBtn, titleTV decides which id is
    // reported when more than one is absent.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.desc1TV;
      TextView desc1TV = ViewBindings.findChildViewById(rootView, id);
      if (desc1TV == null) {
        break missingId;
      }

      id = R.id.desc2TV;
      TextView desc2TV = ViewBindings.findChildViewById(rootView, id);
      if (desc2TV == null) {
        break missingId;
      }

      id = R.id.stopBtn;
      MaterialButton stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // All six lookups succeeded; the RelativeLayout cast holds only when rootView is this
      // layout's root.
      return new FragmentStopSleepAlertDialogBinding((RelativeLayout) rootView, closeIV,
          continueBtn, desc1TV, desc2TV, stopBtn, titleTV);
    }
    // getResourceName maps the int id back to a name, such as one ending in id/stopBtn, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
