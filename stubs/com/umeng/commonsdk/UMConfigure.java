// Stand-in for Umeng analytics (com.umeng.umsdk:common) UMConfigure. The served SDK (9.8.9) sends its statistics to
// the vendor's servers, which this machine must not reach; this keeps the settings and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appKey;
    private static String channel;
    private static boolean logEnabled;
    private static boolean initialized;

    public static synchronized void preInit(Context context, String appkey, String channel) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /** Without an app key there is nothing to report to, as with the SDK. */
    public static synchronized void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        preInit(context, appkey, channel);
        initialized = appkey != null && !appkey.isEmpty();
    }

    public static synchronized boolean isInit() {
        return initialized;
    }
}
