// Stand-in for MPAndroidChart's ScatterData (com.github.mikephil.charting), which no registry here
// serves: the scatter data sets of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterData extends ChartData<IScatterDataSet> {
    public ScatterData(List<? extends IScatterDataSet> dataSets) {
        super(dataSets);
    }
}
