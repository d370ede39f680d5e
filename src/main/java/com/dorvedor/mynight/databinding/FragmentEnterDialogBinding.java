/*
 * Binds the fragment_enter_dialog layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which looks up the notes field and submit button by ID and stores them, with
 * the root, in one holder whose fields are set once. Callers read notesEt and submitBtn directly
 * and show getRoot.
 */
package com.dorvedor.mynight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvedor.mynight.R;

public final class FragmentEnterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText notesEt;

  @NonNull
  public final Button submitBtn;

  private FragmentEnterDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText notesEt, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.notesEt = notesEt;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the root is added by hand below; passing true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_enter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on an early exit it holds the ID that was not found: with
    // notes_et present and submit_btn absent, the message names submit_btn.
    int id;
    missingId: {
      id = R.id.notes_et;
      EditText notesEt = ViewBindings.findChildViewById(rootView, id);
      if (notesEt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so bind throws ClassCastException if it is handed
      // a view of another type.
      return new FragmentEnterDialogBinding((LinearLayoutCompat) rootView, notesEt, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
