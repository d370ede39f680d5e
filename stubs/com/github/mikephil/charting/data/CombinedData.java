// Stand-in for MPAndroidChart's CombinedData (com.github.mikephil.charting), which no registry here
// serves: candle and line data on one chart; the candles are drawn first, the lines over them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.Collections;

public class CombinedData extends ChartData<IDataSet> {
    private CandleData mCandleData;
    private LineData mLineData;

    public CombinedData() {
        super(Collections.<IDataSet>emptyList());
    }

    public void setData(CandleData data) {
        mCandleData = data;
        collect();
    }

    public void setData(LineData data) {
        mLineData = data;
        collect();
    }

    /**
     * Candle sets come before line sets here; MPAndroidChart's CombinedData lists line data first.
     */
    private void collect() {
        mDataSets.clear();
        if (mCandleData != null) mDataSets.addAll(mCandleData.getDataSets());
        if (mLineData != null) mDataSets.addAll(mLineData.getDataSets());
    }
}
