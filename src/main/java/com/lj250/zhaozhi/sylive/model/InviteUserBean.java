/*
 * Subclass of SyUserBean with no added members, giving the same user data a distinct type.
 */
package com.lj250.zhaozhi.sylive.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lj250.zhaozhi.sybase.model.SyUserBean;

@StabilityInferred(parameters = 0)
public final class InviteUserBean extends SyUserBean {
    public static final int $stable = 8;
}
