/*
 * Captures all twenty-three arguments of FeedScreenKt.FeedItem and makes that call again on each
 * invoke, adding the Composer and Integer it receives. The constructor only assigns fields, and
 * invoke reads them back in the same order. Every field is final, so the captured item, flags and
 * callbacks stay fixed for the life of the instance.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.runtime.Composer;

import c8.l_2;
import c8.p_2;
import c8.q_2;

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem;
import com.lj250.zhaozhi.syshortvideo.player.PlayerController;

public final class FeedItemLambda implements p_2 {

    public final ShortVideoItem item;
    public final boolean isPlaying;
    public final boolean isMuted;
    public final PlayerController playerHandle;
    public final c8.a_2 onLike;
    public final c8.a_2 onComment;
    public final c8.a_2 onShare;
    public final c8.a_2 onFollow;
    public final c8.a_2 onDoubleTap;
    public final l_2 onScroll;
    public final c8.a_2 onLongPress;
    public final q_2 content;
    public final boolean isActive;
    public final c8.a_2 onVisible;
    public final c8.a_2 onHidden;
    /**
     * A plain int with no range check; it is forwarded as is, and negative values included.
     */
    public final int index;
    public final boolean showCover;
    public final l_2 onLoaded;
    public final l_2 onPlayerError;
    public final l_2 onPlayerRetry;
    /**
     * These three values are forwarded unread and unmodified.
     */
    public final int changedBits0;
    public final int changedBits1;
    public final int changedBits2;



    /**
     * Order matters because invoke forwards fields by position. Eight parameters share type c8.a_2
     * (onLike through onHidden, excluding onScroll), and four share l_2 (onScroll, onLoaded,
     * onPlayerError, onPlayerRetry). The four booleans isPlaying, isMuted, isActive and showCover
     * are also interchangeable to the compiler, so a swap compiles and misbehaves silently.
     */
    public FeedItemLambda(ShortVideoItem item, boolean isPlaying, boolean isMuted, PlayerController playerHandle, c8.a_2 onLike, c8.a_2 onComment, c8.a_2 onShare, c8.a_2 onFollow, c8.a_2 onDoubleTap, l_2 onScroll, c8.a_2 onLongPress, q_2 content, boolean isActive, c8.a_2 onVisible, c8.a_2 onHidden, int index, boolean showCover, l_2 onLoaded, l_2 onPlayerError, l_2 onPlayerRetry, int changedBits0, int changedBits1, int changedBits2) {
        this.item = item;
        this.isPlaying = isPlaying;
        this.isMuted = isMuted;
        this.playerHandle = playerHandle;
        this.onLike = onLike;
        this.onComment = onComment;
        this.onShare = onShare;
        this.onFollow = onFollow;
        this.onDoubleTap = onDoubleTap;
        this.onScroll = onScroll;
        this.onLongPress = onLongPress;
        this.content = content;
        this.isActive = isActive;
        this.onVisible = onVisible;
        this.onHidden = onHidden;
        this.index = index;
        this.showCover = showCover;
        this.onLoaded = onLoaded;
        this.onPlayerError = onPlayerError;
        this.onPlayerRetry = onPlayerRetry;
        this.changedBits0 = changedBits0;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
    }

    /**
     * Casts composer to Composer and changed to Integer, and throws ClassCastException on a
     * mismatch. It returns FeedItem's result directly.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return FeedScreenKt.FeedItem(this.item, this.isPlaying, this.isMuted, this.playerHandle, this.onLike, this.onComment, this.onShare, this.onFollow, this.onDoubleTap, this.onScroll, this.onLongPress, this.content, this.isActive, this.onVisible, this.onHidden, this.index, this.showCover, this.onLoaded, this.onPlayerError, this.onPlayerRetry, this.changedBits0, this.changedBits1, this.changedBits2, (Composer)composer, (Integer)changed);
    }
}
