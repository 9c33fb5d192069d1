package com.lj250.zhaozhi.sylive.util;

import androidx.compose.runtime.internal.StabilityInferred;

import e9.k_2;

@StabilityInferred(parameters = 1)
public final class LiveKeys {
    @k_2
    public static final String liveInfoKey = "liveInfoKey";
    @k_2
    public static final String liveId = "liveId";

    @k_2
    public static final String livePassword = "livePassword";
    @k_2
    public static final String livePos = "livePos";

    @k_2
    public static final String isBack = "isBack";

    @k_2
    public static final String shownTips = "shownTips";

    @k_2
    public static final String endLiveKeyData = "endLiveKeyData";

    /**
     * These codes are strings, so they must be compared as text, not as integers.
     */
    @k_2
    public static final String code1 = "1";

    @k_2
    public static final String code3 = "3";

    @k_2
    public static final String code4 = "4";

    @k_2
    public static final String code7 = "7";

    @k_2
    public static final String code9 = "9";

    public static final int defaultValue = 0;

    @k_2
    public static final LiveKeys INSTANCE = new LiveKeys();

    private LiveKeys() {}
}
