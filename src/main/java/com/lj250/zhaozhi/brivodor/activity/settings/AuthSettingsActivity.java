/*
 * A view model that exposes one observable AuthInfo through a getter, so screens can watch it and
 * push changes to it.
 */
package com.lj250.zhaozhi.brivodor.activity.settings;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.lj250.zhaozhi.sybase.activity.SyBaseViewModel;
import com.lj250.zhaozhi.brivodor.model.AuthInfo;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class AuthSettingsActivity extends SyBaseViewModel {
    public static final int $stable = 8;

    /**
     * This starts out holding a new AuthInfo, so the first read returns an object rather than null
     * unless a caller later sets null.
     */
    @NotNull
    private final MutableLiveData<AuthInfo> authInfo = new MutableLiveData<>(new AuthInfo());

    @NotNull
    public final MutableLiveData<AuthInfo> getAuthInfo() {
        return this.authInfo;
    }
}
