// Stand-in for Umeng one-key login (com.umeng.umsdk:uverify) UMTokenResultListener: the result of an environment
// check or a token request, as a JSON string.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
