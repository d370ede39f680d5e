/*
 * Holds typed references to the eleven named views of the item_cpap layout and to its
 * ConstraintLayout root, so callers can reach them without repeated id lookups. Both inflate
 * overloads build the tree from R.layout.item_cpap and pass it to bind. bind finds every view by
 * id and only then calls the private constructor. A binding is therefore complete, with no null
 * field, or is not created at all, because bind throws on the first id it cannot find.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemCpapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowCb;

  @NonNull
  public final FrameLayout countFL;

  @NonNull
  public final ImageView countIV;

  @NonNull
  public final TextView countTV;

  /**
   * Bound to R.id.count_tv, which is a separate view from countTV above (bound to R.id.countTV);
   * the two field names differ only in letter case.
   */
  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView cpapCountTv;

  @NonNull
  public final TextView descNightTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView doneIV;

  @NonNull
  public final TextView sleepDataTv;

  @NonNull
  public final TextView titleTv;

  private ItemCpapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowCb,
      @NonNull FrameLayout countFL, @NonNull ImageView countIV, @NonNull TextView countTV,
      @NonNull TextView countTv, @NonNull TextView cpapCountTv, @NonNull TextView descNightTv,
      @NonNull TextView descTv, @NonNull ImageView doneIV, @NonNull TextView sleepDataTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.arrowCb = arrowCb;
    this.countFL = countFL;
    this.countIV = countIV;
    this.countTV = countTV;
    this.countTv = countTv;
    this.cpapCountTv = cpapCountTv;
    this.descNightTv = descNightTv;
    this.descTv = descTv;
    this.doneIV = doneIV;
    this.sleepDataTv = sleepDataTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, so the layout parameters on the layout's root
    // element are not applied and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the new root, not the parent, comes back, while the
    // parent still supplies layout parameters; attaching is done separately below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_cpap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and that order only decides which id gets reported when several
    // views are missing at once.
    missingId: {
      id = R.id.arrow_cb;
      ImageView arrowCb = ViewBindings.findChildViewById(rootView, id);
      if (arrowCb == null) {
        break missingId;
      }

      id = R.id.countFL;
      FrameLayout countFL = ViewBindings.findChildViewById(rootView, id);
      if (countFL == null) {
        break missingId;
      }

      id = R.id.countIV;
      ImageView countIV = ViewBindings.findChildViewById(rootView, id);
      if (countIV == null) {
        break missingId;
      }

      id = R.id.countTV;
      TextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.cpap_count_tv;
      TextView cpapCountTv = ViewBindings.findChildViewById(rootView, id);
      if (cpapCountTv == null) {
        break missingId;
      }

      id = R.id.desc_night_tv;
      TextView descNightTv = ViewBindings.findChildViewById(rootView, id);
      if (descNightTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.doneIV;
      ImageView doneIV = ViewBindings.findChildViewById(rootView, id);
      if (doneIV == null) {
        break missingId;
      }

      id = R.id.sleep_data_tv;
      TextView sleepDataTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDataTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ItemCpapBinding((ConstraintLayout) rootView, arrowCb, countFL, countIV, countTV,
          countTv, cpapCountTv, descNightTv, descTv, doneIV, sleepDataTv, titleTv);
    }
    // Converts the numeric id of the failed lookup into its resource name, for example one ending
    // in id/arrow_cb, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
