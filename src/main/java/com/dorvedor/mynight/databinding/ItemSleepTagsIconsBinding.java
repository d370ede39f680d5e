/*
 * Binds the item_sleep_tags_icons layout, whose root is a CardView, to typed final fields. Both
 * inflate methods inflate that layout and then pass its root to bind. Callers can also pass an
 * already inflated root straight to bind. bind finds each required child by ID and builds the
 * binding through the private constructor. After that the fields never change, so one binding
 * stays tied to one view tree.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class ItemSleepTagsIconsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final AppCompatImageView createNewIv;

  @NonNull
  public final TextView createNewTv;

  /**
   * Holds the root CardView itself rather than a child found by ID, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView sleepCardView;

  @NonNull
  public final AppCompatImageView tagImage;

  /**
   * Typed as plain View, so anything beyond base View operations needs a cast by the caller.
   */
  @NonNull
  public final View tagsView;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so an instance can only come from bind, after every argument has been found in the
   * tree.
   */
  private ItemSleepTagsIconsBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout consLayout, @NonNull AppCompatImageView createNewIv,
      @NonNull TextView createNewTv, @NonNull CardView sleepCardView,
      @NonNull AppCompatImageView tagImage, @NonNull View tagsView, @NonNull TextView titleDesc,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.consLayout = consLayout;
    this.createNewIv = createNewIv;
    this.createNewTv = createNewTv;
    this.sleepCardView = sleepCardView;
    this.tagImage = tagImage;
    this.tagsView = tagsView;
    this.titleDesc = titleDesc;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepTagsIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepTagsIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params. Inflating with
    // attach set to true would return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.item_sleep_tags_icons, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepTagsIconsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The labeled block runs the lookups in a fixed order, and the first missing view breaks out
    // past the return with id still set to that view's ID. For example, if create_new_tv is
    // absent, id holds R.id.create_new_tv and the message names it, even if later views are
    // missing too.
    missingId: {
      id = R.id.consLayout;
      ConstraintLayout consLayout = ViewBindings.findChildViewById(rootView, id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.create_new_iv;
      AppCompatImageView createNewIv = ViewBindings.findChildViewById(rootView, id);
      if (createNewIv == null) {
        break missingId;
      }

      id = R.id.create_new_tv;
      TextView createNewTv = ViewBindings.findChildViewById(rootView, id);
      if (createNewTv == null) {
        break missingId;
      }

      // No lookup happens here. The root is cast to CardView, so a root of another type throws
      // ClassCastException, and id is left unchanged.
      CardView sleepCardView = (CardView) rootView;

      id = R.id.tag_image;
      AppCompatImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tagsView;
      View tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field is non-null as annotated.
      return new ItemSleepTagsIconsBinding((CardView) rootView, consLayout, createNewIv,
          createNewTv, sleepCardView, tagImage, tagsView, titleDesc, titleTv);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
