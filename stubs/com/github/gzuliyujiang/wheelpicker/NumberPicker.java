// Stand-in for AndroidPicker's NumberPicker (not served by Maven Central): a dialog with one wheel
// of whole numbers; OK reports the selected position and number.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;

public class NumberPicker extends PickerDialog {
    private final NumberWheelLayout wheelLayout;
    private OnNumberPickedListener onNumberPickedListener;

    public NumberPicker(Activity activity) {
        super(activity);
        wheelLayout = new NumberWheelLayout(activity);
        setBody(wheelLayout);
    }

    @Override
    protected void onOk() {
        if (onNumberPickedListener != null) {
            int position = wheelLayout.getWheelView().getCurrentPosition();
            onNumberPickedListener.onNumberPicked(position, (Number) wheelLayout.getWheelView().getCurrentItem());
        }
    }

    public void setRange(int min, int max, int step) {
        wheelLayout.setRange(min, max, step);
    }

    public void setFormatter(WheelFormatter formatter) {
        wheelLayout.setFormatter(formatter);
    }

    public void setDefaultValue(Object value) {
        wheelLayout.setDefaultValue(value);
    }

    public void setOnNumberPickedListener(OnNumberPickedListener listener) {
        this.onNumberPickedListener = listener;
    }

    public NumberWheelLayout getWheelLayout() {
        return wheelLayout;
    }
}
