/*
 * Keeps the full argument set of a ShortVideoPlayerEntryAlt call and replays it on each invoke. It
 * captures the same nineteen parameters as ShortVideoPlayerLambda, but its target is the alternate
 * entry. The constructor only assigns fields and runs no checks. Null strings or callbacks are
 * therefore kept and passed on exactly as they were given.
 */
package com.lj250.zhaozhi.syshortvideo.player;

import androidx.compose.runtime.Composer;

import c8.l_2;
import c8.p_2;
import c8.q_2;

public final class ShortVideoPlayerOverlayLambda implements p_2 {

    public final androidx.compose.ui.t_2 modifier;
    public final String videoUrl;
    public final String coverUrl;
    public final long durationMs;
    public final String title;
    public final String author;
    public final boolean autoPlay;
    public final PlayerController playerHandle;
    public final l_2 onPlay;
    public final q_2 onProgress;
    public final c8.a_2 onClose;
    public final l_2 onError;
    public final c8.a_2 onRetry;
    public final boolean showControls;
    public final int startIndex;
    public final l_2 onSeek;
    /**
     * These bit fields are opaque to this class; they travel from the constructor into the entry
     * call untouched.
     */
    public final int changedBits0;
    public final int changedBits1;
    public final int changedBits2;



    /**
     * The field order that invoke uses must follow ShortVideoPlayerEntryAlt's parameter list.
     * Parameters of the same type sit next to each other (title and author, onClose and onRetry),
     * so a mix-up compiles without any warning.
     */
    public ShortVideoPlayerOverlayLambda(androidx.compose.ui.t_2 modifier, String videoUrl, String coverUrl, long durationMs, String title, String author, 
                                       boolean autoPlay, PlayerController playerHandle, l_2 onPlay, q_2 onProgress, 
                                       c8.a_2 onClose, l_2 onError, c8.a_2 onRetry, boolean showControls, int startIndex, 
                                       l_2 onSeek, int changedBits0, int changedBits1, int changedBits2) {
        this.modifier = modifier;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.durationMs = durationMs;
        this.title = title;
        this.author = author;
        this.autoPlay = autoPlay;
        this.playerHandle = playerHandle;
        this.onPlay = onPlay;
        this.onProgress = onProgress;
        this.onClose = onClose;
        this.onError = onError;
        this.onRetry = onRetry;
        this.showControls = showControls;
        this.startIndex = startIndex;
        this.onSeek = onSeek;
        this.changedBits0 = changedBits0;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
    }

    /**
     * Casts composer to Composer and changed to Integer, and throws ClassCastException on a
     * mismatch. It then calls ShortVideoPlayerEntryAlt with the nineteen stored fields first and
     * these two values last.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        return ShortVideoPlayerKt.ShortVideoPlayerEntryAlt(this.modifier, this.videoUrl, this.coverUrl, this.durationMs, this.title, this.author, this.autoPlay, this.playerHandle, this.onPlay, this.onProgress, this.onClose, this.onError, this.onRetry, this.showControls, this.startIndex, this.onSeek, this.changedBits0, this.changedBits1, this.changedBits2, (Composer)composer, (Integer)changed);
    }
}
