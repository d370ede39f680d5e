/*
 * Binds the item_sleepgraph layout, whose root is a ConstraintLayout, to sixteen typed child
 * fields plus the private root. Both inflate methods inflate that layout and then pass its root to
 * bind. bind looks up the children one by one and creates the binding only when every lookup has
 * succeeded. If any child is missing, it throws an exception naming that ID instead of returning a
 * partial binding. The fields are final, so a binding always refers to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemSleepgraphBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by ID under the root, distinct from the root layout itself.
   */
  @NonNull
  public final ConstraintLayout dummyGraphTab;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgGraph;

  @NonNull
  public final ImageView imgGraphDetails;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtAwake;

  @NonNull
  public final TextView txtDeep;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtLight;

  @NonNull
  public final TextView txtRem;

  @NonNull
  public final TextView txtSleepGraph;

  @NonNull
  public final TextView txtTime;

  /**
   * This field and the three View fields after it are typed as plain View, so callers get only
   * base View operations without a cast.
   */
  @NonNull
  public final View viewALl;

  @NonNull
  public final View viewDeep;

  @NonNull
  public final View viewLight;

  @NonNull
  public final View viewRem;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes in only views it has
   * confirmed are present.
   */
  private ItemSleepgraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dummyGraphTab, @NonNull ImageView imgAdd,
      @NonNull ImageView imgGraph, @NonNull ImageView imgGraphDetails, @NonNull TextView txtAll,
      @NonNull TextView txtAwake, @NonNull TextView txtDeep, @NonNull TextView txtDetail,
      @NonNull TextView txtLight, @NonNull TextView txtRem, @NonNull TextView txtSleepGraph,
      @NonNull TextView txtTime, @NonNull View viewALl, @NonNull View viewDeep,
      @NonNull View viewLight, @NonNull View viewRem) {
    this.rootView = rootView;
    this.dummyGraphTab = dummyGraphTab;
    this.imgAdd = imgAdd;
    this.imgGraph = imgGraph;
    this.imgGraphDetails = imgGraphDetails;
    this.txtAll = txtAll;
    this.txtAwake = txtAwake;
    this.txtDeep = txtDeep;
    this.txtDetail = txtDetail;
    this.txtLight = txtLight;
    this.txtRem = txtRem;
    this.txtSleepGraph = txtSleepGraph;
    this.txtTime = txtTime;
    this.viewALl = viewALl;
    this.viewDeep = viewDeep;
    this.viewLight = viewLight;
    this.viewRem = viewRem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepgraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached and has
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepgraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so the inflater returns the layout root rather than the
    // parent. Attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.item_sleepgraph, parent, false);
    // A true attachToParent with a null parent fails here on the dereference, so callers must pair
    // true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on its own for a root inflated elsewhere, provided that root is a ConstraintLayout
   * and contains all sixteen IDs.
   */
  @NonNull
  public static ItemSleepgraphBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id holding the
    // missing ID. For example, if txtLight is absent, the nine lookups before it succeed, id is
    // R.id.txtLight, and the later lookups never run.
    missingId: {
      id = R.id.dummyGraphTab;
      ConstraintLayout dummyGraphTab = ViewBindings.findChildViewById(rootView, id);
      if (dummyGraphTab == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgGraph;
      ImageView imgGraph = ViewBindings.findChildViewById(rootView, id);
      if (imgGraph == null) {
        break missingId;
      }

      id = R.id.imgGraphDetails;
      ImageView imgGraphDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgGraphDetails == null) {
        break missingId;
      }

      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtAwake;
      TextView txtAwake = ViewBindings.findChildViewById(rootView, id);
      if (txtAwake == null) {
        break missingId;
      }

      id = R.id.txtDeep;
      TextView txtDeep = ViewBindings.findChildViewById(rootView, id);
      if (txtDeep == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtLight;
      TextView txtLight = ViewBindings.findChildViewById(rootView, id);
      if (txtLight == null) {
        break missingId;
      }

      id = R.id.txtRem;
      TextView txtRem = ViewBindings.findChildViewById(rootView, id);
      if (txtRem == null) {
        break missingId;
      }

      id = R.id.txtSleepGraph;
      TextView txtSleepGraph = ViewBindings.findChildViewById(rootView, id);
      if (txtSleepGraph == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.viewALl;
      View viewALl = ViewBindings.findChildViewById(rootView, id);
      if (viewALl == null) {
        break missingId;
      }

      id = R.id.viewDeep;
      View viewDeep = ViewBindings.findChildViewById(rootView, id);
      if (viewDeep == null) {
        break missingId;
      }

      id = R.id.viewLight;
      View viewLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }

      id = R.id.viewRem;
      View viewRem = ViewBindings.findChildViewById(rootView, id);
      if (viewRem == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemSleepgraphBinding((ConstraintLayout) rootView, dummyGraphTab, imgAdd, imgGraph,
          imgGraphDetails, txtAll, txtAwake, txtDeep, txtDetail, txtLight, txtRem, txtSleepGraph,
          txtTime, viewALl, viewDeep, viewLight, viewRem);
    }
    // Resolves the recorded numeric ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so inflate and bind never hand back
    // a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
