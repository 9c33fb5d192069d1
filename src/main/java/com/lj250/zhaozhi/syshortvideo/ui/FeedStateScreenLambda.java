/*
 * Captures the feed state, player pool, callbacks, display flags and three integer sizes or
 * positions. Each invoke forwards them, with the composer and change arguments, to
 * FeedScreenKt.FeedScreenEntry and returns its result. The class has no state beyond these final
 * fields, so each new set of values needs a new instance.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import functions.Function1;
import functions.Function2;
import functions.VoidCallback;

import androidx.compose.runtime.Composer;

import com.lj250.zhaozhi.syshortvideo.player.PlayerPool;
import com.lj250.zhaozhi.syshortvideo.viewmodel.FeedState;

// Composable lambda that forwards its captured values to FeedScreenKt.FeedScreenEntry.
public final class FeedStateScreenLambda implements Function2 {
    /**
     * $feedState and $player hold the references passed in, not copies. Whatever state those
     * objects carry at invoke time is what FeedScreenEntry sees.
     */
    public final FeedState $feedState;
    public final VoidCallback $onExpandedChange;
    public final Function1 $onLoadMore;
    public final Function1 $onRefresh;
    public final Function1 $onComment;
    public final Function1 $onLike;
    public final Function1 $onSeek;
    /**
     * $expanded, $isLiked and $isMuted are copied at construction. A later change in the caller is
     * not reflected until a new lambda is built.
     */
    public final boolean $expanded;
    public final boolean $isLiked;
    public final boolean $isMuted;
    public final PlayerPool $player;
    /**
     * screenWidthPx, screenHeightPx and pos are three plain ints in adjacent parameters. Swapping
     * two of them in a constructor call still compiles, but the values reach FeedScreenEntry in
     * the wrong slots.
     */
    public final int $screenHeightPx;
    public final int $pos;
    public final int $screenWidthPx;

    /**
     * The assignments and the forwarding call both follow this parameter order. Edits to one must
     * be mirrored in the other.
     */
    public FeedStateScreenLambda(FeedState feedState, PlayerPool playerPool,
                          Function1 onSeek, VoidCallback onExpandedChange,
                          boolean isMuted, boolean isLiked,
                          boolean expanded, Function1 onLike,
                          Function1 onComment, Function1 onRefresh,
                          Function1 onLoadMore,
                          int screenWidthPx, int screenHeightPx, int pos) {
        this.$feedState = feedState;
        this.$player = playerPool;
        this.$onSeek = onSeek;
        this.$onExpandedChange = onExpandedChange;
        this.$isMuted = isMuted;
        this.$isLiked = isLiked;
        this.$expanded = expanded;
        this.$onLike = onLike;
        this.$onComment = onComment;
        this.$onRefresh = onRefresh;
        this.$onLoadMore = onLoadMore;
        this.$screenWidthPx = screenWidthPx;
        this.$screenHeightPx = screenHeightPx;
        this.$pos = pos;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return FeedScreenKt.FeedScreenEntry(
                this.$feedState,
                this.$player,
                this.$onSeek,
                this.$onExpandedChange,
                this.$isMuted,
                this.$isLiked,
                this.$expanded,
                this.$onLike,
                this.$onComment,
                this.$onRefresh,
                this.$onLoadMore,
                this.$screenWidthPx,
                this.$screenHeightPx,
                this.$pos,
                (Composer) composer,
                (Integer) changed);
    }
}
