// Stand-in for XUtil's XUtil (com.github.xuexiangjys:XUtil, not served by Maven Central): holds the
// application context that PathUtils reads; XUpdate.init sets it.
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

public final class XUtil {
    private static Context context;

    private XUtil() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("XUtil.init (XUpdate.init) has not run");
        }
        return context;
    }
}
