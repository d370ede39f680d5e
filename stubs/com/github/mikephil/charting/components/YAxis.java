// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting), which no registry here
// serves: the left or the right y axis of a chart; AxisDependency names the side.
package com.github.mikephil.charting.components;

/**
 * No space is added above or below the data range here, unlike MPAndroidChart, whose YAxis pads it
 * by ten percent at each end by default.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
