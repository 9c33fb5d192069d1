/*
 * Exposes a mutable LiveData holding auth info for the settings screen, created with a fresh
 * AuthInfo so observers receive a non-null value before anything else is set.
 */
package com.lj250.zhaozhi.brivodor.activity.settings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.lj250.zhaozhi.sybase.activity.SessionViewModel;
import com.lj250.zhaozhi.brivodor.model.AuthInfo;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AuthInfoViewModel extends SessionViewModel {

    @NotNull
    private final MutableLiveData<AuthInfo> authInfo = new MutableLiveData<AuthInfo>(new AuthInfo());


    public static final int $stable = 8;

    @NotNull
    public final MutableLiveData<AuthInfo> getAuthInfo() {
        return authInfo;
    }

}
