// Stand-in for WaveformSeekBar's helpers (com.masoudss.lib.utils), which no registry here serves:
// only dp, the one the screens call.
package com.masoudss.lib.utils;

import android.content.Context;
import android.util.TypedValue;

public final class Utils {
    private Utils() {
    }

    /** The given density-independent pixels in pixels on this screen. */
    public static float dp(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
