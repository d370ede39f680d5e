// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry here
// serves: the view class that layouts inflate, with its (Context, AttributeSet) constructor; what
// it keeps and draws is in Chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class LineChart extends Chart {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
