// Stand-in for the Tencent X5 WebView SDK (com.tencent.tbs:tbssdk) TbsListener: core download and install progress.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int errCode);

    void onInstallFinish(int errCode);

    void onDownloadProgress(int progress);
}
