/*
 * Gives typed access to the four views of the activity_questionnaire_complete_screen layout, which
 * has a ConstraintLayout root. inflate creates the layout and passes its root to bind. bind finds
 * each view by id and builds the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivityQuestionnaireCompleteScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeTV;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final MaterialButton homeBtn;

  @NonNull
  public final TextView illdoitLaterTv;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private ActivityQuestionnaireCompleteScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeTV, @NonNull TextView descTV, @NonNull MaterialButton homeBtn,
      @NonNull TextView illdoitLaterTv) {
    this.rootView = rootView;
    this.completeTV = completeTV;
    this.descTV = descTV;
    this.homeBtn = homeBtn;
    this.illdoitLaterTv = illdoitLaterTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireCompleteScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireCompleteScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the call returns the layout root; the parent only
    // supplies layout parameters, and attaching happens on the next line when asked for.
    View root = inflater.inflate(R.layout.activity_questionnaire_complete_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is completeTV, descTV, homeBtn, illdoitLaterTv. If descTV and homeBtn are both
   * absent, the error names descTV.
   */
  @NonNull
  public static ActivityQuestionnaireCompleteScreenBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.completeTV;
      TextView completeTV = ViewBindings.findChildViewById(rootView, id);
      if (completeTV == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      MaterialButton homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.illdoitLaterTv;
      TextView illdoitLaterTv = ViewBindings.findChildViewById(rootView, id);
      if (illdoitLaterTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even though all
      // four lookups succeeded.
      return new ActivityQuestionnaireCompleteScreenBinding((ConstraintLayout) rootView, completeTV,
          descTV, homeBtn, illdoitLaterTv);
    }
    // Resolves the id of the failed lookup to its resource name, so the exception text shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
