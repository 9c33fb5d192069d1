// Stand-in for the Tencent X5 WebView SDK (com.tencent.tbs:tbssdk) QbSdk. The X5 core is a native browser engine the
// SDK downloads at run time, which can't load on the JVM: here no core is ever installed or loadable, so the code
// falls back to the system WebView (which com.tencent.smtt.sdk.WebView wraps). Callbacks run on the main thread.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    /** The SDK's install result for a core that could not be installed. */
    static final int INSTALL_FAILED = 232;

    private static TbsListener listener;
    private static boolean forceSysWebView;
    private static boolean downloadWithoutWifi;
    private static boolean thirdAppDownloadAllowed = true;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static int getTbsVersion(Context context) {
        return 0;
    }

    public static boolean canLoadX5(Context context) {
        return false;
    }

    public static void forceSysWebView() {
        forceSysWebView = true;
    }

    public static void disAllowThirdAppDownload() {
        thirdAppDownloadAllowed = false;
    }

    public static void setDownloadWithoutWifi(boolean allow) {
        downloadWithoutWifi = allow;
    }

    public static void setTbsListener(TbsListener tbsListener) {
        listener = tbsListener;
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    /** The core at {@code path} can't load on this machine, so the install fails. */
    public static void installLocalTbsCore(Context context, int version, String path) {
        TbsListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onInstallFinish(INSTALL_FAILED));
    }
}
