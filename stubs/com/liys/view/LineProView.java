// Stand-in for LineProView (com.liys.view), a progress line, which no registry here serves: the
// view class that layouts inflate, with its (Context, AttributeSet) constructor, and the progress
// the screens set (0 to 100), drawn plainly as a filled part of a grey line.
package com.liys.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LineProView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress;

    public LineProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(0x3D, 0x5A, 0xFE));
        canvas.drawRect(0, 0, (float) (getWidth() * progress / 100), getHeight(), paint);
    }
}
