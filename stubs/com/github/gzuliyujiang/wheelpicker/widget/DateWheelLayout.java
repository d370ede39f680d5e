// Stand-in for AndroidPicker's DateWheelLayout (not served by Maven Central): year, month and day
// wheels kept inside setRange; the day wheel follows the length of the chosen month. The wheels'
// curtain and indicator decorations are not drawn.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.WheelView;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

public class DateWheelLayout extends LinearLayout {
    /** Year, month and day; 1 is year and month, 2 is month and day. */
    public static final int DATE_MODE_YEAR_MONTH_DAY = 0;

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private DateEntity start = DateEntity.target(1900, 1, 1);
    private DateEntity end = DateEntity.target(2100, 12, 31);
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setGravity(android.view.Gravity.CENTER);
        yearWheel = new WheelView(context);
        monthWheel = new WheelView(context);
        dayWheel = new WheelView(context);
        addView(yearWheel);
        addView(monthWheel);
        addView(dayWheel);
        yearWheel.setOnValueChangedListener((p, o, n) -> fillMonths(resetWhenLinkage ? 0 : -1));
        monthWheel.setOnValueChangedListener((p, o, n) -> fillDays(resetWhenLinkage ? 0 : -1));
        setRange(start, end, DateEntity.today());
    }

    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == 2 ? View.GONE : View.VISIBLE);
        dayWheel.setVisibility(dateMode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        start = startValue;
        end = endValue;
        List<Integer> years = new ArrayList<>();
        for (int y = start.getYear(); y <= end.getYear(); y++) {
            years.add(y);
        }
        yearWheel.setData(years);
        fillMonths(0);
        if (defaultValue != null) {
            setDefaultValue(defaultValue);
        }
    }

    /** Selects the date, moved inside the range first. */
    public void setDefaultValue(DateEntity value) {
        DateEntity date = value.compareTo(start) < 0 ? start : value.compareTo(end) > 0 ? end : value;
        yearWheel.setDefaultPosition(date.getYear() - start.getYear());
        fillMonths(-1);
        monthWheel.setDefaultPosition(date.getMonth() - firstMonth());
        fillDays(-1);
        dayWheel.setDefaultPosition(date.getDay() - firstDay());
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setCurtainEnabled(boolean enabled) {
    }

    public void setIndicatorEnabled(boolean enabled) {
    }

    public void setIndicatorSize(float size) {
    }

    public void setTextSize(float textSizePx) {
        yearWheel.setTextSize(textSizePx);
        monthWheel.setTextSize(textSizePx);
        dayWheel.setTextSize(textSizePx);
    }

    public int getSelectedYear() {
        return (Integer) yearWheel.getCurrentItem();
    }

    public int getSelectedMonth() {
        return (Integer) monthWheel.getCurrentItem();
    }

    public int getSelectedDay() {
        return (Integer) dayWheel.getCurrentItem();
    }

    private int firstMonth() {
        return getSelectedYear() == start.getYear() ? start.getMonth() : 1;
    }

    private int firstDay() {
        return getSelectedYear() == start.getYear() && getSelectedMonth() == start.getMonth() ? start.getDay() : 1;
    }

    /** position -1 keeps the selected number where it is still offered. */
    private void fillMonths(int position) {
        int year = getSelectedYear();
        Object kept = monthWheel.getCurrentItem();
        int last = year == end.getYear() ? end.getMonth() : 12;
        fill(monthWheel, firstMonth(), last, position, kept);
        fillDays(position);
    }

    private void fillDays(int position) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Object kept = dayWheel.getCurrentItem();
        int last = year == end.getYear() && month == end.getMonth()
                ? end.getDay() : YearMonth.of(year, month).lengthOfMonth();
        fill(dayWheel, firstDay(), last, position, kept);
    }

    private static void fill(WheelView wheel, int first, int last, int position, Object kept) {
        List<Integer> values = new ArrayList<>();
        for (int v = first; v <= last; v++) {
            values.add(v);
        }
        wheel.setData(values);
        if (position >= 0) {
            wheel.setDefaultPosition(position);
        } else if (kept instanceof Integer) {
            int k = (Integer) kept;
            wheel.setDefaultPosition(Math.min(Math.max(k, first), last) - first);
        }
    }
}
