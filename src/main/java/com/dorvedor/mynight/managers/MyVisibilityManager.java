/*
 * Holds one process-wide visibility flag, false until setIsVisible stores a value.
 */
package com.dorvedor.mynight.managers;

public class MyVisibilityManager {
    private static boolean mIsVisible;

    public static void setIsVisible(boolean isVisible) {
        mIsVisible = isVisible;
    }

    public static boolean getIsVisible() {
        return mIsVisible;
    }
}
