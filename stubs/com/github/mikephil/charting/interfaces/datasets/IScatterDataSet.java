// Stand-in for MPAndroidChart's IScatterDataSet (com.github.mikephil.charting), which no registry
// here serves: a data set drawn as one shape per entry.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.charts.ScatterChart;

public interface IScatterDataSet extends IDataSet {
    ScatterChart.ScatterShape getScatterShape();

    float getScatterShapeSize();
}
