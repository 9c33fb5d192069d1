// Stand-in for the Tencent X5 WebView SDK (com.tencent.tbs:tbssdk) WebViewClient: page callbacks, fed from the
// system WebView underneath.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
