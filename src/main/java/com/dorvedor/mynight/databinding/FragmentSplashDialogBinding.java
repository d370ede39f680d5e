/*
 * Binds the fragment_splash_dialog layout, whose root is a LinearLayoutCompat, to two
 * MaterialButtons and two TextViews. inflate creates the tree and passes its root to bind. bind
 * resolves each child id in turn and builds the binding through the private constructor only when
 * all four are present. Otherwise it throws with the resource name of the first missing id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class FragmentSplashDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton agreeBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton disAgreeBtn;

  @NonNull
  public final TextView title;

  private FragmentSplashDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton agreeBtn, @NonNull TextView content,
      @NonNull MaterialButton disAgreeBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.content = content;
    this.disAgreeBtn = disAgreeBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static FragmentSplashDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the single-argument overload always passes false, so it
      // never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and falls through to the throw, with id naming the
    // view that was not found; for example, if only title is missing, id is R.id.title when the
    // throw runs.
    missingId: {
      id = R.id.agreeBtn;
      MaterialButton agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disAgreeBtn;
      MaterialButton disAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (disAgreeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSplashDialogBinding((LinearLayoutCompat) rootView, agreeBtn, content,
          disAgreeBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
