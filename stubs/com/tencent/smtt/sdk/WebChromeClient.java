// Stand-in for the Tencent X5 WebView SDK (com.tencent.tbs:tbssdk) WebChromeClient: progress and title, fed from the
// system WebView underneath.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
