/*
 * Binds the activity_unregister_account layout, rooted at a LinearLayout, to fourteen child views
 * plus a nested binding for the view with id headerLL. inflate creates the tree and delegates to
 * bind, which looks up each id in a fixed order and throws with the resource name of the first one
 * absent; only when all are found does it call the private constructor. The header view is wrapped
 * by ActivityHeaderBinding.bind partway through the lookups, so this class stores that nested
 * binding object rather than the header view itself.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

public final class ActivityUnregisterAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a view: bind finds the view with id headerLL and wraps it with
   * ActivityHeaderBinding.bind, so callers reach the header through this nested binding.
   */
  @NonNull
  public final ActivityHeaderBinding headerLL;

  @NonNull
  public final MaterialButton unregisterBtn;

  @NonNull
  public final ConstraintLayout unregisterContainerOne;

  @NonNull
  public final TextView unregisterContainerOneContent;

  @NonNull
  public final TextView unregisterContainerOneTitle;

  @NonNull
  public final ConstraintLayout unregisterContainerThree;

  @NonNull
  public final TextView unregisterContainerThreeContent;

  @NonNull
  public final ImageView unregisterContainerThreeImg;

  @NonNull
  public final TextView unregisterContainerThreeTitle;

  @NonNull
  public final ConstraintLayout unregisterContainerTwo;

  @NonNull
  public final TextView unregisterContainerTwoContent;

  @NonNull
  public final TextView unregisterContainerTwoTitle;

  @NonNull
  public final MaterialButton unregisterFinish;

  @NonNull
  public final MaterialButton unregisterGetCode;

  @NonNull
  public final TextView unregisterGetCodeHelp;

  /**
   * Called only from bind after every lookup, including the header, has returned non-null, so each
   * final field is set once and never null.
   */
  private ActivityUnregisterAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ActivityHeaderBinding headerLL, @NonNull MaterialButton unregisterBtn,
      @NonNull ConstraintLayout unregisterContainerOne,
      @NonNull TextView unregisterContainerOneContent,
      @NonNull TextView unregisterContainerOneTitle,
      @NonNull ConstraintLayout unregisterContainerThree,
      @NonNull TextView unregisterContainerThreeContent,
      @NonNull ImageView unregisterContainerThreeImg,
      @NonNull TextView unregisterContainerThreeTitle,
      @NonNull ConstraintLayout unregisterContainerTwo,
      @NonNull TextView unregisterContainerTwoContent,
      @NonNull TextView unregisterContainerTwoTitle, @NonNull MaterialButton unregisterFinish,
      @NonNull MaterialButton unregisterGetCode, @NonNull TextView unregisterGetCodeHelp) {
    this.rootView = rootView;
    this.headerLL = headerLL;
    this.unregisterBtn = unregisterBtn;
    this.unregisterContainerOne = unregisterContainerOne;
    this.unregisterContainerOneContent = unregisterContainerOneContent;
    this.unregisterContainerOneTitle = unregisterContainerOneTitle;
    this.unregisterContainerThree = unregisterContainerThree;
    this.unregisterContainerThreeContent = unregisterContainerThreeContent;
    this.unregisterContainerThreeImg = unregisterContainerThreeImg;
    this.unregisterContainerThreeTitle = unregisterContainerThreeTitle;
    this.unregisterContainerTwo = unregisterContainerTwo;
    this.unregisterContainerTwoContent = unregisterContainerTwoContent;
    this.unregisterContainerTwoTitle = unregisterContainerTwoTitle;
    this.unregisterFinish = unregisterFinish;
    this.unregisterGetCode = unregisterGetCode;
    this.unregisterGetCodeHelp = unregisterGetCodeHelp;
  }

  /**
   * Returns the root under its concrete LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityUnregisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root even when parent is given, while
    // parent still supplies layout parameters; parent.addView then throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_unregister_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validating in bind right after inflating means a layout missing any expected id fails here,
    // not on later access to a field.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; each lookup searches beneath rootView through
   * ViewBindings.findChildViewById, and id tracks the current lookup so the throw after the block
   * can name it.
   */
  @NonNull
  public static ActivityUnregisterAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerLL;
      // Kept as a plain View because it is only handed to ActivityHeaderBinding.bind.
      View headerLL = ViewBindings.findChildViewById(rootView, id);
      if (headerLL == null) {
        break missingId;
      }
      // The nested binding is built here, before the fourteen remaining lookups, so any exception
      // from ActivityHeaderBinding.bind surfaces first even if later ids are also missing.
      ActivityHeaderBinding binding_headerLL = ActivityHeaderBinding.bind(headerLL);

      id = R.id.unregisterBtn;
      MaterialButton unregisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (unregisterBtn == null) {
        break missingId;
      }

      // Order follows this sequence: if unregister_container_one and unregisterFinish were both
      // absent, the break happens here with id = R.id.unregister_container_one and the finish
      // button is never checked.
      id = R.id.unregister_container_one;
      ConstraintLayout unregisterContainerOne = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerOne == null) {
        break missingId;
      }

      id = R.id.unregister_container_one_content;
      TextView unregisterContainerOneContent = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerOneContent == null) {
        break missingId;
      }

      id = R.id.unregister_container_one_title;
      TextView unregisterContainerOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerOneTitle == null) {
        break missingId;
      }

      id = R.id.unregister_container_three;
      ConstraintLayout unregisterContainerThree = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerThree == null) {
        break missingId;
      }

      id = R.id.unregister_container_three_content;
      TextView unregisterContainerThreeContent = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerThreeContent == null) {
        break missingId;
      }

      id = R.id.unregister_container_three_img;
      ImageView unregisterContainerThreeImg = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerThreeImg == null) {
        break missingId;
      }

      id = R.id.unregister_container_three_title;
      TextView unregisterContainerThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerThreeTitle == null) {
        break missingId;
      }

      id = R.id.unregister_container_two;
      ConstraintLayout unregisterContainerTwo = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerTwo == null) {
        break missingId;
      }

      id = R.id.unregister_container_two_content;
      TextView unregisterContainerTwoContent = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerTwoContent == null) {
        break missingId;
      }

      id = R.id.unregister_container_two_title;
      TextView unregisterContainerTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainerTwoTitle == null) {
        break missingId;
      }

      id = R.id.unregisterFinish;
      MaterialButton unregisterFinish = ViewBindings.findChildViewById(rootView, id);
      if (unregisterFinish == null) {
        break missingId;
      }

      id = R.id.unregisterGetCode;
      MaterialButton unregisterGetCode = ViewBindings.findChildViewById(rootView, id);
      if (unregisterGetCode == null) {
        break missingId;
      }

      id = R.id.unregisterGetCode_help;
      TextView unregisterGetCodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (unregisterGetCodeHelp == null) {
        break missingId;
      }

      // Passes binding_headerLL, not the header view, for the headerLL field; the cast requires
      // the layout's top element to be a LinearLayout.
      return new ActivityUnregisterAccountBinding((LinearLayout) rootView, binding_headerLL,
          unregisterBtn, unregisterContainerOne, unregisterContainerOneContent,
          unregisterContainerOneTitle, unregisterContainerThree, unregisterContainerThreeContent,
          unregisterContainerThreeImg, unregisterContainerThreeTitle, unregisterContainerTwo,
          unregisterContainerTwoContent, unregisterContainerTwoTitle, unregisterFinish,
          unregisterGetCode, unregisterGetCodeHelp);
    }
    // Here id holds the failed lookup's id, and getResourceName converts it to a
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
