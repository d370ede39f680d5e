// Stand-in for MPAndroidChart's Utils (com.github.mikephil.charting), which no registry here
// serves: dp to pixels on this device.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        // This stub always reads the system display metrics. The library needs Utils.init first
        // and otherwise returns dp unchanged.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
