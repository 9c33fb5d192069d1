package com.lj250.zhaozhi.sywallet.fragment;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.q0_2;

import com.lj250.bt.utils.DateUtils;
import com.lj250.zhaozhi.sybase.activity.SessionViewModel;
import com.lj250.zhaozhi.sywallet.model.LiveTimeBonusRichModel;

import e9.k_2;

@StabilityInferred(parameters = 0)
public final class LiveTimeBonusViewModel extends SessionViewModel {
    public static final int $stable = 8;

    @k_2
    private final q0_2<LiveTimeBonusRichModel> bonusData = new q0_2<>();
    /**
     * Set once to the month of creation time via DateUtils.formatMonth; it does not follow the
     * clock afterwards.
     */
    @k_2
    private final q0_2<String> currentTime = new q0_2<>(DateUtils.formatMonth(System.currentTimeMillis()));

    @k_2
    public final q0_2<LiveTimeBonusRichModel> getBonusData() {
        return bonusData;
    }

    @k_2
    public final q0_2<String> getCurrentTime() {
        return currentTime;
    }
}
