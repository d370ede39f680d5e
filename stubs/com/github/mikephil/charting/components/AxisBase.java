// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting), which no registry here
// serves: an axis keeps its range (set by the app or taken from the data), its label formatter,
// label count and granularity, grid/axis line switches and limit lines, and works out the values
// its labels stand at (mEntries, mEntryCount) for the part of the range in view.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    public float[] mEntries = new float[0];
    public int mEntryCount;

    private ValueFormatter mValueFormatter;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled;
    private int mLabelCount = 6;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private final List<LimitLine> mLimitLines = new ArrayList<>();
    private boolean mCustomMin, mCustomMax;
    private float mAxisMinimum, mAxisMaximum;

    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) mValueFormatter = new ValueFormatter();
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** The smallest step between two labels; also switches the step on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        // Only the lower bound of two is applied here; MPAndroidChart also caps the label count at
        // 25.
        mLabelCount = Math.max(2, count);
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    /** The range is the one the app set, else the data's; an empty range is widened by one. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomMin) mAxisMinimum = dataMin;
        if (!mCustomMax) mAxisMaximum = dataMax;
        if (mAxisMaximum - mAxisMinimum <= 0f) {
            if (!mCustomMin) mAxisMinimum -= 1f;
            if (!mCustomMax || mAxisMaximum <= mAxisMinimum) mAxisMaximum = mAxisMinimum + 1f;
        }
    }

    /**
     * Label values from min to max: about labelCount of them, a step above one cut to whole
     * units, and with granularity on never closer than (and a multiple of) the granularity.
     */
    public void computeAxis(float min, float max) {
        double interval = (max - min) / (mLabelCount - 1);
        if (interval > 1) interval = Math.floor(interval);
        if (mGranularityEnabled && mGranularity > 0) {
            interval = Math.max(1, Math.ceil(interval / mGranularity - 1e-6)) * mGranularity;
        }
        if (interval <= 0) interval = 1;
        double first = Math.ceil(min / interval - 1e-6) * interval;
        int n = 0;
        for (double v = first; v <= max + 1e-4; v += interval) n++;
        mEntries = new float[n];
        for (int i = 0; i < n; i++) mEntries[i] = (float) (first + i * interval);
        mEntryCount = n;
    }
}
