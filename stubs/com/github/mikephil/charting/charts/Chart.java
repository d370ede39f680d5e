// Stand-in for MPAndroidChart's chart views (com.github.mikephil.charting), which no registry here
// serves: what the five chart views share. A chart keeps the data, axes, limit lines, formatters
// and x-axis renderer the app sets and draws them plainly in onDraw: the limit lines, the grid,
// the data sets in their order (candles, lines, points) scaled into the data area, then the axis
// lines and labels; without data it writes its no-data text. When the app limits the visible x
// range, the window starts at the x it moved to and a horizontal drag scrolls it. Zooming is not
// rebuilt, nor are the legend and description (the app switches both off).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public abstract class Chart extends View {
    private ChartData<?> mData;
    private String mNoDataText = "No chart data available";
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
    private final ValueFormatter mValueFormatter = new ValueFormatter();
    private final float[] mExtraOffsets = new float[4];
    /** The widest x range shown at once; 0 shows the whole axis. */
    private float mVisibleXRangeMaximum;
    /** The first x in view, and the width in view as last drawn. */
    private float mViewX = -Float.MAX_VALUE;
    private float mVisibleX;
    private float mLastTouchX;
    private boolean mDoubleTapToZoomEnabled = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    protected Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartData<?> getData() {
        return mData;
    }

    public void setData(ChartData<?> data) {
        mData = data;
        invalidate();
    }

    /** Drops the data; the chart shows its no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** All data is drawn against the left axis' range; the right axis repeats its labels. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void moveViewToX(float xValue) {
        mViewX = xValue;
        invalidate();
    }

    /** Shows the whole x axis again, from its start. */
    public void fitScreen() {
        mVisibleXRangeMaximum = 0f;
        mViewX = -Float.MAX_VALUE;
        invalidate();
    }

    /** More room (dp) around the data area, beyond the padding and the labels. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /** The stand-in does not zoom, with or without pinching. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    /**
     * Only kept: the stub never zooms on a double tap, while MPAndroidChart zooms in on one when
     * this is on.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    private static float dp(float value) {
        return Utils.convertDpToPixel(value);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (IDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                float low = e.getY(), high = e.getY();
                if (e instanceof CandleEntry) {
                    CandleEntry ce = (CandleEntry) e;
                    low = Math.min(ce.getLow(), ce.getHigh());
                    high = Math.max(ce.getLow(), ce.getHigh());
                }
                yMin = Math.min(yMin, low);
                yMax = Math.max(yMax, high);
            }
        }
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        float xStart = mXAxis.getAxisMinimum(), xRange = mXAxis.getAxisMaximum() - xStart;
        mVisibleX = mVisibleXRangeMaximum > 0 ? Math.min(mVisibleXRangeMaximum, xRange) : xRange;
        mViewX = Math.max(xStart, Math.min(mViewX, xStart + xRange - mVisibleX));
        float yStart = mAxisLeft.getAxisMinimum(), yRange = mAxisLeft.getAxisMaximum() - yStart;
        mXAxis.computeAxis(mViewX, mViewX + mVisibleX);
        mAxisLeft.computeAxis(yStart, yStart + yRange);
        mAxisRight.computeAxis(yStart, yStart + yRange);

        // the data area: padding, extra offsets and room for the labels (two lines below for x)
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(
                getPaddingLeft() + dp(mExtraOffsets[0]) + labelWidth(mAxisLeft),
                getPaddingTop() + dp(mExtraOffsets[1]) + dp(mAxisLeft.getTextSize()) / 2f,
                getPaddingRight() + dp(mExtraOffsets[2]) + labelWidth(mAxisRight),
                getPaddingBottom() + dp(mExtraOffsets[3])
                        + (mXAxis.isEnabled() ? 2.4f * dp(mXAxis.getTextSize()) + dp(4f) : 0f));
        mTransformer.prepareMatrixValuePx(mViewX, mVisibleX, yRange, yStart);
        RectF content = mViewPortHandler.getContentRect();
        float[] pt = new float[2];

        mPaint.setStyle(Paint.Style.STROKE);
        // Only the left axis' limit lines are drawn, without labels; MPAndroidChart also draws
        // those of the x and right axes, each with its label.
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            pt[1] = line.getLimit();
            mTransformer.pointValuesToPixel(pt);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            mPaint.setPathEffect(line.getDashPathEffect(dp(1f)));
            c.drawLine(content.left, pt[1], content.right, pt[1], mPaint);
        }
        mPaint.setPathEffect(null);
        // Grid lines are always gray and 0.5 dp, where MPAndroidChart uses each axis' grid colour
        // and width.
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(Color.GRAY);
        for (int i = 0; mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled() && i < mXAxis.mEntryCount; i++) {
            pt[0] = mXAxis.mEntries[i];
            mTransformer.pointValuesToPixel(pt);
            c.drawLine(pt[0], content.top, pt[0], content.bottom, mPaint);
        }
        for (int i = 0; mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled() && i < mAxisLeft.mEntryCount; i++) {
            pt[1] = mAxisLeft.mEntries[i];
            mTransformer.pointValuesToPixel(pt);
            c.drawLine(content.left, pt[1], content.right, pt[1], mPaint);
        }

        c.save();
        c.clipRect(content);
        // Only candle, line and scatter sets get shapes: bar data shows no bars, just its values
        // when on, unlike MPAndroidChart's BarChart.
        for (IDataSet set : mData.getDataSets()) {
            if (set instanceof ICandleDataSet) drawCandles(c, (ICandleDataSet) set);
            else if (set instanceof ILineDataSet) drawLine(c, (ILineDataSet) set);
            else if (set instanceof IScatterDataSet) drawPoints(c, (IScatterDataSet) set);
            if (set.isDrawValuesEnabled()) drawValues(c, set);
        }
        c.restore();

        // Axis lines are always gray and 1 dp, where MPAndroidChart uses each axis' line colour
        // and width.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.GRAY);
        // The x axis line always runs along the bottom, and its label room is kept below, whatever
        // position the axis has; MPAndroidChart places both by it, at the top by default.
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            c.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
        }
        drawYAxis(c, mAxisLeft, true);
        drawYAxis(c, mAxisRight, false);
        mXAxisRenderer.renderAxisLabels(c);
    }

    private String label(AxisBase axis, int i) {
        String text = axis.getValueFormatter().getAxisLabel(axis.mEntries[i], axis);
        return text == null ? "" : text;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled()) return 0f;
        mPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) width = Math.max(width, mPaint.measureText(label(axis, i)));
        return width + dp(8f);
    }

    private void drawYAxis(Canvas c, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        RectF content = mViewPortHandler.getContentRect();
        float x = left ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) c.drawLine(x, content.top, x, content.bottom, mPaint);
        Paint text = mTextPaint;
        text.setColor(axis.getTextColor());
        text.setTextSize(dp(axis.getTextSize()));
        text.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float[] pt = new float[2];
        for (int i = 0; i < axis.mEntryCount; i++) {
            pt[1] = axis.mEntries[i];
            mTransformer.pointValuesToPixel(pt);
            float y = pt[1] - (text.ascent() + text.descent()) / 2f;
            c.drawText(label(axis, i), left ? x - dp(4f) : x + dp(4f), y, text);
        }
    }

    private void drawCandles(Canvas c, ICandleDataSet set) {
        float half = 0.5f - set.getBarSpace();
        float[] p = new float[8];
        for (CandleEntry e : set.getEntries()) {
            p[0] = e.getX() - half;
            p[1] = e.getOpen();
            p[2] = e.getX() + half;
            p[3] = e.getClose();
            p[4] = p[6] = e.getX();
            p[5] = e.getHigh();
            p[7] = e.getLow();
            mTransformer.pointValuesToPixel(p);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getShadowWidth()));
            mPaint.setColor(set.getShadowColor());
            c.drawLine(p[4], p[5], p[6], p[7], mPaint);
            mPaint.setStrokeWidth(dp(1f));
            if (e.getClose() == e.getOpen()) {
                mPaint.setColor(set.getNeutralColor());
                c.drawLine(p[0], p[1], p[2], p[3], mPaint);
                continue;
            }
            boolean rising = e.getClose() > e.getOpen();
            mPaint.setColor(rising ? set.getIncreasingColor() : set.getDecreasingColor());
            mPaint.setStyle(rising ? set.getIncreasingPaintStyle() : set.getDecreasingPaintStyle());
            c.drawRect(p[0], Math.min(p[1], p[3]), p[2], Math.max(p[1], p[3]), mPaint);
        }
    }

    private void drawLine(Canvas c, ILineDataSet set) {
        List<? extends Entry> entries = set.getEntries();
        float[] pt = new float[2];
        mPath.reset();
        for (int i = 0; i < entries.size(); i++) {
            pt[0] = entries.get(i).getX();
            pt[1] = entries.get(i).getY();
            mTransformer.pointValuesToPixel(pt);
            if (i == 0) mPath.moveTo(pt[0], pt[1]);
            else mPath.lineTo(pt[0], pt[1]);
        }
        // Always straight 1 dp segments: the set's line width and mode (cubic, stepped) are
        // ignored, unlike MPAndroidChart.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(set.getColor());
        c.drawPath(mPath, mPaint);
        if (!set.isDrawCirclesEnabled()) return;
        mPaint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            pt[0] = e.getX();
            pt[1] = e.getY();
            mTransformer.pointValuesToPixel(pt);
            mPaint.setColor(set.getCircleColor());
            c.drawCircle(pt[0], pt[1], dp(set.getCircleRadius()), mPaint);
            // The hole is always white and half the radius, where MPAndroidChart uses the set's
            // hole colour and hole radius.
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                c.drawCircle(pt[0], pt[1], dp(set.getCircleRadius()) / 2f, mPaint);
            }
        }
    }

    private void drawPoints(Canvas c, IScatterDataSet set) {
        float[] pt = new float[2];
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getColor());
        for (Entry e : set.getEntries()) {
            pt[0] = e.getX();
            pt[1] = e.getY();
            mTransformer.pointValuesToPixel(pt);
            // Every point is a filled circle whatever shape the set names; MPAndroidChart draws
            // the set's shape, a square by default.
            c.drawCircle(pt[0], pt[1], set.getScatterShapeSize() / 2f, mPaint);
        }
    }

    private void drawValues(Canvas c, IDataSet set) {
        float[] pt = new float[2];
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(dp(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getEntries()) {
            pt[0] = e.getX();
            pt[1] = e.getY();
            mTransformer.pointValuesToPixel(pt);
            // One chart-wide default formatter is used; MPAndroidChart formats values with each
            // set's own formatter.
            c.drawText(mValueFormatter.getFormattedValue(e.getY()), pt[0], pt[1] - dp(5f), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        if (mData == null || mVisibleX <= 0f || mVisibleX >= range) return super.onTouchEvent(event);
        // Only a drag scrolls, stopping when the finger lifts; MPAndroidChart also glides after a
        // fling and highlights a tapped value by default.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            RectF content = mViewPortHandler.getContentRect();
            mViewX -= (event.getX() - mLastTouchX) / content.width() * mVisibleX;
            invalidate();
        }
        mLastTouchX = event.getX();
        return true;
    }
}
