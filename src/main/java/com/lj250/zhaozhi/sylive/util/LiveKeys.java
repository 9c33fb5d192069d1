/*
 * Holds string keys that name live-room values such as the room id, password, position and
 * end-of-live data. It also holds short numeric code strings and an integer default of 0. The
 * private constructor blocks outside instantiation, and the single INSTANCE gives object-style
 * access alongside the static constants.
 */
package com.lj250.zhaozhi.sylive.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LiveKeys {
    @NotNull
    public static final String liveInfoKey = "liveInfoKey";
    @NotNull
    public static final String liveId = "liveId";

    @NotNull
    public static final String livePassword = "livePassword";
    @NotNull
    public static final String livePos = "livePos";

    @NotNull
    public static final String isBack = "isBack";

    @NotNull
    public static final String shownTips = "shownTips";

    @NotNull
    public static final String endLiveKeyData = "endLiveKeyData";

    @NotNull
    public static final String code1 = "1";

    @NotNull
    public static final String code3 = "3";

    @NotNull
    public static final String code4 = "4";

    @NotNull
    public static final String code7 = "7";

    @NotNull
    public static final String code9 = "9";

    public static final int defaultValue = 0;

    @NotNull
    public static final LiveKeys INSTANCE = new LiveKeys();

    private LiveKeys() {}
}
