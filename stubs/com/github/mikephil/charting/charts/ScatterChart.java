// Stand-in for MPAndroidChart's ScatterChart (com.github.mikephil.charting), which no registry
// here serves: the view class that layouts inflate, with its (Context, AttributeSet) constructor;
// what it keeps and draws is in Chart. ScatterShape names the shape of a scatter data set's points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class ScatterChart extends Chart {
    /**
     * Only CIRCLE here; MPAndroidChart's ScatterShape offers several more shapes.
     */
    public enum ScatterShape { CIRCLE }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
