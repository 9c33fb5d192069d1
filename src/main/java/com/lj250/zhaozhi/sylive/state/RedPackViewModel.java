/*
 * Holds red packet UI state for observers: progress and alpha as floats, plus a visibility flag,
 * each exposed as `MutableLiveData` that callers may both observe and set. All three start with a
 * null value until something posts to them. The `shown` flag is a plain field, not observable, so
 * reading it does not notify anyone.
 */
package com.lj250.zhaozhi.sylive.state;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.lj250.zhaozhi.sybase.activity.SessionViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class RedPackViewModel extends SessionViewModel {
    public static final int $stable = 8;
    @NotNull
    private final MutableLiveData<Float> progressData;
    @NotNull
    private final MutableLiveData<Float> alphaData;

    @NotNull
    private final MutableLiveData<Boolean> visibleData;
    private boolean shown;

    public RedPackViewModel() {
        // A null initial value means observers receive null first, so they must handle it.
        this.progressData = new MutableLiveData<>((Float)null);
        this.alphaData = new MutableLiveData<>((Float)null);
        this.visibleData = new MutableLiveData<>(null);
    }

    public final boolean isShown() {
        return this.shown;
    }

    @NotNull
    public final MutableLiveData<Boolean> getVisibleData() {
        return this.visibleData;
    }

    @NotNull
    public final MutableLiveData<Float> getAlphaData() {
        return this.alphaData;
    }

    public final void setShown(boolean shown) {
        this.shown = shown;
    }

    @NotNull
    public final MutableLiveData<Float> getProgressData() {
        return this.progressData;
    }
}
