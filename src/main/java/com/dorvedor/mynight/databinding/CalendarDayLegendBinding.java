/*
 * View binding for a layout whose root is a LinearLayout. Both inflate overloads end in bind,
 * which casts the root and wraps it. The one-argument form inflates with no parent and does not
 * attach.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvedor.mynight.R;

/**
 * Binds R.layout.calendar_day_legend, the row of weekday names included as legendLayout by
 * item_calendar_header and sleep_tab. Its TextViews carry no ids, so only the root is bound.
 */
public final class CalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarDayLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so it happens at most once.
    View root = inflater.inflate(R.layout.calendar_day_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendBinding bind(@NonNull View rootView) {
    // Checked despite @NonNull, since Java callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout root is not a LinearLayout.
    return new CalendarDayLegendBinding((LinearLayout) rootView);
  }
}
