// Stand-in for AndroidPicker's OptionWheelLayout (not served by Maven Central): one wheel of
// options; turning it reports the option now under the selection.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.WheelView;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;

import java.util.List;

public class OptionWheelLayout extends LinearLayout {
    protected final WheelView wheelView;
    private OnOptionSelectedListener onOptionSelectedListener;

    public OptionWheelLayout(Context context) {
        super(context);
        setGravity(android.view.Gravity.CENTER);
        wheelView = new WheelView(context);
        addView(wheelView);
        wheelView.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelSelected(newVal));
    }

    protected void onWheelSelected(int position) {
        if (onOptionSelectedListener != null) {
            onOptionSelectedListener.onOptionSelected(position, wheelView.getItem(position));
        }
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    /** Selects the first item equal to value; an unknown value keeps the selection. */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < wheelView.getItemCount(); i++) {
            if (sameItem(wheelView.getItem(i), value)) {
                wheelView.setDefaultPosition(i);
                return;
            }
        }
    }

    protected boolean sameItem(Object item, Object value) {
        return item == null ? value == null : item.equals(value);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.onOptionSelectedListener = listener;
    }
}
