// Stand-in for Tencent Bugly (com.tencent.bugly:bugly-pro) Bugly: crash reporting. There is no report server here:
// it keeps the settings and ids, and a posted exception goes to the log only.
package com.tencent.bugly.library;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Bugly {
    private static final String TAG = "Bugly";
    private static BuglyBuilder builder;

    public static synchronized void init(Context context, BuglyBuilder config) {
        builder = config;
    }

    public static synchronized void updateUserId(Context context, String userId) {
        if (builder != null) builder.userId = userId;
    }

    public static synchronized void updateUniqueId(Context context, String uniqueId) {
        if (builder != null) builder.uniqueId = uniqueId;
    }

    public static void postException(int category, String errorType, String errorMsg, String stack, Map<String, String> extraInfo) {
        Log.e(TAG, "exception " + category + " " + errorType + ": " + errorMsg + "\n" + stack);
    }
}
