// Stand-in for MPAndroidChart's ScatterDataSet (com.github.mikephil.charting), which no registry
// here serves: one shape per entry, scatterShapeSize pixels across.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {
    /**
     * Shapes start as circles here. MPAndroidChart's ScatterDataSet draws squares until a shape is
     * set.
     */
    private ScatterChart.ScatterShape mShape = ScatterChart.ScatterShape.CIRCLE;
    private float mShapeSize = 15f;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override
    public ScatterChart.ScatterShape getScatterShape() {
        return mShape;
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShape = shape;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }
}
