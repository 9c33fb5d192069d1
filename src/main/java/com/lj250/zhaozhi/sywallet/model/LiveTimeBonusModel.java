/*
 * Serializable bean of four nullable strings. Gson fills three of them from JSON keys that differ
 * from the field names: amount into bonusValue, createTime into bonusTime, and remark into remark.
 * Getters and setters only read and write the fields.
 */
package com.lj250.zhaozhi.sywallet.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

@StabilityInferred(parameters = 0)
public final class LiveTimeBonusModel implements Serializable {
    public static final int $stable = 8;

    /**
     * Kept as text, so any arithmetic needs the caller to parse it first.
     */
    @SerializedName("amount")
    @Nullable
    private String bonusValue;

    /**
     * Stored as raw text; nothing here parses it into a date.
     */
    @SerializedName("createTime")
    @Nullable
    private String bonusTime;

    /**
     * Has no SerializedName, so default Gson mapping reads it from a key named bonusName.
     */
    @Nullable
    private String bonusName;

    @SerializedName("remark")
    @Nullable
    private String remark;

    @Nullable
    public final String getBonusName() {
        return bonusName;
    }

    @Nullable
    public final String getBonusTime() {
        return bonusTime;
    }

    @Nullable
    public final String getBonusValue() {
        return bonusValue;
    }

    @Nullable
    public final String getRemark() {
        return remark;
    }

    public final void setBonusName(@Nullable String bonusName) {
        this.bonusName = bonusName;
    }

    public final void setBonusTime(@Nullable String bonusTime) {
        this.bonusTime = bonusTime;
    }

    public final void setBonusValue(@Nullable String bonusValue) {
        this.bonusValue = bonusValue;
    }

    public final void setRemark(@Nullable String remark) {
        this.remark = remark;
    }
}
