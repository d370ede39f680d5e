// Stand-in for PDFView (com.pdfview), which no registry here serves: the view class that layouts
// inflate, with its (Context, AttributeSet) constructor. The members the screens call come with
// the screens.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
