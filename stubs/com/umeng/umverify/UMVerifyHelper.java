// Stand-in for Umeng one-key login (com.umeng.umsdk:uverify) UMVerifyHelper: one-key login asks the carrier for the
// SIM's number over mobile data, which this device has not. Every check and token request reports, to the token
// listener on the main thread, that the environment is not available, so the app logs in by SMS code.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class UMVerifyHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;
    /** The SDK's code for "mobile data is off / no SIM": one-key login can't run. */
    static final String CODE_NO_MOBILE_NETWORK = "600008";

    private static UMVerifyHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, UMAuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();
    private UMTokenResultListener listener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig uiConfig;
    private String authSdkInfo;
    private boolean loggerEnabled;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper();
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public void checkEnvAvailable(int serviceType) {
        reportUnavailable();
    }

    public void getLoginToken(Context context, int timeoutMs) {
        reportUnavailable();
    }

    private void reportUnavailable() {
        UMTokenResultListener l = listener;
        if (l == null) return;
        main.post(() -> l.onTokenFailed("{\"code\":\"" + CODE_NO_MOBILE_NETWORK + "\",\"msg\":\"mobile network not available\"}"));
    }

    public void quitLoginPage() {
    }

    public void releasePreLoginResultListener() {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        registeredViews.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        registeredViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }
}
