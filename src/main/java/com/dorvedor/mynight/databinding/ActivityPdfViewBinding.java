/*
 * Binds the activity_pdf_view layout: a PDFView and an included header whose views are bound
 * through ActivityHeaderBinding. inflate builds the tree and passes its root to bind. bind finds
 * both children, wraps the header view in its nested binding and returns. A missing child makes it
 * throw with that child's resource name.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pdfview.PDFView;
import com.dorvedor.mynight.R;

public final class ActivityPdfViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfViewPager;

  /**
   * Holds the nested binding built from the included header view, not the header view itself.
   */
  @NonNull
  public final ActivityHeaderBinding staticheaderLL;

  private ActivityPdfViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PDFView pdfViewPager, @NonNull ActivityHeaderBinding staticheaderLL) {
    this.rootView = rootView;
    this.pdfViewPager = pdfViewPager;
    this.staticheaderLL = staticheaderLL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies layout params. When
    // attachToParent is true, the addView below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pdf_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.pdfViewPager;
      PDFView pdfViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewPager == null) {
        break missingId;
      }

      id = R.id.staticheaderLL;
      // Looked up as a plain View because it is passed straight to ActivityHeaderBinding.bind. Any
      // exception thrown inside that call comes from the nested binding, not from this method's
      // missing-id message.
      View staticheaderLL = ViewBindings.findChildViewById(rootView, id);
      if (staticheaderLL == null) {
        break missingId;
      }
      ActivityHeaderBinding binding_staticheaderLL = ActivityHeaderBinding.bind(staticheaderLL);

      return new ActivityPdfViewBinding((ConstraintLayout) rootView, pdfViewPager,
          binding_staticheaderLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
