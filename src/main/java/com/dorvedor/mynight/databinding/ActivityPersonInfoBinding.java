/*
 * Holds typed references to the views of the activity_person_info layout, so callers use fields
 * instead of looking views up by id. Callers start with an inflate overload, which inflates the
 * layout and hands the root to bind; bind can also be called directly on a root that is already
 * inflated. bind finds each required view by id in a fixed order and wraps the included header in
 * an ActivityHeaderBinding. It then passes everything to the private constructor, so an instance
 * exists only when all twenty-three lookups succeeded. On the first failed lookup no instance is
 * made, and a NullPointerException names the missing id.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

/**
 * Every field is final and set once by the private constructor, so inflate and bind are the only
 * ways to get an instance, and its references never change afterwards.
 */
public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class; getRoot hands it back
   * for the caller to display or attach.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView personInfoBirthInputContainer;

  @NonNull
  public final ImageView personInfoBirthRight;

  @NonNull
  public final TextView personInfoBirthText;

  @NonNull
  public final CardView personInfoBmiInputContainer;

  @NonNull
  public final TextView personInfoBmiText;

  @NonNull
  public final ConstraintLayout personInfoContainer;

  @NonNull
  public final ImageView personInfoGenderImgFemale;

  @NonNull
  public final ImageView personInfoGenderImgMale;

  @NonNull
  public final CardView personInfoGenderInputContainer;

  @NonNull
  public final TextView personInfoGenderTextFemale;

  @NonNull
  public final TextView personInfoGenderTextMale;

  /**
   * Stored as the binding that ActivityHeaderBinding.bind builds from the header's root view, not
   * as a plain View, so header children are reached through that nested binding.
   */
  @NonNull
  public final ActivityHeaderBinding personInfoHeader;

  @NonNull
  public final CardView personInfoHeightInputContainer;

  @NonNull
  public final ImageView personInfoHeightRight;

  @NonNull
  public final TextView personInfoHeightText;

  @NonNull
  public final EditText personInfoNameInput;

  @NonNull
  public final CardView personInfoNameInputContainer;

  @NonNull
  public final TextView personInfoNameInputTitle;

  @NonNull
  public final MaterialButton personInfoNextBtn;

  @NonNull
  public final ImageView personInfoDorvedorLogo;

  @NonNull
  public final CardView personInfoWeightInputContainer;

  @NonNull
  public final ImageView personInfoWeightRight;

  @NonNull
  public final TextView personInfoWeightText;

  /**
   * Private, so that bind is the one place that checks every view for null before an instance
   * exists; the constructor itself only copies its arguments into fields and does no checks.
   */
  private ActivityPersonInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CardView personInfoBirthInputContainer, @NonNull ImageView personInfoBirthRight,
      @NonNull TextView personInfoBirthText, @NonNull CardView personInfoBmiInputContainer,
      @NonNull TextView personInfoBmiText, @NonNull ConstraintLayout personInfoContainer,
      @NonNull ImageView personInfoGenderImgFemale, @NonNull ImageView personInfoGenderImgMale,
      @NonNull CardView personInfoGenderInputContainer,
      @NonNull TextView personInfoGenderTextFemale, @NonNull TextView personInfoGenderTextMale,
      @NonNull ActivityHeaderBinding personInfoHeader,
      @NonNull CardView personInfoHeightInputContainer, @NonNull ImageView personInfoHeightRight,
      @NonNull TextView personInfoHeightText, @NonNull EditText personInfoNameInput,
      @NonNull CardView personInfoNameInputContainer,
      @NonNull TextView personInfoNameInputTitle, @NonNull MaterialButton personInfoNextBtn,
      @NonNull ImageView personInfoDorvedorLogo,
      @NonNull CardView personInfoWeightInputContainer, @NonNull ImageView personInfoWeightRight,
      @NonNull TextView personInfoWeightText) {
    this.rootView = rootView;
    this.personInfoBirthInputContainer = personInfoBirthInputContainer;
    this.personInfoBirthRight = personInfoBirthRight;
    this.personInfoBirthText = personInfoBirthText;
    this.personInfoBmiInputContainer = personInfoBmiInputContainer;
    this.personInfoBmiText = personInfoBmiText;
    this.personInfoContainer = personInfoContainer;
    this.personInfoGenderImgFemale = personInfoGenderImgFemale;
    this.personInfoGenderImgMale = personInfoGenderImgMale;
    this.personInfoGenderInputContainer = personInfoGenderInputContainer;
    this.personInfoGenderTextFemale = personInfoGenderTextFemale;
    this.personInfoGenderTextMale = personInfoGenderTextMale;
    this.personInfoHeader = personInfoHeader;
    this.personInfoHeightInputContainer = personInfoHeightInputContainer;
    this.personInfoHeightRight = personInfoHeightRight;
    this.personInfoHeightText = personInfoHeightText;
    this.personInfoNameInput = personInfoNameInput;
    this.personInfoNameInputContainer = personInfoNameInputContainer;
    this.personInfoNameInputTitle = personInfoNameInputTitle;
    this.personInfoNextBtn = personInfoNextBtn;
    this.personInfoDorvedorLogo = personInfoDorvedorLogo;
    this.personInfoWeightInputContainer = personInfoWeightInputContainer;
    this.personInfoWeightRight = personInfoWeightRight;
    this.personInfoWeightText = personInfoWeightText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root class
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout attributes on the root element are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false: the parent still supplies layout parameters for
    // the root, and this call returns the layout root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root
      // stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. For example, if both the name input and
   * the next button are absent, the error names personInfo_name_input, because it is checked
   * first.
   */
  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The last statement in this block returns, so control leaves the block only through a break.
    // The code after the block therefore runs only after a failed lookup, and id then holds that
    // lookup's id.
    missingId: {
      id = R.id.personInfo_birth_input_container;
      CardView personInfoBirthInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personInfoBirthInputContainer == null) {
        break missingId;
      }

      id = R.id.personInfo_birth_right;
      ImageView personInfoBirthRight = ViewBindings.findChildViewById(rootView, id);
      if (personInfoBirthRight == null) {
        break missingId;
      }

      id = R.id.personInfo_birth_text;
      TextView personInfoBirthText = ViewBindings.findChildViewById(rootView, id);
      if (personInfoBirthText == null) {
        break missingId;
      }

      id = R.id.personInfo_bmi_input_container;
      CardView personInfoBmiInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personInfoBmiInputContainer == null) {
        break missingId;
      }

      id = R.id.personInfo_bmi_text;
      TextView personInfoBmiText = ViewBindings.findChildViewById(rootView, id);
      if (personInfoBmiText == null) {
        break missingId;
      }

      id = R.id.personInfo_container;
      ConstraintLayout personInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (personInfoContainer == null) {
        break missingId;
      }

      id = R.id.personInfo_gender_img_female;
      ImageView personInfoGenderImgFemale = ViewBindings.findChildViewById(rootView, id);
      if (personInfoGenderImgFemale == null) {
        break missingId;
      }

      id = R.id.personInfo_gender_img_male;
      ImageView personInfoGenderImgMale = ViewBindings.findChildViewById(rootView, id);
      if (personInfoGenderImgMale == null) {
        break missingId;
      }

      id = R.id.personInfo_gender_input_container;
      CardView personInfoGenderInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personInfoGenderInputContainer == null) {
        break missingId;
      }

      id = R.id.personInfo_gender_text_female;
      TextView personInfoGenderTextFemale = ViewBindings.findChildViewById(rootView, id);
      if (personInfoGenderTextFemale == null) {
        break missingId;
      }

      id = R.id.personInfo_gender_text_male;
      TextView personInfoGenderTextMale = ViewBindings.findChildViewById(rootView, id);
      if (personInfoGenderTextMale == null) {
        break missingId;
      }

      // Looked up as a plain View and then passed to ActivityHeaderBinding.bind; how a header
      // missing its own children is handled is decided there, not in this method.
      id = R.id.personInfoHeader;
      View personInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (personInfoHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header is wrapped even when a later view turns
      // out to be missing and bind throws.
      ActivityHeaderBinding binding_personInfoHeader = ActivityHeaderBinding.bind(personInfoHeader);

      id = R.id.personInfo_height_input_container;
      CardView personInfoHeightInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personInfoHeightInputContainer == null) {
        break missingId;
      }

      id = R.id.personInfo_height_right;
      ImageView personInfoHeightRight = ViewBindings.findChildViewById(rootView, id);
      if (personInfoHeightRight == null) {
        break missingId;
      }

      id = R.id.personInfo_height_text;
      TextView personInfoHeightText = ViewBindings.findChildViewById(rootView, id);
      if (personInfoHeightText == null) {
        break missingId;
      }

      id = R.id.personInfo_name_input;
      EditText personInfoNameInput = ViewBindings.findChildViewById(rootView, id);
      if (personInfoNameInput == null) {
        break missingId;
      }

      id = R.id.personInfo_name_input_container;
      CardView personInfoNameInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personInfoNameInputContainer == null) {
        break missingId;
      }

      id = R.id.personInfo_name_input_title;
      TextView personInfoNameInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (personInfoNameInputTitle == null) {
        break missingId;
      }

      id = R.id.personInfo_next_btn;
      MaterialButton personInfoNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (personInfoNextBtn == null) {
        break missingId;
      }

      // This id is spelled person_info_ rather than personInfo_ like the others, so a renamed
      // layout id must match this exact form.
      id = R.id.person_info_dorvedor_logo;
      ImageView personInfoDorvedorLogo = ViewBindings.findChildViewById(rootView, id);
      if (personInfoDorvedorLogo == null) {
        break missingId;
      }

      id = R.id.personInfo_weight_input_container;
      CardView personInfoWeightInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personInfoWeightInputContainer == null) {
        break missingId;
      }

      id = R.id.personInfo_weight_right;
      ImageView personInfoWeightRight = ViewBindings.findChildViewById(rootView, id);
      if (personInfoWeightRight == null) {
        break missingId;
      }

      id = R.id.personInfo_weight_text;
      TextView personInfoWeightText = ViewBindings.findChildViewById(rootView, id);
      if (personInfoWeightText == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a root of another class reaches this point after
      // every lookup succeeded and fails here with a ClassCastException.
      return new ActivityPersonInfoBinding((LinearLayout) rootView, personInfoBirthInputContainer,
          personInfoBirthRight, personInfoBirthText, personInfoBmiInputContainer, personInfoBmiText,
          personInfoContainer, personInfoGenderImgFemale, personInfoGenderImgMale,
          personInfoGenderInputContainer, personInfoGenderTextFemale, personInfoGenderTextMale,
          binding_personInfoHeader, personInfoHeightInputContainer, personInfoHeightRight,
          personInfoHeightText, personInfoNameInput, personInfoNameInputContainer,
          personInfoNameInputTitle, personInfoNextBtn, personInfoDorvedorLogo,
          personInfoWeightInputContainer, personInfoWeightRight, personInfoWeightText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a number; it throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
