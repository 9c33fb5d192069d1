package com.lj250.zhaozhi.syshortvideo.player;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * 短视频播放状态追踪器。
 *
 * 管理：暂停、seek、prepared 状态及其转换规则。
 */
@StabilityInferred(parameters = 0)
public final class PlaybackState {

    public static final int $stable = 8;

    private boolean prepared = false;
    private boolean paused = false;
    private boolean seeking = false;

    /** 标记用户显式暂停。 */
    public final void pause() {
        paused = true;
    }

    /** 清除暂停标记。 */
    public final void resume() {
        paused = false;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final boolean isSeeking() {
        return seeking;
    }

    public final boolean isPrepared() {
        return prepared;
    }

    /** onPrepared 时调用，返回当前是否处于暂停。 */
    public final boolean markPrepared() {
        prepared = true;
        seeking = false;
        // Returns paused so the caller can decide whether to start playback once the player is
        // ready.
        return paused;
    }

    /**
     * 用户开始拖拽进度条。
     * 只有 prepared 后才允许 seek，否则吃掉此次事件。
     */
    public final boolean beginSeek() {
        // Before prepared, a seek returns false and leaves seeking untouched, so endSeek later
        // also returns false.
        if (prepared) {
            seeking = true;
            return true;
        }
        return false;
    }

    /**
     * 用户释放拖拽：结束 seek 并重新标记 prepared。
     */
    public final boolean endSeek() {
        if (!seeking) {
            return false;
        }
        seeking = false;
        // markPrepared sets prepared and clears seeking again. Its paused result is discarded
        // here.
        markPrepared();
        return true;
    }

    /** 切到新视频时调用。paused 不重置。 */
    public final void reset() {
        // paused is kept on purpose, so a user's pause carries over to the next video. Use clear
        // to drop it.
        prepared = false;
        seeking = false;
    }

    /** 完整重置。 */
    public final void clear() {
        prepared = false;
        paused = false;
        seeking = false;
    }

    // The handle's start/pause/background cycle: whether playback is wanted, and whether it was
    // playing when the app went to the background.
    private boolean wantPlay = false;
    private boolean resumePending = false;

    /** True while playback is wanted (started and not paused or halted). */
    public final boolean shouldPlay() {
        return wantPlay;
    }

    /** PREPARED arrived for the current source. */
    public final void onPrepared() {
        prepared = true;
        seeking = false;
    }

    /** Playback is wanted from now on; returns whether the source is ready to resume at once. */
    public final boolean requestStart() {
        wantPlay = true;
        paused = false;
        resumePending = false;
        return prepared;
    }

    /** True while backgrounded with playback wanted; the source waits for the foreground. */
    public final boolean isResumePending() {
        return resumePending;
    }

    /** An explicit pause: playback is no longer wanted. */
    public final void onPaused() {
        wantPlay = false;
        paused = true;
        resumePending = false;
    }

    /** Stopped or released: nothing is wanted and the source is no longer prepared. */
    public final void halt() {
        wantPlay = false;
        resumePending = false;
        prepared = false;
        seeking = false;
    }

    /** A new source was loaded: it is not prepared yet. */
    public final void resetForSource() {
        prepared = false;
        seeking = false;
    }

    /** Going to the background; returns true when it was playing, so the player pauses. */
    public final boolean onBackground() {
        if (!wantPlay || resumePending) return false;
        resumePending = true;
        return true;
    }

    /** Back in the foreground; true when playback was interrupted by the background. */
    public final boolean shouldResumeOnForeground() {
        boolean resume = resumePending && wantPlay;
        resumePending = false;
        return resume;
    }
}
