/*
 * Extends SyUserBean with one nullable value field, which Gson reads and writes under the JSON key
 * totalCoin, so renaming the Java field leaves the wire format unchanged.
 */
package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;
import com.lj250.zhaozhi.sybase.model.SyUserBean;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LiveContributionRankModel
        extends SyUserBean {
    public static final int $stable = 8;

    @SerializedName("totalCoin")
    @Nullable
    private String value;

    @Nullable
    public final String getValue() {
        return value;
    }

    public final void setValue(@Nullable final String value) {
        this.value = value;
    }
}
