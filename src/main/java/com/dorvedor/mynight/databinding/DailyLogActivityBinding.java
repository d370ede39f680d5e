package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

/**
 * A view binding for the {@code R.layout.daily_log_activity} layout.
 */
public final class DailyLogActivityBinding implements ViewBinding {
  /**
   * The binding's root view, returned by getRoot. bind casts to this type, so a layout root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addANote;

  @NonNull
  public final RecyclerView dailyLogRV;

  @NonNull
  public final MaterialButton dailyLogsSaveBTN;

  @NonNull
  public final RecyclerView morningQuestionRv;

  @NonNull
  public final LinearLayoutCompat myDiaryLinearLayout;

  @NonNull
  public final EditText notesEt;

  /**
   * Private, so an instance only comes from bind, after all six views have been found. Each field
   * is therefore non-null for the instance's lifetime.
   */
  private DailyLogActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addANote,
      @NonNull RecyclerView dailyLogRV, @NonNull MaterialButton dailyLogsSaveBTN,
      @NonNull RecyclerView morningQuestionRv,
      @NonNull LinearLayoutCompat myDiaryLinearLayout, @NonNull EditText notesEt) {
    this.rootView = rootView;
    this.addANote = addANote;
    this.dailyLogRV = dailyLogRV;
    this.dailyLogsSaveBTN = dailyLogsSaveBTN;
    this.morningQuestionRv = morningQuestionRv;
    this.myDiaryLinearLayout = myDiaryLinearLayout;
    this.notesEt = notesEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new DailyLogActivityBinding instance from the layout inflater.
   *
   * @return A new DailyLogActivityBinding instance
   */
  @NonNull
  public static DailyLogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new DailyLogActivityBinding instance from the layout inflater.
   *
   * @param inflater The layout inflater
   * @param parent The parent view into which to add the layout.
   * @param attachToParent Whether or not the inflated layout instance should be attached to the
   *     parent view.
   * @return A new DailyLogActivityBinding instance
   */
  @NonNull
  public static DailyLogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params even when the view is not attached. A null parent
    // yields a root without them.
    View root = inflater.inflate(R.layout.daily_log_activity, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new DailyLogActivityBinding instance to an existing view.
   *
   * @param rootView The view that the binding instance will bind against.
   * @return A new DailyLogActivityBinding instance
   */
  @NonNull
  public static DailyLogActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow field order. The first missing view breaks out, so a layout missing several
    // views reports only the earliest one.
    missingId: {
      id = R.id.add_a_note;
      TextView addANote = ViewBindings.findChildViewById(rootView, id);
      if (addANote == null) {
        break missingId;
      }

      id = R.id.dailyLogRV;
      RecyclerView dailyLogRV = ViewBindings.findChildViewById(rootView, id);
      if (dailyLogRV == null) {
        break missingId;
      }

      id = R.id.dailyLogsSaveBTN;
      MaterialButton dailyLogsSaveBTN = ViewBindings.findChildViewById(rootView, id);
      if (dailyLogsSaveBTN == null) {
        break missingId;
      }

      id = R.id.morning_question_rv;
      RecyclerView morningQuestionRv = ViewBindings.findChildViewById(rootView, id);
      if (morningQuestionRv == null) {
        break missingId;
      }

      // The ID uses the underscore form my_diary_linearLayout, unlike the field name. The error
      // message shows the ID form.
      id = R.id.my_diary_linear_layout;
      LinearLayoutCompat myDiaryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDiaryLinearLayout == null) {
        break missingId;
      }

      id = R.id.notes_et;
      EditText notesEt = ViewBindings.findChildViewById(rootView, id);
      if (notesEt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new DailyLogActivityBinding((ConstraintLayout) rootView, addANote, dailyLogRV,
          dailyLogsSaveBTN, morningQuestionRv, myDiaryLinearLayout, notesEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
