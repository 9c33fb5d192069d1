/*
 * Groups the data for one VIP center screen: the current user, the VIP types, the VIP rights, and
 * payment methods that reuse the wallet's withdraw-method model. The fields carry no
 * @SerializedName, so a name-based binder such as Gson matches the keys user, vipType, vipPower
 * and payType exactly, and renaming a field changes its key.
 */
package com.lj250.zhaozhi.sybase.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.bt.base.BTBaseModel;
import com.lj250.zhaozhi.sywallet.model.SyWithdrawMethodModel;

import org.jetbrains.annotations.Nullable;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class VipCenterModel extends BTBaseModel {
    public static final int $stable = 8;

    @Nullable
    private SyUserBean user;

    @Nullable
    private List<VipModel> vipType;

    @Nullable
    private List<VipRightModel> vipPower;

    @Nullable
    private List<SyWithdrawMethodModel> payType;

    @Nullable
    public final SyUserBean getUser() {
        return this.user;
    }

    public final void setUser(@Nullable SyUserBean user) {
        this.user = user;
    }

    @Nullable
    public final List<VipModel> getVipType() {
        return this.vipType;
    }

    public final void setVipType(@Nullable List<VipModel> vipType) {
        this.vipType = vipType;
    }

    @Nullable
    public final List<VipRightModel> getVipPower() {
        return this.vipPower;
    }

    public final void setVipPower(@Nullable List<VipRightModel> vipPower) {
        this.vipPower = vipPower;
    }

    /**
     * Returns the stored list as is, which may be null; it is never replaced with an empty list.
     */
    @Nullable
    public final List<SyWithdrawMethodModel> getPayType() {
        return this.payType;
    }

    public final void setPayType(@Nullable List<SyWithdrawMethodModel> payType) {
        this.payType = payType;
    }
}
