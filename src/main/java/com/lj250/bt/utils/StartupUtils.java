package com.lj250.bt.utils;

import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

/** Start-up timing: how long the process took to show its main screen. */
public final class StartupUtils {

    private StartupUtils() {
    }

    public static void onMainCreated() {
        Log.d("Startup", "main screen after " + (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()) + " ms");
    }
}
