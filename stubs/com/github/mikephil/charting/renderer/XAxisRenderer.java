// Stand-in for MPAndroidChart's XAxisRenderer (com.github.mikephil.charting), which no registry
// here serves: draws the x axis labels below the data area, each at its value, with the text of the
// axis' formatter; drawLabel writes one label (centred on x, its top at y).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    public void renderAxisLabels(Canvas c) {
        // Labels always go 4 dp below the data area here. The library places them by the axis
        // position and its y offset, and also requires isDrawLabelsEnabled.
        if (!mXAxis.isEnabled()) return;
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        float y = mViewPortHandler.contentBottom() + Utils.convertDpToPixel(4f);
        float[] pt = new float[2];
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            pt[0] = mXAxis.mEntries[i];
            pt[1] = 0f;
            mTrans.pointValuesToPixel(pt);
            String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i], mXAxis);
            if (label != null && !label.isEmpty()) drawLabel(c, label, pt[0], y, mAxisLabelPaint);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, Paint paint) {
        c.drawText(formattedLabel, x, y - paint.ascent(), paint);
    }
}
