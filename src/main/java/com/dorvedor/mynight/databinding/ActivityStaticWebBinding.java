/*
 * Gives typed access to the PDF viewer, web view and header in the activity_static_web layout.
 * Inflating passes the new tree to bind, which looks up pdfView, staticheaderLL and webview in
 * that order and wraps the header in an ActivityHeaderBinding. It returns the instance only when
 * all three exist; otherwise it throws a NullPointerException naming the first one not found.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pdfview.PDFView;
import com.dorvedor.mynight.R;

@SuppressWarnings("rawtypes")
public final class ActivityStaticWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ActivityHeaderBinding staticheaderLL;

  @NonNull
  public final WebView webview;

  /**
   * Private so that instances come only from bind, which has checked that every view argument
   * exists.
   */
  private ActivityStaticWebBinding(@NonNull ConstraintLayout rootView, @NonNull PDFView pdfView,
      @NonNull ActivityHeaderBinding staticheaderLL, @NonNull WebView webview) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.staticheaderLL = staticheaderLL;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, comes back for bind. Asking to attach
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_static_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticWebBinding bind(@NonNull View rootView) {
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

      // Checked after the header is already bound, so a missing web view still fails the whole
      // bind and the header binding is discarded.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityStaticWebBinding((ConstraintLayout) rootView, pdfView,
          binding_staticheaderLL, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
