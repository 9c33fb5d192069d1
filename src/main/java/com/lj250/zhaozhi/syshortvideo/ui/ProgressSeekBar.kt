/*
 * Two Compose overlays drive a ShortVideoPlayerHandle from touch input. LongPressSpeedZone turns a
 * held press into a temporary speed change: a gesture flips a pressing flag, and an effect waits
 * and then calls setPlaybackSpeed. SeekOverlay sets itself as the handle's progressListener and
 * turns the reported position and duration into a 0..1 fraction. A horizontal drag moves a
 * separate drag fraction, which becomes a seekTo call only when the drag ends. After release the
 * bar stays on the dragged value until the reported position comes within one second of the target
 * or 900 ms pass, and the listener is cleared when the handle leaves composition.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lj250.zhaozhi.syshortvideo.player.ShortVideoPlayerHandle

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.delay

/**
 * 长按该区域超过 [longPressMs] 后以 [speed] 倍速播放，松手后恢复 1 倍速。
 * 倍速状态变化通过 [onActiveChange] 通知。
 */
@Composable
fun LongPressSpeedZone(
    handle: ShortVideoPlayerHandle,
    modifier: Modifier = Modifier,
    longPressMs: Long = 400L,
    speed: Float = 2f,
    onActiveChange: (Boolean) -> Unit = {},
) {
    // active records whether the faster speed is currently applied; pressing mirrors the finger
    // being down and is the only state the gesture writes.
    var active by remember { mutableStateOf(false) }
    var pressing by remember { mutableStateOf(false) }

    // Reports every change of active, including the initial false on first composition.
    LaunchedEffect(active) {
        onActiveChange(active)
    }

    // 按下满 longPressMs 仍未松手才切到倍速；松手时若在倍速中则恢复
    LaunchedEffect(pressing) {
        // Each change of pressing cancels the previous run of this effect, so a release during the
        // delay stops the pending speed-up before it fires.
        if (!pressing) {
            if (active) {
                active = false
                // Normal speed is restored only if it was raised, so a short tap that never
                // outlasted the delay makes no player call.
                handle.setPlaybackSpeed(1f)
            }
            return@LaunchedEffect
        }
        // Example: with longPressMs at 400, a press released at 300 ms restarts this effect with
        // pressing false, and this delay never completes.
        delay(longPressMs)
        // The active check means a press that is already at the faster speed does not set it a
        // second time.
        if (pressing && !active) {
            active = true
            handle.setPlaybackSpeed(speed)
        }
    }

    // Padding comes before pointerInput, so the bottom 130 dp of this 90 dp wide column does not
    // receive presses.
    Box(
        modifier
            .fillMaxHeight()
            .width(90.dp)
            .padding(bottom = 130.dp)
            .pointerInput(Unit) {
                // tryAwaitRelease suspends until the finger lifts or the gesture is cancelled, and
                // pressing returns to false in both cases.
                detectTapGestures(
                    onPress = {
                        pressing = true
                        tryAwaitRelease()
                        pressing = false
                    },
                )
            },
    ) {}
}

/**
 * 底部进度条覆盖层：
 *  - 平时：[idleTrackHeight] 细轨道，滑块隐藏
 *  - 横向拖动：轨道变为 [activeTrackHeight]、两侧内缩、滑块显现、背景变暗，并在上方浮"当前时间 / 总时长"
 *
 * 显示用 [handle] 回调得到的 currentMs / durationMs；拖动只在分数层面计算，结束时再 seek。
 *
 * 注意：滑块位置每次布局按分数即时计算，不走动画，避免跟拖动节奏不同步。
 */
@Composable
fun SeekOverlay(
    handle: ShortVideoPlayerHandle,
    modifier: Modifier = Modifier,
    onActiveChange: (Boolean) -> Unit = {},
    idleTrackHeight: Dp = 2.dp,
    activeTrackHeight: Dp = 6.dp,
    thumbWidth: Dp = 9.dp,
    thumbHeight: Dp = 13.dp,
    activeHorizontalInset: Dp = 12.dp,
    timeLabelOffset: Dp = 70.dp,
    touchAreaHeight: Dp = 120.dp,
    touchAreaEndPadding: Dp = 96.dp,
    dimAlpha: Float = 0.5f,
) {
    // Position and duration are keyed on handle, so they reset to zero when a different handle is
    // passed in.
    var currentMs by remember(handle) { mutableStateOf(0L) }
    var durationMs by remember(handle) { mutableStateOf(0L) }

    // Drag state is not keyed on handle, so it carries over across a handle change.
    var dragging by remember { mutableStateOf(false) }
    var dragFraction by remember { mutableStateOf(0f) }

    // 已松手、但播放器的位置还没追上新位置。这一段时间滑块要锁在用户拖的位置
    // 上，否则会跳回按 currentMs/duration 算出的旧位置。
    var pendingTargetMs by remember(handle) { mutableStateOf<Long?>(null) }

    // This replaces any listener already on the handle. Because the callback writes Compose state,
    // each progress report recomposes the overlay.
    LaunchedEffect(handle) {
        handle.progressListener = { positionMs, totalMs ->
            currentMs = positionMs
            durationMs = totalMs
            // 位置追到目标附近（1 秒内）才解除锁定
            val pending = pendingTargetMs
            if (pending != null && abs(positionMs - pending) <= 1000L) {
                // Example: with a target of 30000 ms, a report of 29200 ms is within 1000 ms and
                // releases the lock, while a stale report of 12000 ms keeps the bar on the dragged
                // spot.
                pendingTargetMs = null
            }
        }
    }
    // 兜底：900ms 后目标未变仍未对齐，也解除锁定
    LaunchedEffect(pendingTargetMs) {
        // A null target ends the effect at once; a new target restarts it, along with its 900 ms
        // wait.
        val target = pendingTargetMs ?: return@LaunchedEffect
        delay(900)
        // If the listener has already cleared the target, or a different one has replaced it, this
        // does nothing.
        if (pendingTargetMs == target) {
            pendingTargetMs = null
        }
    }
    // Clearing the listener on dispose stops the handle from writing into state of a composable
    // that has left composition.
    DisposableEffect(handle) {
        onDispose { handle.progressListener = null }
    }

    // A zero duration gives fraction 0 instead of dividing by zero, and positions past the end
    // clamp to 1.
    val baseFraction = if (durationMs > 0) (currentMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
    // While dragging or waiting for the seek to land, the drag fraction wins, so the bar does not
    // snap back to the old position.
    val displayFraction = if (dragging || pendingTargetMs != null) dragFraction else baseFraction

    // 当前滑块对应的位置（毫秒）
    val headDisplayMs = if (dragging || pendingTargetMs != null) {
        (dragFraction * durationMs).toLong()
    } else {
        currentMs
    }

    // 拖动时把轨道抬到滑块竖直居中的位置
    val activeBottomInset = (thumbHeight - activeTrackHeight) / 2

    // The track height, insets and thumb fade all follow the dragging flag over 220 ms; the
    // backdrop follows it over 200 ms.
    val trackHeight by animateDpAsState(
        targetValue = if (dragging) activeTrackHeight else idleTrackHeight,
        animationSpec = tween(220),
    )
    val horizontalInset by animateDpAsState(
        targetValue = if (dragging) activeHorizontalInset else 0.dp,
        animationSpec = tween(220),
    )
    // Example: a 13 dp thumb and a 6 dp active track raise the track by 3.5 dp.
    val bottomInset by animateDpAsState(
        targetValue = if (!dragging) 0.dp else activeBottomInset,
        animationSpec = tween(220),
    )
    val thumbAlpha by animateFloatAsState(
        targetValue = if (dragging) 1f else 0f,
        animationSpec = tween(220),
    )
    val backdropAlpha by animateFloatAsState(
        targetValue = if (dragging) dimAlpha else 0f,
        animationSpec = tween(200),
    )

    Box(modifier.fillMaxSize()) {
        // 一层铺满的暗色背景，让拖动时画面变暗、时间醒目
        Box(
            Modifier
                .fillMaxSize()
                .alpha(backdropAlpha)
                .background(Color.Black),
        )

        // 触控区域：比可见轨道大得多的"命中区"，横向拖动换算成分数
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(touchAreaHeight)
                .padding(end = touchAreaEndPadding)
                .pointerInput(handle) {
                    // This is keyed on handle so the gesture detector restarts only when the
                    // handle changes. It reads durationMs and currentMs from state, so it sees
                    // their latest values.
                    detectHorizontalDragGestures(
                        onDragStart = {
                            if (durationMs <= 0L) return@detectHorizontalDragGestures
                            dragging = true
                            dragFraction = (currentMs.toFloat() / durationMs).coerceIn(0f, 1f)
                            onActiveChange(true)
                        },
                        onDragEnd = {
                            if (durationMs > 0L) {
                                // The drag fraction adds each pixel delta divided by the touch
                                // area's width, so one full-width swipe spans the whole video.
                                // Example: a fraction of 0.25 on a 120000 ms video gives 30000 ms.
                                val target = (dragFraction * durationMs).toLong()
                                pendingTargetMs = target
                                // pendingTargetMs is set before seekTo, so the lock is already in
                                // place when the player reports its next position.
                                handle.seekTo(target)
                            }
                            dragging = false
                            onActiveChange(false)
                        },
                        onDragCancel = {
                            dragging = false
                            onActiveChange(false)
                        },
                        onHorizontalDrag = { _, dragAmount ->
                            val delta = (dragAmount / size.width).coerceIn(-1f, 1f)
                            dragFraction = (dragFraction + delta).coerceIn(0f, 1f)
                        },
                    )
                },
        )

        // 轨道上方的大字时间
        if (dragging && durationMs > 0) {
            // The label appears only while dragging with a known duration. Dividing by 1000
            // truncates to whole seconds.
            Row(
                Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = -timeLabelOffset),
            ) {
                // Example: a head position of 30999 ms is formatted as second 30.
                Text(
                    formatDuration(headDisplayMs / 1000),
                    color = Color.White,
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    " / ",
                    color = Color.White.copy(alpha = 0.4f),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    formatDuration(durationMs / 1000),
                    color = Color.White.copy(alpha = 0.45f),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // 轨道容器——始终在底部，拖动时两侧内缩
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = horizontalInset, end = horizontalInset)
                .padding(bottom = bottomInset)
                .height(thumbHeight),
        ) {
            // Holds the measured width of the background track. It starts at 0, so the thumb sits
            // at the left edge until the first measure.
            var trackWidthPx by remember { mutableStateOf(0) }

            // This full-width track is the only element that reports its width, and the thumb is
            // positioned from that width.
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(trackHeight)
                    .background(Color.White.copy(alpha = 0.35f), RoundedCornerShape(50))
                    .onSizeChanged { trackWidthPx = it.width },
            )

            // 已播的部分轨道
            Box(
                Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth(displayFraction)
                    .height(trackHeight)
                    .background(Color.White, RoundedCornerShape(50)),
            )

            // 白色滑块，竖直方向与轨道中心对齐
            Box(
                Modifier
                    .align(Alignment.TopStart)
                    .offset {
                        // Example: a 300 px track at fraction 0.5 with a 9 px thumb gives x =
                        // 145.5, which rounds to 146 and centres the thumb on the fill edge. The
                        // clamp to 0..291 keeps the thumb inside the track at fractions 0 and 1.
                        val thumbPx = thumbWidth.roundToPx()
                        val x = (trackWidthPx * displayFraction - thumbPx / 2f)
                            .coerceIn(0f, (trackWidthPx - thumbPx).coerceAtLeast(0).toFloat())
                        // The offset is computed at placement time, so the y shift of half the
                        // thumb-minus-track height follows trackHeight on every frame as it
                        // animates.
                        IntOffset(
                            x = x.roundToInt(),
                            y = ((thumbHeight - trackHeight) / 2).roundToPx(),
                        )
                    }
                    .size(thumbWidth, thumbHeight)
                    .alpha(thumbAlpha)
                    .background(Color.White, RoundedCornerShape(thumbWidth / 2)),
            )
        }
    }
}
