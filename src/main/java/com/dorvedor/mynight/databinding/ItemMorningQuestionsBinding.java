/*
 * Inflates the item_morning_questions layout and keeps references to its ConstraintLayout root and
 * the two text views inside it. Both inflate overloads pass the root to bind, which looks up
 * answerTV and then questionTV. It builds the binding only if both are found, and otherwise throws
 * naming the first missing id.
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

import com.dorvedor.mynight.R;

public final class ItemMorningQuestionsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView answerTV;

  /**
   * A {@link TextView} value.
   * <br><b>Access: </b> <br><i>public</i>
   */
  @NonNull
  public final TextView questionTV;

  private ItemMorningQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerTV, @NonNull TextView questionTV) {
    this.rootView = rootView;
    this.answerTV = answerTV;
    this.questionTV = questionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMorningQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMorningQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.item_morning_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMorningQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. If answerTV is missing, the break skips the questionTV
    // lookup and the message names answerTV.
    missingId: {
      id = R.id.answerTV;
      TextView answerTV = ViewBindings.findChildViewById(rootView, id);
      if (answerTV == null) {
        break missingId;
      }

      id = R.id.questionTV;
      TextView questionTV = ViewBindings.findChildViewById(rootView, id);
      if (questionTV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemMorningQuestionsBinding((ConstraintLayout) rootView, answerTV, questionTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
