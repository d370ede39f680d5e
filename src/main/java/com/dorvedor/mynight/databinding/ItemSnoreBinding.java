/*
 * Binds the item_snore layout, a ConstraintLayout root with four children found by ID. The four
 * children are a CheckBox, a WaveformSeekBar from the com.masoudss.lib library, an ImageView and a
 * TextView. Both inflate methods inflate that layout and then pass its root to bind. bind checks
 * each child and either builds the binding or throws an exception naming the first missing ID.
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

public final class ItemSnoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckBox, so it carries a checked state that callers can read or set.
   */
  @NonNull
  public final CheckBox playPauseCb;

  /**
   * A WaveformSeekBar from the com.masoudss.lib library. This binding only finds and holds it and
   * sets nothing on it.
   */
  @NonNull
  public final WaveformSeekBar playerWaveView;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so every instance comes from bind with all four views confirmed present.
   */
  private ItemSnoreBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox playPauseCb,
      @NonNull WaveformSeekBar playerWaveView, @NonNull ImageView shareIv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.playPauseCb = playPauseCb;
    this.playerWaveView = playerWaveView;
    this.shareIv = shareIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root instead of the parent. The parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.item_snore, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in order, and a null result breaks out with id set to that view's ID. If
    // share_iv is missing, for example, play_pause_cb and player_wave_view were found, id is
    // R.id.share_iv, and time_tv is never looked up.
    missingId: {
      id = R.id.play_pause_cb;
      CheckBox playPauseCb = ViewBindings.findChildViewById(rootView, id);
      if (playPauseCb == null) {
        break missingId;
      }

      id = R.id.player_wave_view;
      WaveformSeekBar playerWaveView = ViewBindings.findChildViewById(rootView, id);
      if (playerWaveView == null) {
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

      // Reached only when all four lookups succeeded. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemSnoreBinding((ConstraintLayout) rootView, playPauseCb, playerWaveView, shareIv,
          timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
