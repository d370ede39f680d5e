// Stand-in for AndroidPicker's WheelView (not served by Maven Central): one scrolling column of
// items, shown through the platform NumberPicker, each item drawn as its formatter's text.
package com.github.gzuliyujiang.wheelpicker;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends android.widget.NumberPicker {
    private final List<Object> data = new ArrayList<>();
    private WheelFormatter formatter;

    public WheelView(Context context) {
        super(context);
        setWrapSelectorWheel(false);
    }

    /** Replaces the items; the selection moves to the first one. */
    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        refresh(0);
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        refresh(getCurrentPosition());
    }

    /** The text shown for the item at position, or null outside the items. */
    public String formatItem(int position) {
        if (position < 0 || position >= data.size()) {
            return null;
        }
        Object item = data.get(position);
        return formatter != null ? formatter.formatItem(item) : String.valueOf(item);
    }

    public int getCurrentPosition() {
        return data.isEmpty() ? -1 : getValue();
    }

    public Object getCurrentItem() {
        int position = getCurrentPosition();
        return position < 0 ? null : data.get(position);
    }

    public int getItemCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public void setDefaultPosition(int position) {
        if (position >= 0 && position < data.size()) {
            setValue(position);
        }
    }

    private void refresh(int position) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(data.size() - 1, 0));
        if (!data.isEmpty()) {
            String[] shown = new String[data.size()];
            for (int i = 0; i < shown.length; i++) {
                shown[i] = formatItem(i);
            }
            setDisplayedValues(shown);
            setValue(Math.min(Math.max(position, 0), data.size() - 1));
        }
    }
}
