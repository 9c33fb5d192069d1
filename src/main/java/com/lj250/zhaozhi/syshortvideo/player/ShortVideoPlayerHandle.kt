/*
 * Drives one TXVodPlayer for one short video at a time. loadSource records the view and the
 * source, restart or resumeFrom starts playback, and the player's event callbacks advance the
 * shared PlaybackState, the start-in-flight flag and the main-thread timers. Each start copies a
 * new playbackGeneration into startToken. The PREPARED handler, the start watchdog, focus recovery
 * and the re-sign coroutine compare against that token, so work from a start that has been
 * replaced is dropped. Error codes pick the recovery path: -2306 re-signs through resignCallback,
 * -2304 retries once from the URL, and any other code reaches errorListener. stop() keeps the
 * source so it can be started again, while release() ends the handle for good.
 */
package com.lj250.zhaozhi.syshortvideo.player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Owns one TXVodPlayer bound to one surface at a time, together with its audio focus,
 * progress reporting and lifecycle handling.
 */
class ShortVideoPlayerHandle(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val store: PlaybackPositionStore = PlaybackPositionStoreHolder.getStore(),
) {

    /**
     * Receives the negative event code of a playback error, or -2306 when re-signing is
     * unavailable, throws, or returns a blank value.
     */
    var errorListener: ((Int) -> Unit)? = null
    /**
     * Invoked on -2304 when the URL retry cannot run, either because no URL is loaded or because
     * retryPending shows it was already tried for this start.
     */
    var fallbackListener: (() -> Unit)? = null
    /**
     * Fired on PLAY_END only when not looping and playbackState still wants playback; release()
     * clears it.
     */
    var playEndListener: (() -> Unit)? = null
    /**
     * Receives the start-in-flight flag from setPlaying: true when a start is issued, false on
     * PLAY_BEGIN, first frame, errors, watchdog give-up, stop or release.
     */
    var playingListener: ((Boolean) -> Unit)? = null
    /**
     * Called every 250 ms with position and duration in ms, but only while playbackState wants
     * playback and a fileId is loaded.
     */
    var progressListener: ((Long, Long) -> Unit)? = null
    /** If null, a -2306 error is reported without re-signing. */
    var resignCallback: (suspend (fileId: String, positionMs: Long) -> String?)? = null

    /**
     * Checked at PLAY_END. The player's own loop is set false, so looping happens here by seeking
     * to 0 and resuming instead of calling playEndListener.
     */
    var isLooping: Boolean = false

    /** True after PLAY_END. */
    var ended = false
        /**
         * Cleared on every new start, on a loop replay, by seekTo (which then resumes), by stop
         * and by release.
         */
        private set

    /**
     * Replaced by recreatePlayer when needsRecreate is set, so a reference read earlier may point
     * at an instance that has been stopped.
     */
    var player: TXVodPlayer = TXVodPlayer(context)

    /**
     * Parsed to Int in beginPlayback. A blank, non-numeric or non-positive value sends the start
     * down the URL path instead of the fileId path.
     */
    private var appId: String = ""

    /**
     * Main.immediate keeps the re-sign coroutine on the main thread with all other state.
     * SupervisorJob stops one failed launch from cancelling the scope. release() cancels the
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Shared playback intent and preparation state. Starts, pauses, background, foreground and
     * halt all go through it, and its answers gate every automatic resume.
     */
    private val playbackState = PlaybackState()
    private var focusRequest: AudioFocusRequest? = null
    /**
     * True only while paused by a transient focus loss. GAIN and focusRecoveryRunnable resume the
     * player only when it is set.
     */
    private var pausedByFocus = false
    private var pausedAtMs = 0L
    private var fileId: String? = null
    private var pSign: String? = null
    private var url: String? = null
    /**
     * Stored by loadSource and passed to resignCallback as the position argument; no seek uses it.
     */
    private var startPositionMs = 0L
    /**
     * Seek target in ms that is applied once after PREPARED. resumeFrom sets it; other starts,
     * pause, stop and release zero it. The watchdog reads it to retry at the same point.
     */
    private var pendingSeekMs = 0L
    /** Timing marks for startup logs: when the last start was issued and when PREPARED arrived. */
    private var restartTimeMs = 0L
    /**
     * Example: restart at 10 000 ms and PREPARED at 10 400 ms gives a logged network+buffer of 400
     * ms.
     */
    private var preparedAtMs = 0L
    /** Set once the -2304 URL fallback has been tried for the current start. */
    private var retryPending = false
    /** True between a start and its PREPARED; transient focus loss is ignored meanwhile. */
    private var awaitingPrepared = false
    /** Audio focus transient loss is ignored until this time (set on PLAY_BEGIN). */
    private var focusGuardUntilMs = 0L
    /** playbackGeneration 进程内自增计数（1→2→…），NOT SystemClock/uptimeMillis；token mismatch ⇒ 该 PREPARED 属于已被取代的 start。 */
    private var playbackGeneration = 0
    /** Generation of the most recent start; the start watchdog checks that it is still current after 3s. */
    private var startToken = 0
    /** Consecutive start-watchdog timeouts; reset on PREPARED, PLAY_BEGIN and errors. Above 2, retrying stops. */
    private var watchdogStreak = 0
    /** Set by the start watchdog and stop(); the next start uses a fresh TXVodPlayer. */
    private var needsRecreate = false
    /**
     * Once true, public entry points return early and delayed callbacks and the coroutine drop
     * their work.
     */
    private var released = false
    /**
     * Last value sent to playingListener, kept so the listener fires only when the value changes.
     */
    private var isPlaying2: Boolean = false
    /**
     * Remembered so each start and each recreated player is bound back to the same surface.
     */
    private var videoView: TXCloudVideoView? = null

    /**
     * Main-looper handler shared by the progress timers, delayed seeks, the start watchdog, focus
     * recovery and loop replay.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    /** Saves the playback position every second while playing. */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val id = fileId
            if (playbackState.shouldPlay() && id != null) {
                // currentPlaybackTime is in seconds. For example, 12.345 s becomes 12345 ms after
                // truncation.
                val posMs = (player.currentPlaybackTime * 1000).toLong()
                store.reportPlaying(id, posMs)
                Log.d(TAG, "PROGRESS fid=$fileId pos=${posMs}ms t=${android.os.SystemClock.elapsedRealtime()}")
            }
            // Reposts itself every time, so it keeps ticking through pauses until
            // stopProgressTimers removes it.
            progressHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }
    /** Does not save progress; just notifies UI listener with currentMs/durationMs. */
    private val progressNotifyRunnable = object : Runnable {
        override fun run() {
            val id = fileId
            if (playbackState.shouldPlay() && id != null) {
                // Reads the clamped currentPositionMs and durationMs getters, so neither value is
                // ever negative.
                progressListener?.invoke(currentPositionMs, durationMs)
            }
            // Like progressRunnable, it reschedules itself whether or not it notified.
            progressHandler.postDelayed(this, 250L)
        }
    }

    // 0 = fill screen (portrait video), 1 = adjust resolution
    private var renderMode = 1

    /** Resumes playback if no focus GAIN arrives within FOCUS_RECOVERY_DELAY_MS after a transient loss. */
    private val focusRecoveryRunnable = Runnable {
        // Runs only if the focus pause is still in effect, the handle is live, playback is still
        // wanted and not deferred to the foreground, and no stop or newer start has moved
        // playbackGeneration away from startToken.
        if (pausedByFocus && !released && playbackState.shouldPlay() &&
            !playbackState.isResumePending() && startToken == playbackGeneration
        ) {
            Log.w(TAG, "FOCUS_RECOVERY no GAIN within ${FOCUS_RECOVERY_DELAY_MS}ms (pausedAgo=${if (pausedAtMs > 0L) android.os.SystemClock.elapsedRealtime() - pausedAtMs else -1L}ms), force resume fid=$fileId")
            pausedByFocus = false
            pausedAtMs = 0L
            // Only the player is resumed. playbackState was never told about a focus pause, so it
            // needs no update.
            player.resume()
        }
    }

    private val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Kept as one instance so each AudioFocusRequest built in requestAudioFocus uses the same
     * callback.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        onAudioFocusChange(change)
    }

    /**
     * ON_STOP may pause playback and ON_START may resume it; playbackState decides both through
     * onBackground and shouldResumeOnForeground.
     */
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> onBackground2()
            Lifecycle.Event.ON_START -> onForeground()
            else -> Unit
        }
    }

    /**
     * Built once in init and attached to every recreated player, so all instances report into the
     * same state.
     */
    private lateinit var vodListener: ITXVodPlayListener

    /**
     * Sets up the first player the same way recreatePlayer does, then attaches the listener and
     * the lifecycle observer.
     */
    init {
        renderMode = 1
        player.setRenderMode(1)
        configureVodCache(context, player)
        player.setLoop(false)
        vodListener = object : ITXVodPlayListener {
            override fun onNetStatus(player: TXVodPlayer, status: Bundle) {
                val width = status.getInt("VIDEO_WIDTH", 0)
                val height = status.getInt("VIDEO_HEIGHT", 0)
                if (width > 0 && height > 0) {
                    // Taller than wide selects 0, otherwise 1. For example, 720x1280 gives 0 and
                    // 1920x1080 gives 1; the player call happens only when the mode changes.
                    val mode = if (height > width) 0 else 1
                    if (mode != renderMode) {
                        renderMode = mode
                        player.setRenderMode(mode)
                        Log.d(TAG, "renderMode=${if (mode == 0) "FILL" else "ADJUST"} ${width}x$height fid=$fileId")
                    }
                }
                // The remaining network statistics are only logged and never change state.
                val speed = status.getInt("NET_SPEED", 0)
                val videoCache = status.getInt("VIDEO_CACHE", 0)
                val blockTime = status.getInt("VIDEO_BLOCK_TIME", 0)
                val lightBlocks = status.getInt("VIDEO_LIGHT_BLOCK_COUNT", 0)
                val mediumBlocks = status.getInt("VIDEO_MEDIUM_BLOCK_COUNT", 0)
                val largeBlocks = status.getInt("VIDEO_LARGE_BLOCK_COUNT", 0)
                val bitrate = status.getInt("VIDEO_BITRATE", 0)
                Log.d(TAG, "NETSTAT fid=$fileId speed=${speed}kbps vCache=${videoCache}KB block=${blockTime}ms(L$lightBlocks+M$mediumBlocks+L$largeBlocks) bitrate=${bitrate / 1000}kbps")
            }

            override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
                when {
                    // VOD prepared
                    event == 2013 -> {
                        // PREPARED ends the start window: focus losses are no longer ignored and
                        // the watchdog will find awaitingPrepared false.
                        awaitingPrepared = false
                        watchdogStreak = 0
                        playbackState.onPrepared()
                        preparedAtMs = SystemClock.elapsedRealtime()
                        // Derived from the last start mark, or -1 if no start has been timed.
                        val networkMs = if (restartTimeMs > 0L) preparedAtMs - restartTimeMs else -1L
                        Log.d(TAG, "TIMING fid=$fileId network+buffer=${networkMs}ms (restart\u2192PREPARED)")
                        Log.d(TAG, "onPlayEvent PREPARED shouldPlay=${playbackState.shouldPlay()} pendingSeekMs=$pendingSeekMs")
                        // The startToken check drops a PREPARED that belongs to a start replaced
                        // by another start or by stop().
                        if (playbackState.shouldPlay() && startToken == playbackGeneration) {
                            if (playbackState.isResumePending()) {
                                Log.d(TAG, "PREPARED while backgrounded (resumePending) -> suppress auto-play fid=$fileId")
                                pendingSeekMs = 0L
                                // The app is backgrounded, so the pending seek is dropped and the
                                // player is held paused until onForeground resumes it.
                                player.pause()
                            } else {
                                player.resume()
                                // Hide the cover even if no first-frame event arrives.
                                progressHandler.postDelayed({
                                    // Fires only if neither PLAY_BEGIN nor the first-frame event
                                    // has already cleared the flag.
                                    if (isPlaying2) {
                                        Log.d(TAG, "SAFETY hide cover (no first-frame event within 800ms) fid=$fileId")
                                        setPlaying(false)
                                    }
                                }, 800L)
                            }
                        } else if (!released && startToken == playbackGeneration && !playbackState.shouldPlay()) {
                            // Playback was paused while this start was still loading, so the
                            // player is paused again to keep the pause in effect.
                            Log.d(TAG, "PREPARED after pause (in-flight start) -> suppress auto-play resurrect fid=$fileId")
                            player.pause()
                        }
                        // This check runs whichever branch ran above; only the backgrounded branch
                        // zeroes pendingSeekMs first.
                        if (pendingSeekMs > 0L) {
                            val seekMs = pendingSeekMs
                            pendingSeekMs = 0L
                            // The player seeks in seconds. For example, 4500 ms becomes 4.5 s.
                            val seekSec = seekMs / 1000f
                            Log.d(TAG, "schedule seek to $seekMs ms ($seekSec s) after resume")
                            // The seek waits 50 ms after PREPARED, and a second check logs the
                            // reached position 500 ms after the seek.
                            progressHandler.postDelayed({
                                if (!released && fileId != null) {
                                    Log.d(TAG, "delayed seek to $seekSec s (from $seekMs ms)")
                                    player.seek(seekSec)
                                    progressHandler.postDelayed({
                                        if (!released && fileId != null) {
                                            Log.d(TAG, "after seek curPos=${(player.currentPlaybackTime * 1000).toLong()} ms (target=$seekMs)")
                                        }
                                    }, 500L)
                                }
                            }, 50L)
                        }
                        // Progress timers start at PREPARED, so saved positions come only from a
                        // prepared source.
                        startProgressTimers()
                    }
                    // play begin
                    event == 2004 -> {
                        awaitingPrepared = false
                        watchdogStreak = 0
                        // Starts a one-second window in which onAudioFocusChange ignores transient
                        // focus loss.
                        focusGuardUntilMs = SystemClock.elapsedRealtime() + 1000L
                        Log.d(TAG, "onPlayEvent PLAY_BEGIN fid=$fileId -> hide cover (focus guard 1000ms)")
                        setPlaying(false)
                    }
                    // first frame rendered on the view
                    event == 2033 -> {
                        // Uses the marks from the last start and PREPARED, with -1 when a mark is
                        // missing.
                        val now = SystemClock.elapsedRealtime()
                        val networkMs = if (restartTimeMs > 0L) preparedAtMs - restartTimeMs else -1L
                        val renderMs = if (preparedAtMs > 0L) now - preparedAtMs else -1L
                        val totalMs = if (restartTimeMs > 0L) now - restartTimeMs else -1L
                        Log.d(TAG, "TIMING fid=$fileId total=${totalMs}ms | network+buffer=${networkMs}ms | decode+render=${renderMs}ms (restart\u2192PREPARED\u2192firstFrame)")
                        Log.d(TAG, "onPlayEvent RENDER_FIRST_FRAME_ON_VIEW fid=$fileId -> hide cover")
                        setPlaying(false)
                    }
                    // play end
                    event == 2006 -> {
                        // Set before the loop check so isPreparedFor and seekTo can see
                        // end-of-stream even while a replay is queued.
                        ended = true
                        if (isLooping) {
                            replayFromStart()
                        } else if (playbackState.shouldPlay()) {
                            Log.d(TAG, "onPlayEvent PLAY_END fid=$fileId -> onPlayEnd")
                            playEndListener?.invoke()
                        }
                    }
                    // Any negative event ends the start window and resets the watchdog streak
                    // before it is routed by code.
                    event < 0 -> {
                        awaitingPrepared = false
                        watchdogStreak = 0
                        when (event) {
                            -2306 -> tryResign()
                            -2304 -> {
                                // Example: the first -2304 with a URL loaded retries and sets
                                // retryPending. Because the retry does not go through
                                // beginPlayback, retryPending stays set, so a second -2304 goes to
                                // fallbackListener.
                                if (!retryPending && retryPlaybackViaUrl()) {
                                    retryPending = true
                                } else {
                                    // Clears the start flag so the UI stops waiting before
                                    // fallbackListener runs.
                                    setPlaying(false)
                                    fallbackListener?.invoke()
                                }
                            }
                            else -> {
                                setPlaying(false)
                                errorListener?.invoke(event)
                            }
                        }
                    }
                    else -> Log.d(TAG, "onPlayEvent unhandled event=$event fid=$fileId")
                }
            }
        }
        player.setVodListener(vodListener)
        lifecycle.addObserver(lifecycleObserver)
    }

    private fun onBackground2() {
        Log.d(TAG, "onBackground()")
        // Pauses only the player; position saving and audio focus are left as they are, unlike
        // pause().
        if (playbackState.onBackground()) player.pause()
    }

    private fun onForeground() {
        // Goes through resume(), which asks playbackState again and requests audio focus.
        if (playbackState.shouldResumeOnForeground()) resume()
    }

    private fun replayFromStart() {
        Log.d(TAG, "PLAY_END + loop -> replay from start fid=$fileId")
        // Posted to the handler so the seek and resume run after the event callback returns; the
        // released and fileId checks drop it after release.
        progressHandler.post {
            if (!released && fileId != null) {
                ended = false
                player.seek(0f)
                player.resume()
                startProgressTimers()
            }
        }
    }

    private fun startProgressTimers() {
        // Removing before posting keeps a single instance of each timer, even when called again at
        // PREPARED, on loop replay or on seekTo.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS)
        progressHandler.removeCallbacks(progressNotifyRunnable)
        progressHandler.postDelayed(progressNotifyRunnable, 250L)
    }

    private fun stopProgressTimers() {
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.removeCallbacks(progressNotifyRunnable)
    }

    /**
     * Deduplicates notifications: the listener sees only changes of the flag.
     */
    private fun setPlaying(playing: Boolean) {
        if (isPlaying2 != playing) {
            isPlaying2 = playing
            playingListener?.invoke(playing)
        }
    }

    private fun requestAudioFocus() {
        // Builds a new request on each call and keeps it in focusRequest, so abandonAudioFocus
        // releases the most recent one.
        val req = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build(),
            )
            setOnAudioFocusChangeListener(focusListener)
        }.build()
        focusRequest = req
        audioManager.requestAudioFocus(req)
    }

    private fun abandonAudioFocus() {
        // Safe to call repeatedly; with no request held it does nothing.
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        focusRequest = null
    }

    private fun onAudioFocusChange(change: Int) {
        val now = android.os.SystemClock.elapsedRealtime()
        // True while the PLAY_BEGIN guard window is open.
        val gain = now < focusGuardUntilMs
        Log.d(TAG, "onAudioFocusChange=$change awaitingPrepared=$awaitingPrepared startupGuard=$gain")
        // Transient loss is ignored while waiting for PREPARED or within the startup guard.
        if (change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && (awaitingPrepared || gain)) return
        // AUDIOFOCUS_LOSS goes through the full pause(), which saves the position and abandons
        // focus. A transient loss only pauses the player and arms the recovery.
        when (change) {
            AudioManager.AUDIOFOCUS_LOSS -> pause()
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (playbackState.shouldPlay()) {
                    // Example: a transient loss at t=5000 pauses now, and without a GAIN the
                    // recovery runnable resumes at t=6500.
                    pausedByFocus = true
                    pausedAtMs = now
                    player.pause()
                    progressHandler.removeCallbacks(focusRecoveryRunnable)
                    // Removing before posting keeps only the latest recovery pending.
                    progressHandler.postDelayed(focusRecoveryRunnable, FOCUS_RECOVERY_DELAY_MS)
                }
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                // A GAIN with no focus pause in effect does nothing.
                if (pausedByFocus) {
                    pausedByFocus = false
                    progressHandler.removeCallbacks(focusRecoveryRunnable)
                    // Stays paused if the app is backgrounded or playback is no longer wanted.
                    if (playbackState.shouldPlay() && !playbackState.isResumePending()) {
                        player.resume()
                    }
                }
            }
        }
    }

    /**
     * Seconds are converted to ms and truncated, and negatives are clamped. For example, -0.1 s
     * gives -100 and reports 0.
     */
    val currentPositionMs: Long
        get() = (player.currentPlaybackTime * 1000L).toLong().coerceAtLeast(0)
    val durationMs: Long
        get() = (player.duration * 1000L).toLong().coerceAtLeast(0)

    /** Saves the exact current position if the source is prepared. */
    private fun reportExactPosition() {
        // Needs a loaded fileId and a prepared source, so pause or stop before PREPARED does not
        // overwrite the stored position.
        val id = fileId
        if (id == null || !playbackState.isPrepared()) return
        val posMs = (player.currentPlaybackTime * 1000).toLong().coerceAtLeast(0)
        store.reportPlaying(id, posMs)
        Log.d(TAG, "reportExactPosition fid=$id pos=${posMs}")
    }

    /** Restarts from the URL source after a -2304 (HEVC) error; false if there is no URL. */
    private fun retryPlaybackViaUrl(): Boolean {
        val u = url
        // Returns false so the caller invokes fallbackListener instead.
        if (u == null || u.isBlank()) return false
        Log.d(TAG, "retryPlaybackViaUrl fid=$fileId url=$u (-2304 HEVC fallback)")
        // Creates a new player only if the watchdog or stop has set needsRecreate.
        recreatePlayer()
        ended = false
        videoView?.let { player.setPlayerView(it) }
        // The URL restart gets its own generation, so late events from the failed start are
        // ignored.
        startToken = ++playbackGeneration
        player.startVodPlay(u)
        playbackState.requestStart()
        pendingSeekMs = 0L
        restartTimeMs = SystemClock.elapsedRealtime()
        setPlaying(true)
        requestAudioFocus()
        scheduleStartWatchdog()
        return true
    }

    /** Fetches a fresh pSign after -2306 and restarts; reports -2306 if that is not possible. */
    private fun tryResign() {
        // Without a callback or a fileId, -2306 is reported at once.
        val resign = resignCallback
        if (resign == null) {
            setPlaying(false)
            errorListener?.invoke(-2306)
            return
        }
        val id = fileId
        if (id == null) {
            setPlaying(false)
            errorListener?.invoke(-2306)
            return
        }
        val bid = startPositionMs
        // Captured so a stop or newer start during the suspend makes the result stale.
        val gen = playbackGeneration
        scope.launch {
            // An exception from the callback is treated the same as a null result.
            val fresh = runCatching { resign(id, bid) }.getOrNull()
            // The result is dropped if the handle was released, the source changed, or the
            // generation moved on.
            if (released || fileId != id || playbackGeneration != gen) return@launch
            if (fresh != null && !fresh.isBlank()) {
                pSign = fresh
                Log.d(TAG, "tryResign success fid=$id, restart with fresh pSign")
                // restart() begins a new generation with the fresh pSign.
                restart()
                return@launch
            }
            setPlaying(false)
            errorListener?.invoke(-2306)
        }
    }

    private fun scheduleStartWatchdog() {
        // The 3 s check runs only while this flag stays true; PREPARED, PLAY_BEGIN, errors and
        // stop clear it.
        awaitingPrepared = true
        val token = startToken
        progressHandler.postDelayed({ checkStartWatchdog(token) }, 3000L)
    }

    private fun checkStartWatchdog(token: Int) {
        // A stale check does nothing once PREPARED has arrived, the handle is released, playback
        // is paused or deferred to the foreground, or a newer start has taken the token.
        if (!awaitingPrepared || released || !playbackState.shouldPlay()) return
        if (playbackState.isResumePending()) return
        if (startToken != token) return
        awaitingPrepared = false
        watchdogStreak++
        Log.w(TAG, "START_WATCHDOG no PREPARED within 3s fid=$fileId streak=$watchdogStreak")
        // Example: the first and second timeouts retry on a new player; the third gives up and
        // only clears the start flag. PREPARED, PLAY_BEGIN or an error resets the count.
        if (watchdogStreak <= 2) {
            needsRecreate = true
            val seekMs = pendingSeekMs
            // pendingSeekMs is still set because PREPARED never cleared it, so resumeFrom retries
            // at the same position.
            if (seekMs > 0L) resumeFrom(seekMs) else restart()
        } else {
            setPlaying(false)
        }
    }

    /** Starts the VOD source (fileId + pSign + appId) or else the URL; false if neither is usable. */
    private fun beginPlayback(): Boolean {
        // Each start gets one -2304 URL retry and a cleared end-of-stream flag.
        retryPending = false
        ended = false
        val appIdInt = appId.toIntOrNull()
        val id = fileId
        val sign = pSign
        // Example: appId "1400" with a non-blank fileId and pSign uses the fileId path; appId ""
        // or "0" falls back to the URL.
        if (id != null && !id.isBlank() && sign != null && !sign.isBlank() && appIdInt != null && appIdInt > 0) {
            Log.d(TAG, "beginPlayback VOD fid=$fileId appId=$appId t=${SystemClock.elapsedRealtime()}")
            player.startVodPlay(TXPlayInfoParams(appIdInt, fileId!!, pSign!!))
        } else {
            val u = url
            if (u == null || u.isBlank()) return false
            Log.d(TAG, "beginPlayback URL $url t=${SystemClock.elapsedRealtime()}")
            player.startVodPlay(url!!)
        }
        return true
    }

    /**
     * A no-op unless needsRecreate is set, so most starts reuse the current player.
     */
    private fun recreatePlayer() {
        if (!needsRecreate) return
        needsRecreate = false
        // Errors from stopping the old instance are ignored, since it is being discarded.
        try { player.stopPlay(true) } catch (_: Exception) {}
        val newPlayer = TXVodPlayer(context)
        renderMode = 1
        newPlayer.setRenderMode(1)
        configureVodCache(context, newPlayer)
        newPlayer.setLoop(false)
        newPlayer.setVodListener(vodListener)
        videoView?.let { newPlayer.setPlayerView(it) }
        // The new player is set up like the one in init, including the shared listener and the
        // current view.
        player = newPlayer
        Log.d(TAG, "recreate TXVodPlayer (fresh instance for next start)")
    }

    fun pause() {
        if (released) return
        Log.d(TAG, "pause() fid=$fileId")
        // The position is saved before playbackState leaves the prepared-and-playing state that
        // reportExactPosition and the timers check.
        reportExactPosition()
        playbackState.onPaused()
        pendingSeekMs = 0L
        stopProgressTimers()
        progressHandler.removeCallbacks(focusRecoveryRunnable)
        pausedByFocus = false
        pausedAtMs = 0L
        // The focus request is released so other apps can play; resume() requests focus again.
        abandonAudioFocus()
        player.pause()
    }

    fun resume() {
        if (released) return
        // The return value decides whether the player is resumed, for example false before
        // PREPARED, when PREPARED itself starts playback.
        val willResume = playbackState.requestStart()
        Log.d(TAG, "play() willResume=$willResume prepared=${playbackState.isPrepared()} fid=$fileId")
        if (willResume) {
            videoView?.let { player.setPlayerView(it) } // rebind the view before resuming
            player.resume()
        }
        // Focus is requested even when willResume is false.
        requestAudioFocus()
    }

    fun restart() {
        if (released) return
        progressHandler.removeCallbacks(focusRecoveryRunnable)
        pausedByFocus = false
        pausedAtMs = 0L
        // The player is recreated and the surface bound before beginPlayback, so the new instance
        // starts on the right view.
        recreatePlayer()
        videoView?.let { player.setPlayerView(it) }
        // Without a usable source, nothing changes, including the generation and the start flag.
        if (!beginPlayback()) return
        // Incremented only after a successful start call, so a failed attempt does not invalidate
        // the current generation.
        startToken = ++playbackGeneration
        playbackState.requestStart()
        pendingSeekMs = 0L
        restartTimeMs = SystemClock.elapsedRealtime()
        Log.d(TAG, "restart() fid=$fileId url=$url t=${SystemClock.elapsedRealtime()}")
        setPlaying(true)
        requestAudioFocus()
        scheduleStartWatchdog()
    }

    /**
     * Only records the view and the source; playback needs a later restart or resumeFrom, and
     * without a recorded source beginPlayback returns false.
     */
    fun loadSource(view: TXCloudVideoView, fileId: String, pSign: String, startPositionMs: Long = 0L, url: String = "", appId: String = "") {
        if (released) return
        // The surface is rebound on any view change, even when the source is unchanged.
        if (this.videoView !== view) {
            videoView = view
            player.setPlayerView(view)
            Log.d(TAG, "attach rebind surface(view) fid=$fileId t=${android.os.SystemClock.elapsedRealtime()}")
        }
        // Same fileId, pSign and normalized URL keeps the current state, so a prepared source can
        // be reused. appId and startPositionMs are not compared.
        if (this.fileId == fileId && this.pSign == pSign && this.url == url.ifBlank { null }) return
        // A different source resets playbackState before the new fields are stored.
        playbackState.resetForSource()
        this.fileId = fileId
        this.pSign = pSign
        this.url = url.ifBlank { null }
        this.startPositionMs = startPositionMs
        this.appId = appId
    }

    /** Starts playback and seeks to [ms] once PREPARED. */
    fun resumeFrom(ms: Long) {
        if (released) return
        progressHandler.removeCallbacks(focusRecoveryRunnable)
        pausedByFocus = false
        pausedAtMs = 0L
        // Same start sequence as restart(), except the target is kept in pendingSeekMs for
        // PREPARED to apply.
        recreatePlayer()
        videoView?.let { player.setPlayerView(it) } // rebind surface after recreate
        if (!beginPlayback()) return
        startToken = ++playbackGeneration
        playbackState.requestStart()
        // Set after beginPlayback, so the seek waits for the new start's PREPARED.
        pendingSeekMs = ms
        restartTimeMs = android.os.SystemClock.elapsedRealtime()
        Log.d(TAG, "resumeFrom() fid=$fileId url=$url posMs=$ms t=${android.os.SystemClock.elapsedRealtime()}")
        setPlaying(true)
        requestAudioFocus()
        scheduleStartWatchdog()
    }

    fun seekTo(ms: Long) {
        if (fileId == null) return
        // Converts ms to seconds and clamps negatives. For example, 2500 ms becomes 2.5 s and -300
        // ms becomes 0.
        val sec = (ms / 1000f).coerceAtLeast(0f)
        player.seek(sec)
        // After end-of-stream a seek alone would leave the player stopped, so playback, timers and
        // focus are started again.
        if (ended) {
            ended = false
            playbackState.requestStart()
            player.resume()
            startProgressTimers()
            requestAudioFocus()
            Log.d(TAG, "seekTo after EOS -> resume at ${sec}s fid=$fileId")
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        if (fileId == null) return
        // Applies only while a fileId is loaded; otherwise the call is ignored.
        player.setRate(speed)
    }

    fun release() {
        // Idempotent: later calls are ignored.
        if (released) return
        // Set first so callbacks already queued see the handle as dead.
        released = true
        // Cancels any re-sign coroutine still in flight.
        scope.cancel()
        playbackState.halt()
        pendingSeekMs = 0L
        ended = false
        stopProgressTimers()
        progressHandler.removeCallbacks(focusRecoveryRunnable)
        pausedByFocus = false
        pausedAtMs = 0L
        focusGuardUntilMs = 0L
        abandonAudioFocus()
        // The lifecycle observer is removed so later ON_START events cannot resume a released
        // player.
        lifecycle.removeObserver(lifecycleObserver)
        fileId = null
        pSign = null
        url = null
        appId = ""
        videoView = null
        playEndListener = null
        // Runs after playEndListener is cleared but while playingListener is still attached, so
        // the UI gets a final false.
        setPlaying(false)
        try {
            // Errors from stopping the player are only logged, because the handle is already
            // marked released.
            player.stopPlay(true)
        } catch (e: Exception) {
            Log.e(TAG, "stopPlay failed: ${e.message}")
        }
    }

    /**
     * Full cancellation of current playback session: immediately stop current start/restart, invalidate the pending
     * start watchdog and cancel focus recovery; mark dirty, recreate player on next restart.
     * Keeps fileId/pSign so the source can be restarted.
     */
    fun stop() {
        if (released) return
        // Bumps the generation without touching startToken, so the PREPARED, focus-recovery and
        // re-sign checks all see a mismatch from now on.
        playbackGeneration++
        reportExactPosition()
        playbackState.halt()
        pendingSeekMs = 0L
        ended = false
        stopProgressTimers()
        progressHandler.removeCallbacks(focusRecoveryRunnable)
        pausedByFocus = false
        pausedAtMs = 0L
        focusGuardUntilMs = 0L
        abandonAudioFocus()
        try { player.stopPlay(true) } catch (e: Exception) {
            Log.e(TAG, "stopPlayback failed: ${e.message}")
        }
        // The next restart or resumeFrom starts on a new player instance.
        needsRecreate = true
        awaitingPrepared = false
        watchdogStreak = 0
        setPlaying(false)
    }

    /** True if this handle has a prepared source for [fileId]. */
    fun isPreparedFor(fileId: String): Boolean {
        // After stop() this returns false until a new start has recreated the player.
        if (released || needsRecreate) return false
        if (!playbackState.isPrepared()) return false
        val current = this.fileId ?: return false
        return current == fileId
    }

    private companion object {
        const val TAG = "ShortVideoPlayer"
        const val PROGRESS_INTERVAL_MS = 1000L
        const val FOCUS_RECOVERY_DELAY_MS = 1500L
    }
}
