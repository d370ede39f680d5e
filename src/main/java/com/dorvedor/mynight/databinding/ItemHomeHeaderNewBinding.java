/*
 * Holds direct references to the views of the item_home_header_new layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated view to bind. bind resolves
 * each child ID in a fixed order, stops at the first one it cannot find and throws, so a returned
 * instance has every field set. The object keeps only final references and shares no other state,
 * and getRoot returns the ConstraintLayout that bind received.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.liys.view.LineProView;
import com.dorvedor.mynight.R;

/**
 * Instances come only from bind, because the constructor is private; the constructor does no
 * checks of its own and relies on bind having already rejected any missing view.
 */
public final class ItemHomeHeaderNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; it is typed
   * ConstraintLayout because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * headContent, headProfileIV and headTitle form the header group; like every public field here
   * they are final and set once, so callers can change what these views show but cannot swap the
   * references.
   */
  @NonNull
  public final TextView headContent;

  @NonNull
  public final ImageView headProfileIV;

  @NonNull
  public final TextView headTitle;

  /**
   * The sleepAnalysis, sleepBreath and sleepSnore groups each have a CardView (ParentContainer), a
   * ConstraintLayout (Container), a RelativeLayout (Up) and a LinearLayout (Bottom), plus the
   * TextViews named after the same prefix.
   */
  @NonNull
  public final LinearLayout sleepAnalysisBottom;

  @NonNull
  public final ConstraintLayout sleepAnalysisContainer;

  @NonNull
  public final TextView sleepAnalysisDate;

  @NonNull
  public final TextView sleepAnalysisLevel;

  @NonNull
  public final TextView sleepAnalysisLevelTitle;

  @NonNull
  public final CardView sleepAnalysisParentContainer;

  /**
   * The three progress fields are LineProView instances; a view with one of these IDs that is of
   * another class makes bind throw ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final LineProView sleepAnalysisProgress1;

  @NonNull
  public final LineProView sleepAnalysisProgress2;

  @NonNull
  public final LineProView sleepAnalysisProgress3;

  @NonNull
  public final TextView sleepAnalysisProgressText;

  @NonNull
  public final TextView sleepAnalysisRate;

  @NonNull
  public final TextView sleepAnalysisRateTitle;

  @NonNull
  public final TextView sleepAnalysisTite;

  @NonNull
  public final RelativeLayout sleepAnalysisUp;

  @NonNull
  public final TextView sleepAnalysisViewMore;

  @NonNull
  public final LinearLayout sleepBreathBottom;

  @NonNull
  public final ConstraintLayout sleepBreathContainer;

  /**
   * The breath group carries more level views than the snore group: besides sleepBreathLevel it
   * has an ImageView, a NoLevel text and a RateLevel text.
   */
  @NonNull
  public final TextView sleepBreathLevel;

  @NonNull
  public final ImageView sleepBreathLevelImg;

  @NonNull
  public final TextView sleepBreathNoLevel;

  @NonNull
  public final CardView sleepBreathParentContainer;

  @NonNull
  public final TextView sleepBreathRate;

  @NonNull
  public final TextView sleepBreathRateLevel;

  @NonNull
  public final TextView sleepBreathRateTitle;

  @NonNull
  public final TextView sleepBreathTite;

  @NonNull
  public final TextView sleepBreathTiteDate;

  @NonNull
  public final RelativeLayout sleepBreathUp;

  @NonNull
  public final TextView sleepBreathViewMore;

  @NonNull
  public final LinearLayout sleepSnoreBottom;

  @NonNull
  public final ConstraintLayout sleepSnoreContainer;

  @NonNull
  public final TextView sleepSnoreLevel;

  @NonNull
  public final CardView sleepSnoreParentContainer;

  @NonNull
  public final TextView sleepSnoreRate;

  @NonNull
  public final TextView sleepSnoreRateTitle;

  @NonNull
  public final TextView sleepSnoreTite;

  @NonNull
  public final TextView sleepSnoreTiteDate;

  @NonNull
  public final RelativeLayout sleepSnoreUp;

  @NonNull
  public final TextView sleepSnoreViewMore;

  /**
   * startBtn is the only MaterialButton here and the last ID bind checks, so it is reported as
   * missing only when every other view was found.
   */
  @NonNull
  public final MaterialButton startBtn;

  /**
   * Receives each view already resolved by bind, in the same order as the field declarations, and
   * stores it unchanged without any lookup or null check.
   */
  private ItemHomeHeaderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headContent, @NonNull ImageView headProfileIV, @NonNull TextView headTitle,
      @NonNull LinearLayout sleepAnalysisBottom, @NonNull ConstraintLayout sleepAnalysisContainer,
      @NonNull TextView sleepAnalysisDate, @NonNull TextView sleepAnalysisLevel,
      @NonNull TextView sleepAnalysisLevelTitle,
      @NonNull CardView sleepAnalysisParentContainer, @NonNull LineProView sleepAnalysisProgress1,
      @NonNull LineProView sleepAnalysisProgress2, @NonNull LineProView sleepAnalysisProgress3,
      @NonNull TextView sleepAnalysisProgressText, @NonNull TextView sleepAnalysisRate,
      @NonNull TextView sleepAnalysisRateTitle, @NonNull TextView sleepAnalysisTite,
      @NonNull RelativeLayout sleepAnalysisUp, @NonNull TextView sleepAnalysisViewMore,
      @NonNull LinearLayout sleepBreathBottom, @NonNull ConstraintLayout sleepBreathContainer,
      @NonNull TextView sleepBreathLevel, @NonNull ImageView sleepBreathLevelImg,
      @NonNull TextView sleepBreathNoLevel, @NonNull CardView sleepBreathParentContainer,
      @NonNull TextView sleepBreathRate, @NonNull TextView sleepBreathRateLevel,
      @NonNull TextView sleepBreathRateTitle, @NonNull TextView sleepBreathTite,
      @NonNull TextView sleepBreathTiteDate, @NonNull RelativeLayout sleepBreathUp,
      @NonNull TextView sleepBreathViewMore, @NonNull LinearLayout sleepSnoreBottom,
      @NonNull ConstraintLayout sleepSnoreContainer, @NonNull TextView sleepSnoreLevel,
      @NonNull CardView sleepSnoreParentContainer, @NonNull TextView sleepSnoreRate,
      @NonNull TextView sleepSnoreRateTitle, @NonNull TextView sleepSnoreTite,
      @NonNull TextView sleepSnoreTiteDate, @NonNull RelativeLayout sleepSnoreUp,
      @NonNull TextView sleepSnoreViewMore, @NonNull MaterialButton startBtn) {
    this.rootView = rootView;
    this.headContent = headContent;
    this.headProfileIV = headProfileIV;
    this.headTitle = headTitle;
    this.sleepAnalysisBottom = sleepAnalysisBottom;
    this.sleepAnalysisContainer = sleepAnalysisContainer;
    this.sleepAnalysisDate = sleepAnalysisDate;
    this.sleepAnalysisLevel = sleepAnalysisLevel;
    this.sleepAnalysisLevelTitle = sleepAnalysisLevelTitle;
    this.sleepAnalysisParentContainer = sleepAnalysisParentContainer;
    this.sleepAnalysisProgress1 = sleepAnalysisProgress1;
    this.sleepAnalysisProgress2 = sleepAnalysisProgress2;
    this.sleepAnalysisProgress3 = sleepAnalysisProgress3;
    this.sleepAnalysisProgressText = sleepAnalysisProgressText;
    this.sleepAnalysisRate = sleepAnalysisRate;
    this.sleepAnalysisRateTitle = sleepAnalysisRateTitle;
    this.sleepAnalysisTite = sleepAnalysisTite;
    this.sleepAnalysisUp = sleepAnalysisUp;
    this.sleepAnalysisViewMore = sleepAnalysisViewMore;
    this.sleepBreathBottom = sleepBreathBottom;
    this.sleepBreathContainer = sleepBreathContainer;
    this.sleepBreathLevel = sleepBreathLevel;
    this.sleepBreathLevelImg = sleepBreathLevelImg;
    this.sleepBreathNoLevel = sleepBreathNoLevel;
    this.sleepBreathParentContainer = sleepBreathParentContainer;
    this.sleepBreathRate = sleepBreathRate;
    this.sleepBreathRateLevel = sleepBreathRateLevel;
    this.sleepBreathRateTitle = sleepBreathRateTitle;
    this.sleepBreathTite = sleepBreathTite;
    this.sleepBreathTiteDate = sleepBreathTiteDate;
    this.sleepBreathUp = sleepBreathUp;
    this.sleepBreathViewMore = sleepBreathViewMore;
    this.sleepSnoreBottom = sleepSnoreBottom;
    this.sleepSnoreContainer = sleepSnoreContainer;
    this.sleepSnoreLevel = sleepSnoreLevel;
    this.sleepSnoreParentContainer = sleepSnoreParentContainer;
    this.sleepSnoreRate = sleepSnoreRate;
    this.sleepSnoreRateTitle = sleepSnoreRateTitle;
    this.sleepSnoreTite = sleepSnoreTite;
    this.sleepSnoreTiteDate = sleepSnoreTiteDate;
    this.sleepSnoreUp = sleepSnoreUp;
    this.sleepSnoreViewMore = sleepSnoreViewMore;
    this.startBtn = startBtn;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant ConstraintLayout return type, giving back the
   * same object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemHomeHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to compute the root's layout parameters, and attaching happens
   * separately through addView; parent must not be null when attachToParent is true, because
   * addView is called on it.
   */
  @NonNull
  public static ItemHomeHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so inflate returns the layout's own root
    // rather than the parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.item_home_header_new, parent, false);
    if (attachToParent) {
      // Adding after inflation has the same effect as attaching during inflation while root still
      // points to the layout's top view.
      parent.addView(root);
    }
    // bind runs on the freshly inflated view in both cases, so a layout that lacks an expected ID
    // fails here at inflation time.
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderNewBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up at each step, so after a break it still names the view that
    // was not found.
    int id;
    // The labeled block acts as an early exit: each failed lookup breaks out to the error path
    // below, and the block is left normally only through the return at its end.
    missingId: {
      // Lookups follow the alphabetical order of the field names, and only the first missing ID is
      // reported; for example, if both head_title and start_btn are absent, the exception names
      // head_title.
      id = R.id.head_content;
      // findChildViewById has a generic return type, so the cast to TextView happens on this
      // assignment and a view with this ID of an unrelated class throws ClassCastException rather
      // than yielding null.
      TextView headContent = ViewBindings.findChildViewById(rootView, id);
      if (headContent == null) {
        break missingId;
      }

      id = R.id.headProfileIV;
      ImageView headProfileIV = ViewBindings.findChildViewById(rootView, id);
      if (headProfileIV == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_bottom;
      LinearLayout sleepAnalysisBottom = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisBottom == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_container;
      ConstraintLayout sleepAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_date;
      TextView sleepAnalysisDate = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisDate == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_level;
      TextView sleepAnalysisLevel = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisLevel == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_level_title;
      TextView sleepAnalysisLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisLevelTitle == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_parent_container;
      CardView sleepAnalysisParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisParentContainer == null) {
        break missingId;
      }

      // The three progress views are checked one by one, so a layout with only progress1 and
      // progress2 fails on sleep_analysis_progress3.
      id = R.id.sleep_analysis_progress1;
      LineProView sleepAnalysisProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisProgress1 == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_progress2;
      LineProView sleepAnalysisProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisProgress2 == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_progress3;
      LineProView sleepAnalysisProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisProgress3 == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_progress_text;
      TextView sleepAnalysisProgressText = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisProgressText == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_rate;
      TextView sleepAnalysisRate = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisRate == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_rate_title;
      TextView sleepAnalysisRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisRateTitle == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_tite;
      TextView sleepAnalysisTite = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisTite == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_up;
      RelativeLayout sleepAnalysisUp = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisUp == null) {
        break missingId;
      }

      id = R.id.sleep_analysis_view_more;
      TextView sleepAnalysisViewMore = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisViewMore == null) {
        break missingId;
      }

      id = R.id.sleep_breath_bottom;
      LinearLayout sleepBreathBottom = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathBottom == null) {
        break missingId;
      }

      id = R.id.sleep_breath_container;
      ConstraintLayout sleepBreathContainer = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathContainer == null) {
        break missingId;
      }

      id = R.id.sleep_breath_level;
      TextView sleepBreathLevel = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathLevel == null) {
        break missingId;
      }

      // sleepBreathLevelImg is the only ImageView outside the header group, so the view with this
      // ID must be an ImageView or a subclass.
      id = R.id.sleep_breath_level_img;
      ImageView sleepBreathLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathLevelImg == null) {
        break missingId;
      }

      id = R.id.sleep_breath_no_level;
      TextView sleepBreathNoLevel = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathNoLevel == null) {
        break missingId;
      }

      id = R.id.sleep_breath_parent_container;
      CardView sleepBreathParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathParentContainer == null) {
        break missingId;
      }

      id = R.id.sleep_breath_rate;
      TextView sleepBreathRate = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathRate == null) {
        break missingId;
      }

      id = R.id.sleep_breath_rate_level;
      TextView sleepBreathRateLevel = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathRateLevel == null) {
        break missingId;
      }

      id = R.id.sleep_breath_rate_title;
      TextView sleepBreathRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathRateTitle == null) {
        break missingId;
      }

      id = R.id.sleep_breath_tite;
      TextView sleepBreathTite = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathTite == null) {
        break missingId;
      }

      id = R.id.sleep_breath_tite_date;
      TextView sleepBreathTiteDate = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathTiteDate == null) {
        break missingId;
      }

      id = R.id.sleep_breath_up;
      RelativeLayout sleepBreathUp = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathUp == null) {
        break missingId;
      }

      id = R.id.sleep_breath_view_more;
      TextView sleepBreathViewMore = ViewBindings.findChildViewById(rootView, id);
      if (sleepBreathViewMore == null) {
        break missingId;
      }

      id = R.id.sleep_snore_bottom;
      LinearLayout sleepSnoreBottom = ViewBindings.findChildViewById(rootView, id);
      if (sleepSnoreBottom == null) {
        break missingId;
      }

      id = R.id.sleep_snore_container;
      ConstraintLayout sleepSnoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (sleepSnoreContainer == null) {
        break missingId;
      }

      id = R.id.sleep_snore_level;
      TextView sleepSnoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (sleepSnoreLevel == null) {
        break missingId;
      }

      id = R.id.sleep_snore_parent_container;
      CardView sleepSnoreParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sleepSnoreParentContainer == null) {
        break missingId;
      }

      id = R.id.sleep_snore_rate;
      TextView sleepSnoreRate = ViewBindings.findChildViewById(rootView, id);
      if (sleepSnoreRate == null) {
        break missingId;
      }

      id = R.id.sleep_snore_rate_title;
      TextView sleepSnoreRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepSnoreRateTitle == null) {
        break missingId;
      }

      id = R.id.sleep_snore_tite;
      TextView sleepSnoreTite = ViewBindings.findChildViewById(rootView, id);
      if (sleepSnoreTite == null) {
        break missingId;
      }

      id = R.id.sleep_snore_tite_date;
      TextView sleepSnoreTiteDate = ViewBindings.findChildViewById(rootView, id);
      if (sleepSnoreTiteDate == null) {
        break missingId;
      }

      id = R.id.sleep_snore_up;
      RelativeLayout sleepSnoreUp = ViewBindings.findChildViewById(rootView, id);
      if (sleepSnoreUp == null) {
        break missingId;
      }

      id = R.id.sleep_snore_view_more;
      TextView sleepSnoreViewMore = ViewBindings.findChildViewById(rootView, id);
      if (sleepSnoreViewMore == null) {
        break missingId;
      }

      id = R.id.start_btn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView is some other class,
      // and that happens only after every child lookup has succeeded.
      return new ItemHomeHeaderNewBinding((ConstraintLayout) rootView, headContent, headProfileIV,
          headTitle, sleepAnalysisBottom, sleepAnalysisContainer, sleepAnalysisDate,
          sleepAnalysisLevel, sleepAnalysisLevelTitle, sleepAnalysisParentContainer,
          sleepAnalysisProgress1, sleepAnalysisProgress2, sleepAnalysisProgress3,
          sleepAnalysisProgressText, sleepAnalysisRate, sleepAnalysisRateTitle,
          sleepAnalysisTite, sleepAnalysisUp, sleepAnalysisViewMore, sleepBreathBottom,
          sleepBreathContainer, sleepBreathLevel, sleepBreathLevelImg, sleepBreathNoLevel,
          sleepBreathParentContainer, sleepBreathRate, sleepBreathRateLevel, sleepBreathRateTitle,
          sleepBreathTite, sleepBreathTiteDate, sleepBreathUp, sleepBreathViewMore,
          sleepSnoreBottom, sleepSnoreContainer, sleepSnoreLevel, sleepSnoreParentContainer,
          sleepSnoreRate, sleepSnoreRateTitle, sleepSnoreTite, sleepSnoreTiteDate, sleepSnoreUp,
          sleepSnoreViewMore, startBtn);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.dorvedor.mynight:id/start_btn", so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands back a partly filled binding; each
    // return path passes only views that were checked against null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
