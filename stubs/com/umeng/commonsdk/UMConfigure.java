// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common). The served AAR cannot load under
// Robolectric: its pre-Java-7 bytecode fails verification once instrumented ("Expecting a stackmap
// frame"). Analytics is not rebuilt: the calls only record the settings, nothing is collected or
// sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String sAppkey;
    public static String sChannel;
    public static boolean isInit;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channel) {
        sAppkey = appkey;
        sChannel = channel;
    }

    /**
     * The context, device type and push secret are ignored here, while Umeng's init starts the SDK
     * with them.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        isInit = true;
    }
}
