// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: what
// every chart part (axis, limit line, legend, description) has, whether it is drawn, and its text
// colour and size (in dp).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * Kept in dp and not clamped; MPAndroidChart clamps it to 6 to 24 dp and stores pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }
}
