// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting), which no registry here
// serves: a labelled list of entries with its colour and how its values are shown (value text in
// dp). Highlighting is kept as a switch; the stand-in charts highlight nothing.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet {
    private final List<T> mEntries;
    private final String mLabel;
    /**
     * One colour serves all entries; MPAndroidChart's data sets keep a list of colours, used per
     * entry in turn.
     */
    private int mColor = Color.rgb(140, 234, 255);
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 10f;

    protected DataSet(List<T> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    @Override
    public List<T> getEntries() {
        return mEntries;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    /**
     * Kept in dp; MPAndroidChart converts the size to pixels when it is set.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " \"" + mLabel + "\", " + mEntries.size() + " entries";
    }
}
