/*
 * Holds a fixed set of feed values and callbacks, captured when the pager content is built. Each
 * invoke passes them, then the four runtime arguments, to FeedScreenKt.FeedPageEntry and returns
 * whatever that call returns. Nothing is computed here: construction fixes the captured values,
 * and invoke is the only behaviour.
 */
package com.lj250.zhaozhi.syshortvideo.ui;

import functions.Function1;
import functions.Function4;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h3_2;

import com.lj250.zhaozhi.syshortvideo.player.PlayerPool;
import com.lj250.zhaozhi.syshortvideo.viewmodel.FeedState;

import kotlinx.coroutines.q0_2;

// Pager page lambda that forwards its captured values to FeedScreenKt.FeedPageEntry.
public final class FeedPagerLambda implements Function4 {
    /**
     * These flags, together with $isRefreshing and $isEmpty, are primitive copies taken at
     * construction. A later change in the caller is seen only by a new instance.
     */
    public final boolean $canNextRef;
    public final boolean $canPrevRef;
    /**
     * The h3_2 fields keep the very references the constructor received. Anything the caller later
     * changes inside those objects is therefore visible at every invoke.
     */
    public final h3_2 $isPlayingPaused$delegate;
    public final FeedState $state;
    public final boolean $isRefreshing;
    public final PagerState $pagerState;
    public final PlayerPool $player;
    public final Function1 $onPageChange;
    public final q0_2 $scope;
    public final Function1 $onRefresh;
    public final Function1 $onLoadMore;
    public final Function1 $onLike;
    public final Function1 $onComment;
    public final boolean $isEmpty;
    public final h3_2 $isLiked$delegate;

    /**
     * The parameter order differs from the field declaration order, and the forwarding call
     * follows this constructor order. Adding or moving a parameter means updating the assignments
     * and the FeedPageEntry argument list together. Otherwise values of the same type, such as the
     * three booleans or the four Function1 callbacks, can land in the wrong slot without a compile
     * error.
     */
    public FeedPagerLambda(FeedState state, boolean isRefreshing, PagerState pagerState,
                     boolean canPrevRef, boolean canNextRef, PlayerPool player,
                     Function1 onPageChange, q0_2 scope,
                     Function1 onRefresh, Function1 onLoadMore,
                     Function1 onLike, Function1 onComment,
                     boolean isEmpty, h3_2 isLikedDelegate,
                     h3_2 isPlayingPausedDelegate) {
        this.$state = state;
        this.$isRefreshing = isRefreshing;
        this.$pagerState = pagerState;
        this.$canPrevRef = canPrevRef;
        this.$canNextRef = canNextRef;
        this.$player = player;
        this.$onPageChange = onPageChange;
        this.$scope = scope;
        this.$onRefresh = onRefresh;
        this.$onLoadMore = onLoadMore;
        this.$onLike = onLike;
        this.$onComment = onComment;
        this.$isEmpty = isEmpty;
        this.$isLiked$delegate = isLikedDelegate;
        this.$isPlayingPaused$delegate = isPlayingPausedDelegate;
    }

    @Override
    public final Object invoke(Object pagerScope, Object page, Object composer, Object changed) {
        return FeedScreenKt.FeedPageEntry(
                this.$state,
                this.$isRefreshing,
                this.$pagerState,
                this.$canPrevRef,
                this.$canNextRef,
                this.$player,
                this.$onPageChange,
                this.$scope,
                this.$onRefresh,
                this.$onLoadMore,
                this.$onLike,
                this.$onComment,
                this.$isEmpty,
                this.$isLiked$delegate,
                this.$isPlayingPaused$delegate,
                (p_2) pagerScope,
                (Integer) page,
                (Composer) composer,
                (Integer) changed);
    }
}
