/*
 * Freezes fifteen arguments for DramaOverlayKt.bindDramaOverlay and repeats that call whenever
 * invoke runs. The constructor performs plain assignments. invoke forwards the fields in
 * declaration order, then adds the Composer and Integer it receives. No state is changed after
 * construction, because every field is final.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.runtime.Composer;

import c8.l_2;
import c8.p_2;
import c8.q_2;

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem;
import com.lj250.zhaozhi.syshortvideo.player.ShortVideoPlayerHandle;
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaState;

public final class DramaOverlayPanelLambda implements p_2 {

    public final h_2 modifier;
    public final ShortVideoItem item;
    public final boolean isSelected;
    public final ShortVideoPlayerHandle playerHandle;
    public final DramaState state;
    public final c8.a_2 onPlayClick;
    public final c8.a_2 onCollectClick;
    public final l_2 onItemClick;
    public final l_2 onPageChange;
    public final l_2 onFocus;
    public final q_2 content;
    public final boolean isVisible;
    public final int pageIndex;
    /**
     * Both bit fields pass straight through; this class neither tests nor changes them.
     */
    public final int changedBits0;
    public final int changedBits1;



    /**
     * Callbacks that share a type sit next to each other, so reordering them compiles silently but
     * misroutes events: onPlayClick with onCollectClick, and onItemClick, onPageChange and
     * onFocus. The same applies to the booleans isSelected and isVisible.
     */
    public DramaOverlayPanelLambda(h_2 modifier, ShortVideoItem item, boolean isSelected, ShortVideoPlayerHandle playerHandle, DramaState state, c8.a_2 onPlayClick, c8.a_2 onCollectClick, l_2 onItemClick, l_2 onPageChange, l_2 onFocus, q_2 content, boolean isVisible, int pageIndex, int changedBits0, int changedBits1) {
        this.modifier = modifier;
        this.item = item;
        this.isSelected = isSelected;
        this.playerHandle = playerHandle;
        this.state = state;
        this.onPlayClick = onPlayClick;
        this.onCollectClick = onCollectClick;
        this.onItemClick = onItemClick;
        this.onPageChange = onPageChange;
        this.onFocus = onFocus;
        this.content = content;
        this.isVisible = isVisible;
        this.pageIndex = pageIndex;
        this.changedBits0 = changedBits0;
        this.changedBits1 = changedBits1;
    }

    /**
     * Casts the two incoming arguments to Composer and Integer, and throws ClassCastException if
     * either does not match.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return DramaOverlayKt.bindDramaOverlay(this.modifier, this.item, this.isSelected, this.playerHandle, this.state, this.onPlayClick, this.onCollectClick, this.onItemClick, this.onPageChange, this.onFocus, this.content, this.isVisible, this.pageIndex, this.changedBits0, this.changedBits1, (Composer)composer, (Integer)changed);
    }
}
