/*
 * BTBaseModel subclass holding three nullable strings, a coin condition, a time condition and a
 * reward amount, each with a plain getter and setter.
 */
package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.bt.base.BTBaseModel;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TimeReward
        extends BTBaseModel {
    public static final int $stable = 8;
    /**
     * All three values are kept as strings rather than numbers, so any comparison or arithmetic on
     * them needs parsing first; each stays null until its setter is called.
     */
    @Nullable
    private String coinCondition;

    @Nullable
    private String rewardMoney;

    @Nullable
    private String timeCondition;

    @Nullable
    public final String getCoinCondition() {
        return this.coinCondition;
    }

    @Nullable
    public final String getRewardMoney() {
        return this.rewardMoney;
    }

    @Nullable
    public final String getTimeCondition() {
        return this.timeCondition;
    }

    public final void setCoinCondition(@Nullable String c) {
        this.coinCondition = c;
    }

    public final void setRewardMoney(@Nullable String r) {
        this.rewardMoney = r;
    }

    public final void setTimeCondition(@Nullable String t) {
        this.timeCondition = t;
    }
}
