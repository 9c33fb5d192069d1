/*
 * Holds one video item, its player pool, the playback and mute flags, the gesture callbacks and
 * two h3_2 references. Each invoke hands them, followed by the scope, composer and change
 * arguments, to PlayScreenKt.PlayScreenContent and returns that result. No work happens here
 * besides the casts of the invoke arguments.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import functions.Function1;
import functions.Function3;
import functions.VoidCallback;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h3_2;

import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem;
import com.lj250.zhaozhi.syshortvideo.player.PlayerPool;

// Composable content lambda that forwards its captured values to PlayScreenKt.PlayScreenContent.
public final class PlayScreenContentLambda implements Function3 {
    /**
     * $isPlaying and $isMuted are primitive copies taken at construction, so later caller changes
     * need a new instance.
     */
    public final boolean $isPlaying;
    public final boolean $isMuted;
    /**
     * The h3_2 fields keep the references given to the constructor, so changes made inside those
     * objects are seen on each invoke.
     */
    public final h3_2 $isPlayingPaused$delegate;
    public final VoidCallback $onExpandedChange;
    public final Function1 $onSeek;
    public final Function3 $onSwipeDown;
    public final VoidCallback $onTapLongPress;
    public final h3_2 $overlayVisible$delegate;
    public final PlayerPool $player;
    public final ShortVideoItem $videoItem;

    /**
     * The order matches FeedScreenContentLambda except that isMuted sits third and there is no pos
     * argument. Copying a call site between the two classes needs care, since the target function
     * receives values in exactly this order.
     */
    public PlayScreenContentLambda(boolean isPlaying, ShortVideoItem videoItem, boolean isMuted, PlayerPool player,
                             Function1 onSeek, Function3 onSwipeDown, VoidCallback onTapLongPress,
                             h3_2 isPlayingPausedDelegate, VoidCallback onExpandedChange,
                             h3_2 overlayVisibleDelegate) {
        this.$isPlaying = isPlaying;
        this.$videoItem = videoItem;
        this.$isMuted = isMuted;
        this.$player = player;
        this.$onSeek = onSeek;
        this.$onSwipeDown = onSwipeDown;
        this.$onTapLongPress = onTapLongPress;
        this.$isPlayingPaused$delegate = isPlayingPausedDelegate;
        this.$onExpandedChange = onExpandedChange;
        this.$overlayVisible$delegate = overlayVisibleDelegate;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return PlayScreenKt.PlayScreenContent(
                this.$isPlaying,
                this.$videoItem,
                this.$isMuted,
                this.$player,
                this.$onSeek,
                this.$onSwipeDown,
                this.$onTapLongPress,
                this.$isPlayingPaused$delegate,
                this.$onExpandedChange,
                this.$overlayVisible$delegate,
                (h_2) scope,
                (Composer) composer,
                (Integer) changed);
    }
}
