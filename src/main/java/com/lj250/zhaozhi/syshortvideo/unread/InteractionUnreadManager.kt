package com.lj250.zhaozhi.syshortvideo.unread

import android.os.SystemClock
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import event.InteractUnreadEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 互动消息未读数：向服务端拉取后以 [InteractUnreadEvent] 广播（消息 tab 角标）。
 * 只统计互动（访客不计未读，见 InteractMsgKind.tracksUnread）。
 */
object InteractionUnreadManager {

    /** 两次拉取的最短间隔：首页每次回到前台都会来问，间隔内直接忽略。 */
    private const val MIN_INTERVAL_MS = 30_000L

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var lastRequestAt = 0L
    private var running: Job? = null

    /** 最近一次拉到的未读数。 */
    @JvmStatic
    var unreadCount: Long = 0L
        private set

    /** 距上次拉取已超过间隔时重新拉取。 */
    @JvmStatic
    fun refreshIfStale() {
        if (lastRequestAt != 0L && SystemClock.elapsedRealtime() - lastRequestAt < MIN_INTERVAL_MS) return
        refresh()
    }

    /** 立即拉取（例如一键已读之后）；正在拉取时忽略。失败时保留旧值、不广播。 */
    @JvmStatic
    fun refresh() {
        if (running?.isActive == true) return
        lastRequestAt = SystemClock.elapsedRealtime()
        running = scope.launch {
            try {
                val unread = ShortVideoApiHolder.getApi().getAllInteractionNotRead()
                unreadCount = unread?.ordinaryNum ?: 0L
                EventBus.getDefault().post(InteractUnreadEvent(unreadCount))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Keeps the last count; the next resume after the interval asks again.
                lastRequestAt = 0L
            }
        }
    }
}
