// Stand-in for WaveformSeekBar (com.masoudss.lib), which no registry here serves: the view class that
// layouts inflate, with its (Context, AttributeSet) constructor. It is an image view because the
// snore rows also show a still wave picture in it (setImageResource). The members the screens call
// come with the screens.
package com.masoudss.lib;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class WaveformSeekBar extends AppCompatImageView {
    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
