// Stand-in for AndroidPicker's modal dialog (com.github.gzuliyujiang:AndroidPicker, not served by
// Maven Central): a dialog with a cancel button, a title and an OK button over the picker's wheels.
// OK reports the wheels' values through onOk() and closes the dialog; cancel just closes it.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PickerDialog extends Dialog {
    protected final Activity activity;
    protected final TextView cancelView;
    protected final TextView titleView;
    protected final TextView okView;
    private final LinearLayout root;

    protected PickerDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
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
        root.addView(header);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        setContentView(root);
    }

    /** Puts the picker's wheels under the header. */
    protected void setBody(View body) {
        root.addView(body);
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
