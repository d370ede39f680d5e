// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting), which no registry
// here serves: turns an axis or data value into the text drawn for it. As it stands it writes the
// number (whole numbers without decimals); the app's formatters override getFormattedValue.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        // Whole numbers lose ".0" here and others keep one decimal. The library's default returns
        // String.valueOf(value).
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.format(Locale.US, "%.1f", value);
    }

    /** The text of an axis label at value. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
