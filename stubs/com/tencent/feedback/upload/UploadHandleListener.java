// Stand-in for Tencent Bugly (com.tencent.bugly:bugly-pro) UploadHandleListener: hooks around a report upload.
package com.tencent.feedback.upload;

public interface UploadHandleListener {
    void onUploadStart(int crashType);

    void onUploadEnd(int crashType, int errorCode, long costTime, long totalDataSize, boolean isSuccess, String message);
}
