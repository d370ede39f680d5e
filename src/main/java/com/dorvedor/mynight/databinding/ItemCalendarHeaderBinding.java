/*
 * Binds the calendar header layout to typed fields: a ConstraintLayout with a plain View, a
 * TextView and an included legend layout. inflate builds the tree from
 * R.layout.item_calendar_header and hands the root to bind. bind finds two children by id, then
 * finds the legend's root view and delegates to CalendarDayLegendBinding.bind to wrap it. A
 * missing id among these three lookups ends in a NullPointerException that names it.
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

public final class ItemCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView exTwoHeaderText;

  /**
   * A nested binding rather than a view. Its own fields expose the legend's children, and its root
   * is the view found under R.id.legendLayout.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  private ItemCalendarHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View emptyView,
      @NonNull TextView exTwoHeaderText, @NonNull CalendarDayLegendBinding legendLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.exTwoHeaderText = exTwoHeaderText;
    this.legendLayout = legendLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.exTwoHeaderText;
      TextView exTwoHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (exTwoHeaderText == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Looked up as a plain View and then passed to the nested bind, which resolves the legend's
      // children relative to this view.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // Runs only after legendLayout was found, so the nested bind never receives null.
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      return new ItemCalendarHeaderBinding((ConstraintLayout) rootView, emptyView, exTwoHeaderText,
          binding_legendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
