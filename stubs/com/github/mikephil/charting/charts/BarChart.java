// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), which no registry here
// serves: the view class that layouts inflate, with its (Context, AttributeSet) constructor. The
// members the screens call come with the screens.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {
    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
