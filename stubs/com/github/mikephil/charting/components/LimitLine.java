// Stand-in for MPAndroidChart's LimitLine (com.github.mikephil.charting), which no registry here
// serves: a horizontal line at one value of a y axis, with its width (dp), colour and dashes.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { RIGHT_TOP }

    private final float mLimit;
    private float mLineWidth = 2f;
    private int mLineColor = Color.RED;
    private float[] mDash;
    private LimitLabelPosition mLabelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /**
     * Stored as given, in dp; MPAndroidChart clamps it to 0.2 to 12 dp and stores pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    /** Dashes of lineLength with spaceLength gaps, both in dp, starting at phase. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        // Only stored here, with the pixel effect built later for a density; MPAndroidChart builds
        // the effect at once.
        mDash = new float[] { lineLength, spaceLength, phase };
    }

    /** The dash effect in pixels for the given density, or null for a solid line. */
    public DashPathEffect getDashPathEffect(float density) {
        if (mDash == null) return null;
        return new DashPathEffect(new float[] { mDash[0] * density, mDash[1] * density }, mDash[2] * density);
    }

    public LimitLabelPosition getLabelPosition() {
        return mLabelPosition;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        mLabelPosition = position;
    }
}
