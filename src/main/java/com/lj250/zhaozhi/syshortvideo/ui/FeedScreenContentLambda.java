/*
 * Captures one video item, its player pool, the gesture callbacks and the playback flags. Each
 * invoke hands them, with the scope, composer and change arguments, to FeedScreenKt.TapLayerEntry
 * and returns that result. All fields are final, so showing different values needs a new instance.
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

// Composable content lambda that forwards its captured values to FeedScreenKt.TapLayerEntry.
public final class FeedScreenContentLambda implements Function3 {
    public final boolean $isPlaying;
    /**
     * $isPlayingPaused$delegate and $overlayVisible$delegate share their references with whoever
     * built this object, so changes made inside those objects reach TapLayerEntry on the next
     * invoke.
     */
    public final h3_2 $isPlayingPaused$delegate;
    public final VoidCallback $onExpandedChange;
    public final Function1 $onSeek;
    public final Function3 $onSwipeDown;
    public final VoidCallback $onTapLongPress;
    public final h3_2 $overlayVisible$delegate;
    public final PlayerPool $player;
    /**
     * $pos is an int fixed at construction and passed through untouched. Any range or meaning is
     * up to TapLayerEntry.
     */
    public final int $pos;
    public final ShortVideoItem $videoItem;

    /**
     * The constructor argument order is also the order in which TapLayerEntry receives the values,
     * ahead of the three invoke arguments. Keep the two lists aligned when editing either.
     */
    public FeedScreenContentLambda(boolean isPlaying, ShortVideoItem videoItem, PlayerPool player,
                             Function1 onSeek, Function3 onSwipeDown, VoidCallback onTapLongPress,
                             h3_2 isPlayingPausedDelegate, VoidCallback onExpandedChange, int pos,
                             h3_2 overlayVisibleDelegate) {
        this.$isPlaying = isPlaying;
        this.$videoItem = videoItem;
        this.$player = player;
        this.$onSeek = onSeek;
        this.$onSwipeDown = onSwipeDown;
        this.$onTapLongPress = onTapLongPress;
        this.$isPlayingPaused$delegate = isPlayingPausedDelegate;
        this.$onExpandedChange = onExpandedChange;
        this.$pos = pos;
        this.$overlayVisible$delegate = overlayVisibleDelegate;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return FeedScreenKt.TapLayerEntry(
                this.$isPlaying,
                this.$videoItem,
                this.$player,
                this.$onSeek,
                this.$onSwipeDown,
                this.$onTapLongPress,
                this.$isPlayingPaused$delegate,
                this.$onExpandedChange,
                this.$pos,
                this.$overlayVisible$delegate,
                (h_2) scope,
                (Composer) composer,
                (Integer) changed);
    }
}
