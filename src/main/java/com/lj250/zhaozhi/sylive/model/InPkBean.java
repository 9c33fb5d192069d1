/*
 * Holds one PK state as nullable fields: both sides' coins as strings, a time, a type and a win
 * value. Each field has a plain getter and setter pair, and the class is Serializable so the
 * object can be passed whole.
 */
package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

@StabilityInferred(parameters = 0)
public final class InPkBean
        implements Serializable {
    public static final int $stable = 8;

    /**
     * Starts win at 0 rather than null, so a new bean reads getWin() as 0 until setWin replaces
     * it, while blueCoin, redCoin, pkTime and pkType stay null until set.
     */
    public InPkBean() {
        this.win = 0;
    }

    @Nullable
    private String blueCoin;

    @Nullable
    private Integer pkTime;

    @Nullable
    private String pkType;

    @Nullable
    private String redCoin;

    @Nullable
    private Integer win;

    @Nullable
    public final String getBlueCoin() {
        return this.blueCoin;
    }

    @Nullable
    public final Integer getPkTime() {
        return this.pkTime;
    }

    @Nullable
    public final String getPkType() {
        return this.pkType;
    }

    @Nullable
    public final String getRedCoin() {
        return this.redCoin;
    }

    @Nullable
    public final Integer getWin() {
        return this.win;
    }

    public final void setBlueCoin(@Nullable String b) {
        this.blueCoin = b;
    }

    public final void setPkTime(@Nullable Integer i) {
        this.pkTime = i;
    }

    public final void setPkType(@Nullable String i) {
        this.pkType = i;
    }

    public final void setRedCoin(@Nullable String r) {
        this.redCoin = r;
    }

    public final void setWin(@Nullable Integer i) {
        this.win = i;
    }
}
