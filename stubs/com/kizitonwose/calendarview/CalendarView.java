// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry here serves: the
// view class that layouts inflate, a RecyclerView as in the library, with its (Context,
// AttributeSet) constructor. It keeps the layouts its days and month headers are drawn from
// (cv_dayViewResource, cv_monthHeaderResource). The members the screens call come with the screens.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.mynight.R;

public class CalendarView extends RecyclerView {
    private int dayViewResource;
    private int monthHeaderResource;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0);
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0);
        a.recycle();
    }

    public int getDayViewResource() {
        return dayViewResource;
    }

    public int getMonthHeaderResource() {
        return monthHeaderResource;
    }
}
