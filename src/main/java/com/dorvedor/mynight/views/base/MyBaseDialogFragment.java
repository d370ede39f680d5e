package com.dorvedor.mynight.views.base;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dorvedor.mynight.R;
import com.dorvedor.mynight.managers.SharedPrefManager;
import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the app's dialogs. Subclasses register their observers in initObservers, which runs
 * once the view exists, and show errors in onErrorCalled. Written in Java so that subclasses may
 * take the error message as String or String?.
 */
public abstract class MyBaseDialogFragment extends DialogFragment {

    public final String TAG = getClass().getSimpleName();

    protected abstract void initObservers();

    protected abstract void onErrorCalled(String message);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initObservers();
    }

    public SharedPrefManager getSharedPrefManager() {
        return SharedPrefManager.Companion.getInstance(requireContext());
    }

    /** Shows the text (HTML stripped) over the dialog for 2200 ms, as the fragments do. */
    public void showSnackbar(String text) {
        View root = getView();
        if (root == null) return;
        Snackbar snackbar = Snackbar.make(root, Html.fromHtml(text).toString(), Snackbar.LENGTH_LONG);
        snackbar.setDuration(2200);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary));
        TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.onError));
        textView.setGravity(Gravity.CENTER);
        snackbar.show();
    }
}
