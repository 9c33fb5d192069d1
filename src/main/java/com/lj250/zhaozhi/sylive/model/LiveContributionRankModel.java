package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;
import com.lj250.zhaozhi.sybase.model.SyUserBean;

import e9.l_2;

@StabilityInferred(parameters = 0)
public final class LiveContributionRankModel
        extends SyUserBean {
    public static final int $stable = 8;

    /**
     * Gson maps this from the JSON key "totalCoin", so renaming the field keeps that mapping.
     */
    @SerializedName("totalCoin")
    @l_2
    private String value;

    @l_2
    public final String getValue() {
        return value;
    }

    public final void setValue(@l_2 final String value) {
        this.value = value;
    }
}
