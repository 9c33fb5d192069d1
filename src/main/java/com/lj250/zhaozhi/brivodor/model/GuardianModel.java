/*
 * A user bean that Gson can deserialize, extended with one nullable amount string. It inherits
 * every other field from SyUserBean.
 */
package com.lj250.zhaozhi.brivodor.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;
import com.lj250.zhaozhi.sybase.model.SyUserBean;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class GuardianModel extends SyUserBean {
    public static final int $stable = 8;

    /**
     * Gson fills this from the JSON key "amount". It stays null when the key is absent.
     */
    @SerializedName("amount")
    @Nullable
    private String amount;

    @Nullable
    public final String getAmount() {
        return this.amount;
    }

    public final void setAmount(@Nullable String s) {
        this.amount = s;
    }
}
