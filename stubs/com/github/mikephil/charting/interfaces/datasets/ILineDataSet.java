// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting), which no registry here
// serves: a data set drawn as a line through its entries, with optional circles on them.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
    boolean isDrawCirclesEnabled();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();
}
