/*
 * Binds the fragment_today layout, rooted in a ConstraintLayout, to five child views: two
 * ImageViews, a RecyclerView, a nested ConstraintLayout and a TextView. inflate builds the view
 * tree and passes its root to bind. bind resolves every id and constructs the binding only when
 * all of them are found. The RecyclerView is exposed as a plain field, and nothing here sets its
 * adapter or layout manager.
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

public final class FragmentTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeAddBTN;

  @NonNull
  public final RecyclerView homeRV;

  /**
   * The lookup result is cast to ConstraintLayout when it is assigned in bind, so the layout's
   * logsCV view must be of that type.
   */
  @NonNull
  public final ConstraintLayout logsCV;

  @NonNull
  public final ImageView profileIV;

  @NonNull
  public final TextView todayTV;

  private FragmentTodayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeAddBTN,
      @NonNull RecyclerView homeRV, @NonNull ConstraintLayout logsCV, @NonNull ImageView profileIV,
      @NonNull TextView todayTV) {
    this.rootView = rootView;
    this.homeAddBTN = homeAddBTN;
    this.homeRV = homeRV;
    this.logsCV = logsCV;
    this.profileIV = profileIV;
    this.todayTV = todayTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    // Passing attachToParent true with a null parent fails at this addView, so callers passing
    // true must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it identifies the failed one; for
      // example, it is R.id.homeRV if homeAddBTN was found and homeRV was not.
      id = R.id.homeAddBTN;
      ImageView homeAddBTN = ViewBindings.findChildViewById(rootView, id);
      if (homeAddBTN == null) {
        break missingId;
      }

      id = R.id.homeRV;
      RecyclerView homeRV = ViewBindings.findChildViewById(rootView, id);
      if (homeRV == null) {
        break missingId;
      }

      id = R.id.logsCV;
      ConstraintLayout logsCV = ViewBindings.findChildViewById(rootView, id);
      if (logsCV == null) {
        break missingId;
      }

      id = R.id.profileIV;
      ImageView profileIV = ViewBindings.findChildViewById(rootView, id);
      if (profileIV == null) {
        break missingId;
      }

      id = R.id.todayTV;
      TextView todayTV = ViewBindings.findChildViewById(rootView, id);
      if (todayTV == null) {
        break missingId;
      }

      // Runs only when all five lookups returned non-null views; the root must be a
      // ConstraintLayout for the cast.
      return new FragmentTodayBinding((ConstraintLayout) rootView, homeAddBTN, homeRV, logsCV,
          profileIV, todayTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
