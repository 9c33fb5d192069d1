/*
 * Captures every argument of a short-video player composable in final fields. When invoked as a
 * raw Function2 with a composer and changed flags, it replays them into
 * ShortVideoPlayerKt.recomposeShortVideoPlayer. The constructor is the only place values are set,
 * so each invocation reuses the same captured arguments and only the composer and changed value
 * differ between calls. Its fields and their order match ShortVideoPlayerContentB, which differs
 * only in forwarding to restartShortVideoPlayer.
 */
package com.lj250.zhaozhi.syshortvideo.player;

import a8.a_2;
import a8.l_2;
import a8.q_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ShortVideoPlayerContentA implements Function2 {
    public final Modifier $modifier;
    public final String $videoUrl;
    public final String $coverUrl;
    public final long $videoId;
    public final String $userId;
    public final String $title;
    public final boolean $autoPlay;
    public final PlayerPool $itemKey;
    public final l_2 $onPageChanged;
    public final q_2 $content;
    public final a_2 $onClick;
    public final l_2 $onClose;
    public final a_2 $onLike;
    public final int $width;
    public final int $height;
    public final int $index;
    /**
     * Passed on as given; this class never reads its bits.
     */
    public final int $flags;

    /**
     * Stores each argument by reference in the matching field without checks, so nulls and
     * caller-owned objects are kept exactly as passed.
     */
    public ShortVideoPlayerContentA(Modifier modifier, String videoUrl, String coverUrl, long videoId, String userId, String title, boolean autoPlay, PlayerPool itemKey, l_2 onPageChanged, q_2 content, a_2 onClick, l_2 onClose, a_2 onLike, int width, int height, int index, int flags) {
        this.$modifier = modifier;
        this.$videoUrl = videoUrl;
        this.$coverUrl = coverUrl;
        this.$videoId = videoId;
        this.$userId = userId;
        this.$title = title;
        this.$autoPlay = autoPlay;
        this.$itemKey = itemKey;
        this.$onPageChanged = onPageChanged;
        this.$content = content;
        this.$onClick = onClick;
        this.$onClose = onClose;
        this.$onLike = onLike;
        this.$width = width;
        this.$height = height;
        this.$index = index;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Casts composer to Composer and changed to Integer, so an argument of another type fails
        // with ClassCastException. The seventeen fields go in declaration order ahead of those
        // two, and the callee's result is returned as is.
        return ShortVideoPlayerKt.recomposeShortVideoPlayer(
                this.$modifier,
                this.$videoUrl,
                this.$coverUrl,
                this.$videoId,
                this.$userId,
                this.$title,
                this.$autoPlay,
                this.$itemKey,
                this.$onPageChanged,
                this.$content,
                this.$onClick,
                this.$onClose,
                this.$onLike,
                this.$width,
                this.$height,
                this.$index,
                this.$flags,
                (Composer) composer,
                (Integer) changed
        );
    }
}
