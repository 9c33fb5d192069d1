// Stand-in for the Tencent IM SDK (imsdk-plus) V2TIMLogListener.
package com.tencent.imsdk.v2;

public abstract class V2TIMLogListener {
    public void onLog(int logLevel, String logContent) {
    }
}
