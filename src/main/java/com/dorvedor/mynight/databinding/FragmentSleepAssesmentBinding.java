/*
 * Binds the fragment_sleep_assesment layout to 20 typed fields and its ConstraintLayout root.
 * inflate builds the view tree and passes the root to bind. bind finds 19 children by ID in a
 * fixed order and takes mainBG from the root itself. The first child that is absent stops the
 * search and raises a NullPointerException naming that ID, so a holder exists only when the whole
 * layout is present. Callers then use the public final fields and show getRoot.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorvedor.mynight.R;

/**
 * Only bind can create an instance because the constructor is private, and each field is final, so
 * the bound views stay fixed for the holder's lifetime.
 */
public final class FragmentSleepAssesmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout HeightTL;

  @NonNull
  public final TextView bmiTV;

  @NonNull
  public final TextView bmiTitleTV;

  @NonNull
  public final TextView bottomSkipTV;

  @NonNull
  public final EditText dateET;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final ConstraintLayout dobCL;

  @NonNull
  public final TextInputEditText heightET;

  @NonNull
  public final ConstraintLayout mainBG;

  @NonNull
  public final EditText monthET;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final RecyclerView optionsRV;

  @NonNull
  public final TextView questionNumberTV;

  @NonNull
  public final TextView questionTV;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ConstraintLayout ratingCL;

  @NonNull
  public final ConstraintLayout weightCL;

  @NonNull
  public final TextInputEditText weightET;

  @NonNull
  public final TextInputLayout weightTL;

  @NonNull
  public final EditText yearET;

  /**
   * Arguments are stored exactly as bind passes them, so their order must match that call. Many
   * share a type, such as heightET and weightET, dobCL, mainBG, ratingCL and weightCL, or dateET,
   * monthET and yearET, so a swap compiles but puts the wrong view in a field.
   */
  private FragmentSleepAssesmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout HeightTL, @NonNull TextView bmiTV, @NonNull TextView bmiTitleTV,
      @NonNull TextView bottomSkipTV, @NonNull EditText dateET, @NonNull TextView descTV,
      @NonNull ConstraintLayout dobCL, @NonNull TextInputEditText heightET,
      @NonNull ConstraintLayout mainBG, @NonNull EditText monthET,
      @NonNull MaterialButton nextBtn, @NonNull RecyclerView optionsRV,
      @NonNull TextView questionNumberTV, @NonNull TextView questionTV,
      @NonNull RatingBar ratingBar, @NonNull ConstraintLayout ratingCL,
      @NonNull ConstraintLayout weightCL, @NonNull TextInputEditText weightET,
      @NonNull TextInputLayout weightTL, @NonNull EditText yearET) {
    this.rootView = rootView;
    this.HeightTL = HeightTL;
    this.bmiTV = bmiTV;
    this.bmiTitleTV = bmiTitleTV;
    this.bottomSkipTV = bottomSkipTV;
    this.dateET = dateET;
    this.descTV = descTV;
    this.dobCL = dobCL;
    this.heightET = heightET;
    this.mainBG = mainBG;
    this.monthET = monthET;
    this.nextBtn = nextBtn;
    this.optionsRV = optionsRV;
    this.questionNumberTV = questionNumberTV;
    this.questionTV = questionTV;
    this.ratingBar = ratingBar;
    this.ratingCL = ratingCL;
    this.weightCL = weightCL;
    this.weightET = weightET;
    this.weightTL = weightTL;
    this.yearET = yearET;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as mainBG, typed as ConstraintLayout instead of the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentSleepAssesmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepAssesmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the parent only shapes layout parameters; attaching is done by
    // addView below and throws NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_sleep_assesment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepAssesmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the missed ID: if dateET were found
    // but monthET absent, the exception names monthET and later views are never searched.
    int id;
    missingId: {
      id = R.id.HeightTL;
      // The result type follows the local variable, so a view with this ID of a class other than
      // TextInputLayout throws ClassCastException here rather than returning null.
      TextInputLayout HeightTL = ViewBindings.findChildViewById(rootView, id);
      if (HeightTL == null) {
        break missingId;
      }

      id = R.id.bmiTV;
      TextView bmiTV = ViewBindings.findChildViewById(rootView, id);
      if (bmiTV == null) {
        break missingId;
      }

      id = R.id.bmiTitleTV;
      TextView bmiTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (bmiTitleTV == null) {
        break missingId;
      }

      id = R.id.bottomSkipTV;
      TextView bottomSkipTV = ViewBindings.findChildViewById(rootView, id);
      if (bottomSkipTV == null) {
        break missingId;
      }

      id = R.id.dateET;
      EditText dateET = ViewBindings.findChildViewById(rootView, id);
      if (dateET == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.dobCL;
      ConstraintLayout dobCL = ViewBindings.findChildViewById(rootView, id);
      if (dobCL == null) {
        break missingId;
      }

      id = R.id.heightET;
      TextInputEditText heightET = ViewBindings.findChildViewById(rootView, id);
      if (heightET == null) {
        break missingId;
      }

      // mainBG is the root obtained by a cast rather than a lookup, so it can never be reported
      // missing and leaves id unchanged; a non-ConstraintLayout root throws ClassCastException
      // here.
      ConstraintLayout mainBG = (ConstraintLayout) rootView;

      id = R.id.monthET;
      EditText monthET = ViewBindings.findChildViewById(rootView, id);
      if (monthET == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.optionsRV;
      RecyclerView optionsRV = ViewBindings.findChildViewById(rootView, id);
      if (optionsRV == null) {
        break missingId;
      }

      id = R.id.questionNumberTV;
      TextView questionNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTV == null) {
        break missingId;
      }

      id = R.id.questionTV;
      TextView questionTV = ViewBindings.findChildViewById(rootView, id);
      if (questionTV == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCL;
      ConstraintLayout ratingCL = ViewBindings.findChildViewById(rootView, id);
      if (ratingCL == null) {
        break missingId;
      }

      id = R.id.weightCL;
      ConstraintLayout weightCL = ViewBindings.findChildViewById(rootView, id);
      if (weightCL == null) {
        break missingId;
      }

      id = R.id.weightET;
      TextInputEditText weightET = ViewBindings.findChildViewById(rootView, id);
      if (weightET == null) {
        break missingId;
      }

      id = R.id.weightTL;
      TextInputLayout weightTL = ViewBindings.findChildViewById(rootView, id);
      if (weightTL == null) {
        break missingId;
      }

      id = R.id.yearET;
      EditText yearET = ViewBindings.findChildViewById(rootView, id);
      if (yearET == null) {
        break missingId;
      }

      // This is reached only after all 19 lookups succeed. rootView and mainBG are passed as the
      // same object, so the holder's root and its mainBG field are one view.
      return new FragmentSleepAssesmentBinding((ConstraintLayout) rootView, HeightTL, bmiTV,
          bmiTitleTV, bottomSkipTV, dateET, descTV, dobCL, heightET, mainBG, monthET, nextBtn,
          optionsRV, questionNumberTV, questionTV, ratingBar, ratingCL, weightCL, weightET, weightTL,
          yearET);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
