package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.bt.base.BTBaseModel;

import e9.l_2;

/**
 * No field has a default, so each getter returns null until its setter runs.
 */
@StabilityInferred(parameters = 0)
public final class TimeReward
        extends BTBaseModel {
    public static final int $stable = 8;
    /**
     * All three values are strings; parse them before any arithmetic or comparison, since "100"
     * sorts before "20" as text.
     */
    @l_2
    private String coinCondition;

    @l_2
    private String rewardMoney;

    @l_2
    private String timeCondition;

    @l_2
    public final String getCoinCondition() {
        return this.coinCondition;
    }

    @l_2
    public final String getRewardMoney() {
        return this.rewardMoney;
    }

    @l_2
    public final String getTimeCondition() {
        return this.timeCondition;
    }

    public final void setCoinCondition(@l_2 String c) {
        this.coinCondition = c;
    }

    public final void setRewardMoney(@l_2 String r) {
        this.rewardMoney = r;
    }

    public final void setTimeCondition(@l_2 String t) {
        this.timeCondition = t;
    }
}
