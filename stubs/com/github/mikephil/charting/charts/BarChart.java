// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), which no registry here
// serves: the view class that layouts inflate, with its (Context, AttributeSet) constructor; what
// it keeps and draws is in Chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class BarChart extends Chart {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
