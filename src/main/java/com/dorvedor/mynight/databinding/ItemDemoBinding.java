/*
 * Binds the item_demo layout, exposing a CheckBox and two TextViews under a ConstraintLayout root.
 * The inflate overloads inflate R.layout.item_demo and call bind, which looks up
 * breathing_pauses_tv, demo_cb and demo_title_tv in turn. If any of them is absent, bind throws a
 * NullPointerException naming the first one missing, so no binding exists with null fields.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breathingPausesTv;

  @NonNull
  public final CheckBox demoCb;

  @NonNull
  public final TextView demoTitleTv;

  private ItemDemoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView breathingPausesTv,
      @NonNull CheckBox demoCb, @NonNull TextView demoTitleTv) {
    this.rootView = rootView;
    this.breathingPausesTv = breathingPausesTv;
    this.demoCb = demoCb;
    this.demoTitleTv = demoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.breathing_pauses_tv;
      TextView breathingPausesTv = ViewBindings.findChildViewById(rootView, id);
      if (breathingPausesTv == null) {
        break missingId;
      }

      id = R.id.demo_cb;
      // findChildViewById is generic and takes its type from the assignment target, so a view with
      // this id that is not a CheckBox fails here with ClassCastException rather than at the null
      // check.
      CheckBox demoCb = ViewBindings.findChildViewById(rootView, id);
      if (demoCb == null) {
        break missingId;
      }

      id = R.id.demo_title_tv;
      TextView demoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (demoTitleTv == null) {
        break missingId;
      }

      return new ItemDemoBinding((ConstraintLayout) rootView, breathingPausesTv, demoCb,
          demoTitleTv);
    }
    // For example, if demo_cb is missing but breathing_pauses_tv exists, id holds R.id.demo_cb
    // here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
