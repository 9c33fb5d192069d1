// Stand-in for Tencent Bugly (com.tencent.bugly:bugly-pro) CrashHandleListener: hooks around a crash report.
package com.tencent.feedback.eup;

public interface CrashHandleListener {
    boolean onCrashSaving(boolean isNativeCrash, String crashType, String crashThread, String crashAddress, String crashMessage,
                          int crashCode, long timestamp, String errorHint, String stackTrace, String exceptionMsg, String extraInfo);

    void onCrashHandleStart(boolean isNativeCrash);

    boolean onCrashHandleEnd(boolean isNativeCrash);

    String getCrashExtraMessage(boolean isNativeCrash, String crashType, String crashAddress, String crashStack, int crashCode, long crashTime);

    byte[] getCrashExtraData(boolean isNativeCrash, String crashType, String crashAddress, String crashStack, int crashCode, long crashTime);
}
