package com.lj250.zhaozhi.sywallet.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import e9.l_2;

import java.io.Serializable;

@StabilityInferred(parameters = 0)
public final class LiveTimeBonusModel implements Serializable {
    public static final int $stable = 8;

    /**
     * Filled from the JSON key "amount" and kept as text; callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("amount")
    @l_2
    private String bonusValue;

    /**
     * Filled from "createTime" as raw text; no date parsing happens here.
     */
    @SerializedName("createTime")
    @l_2
    private String bonusTime;

    /**
     * No SerializedName, so Gson fills it only from a JSON key named bonusName.
     */
    @l_2
    private String bonusName;

    @SerializedName("remark")
    @l_2
    private String remark;

    @l_2
    public final String getBonusName() {
        return bonusName;
    }

    @l_2
    public final String getBonusTime() {
        return bonusTime;
    }

    @l_2
    public final String getBonusValue() {
        return bonusValue;
    }

    @l_2
    public final String getRemark() {
        return remark;
    }

    public final void setBonusName(@l_2 String bonusName) {
        this.bonusName = bonusName;
    }

    public final void setBonusTime(@l_2 String bonusTime) {
        this.bonusTime = bonusTime;
    }

    public final void setBonusValue(@l_2 String bonusValue) {
        this.bonusValue = bonusValue;
    }

    public final void setRemark(@l_2 String remark) {
        this.remark = remark;
    }
}
