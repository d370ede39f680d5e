// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting), which no registry here
// serves: a line through the entries in their order, with circles (radius in dp, optionally with a
// white hole) on the entries.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private Integer mCircleColor;
    /**
     * Circles start at 4 dp here. MPAndroidChart's LineDataSet starts at 8 dp.
     */
    private float mCircleRadius = 4f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public int getCircleColor() {
        // With no circle color set, this stub uses the set's own color. The library starts with
        // its own default circle color instead.
        return mCircleColor != null ? mCircleColor : getColor();
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }
}
