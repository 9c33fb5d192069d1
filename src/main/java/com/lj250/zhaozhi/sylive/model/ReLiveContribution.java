/*
 * Extends ReOperateLive with one nullable query type field that Gson maps to the JSON key "type",
 * so the Java name queryTimeType never appears in the JSON and can be renamed without changing the
 * serialized form.
 */
package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ReLiveContribution
        extends ReOperateLive {
    public static final int $stable = 8;
    /**
     * 查詢類型
     */
    @SerializedName("type")
    @Nullable
    private String queryTimeType;

    @Nullable
    public final String getQueryTimeType() {
        return queryTimeType;
    }

    public final void setQueryTimeType(@Nullable final String queryTimeType) {
        this.queryTimeType = queryTimeType;
    }
}
