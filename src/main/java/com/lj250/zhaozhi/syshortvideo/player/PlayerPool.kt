package com.lj250.zhaozhi.syshortvideo.player

import android.content.Context

import androidx.lifecycle.Lifecycle

/**
 * 播放器池 —— 控制最多创建的播放器实例数（默认 4）。
 *
 * 用完的句柄释放回池复用。池子耗尽时 [acquire] 返回 null。
 */
class PlayerPool(
    private val appContext: Context,
    private val lifecycle: Lifecycle,
    private val maxSize: Int = 4
) {
    private val idleHandles = ArrayDeque<ShortVideoPlayerHandle>()
    private val activeHandles = HashSet<ShortVideoPlayerHandle>()
    private var createdCount = 0

    /** 获取一个可用播放器句柄；无空闲且已达上限时返回 null。 */
    @Synchronized
    fun acquire(): ShortVideoPlayerHandle? {
        // Idle handles are reused first. A new one is made only below maxSize, so with 4 the fifth
        // acquire without a release gets null.
        val handle = idleHandles.removeFirstOrNull()
            ?: if (createdCount < maxSize) {
                createdCount++
                ShortVideoPlayerHandle(appContext, lifecycle)
            } else {
                null
            } ?: return null
        activeHandles.add(handle)
        return handle
    }

    /** 释放句柄回池（复位状态，可复用）。 */
    @Synchronized
    fun release(handle: ShortVideoPlayerHandle) {
        // A handle already dropped by releaseAll is not taken back: it has been released for good.
        if (!activeHandles.remove(handle)) return
        // Stopped before going idle so a reused handle doesn't carry on the old video.
        handle.stop()
        idleHandles.addLast(handle)
    }

    /** 释放全部。 */
    @Synchronized
    fun releaseAll() {
        val all = idleHandles.toList() + activeHandles.toList()
        idleHandles.clear()
        activeHandles.clear()
        // The pool stays usable: later acquires create fresh handles.
        createdCount = 0
        all.forEach { it.release() }
    }

    /** 暂停所有活跃播放器。 */
    @Synchronized
    fun pauseAll() {
        activeHandles.forEach { it.pause() }
    }

    /** 暂停除 [current] 之外的所有活跃播放器。 */
    @Synchronized
    fun pauseOthers(current: ShortVideoPlayerHandle) {
        // Identity check: only this exact handle keeps playing.
        activeHandles.forEach { if (it !== current) it.pause() }
    }
}
