// Stand-in for the Tencent X5 WebView SDK (com.tencent.tbs:tbssdk) ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
