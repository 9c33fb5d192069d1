/*
 * View model that keeps the end-of-live screen's data in a MutableLiveData. The LiveData starts
 * with a freshly constructed EndLiveModel, so observers see a non-null value from the start.
 */
package com.lj250.zhaozhi.sylive.fragment;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.lj250.zhaozhi.sybase.activity.SyBaseViewModel;
import com.lj250.zhaozhi.sylive.model.EndLiveModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class EndLiveFragment extends SyBaseViewModel {
    public static final int $stable = 8;

    @NotNull
    private final MutableLiveData<EndLiveModel> endLiveData = new MutableLiveData<>(new EndLiveModel());

    @NotNull
    public final MutableLiveData<EndLiveModel> getEndLiveData() {
        return this.endLiveData;
    }
}
