// Stand-in for AndroidPicker's NumberWheelLayout (not served by Maven Central): a wheel of whole
// numbers from setRange; turning it reports the number now under the selection.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;
import com.github.gzuliyujiang.wheelpicker.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelLayout extends OptionWheelLayout {
    private OnNumberSelectedListener onNumberSelectedListener;

    public NumberWheelLayout(Context context) {
        super(context);
    }

    @Override
    protected void onWheelSelected(int position) {
        super.onWheelSelected(position);
        if (onNumberSelectedListener != null) {
            onNumberSelectedListener.onNumberSelected(position, (Number) wheelView.getItem(position));
        }
    }

    /** min, min + step, ... up to max, both ends included. */
    public void setRange(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int n = min; n <= max; n += step) {
            numbers.add(n);
        }
        setData(numbers);
    }

    public void setFormatter(WheelFormatter formatter) {
        wheelView.setFormatter(formatter);
    }

    /** Numbers compare by value, so a Long 170 selects the Integer 170. */
    @Override
    protected boolean sameItem(Object item, Object value) {
        if (item instanceof Number && value instanceof Number) {
            return ((Number) item).longValue() == ((Number) value).longValue();
        }
        return super.sameItem(item, value);
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        this.onNumberSelectedListener = listener;
    }
}
