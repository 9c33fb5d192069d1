/*
 * Holds the state behind a single-video page and turns like, favorite and share taps into
 * repository calls. Each of those three builds the updated item up front and hands it to mutate,
 * which marks the bizId as pending, runs the call in launchInScope, passes the new item to
 * onItemUpdated only on success, and clears the pending mark either way. Visibility checks and
 * more-action lookups are suspend calls that the caller awaits. Deletion reports through its own
 * callback instead.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApi2
import com.lj250.zhaozhi.syshortvideo.api.ShortVideoApiHolder
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.model.MoreAction
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckInfo
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckResult

/**
 * 单视频页的状态：互动操作经 repo 提交，成功后通过 onItemUpdated 同步给上层。
 */
class PlayState(
    override val repo: ShortVideoApi2 = ShortVideoApiHolder.getApi(),
    override val onToast: (String) -> Unit = {},
    private val onItemUpdated: (ShortVideoItem) -> Unit = {},
) : ShortVideoViewModel() {

    /** 防重入集合：挂起中操作的 bizId */
    val pendingIds: MutableState<Set<String>> = mutableStateOf(emptySet())

    fun repository(): ShortVideoApi2 = repo

    // ── 互动操作的通用模板 ───────────────────────────────────────────────────────

    /**
     * 互动写操作的通用模板：防重入 + 成功后回调 + 错误提示。
     * @param item 待更新的目标项
     * @param action 提交到 repository 的操作
     * @param updated 操作成功后交给 onItemUpdated 的 item
     */
    private fun mutate(
        item: ShortVideoItem,
        action: suspend () -> Unit,
        updated: ShortVideoItem
    ) {
        // A second tap on the same bizId while its call is still running is dropped, so a count
        // cannot be applied twice. Keys are string forms of bizId, so different items can run at
        // the same time.
        if (pendingIds.value.contains(item.bizId.toString())) return // 已有挂起操作，防重入
        pendingIds.value = pendingIds.value + item.bizId.toString()
        launchInScope {
            runCatching { action() }
                .onSuccess { onItemUpdated(updated) }
                .onFailure { showError(it, "操作失败，请重试") }
            // runCatching swallows the error, so this line runs after both success and failure and
            // always unlocks the item.
            pendingIds.value = pendingIds.value - item.bizId.toString()
        }
    }

    // ── IO 操作 ─────────────────────────────────────────────────────────────────

    /** 校验视频可见性（调后端），不可见时返回 null。 */
    suspend fun fetchVideoCheckInfo(bizId: Long): VideoCheckInfo? {
        return when (val result = repository().checkVisible(bizId)) {
            is VideoCheckResult.Visible -> {
                // Only a Visible result updates DramaStore prices from its info; Denied leaves the
                // store untouched.
                DramaStore.updatePriceFrom(result.info)
                result.info
            }
            VideoCheckResult.Denied -> null
        }
    }

    /** 获取更多操作列表 */
    suspend fun fetchMoreActions(bizId: Long): List<MoreAction> {
        return repository().getMoreActions(bizId)
    }

    // ── 互动操作 ────────────────────────────────────────────────────────────────

    /** 点赞：用 mutate 统一防重入 + 错误提示 */
    fun toggleLike(item: ShortVideoItem) {
        // For example, likeCount 10 and not liked becomes 11 and liked. The repository receives
        // !item.isLiked, read from the unchanged original, which matches new.isLiked.
        val new = item.copy(
            likeCount = item.likeCount + (if (item.isLiked) -1 else 1),
            isLiked = !item.isLiked
        )
        mutate(item, { repository().like(item.bizId, !item.isLiked) }, new)
    }

    /** 收藏：用 mutate 统一防重入 + 错误提示 */
    fun toggleFavorite(item: ShortVideoItem) {
        val new = item.copy(
            favoriteCount = item.favoriteCount + (if (item.isFavorited) -1 else 1),
            isFavorited = !item.isFavorited
        )
        mutate(item, { repository().collect(item.bizId, !item.isFavorited) }, new)
    }

    /** 外部入口：通知父级更新 */
    fun notifyItemUpdated(item: ShortVideoItem) {
        onItemUpdated(item)
    }

    /** 分享：用 mutate 统一防重入 + 错误提示 */
    fun toggleShare(item: ShortVideoItem) {
        // Sharing only ever adds one and has no undo path.
        val new = item.copy(shareCount = item.shareCount + 1L)
        mutate(item, { repository().share(item.bizId) }, new)
    }

    /** 删除视频 */
    fun deleteItem(item: ShortVideoItem, onSuccess: () -> Unit) {
        // Deletion does not go through mutate or pendingIds, and success calls onSuccess rather
        // than onItemUpdated.
        launchInScope {
            runCatching { repository().deleteVideo(item.bizId) }
                .onSuccess { onSuccess() }
                .onFailure { showError(it, "删除失败") }
        }
    }
}
