/*
 * Stores thirteen values for FeedScreenKt.FeedPlayer and calls it when invoked with a layout
 * scope, a Composer and an Integer. Unlike the other feed capture, FeedItemLambda, it carries no
 * changedBits fields. It also takes a scope argument, which it casts to h_2.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.runtime.Composer;

import c8.l_2;
import c8.q_2;

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem;
import com.lj250.zhaozhi.syshortvideo.player.PlayerController;

public final class FeedPlayerLambda implements q_2 {

    public final boolean isActive;
    public final ShortVideoItem item;
    public final boolean isMuted;
    public final PlayerController playerHandle;
    public final l_2 onDoubleTap;
    public final q_2 content;
    public final c8.a_2 onSwipe;
    public final androidx.compose.runtime.h3_2 currentPage;
    public final c8.a_2 onPageChanged;
    public final boolean showCover;
    public final int index;
    /**
     * currentPage, isLoaded and errorState are held by reference. This class does not read them,
     * so the callee sees their current values at the time of the call.
     */
    public final androidx.compose.runtime.h3_2 isLoaded;
    public final androidx.compose.runtime.h3_2 errorState;



    /**
     * isActive, isMuted and showCover are all booleans, so passing them in the wrong order
     * compiles and goes unnoticed. The same holds for onSwipe and onPageChanged.
     */
    public FeedPlayerLambda(boolean isActive, ShortVideoItem item, boolean isMuted, PlayerController playerHandle, l_2 onDoubleTap, q_2 content, c8.a_2 onSwipe, androidx.compose.runtime.h3_2 currentPage, c8.a_2 onPageChanged, boolean showCover, int index, androidx.compose.runtime.h3_2 isLoaded, androidx.compose.runtime.h3_2 errorState) {
        this.isActive = isActive;
        this.item = item;
        this.isMuted = isMuted;
        this.playerHandle = playerHandle;
        this.onDoubleTap = onDoubleTap;
        this.content = content;
        this.onSwipe = onSwipe;
        this.currentPage = currentPage;
        this.onPageChanged = onPageChanged;
        this.showCover = showCover;
        this.index = index;
        this.isLoaded = isLoaded;
        this.errorState = errorState;
    }

    /**
     * A scope that is not an h_2, or a wrongly typed composer or changed argument, throws
     * ClassCastException before FeedPlayer runs.
     */
    @Override
    public final Object invoke(Object layoutScope, Object composer, Object changed) {
        return FeedScreenKt.FeedPlayer(this.isActive, this.item, this.isMuted, this.playerHandle, this.onDoubleTap, this.content, this.onSwipe, this.currentPage, this.onPageChanged, this.showCover, this.index, this.isLoaded, this.errorState, (h_2)layoutScope, (Composer)composer, (Integer)changed);
    }
}
