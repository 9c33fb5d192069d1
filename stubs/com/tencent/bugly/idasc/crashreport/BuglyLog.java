// Stand-in for Tencent Bugly (com.tencent.bugly:bugly-pro) BuglyLog: the log lines kept for crash reports; here they
// go to the system log.
package com.tencent.bugly.idasc.crashreport;

import android.util.Log;

public class BuglyLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
