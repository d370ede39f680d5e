// Stand-in for XUtil's PathUtils (not served by Maven Central): the app's cache folder on external
// storage, or the internal cache folder when no external storage is mounted.
package com.xuexiang.xutil.app;

import android.content.Context;

import com.xuexiang.xutil.XUtil;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    public static String getAppExtCachePath() {
        Context context = XUtil.getContext();
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
