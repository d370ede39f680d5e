/*
 * Gives typed access to the activity_details layout: twenty views under a ConstraintLayout root
 * plus one included header, exposed as final public fields. Both inflate overloads end in bind,
 * which checks the views in a fixed order and throws on the first absent one. The header view is
 * handed to ActivityHeaderBinding.bind, so this binding also needs that layout's own seven
 * children; a failure there propagates out of this bind unchanged.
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

public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the XML ids in camel case, so this one comes from authorized_spnosor_aus. The
   * id in the layout must keep exactly that spelling for the lookup to succeed.
   */
  @NonNull
  public final TextView authorizedSpnosorAus;

  @NonNull
  public final TextView distributedBy;

  @NonNull
  public final TextView distributorDescription;

  /**
   * Typed ConstraintLayout, so the view under generalInfoCL must be one, as must the view under
   * manageDataCL below.
   */
  @NonNull
  public final ConstraintLayout generalInfoCL;

  @NonNull
  public final TextView generalInfoTitleTV;

  /**
   * A nested binding rather than a view: header views are reached through it, as in
   * headerLL.titleTV, and headerLL.getRoot() is the view found under R.id.headerLL.
   */
  @NonNull
  public final ActivityHeaderBinding headerLL;

  @NonNull
  public final TextView indicationTV;

  @NonNull
  public final TextView indicationTitleTV;

  @NonNull
  public final TextView madeinTV;

  @NonNull
  public final TextView madeinTitleTV;

  @NonNull
  public final ConstraintLayout manageDataCL;

  @NonNull
  public final TextView manufactureTV;

  @NonNull
  public final TextView manufactureTitleTV;

  @NonNull
  public final TextView productNo;

  @NonNull
  public final TextView productNoValue;

  @NonNull
  public final TextView registrationAnvisaId;

  @NonNull
  public final TextView registrationAnvisaIdValue;

  @NonNull
  public final TextView dorvedorPvtLtdTv;

  @NonNull
  public final TextView titleTVCurrent;

  @NonNull
  public final TextView tradeNameTV;

  @NonNull
  public final TextView tradeNameTitleTV;

  private ActivityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizedSpnosorAus, @NonNull TextView distributedBy,
      @NonNull TextView distributorDescription, @NonNull ConstraintLayout generalInfoCL,
      @NonNull TextView generalInfoTitleTV, @NonNull ActivityHeaderBinding headerLL,
      @NonNull TextView indicationTV, @NonNull TextView indicationTitleTV,
      @NonNull TextView madeinTV, @NonNull TextView madeinTitleTV,
      @NonNull ConstraintLayout manageDataCL, @NonNull TextView manufactureTV,
      @NonNull TextView manufactureTitleTV, @NonNull TextView productNo,
      @NonNull TextView productNoValue, @NonNull TextView registrationAnvisaId,
      @NonNull TextView registrationAnvisaIdValue, @NonNull TextView dorvedorPvtLtdTv,
      @NonNull TextView titleTVCurrent, @NonNull TextView tradeNameTV,
      @NonNull TextView tradeNameTitleTV) {
    this.rootView = rootView;
    this.authorizedSpnosorAus = authorizedSpnosorAus;
    this.distributedBy = distributedBy;
    this.distributorDescription = distributorDescription;
    this.generalInfoCL = generalInfoCL;
    this.generalInfoTitleTV = generalInfoTitleTV;
    this.headerLL = headerLL;
    this.indicationTV = indicationTV;
    this.indicationTitleTV = indicationTitleTV;
    this.madeinTV = madeinTV;
    this.madeinTitleTV = madeinTitleTV;
    this.manageDataCL = manageDataCL;
    this.manufactureTV = manufactureTV;
    this.manufactureTitleTV = manufactureTitleTV;
    this.productNo = productNo;
    this.productNoValue = productNoValue;
    this.registrationAnvisaId = registrationAnvisaId;
    this.registrationAnvisaIdValue = registrationAnvisaIdValue;
    this.dorvedorPvtLtdTv = dorvedorPvtLtdTv;
    this.titleTVCurrent = titleTVCurrent;
    this.tradeNameTV = tradeNameTV;
    this.tradeNameTitleTV = tradeNameTitleTV;
  }

  /**
   * Returns the same ConstraintLayout that bind received, cast once when the instance was built.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the root element have no container to resolve
    // against, and the caller must place getRoot() into the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the new layout root. With true it would
    // return parent, and bind would search the wrong tree; attachment happens through addView
    // instead.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.authorized_spnosor_aus;
      TextView authorizedSpnosorAus = ViewBindings.findChildViewById(rootView, id);
      if (authorizedSpnosorAus == null) {
        break missingId;
      }

      id = R.id.distributedBy;
      TextView distributedBy = ViewBindings.findChildViewById(rootView, id);
      if (distributedBy == null) {
        break missingId;
      }

      id = R.id.distributor_description;
      TextView distributorDescription = ViewBindings.findChildViewById(rootView, id);
      if (distributorDescription == null) {
        break missingId;
      }

      id = R.id.generalInfoCL;
      ConstraintLayout generalInfoCL = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoCL == null) {
        break missingId;
      }

      id = R.id.generalInfoTitleTV;
      TextView generalInfoTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitleTV == null) {
        break missingId;
      }

      // Fetched as a plain View because only the nested binding below needs a concrete type.
      id = R.id.headerLL;
      View headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }
      // ActivityHeaderBinding.bind casts this view to ConstraintLayout and looks up its seven
      // children. If any child is absent it throws with that child's id, not an id from this
      // layout, and the lookups below never run.
      ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

      id = R.id.indicationTV;
      TextView indicationTV = ViewBindings.findChildViewById(rootView, id);
      if (indicationTV == null) {
        break missingId;
      }

      id = R.id.indicationTitleTV;
      TextView indicationTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (indicationTitleTV == null) {
        break missingId;
      }

      id = R.id.madeinTV;
      TextView madeinTV = ViewBindings.findChildViewById(rootView, id);
      if (madeinTV == null) {
        break missingId;
      }

      id = R.id.madeinTitleTV;
      TextView madeinTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (madeinTitleTV == null) {
        break missingId;
      }

      id = R.id.manageDataCL;
      ConstraintLayout manageDataCL = ViewBindings.findChildViewById(rootView, id);
      if (manageDataCL == null) {
        break missingId;
      }

      id = R.id.manufactureTV;
      TextView manufactureTV = ViewBindings.findChildViewById(rootView, id);
      if (manufactureTV == null) {
        break missingId;
      }

      id = R.id.manufactureTitleTV;
      TextView manufactureTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (manufactureTitleTV == null) {
        break missingId;
      }

      id = R.id.product_no;
      TextView productNo = ViewBindings.findChildViewById(rootView, id);
      if (productNo == null) {
        break missingId;
      }

      id = R.id.product_no_value;
      TextView productNoValue = ViewBindings.findChildViewById(rootView, id);
      if (productNoValue == null) {
        break missingId;
      }

      id = R.id.registration_anvisa_id;
      TextView registrationAnvisaId = ViewBindings.findChildViewById(rootView, id);
      if (registrationAnvisaId == null) {
        break missingId;
      }

      id = R.id.registration_anvisa_id_value;
      TextView registrationAnvisaIdValue = ViewBindings.findChildViewById(rootView, id);
      if (registrationAnvisaIdValue == null) {
        break missingId;
      }

      id = R.id.dorvedor_pvt_ltd_tv;
      TextView dorvedorPvtLtdTv = ViewBindings.findChildViewById(rootView, id);
      if (dorvedorPvtLtdTv == null) {
        break missingId;
      }

      id = R.id.titleTVCurrent;
      TextView titleTVCurrent = ViewBindings.findChildViewById(rootView, id);
      if (titleTVCurrent == null) {
        break missingId;
      }

      id = R.id.tradeNameTV;
      TextView tradeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (tradeNameTV == null) {
        break missingId;
      }

      id = R.id.tradeNameTitleTV;
      TextView tradeNameTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (tradeNameTitleTV == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups passed; the header argument is the nested
      // binding, not the raw view.
      return new ActivityDetailsBinding((ConstraintLayout) rootView, authorizedSpnosorAus,
          distributedBy, distributorDescription, generalInfoCL, generalInfoTitleTV,
          binding_headerLL, indicationTV, indicationTitleTV, madeinTV, madeinTitleTV, manageDataCL,
          manufactureTV, manufactureTitleTV, productNo, productNoValue, registrationAnvisaId,
          registrationAnvisaIdValue, dorvedorPvtLtdTv, titleTVCurrent, tradeNameTV, tradeNameTitleTV);
    }
    // Example: with every view present except product_no_value, the block breaks with id equal to
    // R.id.product_no_value. The message ends in the resource name, such as
    // package:id/product_no_value, naming the snake_case XML id rather than the field
    // productNoValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
