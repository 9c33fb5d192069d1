package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import e9.l_2;

/**
 * Gson maps queryTimeType to the JSON key "type", so the Java name can change without altering the
 * payload.
 */
@StabilityInferred(parameters = 0)
public final class ReLiveContribution
        extends ReOperateLive {
    public static final int $stable = 8;
    /**
     * 查詢類型
     */
    @SerializedName("type")
    @l_2
    private String queryTimeType;

    @l_2
    public final String getQueryTimeType() {
        return queryTimeType;
    }

    public final void setQueryTimeType(@l_2 final String queryTimeType) {
        this.queryTimeType = queryTimeType;
    }
}
