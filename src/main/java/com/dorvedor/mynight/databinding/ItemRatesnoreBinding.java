/*
 * Inflates the item_ratesnore layout and keeps typed references to its ConstraintLayout root and
 * six children: a divider view, a play/pause CheckBox, two text views, a share image and a
 * WaveformSeekBar from the com.masoudss.lib library. Both inflate overloads pass the new root to
 * bind. bind finds the six children in a fixed order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.masoudss.lib.WaveformSeekBar;
import com.dorvedor.mynight.R;

public final class ItemRatesnoreBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A {@link View} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final View dividerLine;

  /**
   * A {@link CheckBox} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final CheckBox playPauseCb;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView rateTv;

  /**
   * A {@link ImageView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final ImageView shareIv;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView timeTv;

  /**
   * A {@link WaveformSeekBar} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final WaveformSeekBar waveAnimation;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private ItemRatesnoreBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
      @NonNull CheckBox playPauseCb, @NonNull TextView rateTv, @NonNull ImageView shareIv,
      @NonNull TextView timeTv, @NonNull WaveformSeekBar waveAnimation) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.playPauseCb = playPauseCb;
    this.rateTv = rateTv;
    this.shareIv = shareIv;
    this.timeTv = timeTv;
    this.waveAnimation = waveAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatesnoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatesnoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false returns the layout's own root with the
    // parent's layout params. That root is what bind searches.
    View root = inflater.inflate(R.layout.item_ratesnore, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatesnoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error code below, with id still set to the failing id. For
    // example, if share_iv is absent, the message names share_iv, and time_tv and waveAnimation
    // are never searched.
    missingId: {
      id = R.id.dividerLine;
      // dividerLine is typed as plain View, so any kind of view with this id passes the lookup.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.play_pause_cb;
      CheckBox playPauseCb = ViewBindings.findChildViewById(rootView, id);
      if (playPauseCb == null) {
        break missingId;
      }

      id = R.id.rateTv;
      TextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.waveAnimation;
      // findChildViewById is generic and its result is cast to WaveformSeekBar at this assignment.
      // A view of another class under this id throws ClassCastException here instead of returning
      // null.
      WaveformSeekBar waveAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waveAnimation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemRatesnoreBinding((ConstraintLayout) rootView, dividerLine, playPauseCb, rateTv,
          shareIv, timeTv, waveAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
