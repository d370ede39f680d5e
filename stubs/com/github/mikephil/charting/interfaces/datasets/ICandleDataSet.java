// Stand-in for MPAndroidChart's ICandleDataSet (com.github.mikephil.charting), which no registry
// here serves: a data set drawn as candles.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

import java.util.List;

public interface ICandleDataSet extends IDataSet {
    @Override
    List<CandleEntry> getEntries();

    float getBarSpace();

    int getShadowColor();

    float getShadowWidth();

    int getIncreasingColor();

    int getDecreasingColor();

    int getNeutralColor();

    Paint.Style getIncreasingPaintStyle();

    Paint.Style getDecreasingPaintStyle();
}
