package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import e9.l_2;

import java.io.Serializable;

@StabilityInferred(parameters = 0)
public final class InPkBean
        implements Serializable {
    public static final int $stable = 8;

    /**
     * win starts at 0, not null; the other fields stay null until set.
     */
    public InPkBean() {
        this.win = 0;
    }

    /**
     * Coin totals are strings, so compare them numerically only after parsing; as text "9" sorts
     * after "10".
     */
    @l_2
    private String blueCoin;

    @l_2
    private Integer pkTime;

    @l_2
    private String pkType;

    @l_2
    private String redCoin;

    @l_2
    private Integer win;

    @l_2
    public final String getBlueCoin() {
        return this.blueCoin;
    }

    @l_2
    public final Integer getPkTime() {
        return this.pkTime;
    }

    @l_2
    public final String getPkType() {
        return this.pkType;
    }

    @l_2
    public final String getRedCoin() {
        return this.redCoin;
    }

    @l_2
    public final Integer getWin() {
        return this.win;
    }

    public final void setBlueCoin(@l_2 String b) {
        this.blueCoin = b;
    }

    public final void setPkTime(@l_2 Integer i) {
        this.pkTime = i;
    }

    public final void setPkType(@l_2 String i) {
        this.pkType = i;
    }

    public final void setRedCoin(@l_2 String r) {
        this.redCoin = r;
    }

    public final void setWin(@l_2 Integer i) {
        this.win = i;
    }
}
