// Stand-in for MPAndroidChart's CandleDataSet (com.github.mikephil.charting), which no registry
// here serves: candles with their shadow colour and width (dp), the colour and fill of rising,
// falling and flat bodies (the set's colour where none is given), and barSpace, the x space left
// free on each side of a body (0 to 0.45 of one x unit).
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    private float mBarSpace = 0.1f;
    private float mShadowWidth = 3f;
    private Integer mShadowColor, mIncreasingColor, mDecreasingColor, mNeutralColor;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    private int orColor(Integer color) {
        return color != null ? color : getColor();
    }

    @Override
    public float getBarSpace() {
        return mBarSpace;
    }

    public void setBarSpace(float space) {
        mBarSpace = Math.max(0f, Math.min(0.45f, space));
    }

    @Override
    public int getShadowColor() {
        return orColor(mShadowColor);
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    @Override
    public float getShadowWidth() {
        return mShadowWidth;
    }

    /**
     * Kept in dp; MPAndroidChart converts the width to pixels when it is set.
     */
    public void setShadowWidth(float width) {
        mShadowWidth = width;
    }

    @Override
    public int getIncreasingColor() {
        return orColor(mIncreasingColor);
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    @Override
    public int getDecreasingColor() {
        return orColor(mDecreasingColor);
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    @Override
    public int getNeutralColor() {
        return orColor(mNeutralColor);
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    @Override
    public Paint.Style getIncreasingPaintStyle() {
        return mIncreasingPaintStyle;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    @Override
    public Paint.Style getDecreasingPaintStyle() {
        return mDecreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }
}
