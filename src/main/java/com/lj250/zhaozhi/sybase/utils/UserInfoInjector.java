package com.lj250.zhaozhi.sybase.utils;

import android.webkit.WebView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.bt.utilcode.util.GsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class UserInfoInjector {

    public static final int stable = 0;

    @NotNull
    public static final UserInfoInjector instance = new UserInfoInjector();

    private UserInfoInjector() {
    }

    /**
     * A null WebView is ignored. Otherwise the current user's JSON is stored under the page's USER_INFO
     * localStorage key, and the script result is discarded.
     */
    public final void injectUserInfo(@Nullable WebView webView) {
        if (webView != null) {
            String json = GsonUtils.toJson(AppConf.Companion.getCurrentUser());
            String js = "localStorage.setItem('USER_INFO','" + json + "');";
            webView.evaluateJavascript(js, null);
        }
    }
}
