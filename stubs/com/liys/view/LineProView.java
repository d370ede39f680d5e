// Stand-in for LineProView (com.liys.view), a progress line, which no registry here serves: the
// view class that layouts inflate, with its (Context, AttributeSet) constructor. The members the
// screens call come with the screens.
package com.liys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineProView extends View {
    public LineProView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
