/*
 * Gives typed access to the PDF viewer and the header of the activity_static_pdf layout. The
 * inflate overloads create the tree and pass it to bind. bind requires both children and wraps the
 * header in an ActivityHeaderBinding; if either child is absent, it throws a NullPointerException
 * naming the first one not found.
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

@SuppressWarnings("rawtypes")
public final class ActivityStaticPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  /**
   * Header child wrapped as its own binding; its views are reached through this field rather than
   * found again.
   */
  @NonNull
  public final ActivityHeaderBinding staticheaderLL;

  private ActivityStaticPdfBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView pdfView,
      @NonNull ActivityHeaderBinding staticheaderLL) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.staticheaderLL = staticheaderLL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false because inflating with attach true returns parent, not the layout root
    // that bind needs; parent still sizes the root's layout params. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_static_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticPdfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.staticheaderLL;
      View staticheaderLL = ViewBindings.findChildViewById(rootView, id);
      if (staticheaderLL == null) {
        break missingId;
      }
      ActivityHeaderBinding binding_staticheaderLL = ActivityHeaderBinding.bind(staticheaderLL);

      return new ActivityStaticPdfBinding((ConstraintLayout) rootView, pdfView,
          binding_staticheaderLL);
    }
    // pdfView is looked up before staticheaderLL, so if both are missing the message names
    // pdfView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
