// Stand-in for AndroidPicker's modal dialog (com.github.gzuliyujiang:AndroidPicker, not served by
// Maven Central): a dialog with a cancel button, a title and an OK button over the picker's wheels.
// OK reports the wheels' values through onOk() and closes the dialog; cancel just closes it.
// When the dialog is first created it calls onInit and initData, where a subclass may size and
// place its window and fill its wheels; onDismiss is told when it closes.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PickerDialog extends Dialog implements DialogInterface.OnDismissListener {
    protected final Activity activity;
    protected final TextView cancelView;
    protected final TextView titleView;
    protected final TextView okView;
    protected final LinearLayout contentView;

    protected PickerDialog(Activity activity) {
        this(activity, 0);
    }

    protected PickerDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(okView);
        contentView.addView(header);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        setContentView(contentView);
        setOnDismissListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInit(savedInstanceState);
        initData();
    }

    /** First step of creating the dialog: the window is there to be sized and placed. */
    public void onInit(Bundle savedInstanceState) {
    }

    /** Second step of creating the dialog: the views are there to be filled. */
    protected void initData() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public void setWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    public void setBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
    }

    /** Puts the picker's wheels under the header. */
    protected void setBody(View body) {
        contentView.addView(body);
    }

    /** Called when OK is pressed, before the dialog closes. */
    protected abstract void onOk();

    public TextView getOkView() {
        return okView;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
