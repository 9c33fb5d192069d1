package com.lj250.zhaozhi.sylive.fragment;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.q0_2;

import com.lj250.zhaozhi.sybase.activity.SyBaseViewModel;
import com.lj250.zhaozhi.sylive.model.EndLiveModel;

import g9.k_2;

@StabilityInferred(parameters = 0)
public final class EndLiveFragment extends SyBaseViewModel {
    public static final int $stable = 8;

    /**
     * Created once per instance and never reassigned; getEndLiveData always returns this same
     * holder.
     */
    @k_2
    private final q0_2<EndLiveModel> endLiveData = new q0_2<>(new EndLiveModel(null, null, null, null, null, 31, null));

    @k_2
    public final q0_2<EndLiveModel> getEndLiveData() {
        return this.endLiveData;
    }
}
