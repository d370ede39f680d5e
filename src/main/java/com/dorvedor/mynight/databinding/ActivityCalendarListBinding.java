/*
 * Binds the activity_calendar_list layout to typed fields so callers reach its views without
 * repeating id lookups. inflate builds the view tree and hands it to bind. bind resolves each
 * required child by id in a fixed order inside a labeled block, then passes the results to the
 * private constructor. The first lookup that returns null jumps to one shared throw that names
 * that view's resource.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kizitonwose.calendarview.CalendarView;
import com.dorvedor.mynight.R;

public final class ActivityCalendarListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIV;

    @NonNull
    public final ConstraintLayout headerLL;

    @NonNull
    public final CalendarView mainCL;

    @NonNull
    public final MaterialButton viewButton;

    private ActivityCalendarListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIV, @NonNull ConstraintLayout headerLL,
            @NonNull CalendarView mainCL, @NonNull MaterialButton viewButton) {
        this.rootView = rootView;
        this.closeIV = closeIV;
        this.headerLL = headerLL;
        this.mainCL = mainCL;
        this.viewButton = viewButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCalendarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned tree is detached and the caller must attach it,
        // for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCalendarListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so parent only supplies layout params. Attaching is done
        // by the addView call below, which means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_calendar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCalendarListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.closeIV;
            ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
            if (closeIV == null) {
                break missingId;
            }

            id = R.id.headerLL;
            ConstraintLayout headerLL = ViewBindings.findChildViewById(rootView, id);
            if (headerLL == null) {
                break missingId;
            }

            id = R.id.mainCL;
            CalendarView mainCL = ViewBindings.findChildViewById(rootView, id);
            if (mainCL == null) {
                break missingId;
            }

            id = R.id.viewButton;
            MaterialButton viewButton = ViewBindings.findChildViewById(rootView, id);
            if (viewButton == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type fails here with ClassCastException.
            return new ActivityCalendarListBinding((ConstraintLayout) rootView, closeIV, headerLL,
                    mainCL, viewButton);
        }
        // Reached only through a break. For example, if closeIV and headerLL resolve but mainCL is
        // null, id still holds R.id.mainCL and the message ends with that view's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
