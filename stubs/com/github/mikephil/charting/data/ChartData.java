// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting), which no registry here
// serves: the data sets a chart draws, in drawing order, and settings handed on to all of them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet> {
    protected final List<T> mDataSets = new ArrayList<>();
    private boolean mHighlightEnabled = true;

    /**
     * Copies the given list, so later changes to it are not seen; MPAndroidChart keeps the list
     * itself and works out the data's bounds here.
     */
    public ChartData(List<? extends T> dataSets) {
        mDataSets.addAll(dataSets);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntries().size();
        return count;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
        for (T set : mDataSets) set.setHighlightEnabled(enabled);
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) set.setValueTextColor(color);
    }
}
