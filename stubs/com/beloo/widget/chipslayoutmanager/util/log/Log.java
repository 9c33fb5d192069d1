// Stand-in for ChipsLayoutManager's Log (com.beloo.widget.chipslayoutmanager.util.log), not served by the
// registry: writes to the platform log.
package com.beloo.widget.chipslayoutmanager.util.log;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
