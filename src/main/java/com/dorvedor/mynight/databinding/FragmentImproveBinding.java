/*
 * Binds the fragment_improve layout to 18 typed view fields plus its ConstraintLayout root. Either
 * inflate method builds the view tree and hands the root to bind. bind looks up each required
 * child by ID in a fixed order and stops at the first one that is absent, throwing with that ID's
 * resource name. On success it passes the resolved views to the private constructor, so a holder
 * only exists when every view was found. Callers then read the public final fields and attach
 * getRoot where the layout is shown.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dorvedor.mynight.R;

/**
 * Only bind can create an instance because the constructor is private, and each field is final, so
 * a holder's views never change after binding.
 */
public final class FragmentImproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ImageView bottomLineIV;

  @NonNull
  public final LinearLayout buttonLayoutContainer;

  @NonNull
  public final TextView closeTV;

  @NonNull
  public final RecyclerView dealerListView;

  @NonNull
  public final LinearLayout dialogButtonLayout;

  @NonNull
  public final MaterialButton dialogShowBtn;

  @NonNull
  public final RecyclerView improvementsRV;

  @NonNull
  public final RelativeLayout listInfoLayout;

  @NonNull
  public final LinearLayout listLayoutContainer;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final ImageView logoIV2;

  @NonNull
  public final TextView logoTitle;

  @NonNull
  public final TextView logoTitleLine;

  @NonNull
  public final CardView openChatBtn;

  @NonNull
  public final CardView openDealerBtn;

  @NonNull
  public final MaterialButton openWxChatBtn;

  @NonNull
  public final TextView openWxText;

  /**
   * The views are stored exactly as bind passes them, so parameter order must match that call.
   * Several neighbours share a type (backIV and bottomLineIV, logoIV and logoIV2, logoTitle and
   * logoTitleLine, openChatBtn and openDealerBtn), so swapping two of them still compiles but puts
   * the wrong view in a field.
   */
  private FragmentImproveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIV,
      @NonNull ImageView bottomLineIV, @NonNull LinearLayout buttonLayoutContainer,
      @NonNull TextView closeTV, @NonNull RecyclerView dealerListView,
      @NonNull LinearLayout dialogButtonLayout, @NonNull MaterialButton dialogShowBtn,
      @NonNull RecyclerView improvementsRV, @NonNull RelativeLayout listInfoLayout,
      @NonNull LinearLayout listLayoutContainer, @NonNull ImageView logoIV,
      @NonNull ImageView logoIV2, @NonNull TextView logoTitle, @NonNull TextView logoTitleLine,
      @NonNull CardView openChatBtn, @NonNull CardView openDealerBtn,
      @NonNull MaterialButton openWxChatBtn, @NonNull TextView openWxText) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.bottomLineIV = bottomLineIV;
    this.buttonLayoutContainer = buttonLayoutContainer;
    this.closeTV = closeTV;
    this.dealerListView = dealerListView;
    this.dialogButtonLayout = dialogButtonLayout;
    this.dialogShowBtn = dialogShowBtn;
    this.improvementsRV = improvementsRV;
    this.listInfoLayout = listInfoLayout;
    this.listLayoutContainer = listLayoutContainer;
    this.logoIV = logoIV;
    this.logoIV2 = logoIV2;
    this.logoTitle = logoTitle;
    this.logoTitleLine = logoTitleLine;
    this.openChatBtn = openChatBtn;
    this.openDealerBtn = openDealerBtn;
    this.openWxChatBtn = openWxChatBtn;
    this.openWxText = openWxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as its concrete ConstraintLayout type, narrowing the View return type of
    // ViewBinding so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentImproveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout parameters from a container and is not
    // attached anywhere; use the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so the parent only shapes layout parameters;
    // attaching happens separately below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the ID that was just
    // missed and can be turned into a readable name below.
    int id;
    missingId: {
      // The 18 lookups run in this order and the first null ends the block. If both closeTV and
      // logoIV were absent, only closeTV would be reported, because its check comes first.
      id = R.id.backIV;
      // findChildViewById's result type is inferred from the local variable, so a view with this
      // ID but of another class throws ClassCastException at the assignment instead of yielding
      // null.
      ImageView backIV = ViewBindings.findChildViewById(rootView, id);
      if (backIV == null) {
        break missingId;
      }

      id = R.id.bottomLineIV;
      ImageView bottomLineIV = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineIV == null) {
        break missingId;
      }

      id = R.id.button_layout_container;
      LinearLayout buttonLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutContainer == null) {
        break missingId;
      }

      id = R.id.closeTV;
      TextView closeTV = ViewBindings.findChildViewById(rootView, id);
      if (closeTV == null) {
        break missingId;
      }

      id = R.id.dealer_list_view;
      RecyclerView dealerListView = ViewBindings.findChildViewById(rootView, id);
      if (dealerListView == null) {
        break missingId;
      }

      id = R.id.dialog_button_layout;
      LinearLayout dialogButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonLayout == null) {
        break missingId;
      }

      id = R.id.dialog_show_btn;
      MaterialButton dialogShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogShowBtn == null) {
        break missingId;
      }

      id = R.id.improvementsRV;
      RecyclerView improvementsRV = ViewBindings.findChildViewById(rootView, id);
      if (improvementsRV == null) {
        break missingId;
      }

      id = R.id.list_info_layout;
      RelativeLayout listInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (listInfoLayout == null) {
        break missingId;
      }

      id = R.id.list_layout_container;
      LinearLayout listLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (listLayoutContainer == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.logoIV2;
      ImageView logoIV2 = ViewBindings.findChildViewById(rootView, id);
      if (logoIV2 == null) {
        break missingId;
      }

      id = R.id.logo_title;
      TextView logoTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoTitle == null) {
        break missingId;
      }

      id = R.id.logo_title_line;
      TextView logoTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (logoTitleLine == null) {
        break missingId;
      }

      id = R.id.open_chat_btn;
      CardView openChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (openChatBtn == null) {
        break missingId;
      }

      id = R.id.open_dealer_btn;
      CardView openDealerBtn = ViewBindings.findChildViewById(rootView, id);
      if (openDealerBtn == null) {
        break missingId;
      }

      id = R.id.open_wx_chat_btn;
      MaterialButton openWxChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (openWxChatBtn == null) {
        break missingId;
      }

      id = R.id.open_wx_text;
      TextView openWxText = ViewBindings.findChildViewById(rootView, id);
      if (openWxText == null) {
        break missingId;
      }

      // This is reached only when all 18 lookups returned views. The root is cast to
      // ConstraintLayout, so a root of any other type throws ClassCastException here.
      return new FragmentImproveBinding((ConstraintLayout) rootView, backIV, bottomLineIV,
          buttonLayoutContainer, closeTV, dealerListView, dialogButtonLayout, dialogShowBtn,
          improvementsRV, listInfoLayout, listLayoutContainer, logoIV, logoIV2, logoTitle,
          logoTitleLine, openChatBtn, openDealerBtn, openWxChatBtn, openWxText);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
