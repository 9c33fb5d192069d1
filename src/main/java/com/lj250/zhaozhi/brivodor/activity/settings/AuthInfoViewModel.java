package com.lj250.zhaozhi.brivodor.activity.settings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.q0_2;

import com.lj250.zhaozhi.sybase.activity.SessionViewModel;
import com.lj250.zhaozhi.brivodor.model.AuthInfo;

import e9.NotNull;

/**
 * Holds the current AuthInfo, initialised with a new AuthInfo instance rather than null.
 */
@StabilityInferred(parameters = 0)
public final class AuthInfoViewModel extends SessionViewModel {

    @NotNull
    private final q0_2<AuthInfo> authInfo = new q0_2<AuthInfo>(new AuthInfo());


    public static final int $stable = 8;

    @NotNull
    public final q0_2<AuthInfo> getAuthInfo() {
        return authInfo;
    }

}
