/*
 * A SessionViewModel subclass that exposes two observable holders. One holds bonus data and starts
 * empty. The other holds a month label formatted from the clock at construction.
 */
package com.lj250.zhaozhi.sywallet.fragment;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.lj250.bt.utils.DateUtils;
import com.lj250.zhaozhi.sybase.activity.SessionViewModel;
import com.lj250.zhaozhi.sywallet.model.LiveTimeBonusRichModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class LiveTimeBonusViewModel extends SessionViewModel {
    public static final int $stable = 8;

    @NotNull
    private final MutableLiveData<LiveTimeBonusRichModel> bonusData = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<String> currentTime = new MutableLiveData<>(DateUtils.formatMonth(System.currentTimeMillis()));

    @NotNull
    public final MutableLiveData<LiveTimeBonusRichModel> getBonusData() {
        return bonusData;
    }

    @NotNull
    public final MutableLiveData<String> getCurrentTime() {
        return currentTime;
    }
}
