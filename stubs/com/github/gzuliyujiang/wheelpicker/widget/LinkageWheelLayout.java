// Stand-in for AndroidPicker's LinkageWheelLayout (not served by Maven Central): up to three
// wheels filled from a LinkageProvider; turning the first refills the second, turning the second
// refills the third. The looks (atmosphere, curtain, curve, indicator, colours, item count) are
// kept to the platform wheel's; only the cyclic setting changes how the wheels turn.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.WheelView;
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

public class LinkageWheelLayout extends LinearLayout {
    private final WheelView firstWheel;
    private final WheelView secondWheel;
    private final WheelView thirdWheel;
    private LinkageProvider provider;

    public LinkageWheelLayout(Context context) {
        super(context);
        setGravity(android.view.Gravity.CENTER);
        firstWheel = new WheelView(context);
        secondWheel = new WheelView(context);
        thirdWheel = new WheelView(context);
        addView(firstWheel);
        addView(secondWheel);
        addView(thirdWheel);
        firstWheel.setOnValueChangedListener((p, o, n) -> fillSecond());
        secondWheel.setOnValueChangedListener((p, o, n) -> fillThird());
    }

    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheel.setVisibility(provider.firstLevelVisible() ? View.VISIBLE : View.GONE);
        thirdWheel.setVisibility(provider.thirdLevelVisible() ? View.VISIBLE : View.GONE);
        firstWheel.setData(provider.provideFirstData());
        fillSecond();
    }

    private void fillSecond() {
        secondWheel.setData(provider.linkageSecondData(firstWheel.getCurrentPosition()));
        fillThird();
    }

    private void fillThird() {
        if (provider.thirdLevelVisible()) {
            thirdWheel.setData(provider.linkageThirdData(firstWheel.getCurrentPosition(),
                    secondWheel.getCurrentPosition()));
        }
    }

    public WheelView getFirstWheelView() {
        return firstWheel;
    }

    public WheelView getSecondWheelView() {
        return secondWheel;
    }

    public WheelView getThirdWheelView() {
        return thirdWheel;
    }

    public void setCyclicEnabled(boolean cyclic) {
        firstWheel.setWrapSelectorWheel(cyclic);
        secondWheel.setWrapSelectorWheel(cyclic);
        thirdWheel.setWrapSelectorWheel(cyclic);
    }

    public void setAtmosphericEnabled(boolean enabled) {
    }

    public void setVisibleItemCount(int count) {
    }

    public void setIndicatorEnabled(boolean enabled) {
    }

    public void setIndicatorColor(int color) {
    }

    public void setIndicatorSize(int size) {
    }

    public void setTextColor(int color) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setCurtainEnabled(boolean enabled) {
    }

    public void setCurvedEnabled(boolean enabled) {
    }
}
