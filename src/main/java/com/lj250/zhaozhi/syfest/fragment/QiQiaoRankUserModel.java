/*
 * A SyUserBean subtype that adds no fields; its $stable value copies the parent's.
 */
package com.lj250.zhaozhi.syfest.fragment;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.zhaozhi.sybase.model.SyUserBean;

@StabilityInferred(parameters = 0)
public final class QiQiaoRankUserModel extends SyUserBean {
    public static final int $stable = SyUserBean.$stable;
}
