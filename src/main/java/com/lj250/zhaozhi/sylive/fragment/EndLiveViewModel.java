/*
 * Session view model that exposes one mutable live-data holder for end-of-live data, seeded with
 * an empty model so the first read yields a model rather than null.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.lj250.zhaozhi.sybase.activity.SessionViewModel;
import com.lj250.zhaozhi.sylive.model.EndLiveModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class EndLiveViewModel extends SessionViewModel {

    public static final int STABLE_VERSION_FLAG = 8;

    @NotNull
    private final MutableLiveData<EndLiveModel> endLiveData;

    public EndLiveViewModel() {
        // Initial value set at construction, so observers attached later receive this model at
        // once.
        this.endLiveData = new MutableLiveData<>(new EndLiveModel());
    }

    /**
     * Returns the same mutable instance each call, so callers can post new values directly into
     * it.
     */
    @NotNull
    public final MutableLiveData<EndLiveModel> getEndLiveData() {
        return this.endLiveData;
    }
}
