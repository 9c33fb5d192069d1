/*
 * Captures five values for InteractMsgScreenKt.PullToRefreshBox. Each invoke adds a layout scope
 * cast to h_2, a Composer and an Integer.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import c8.l_2;
import c8.q_2;

import com.lj250.zhaozhi.syshortvideo.model.InteractMsgKind;
import com.lj250.zhaozhi.syshortvideo.viewmodel.InteractMsgState;

public final class InteractMsgListLambda implements q_2 {

    public final LazyListState listState;
    public final InteractMsgState state;
    public final InteractMsgKind kind;
    /**
     * Both are l_2, so swapping onItemClick and onRefresh in the constructor compiles but
     * exchanges their roles.
     */
    public final l_2 onItemClick;
    public final l_2 onRefresh;



    public InteractMsgListLambda(LazyListState listState, InteractMsgState state, InteractMsgKind kind, l_2 onItemClick, l_2 onRefresh) {
        this.listState = listState;
        this.state = state;
        this.kind = kind;
        this.onItemClick = onItemClick;
        this.onRefresh = onRefresh;
    }

    /**
     * Throws ClassCastException if any argument does not have its expected runtime type.
     */
    @Override
    public final Object invoke(Object layoutScope, Object composer, Object changed) {
        return InteractMsgScreenKt.PullToRefreshBox(this.listState, this.state, this.kind, this.onItemClick, this.onRefresh, (h_2)layoutScope, (Composer)composer, (Integer)changed);
    }
}
