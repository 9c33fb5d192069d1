/*
 * Holds seven values for DramaOverlayKt.payDialog. On each invoke it adds a layout scope cast to
 * h_2, a Composer and an Integer, then returns whatever payDialog returns.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.runtime.Composer;

import c8.q_2;

import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection;
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem;
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaState;

import kotlinx.coroutines.q0_2;

public final class DramaPayDialogLambda implements q_2 {

    public final DramaCollection drama;
    public final ShortVideoItem item;
    /**
     * A boxed Long, unlike the primitive timeMs, so it may be null; null is forwarded without any
     * check.
     */
    public final Long positionMs;
    public final DramaState state;
    public final q0_2 scope;
    public final q_2 callback;
    public final long timeMs;



    public DramaPayDialogLambda(DramaCollection drama, ShortVideoItem item, Long positionMs, DramaState state, q0_2 scope, q_2 callback, long timeMs) {
        this.drama = drama;
        this.item = item;
        this.positionMs = positionMs;
        this.state = state;
        this.scope = scope;
        this.callback = callback;
        this.timeMs = timeMs;
    }

    /**
     * Any argument of an unexpected runtime type causes a ClassCastException in the casts.
     */
    @Override
    public final Object invoke(Object layoutScope, Object composer, Object changed) {
        return DramaOverlayKt.payDialog(this.drama, this.item, this.positionMs, this.state, this.scope, this.callback, this.timeMs, (h_2)layoutScope, (Composer)composer, (Integer)changed);
    }
}
