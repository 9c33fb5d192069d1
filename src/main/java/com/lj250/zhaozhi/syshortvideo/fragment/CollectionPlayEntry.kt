/*
 * Opens a full-screen player over a whole drama collection. It checks the id, loads every episode
 * through DramaEpisodeLoader, then reads the list back from DramaStore and hands it to
 * ShortVideoPlayFragment inside a SyFullDialog. The load must finish before the store is read,
 * since the played list comes from the store and not from the loader call.
 */
package com.lj250.zhaozhi.syshortvideo.fragment

import androidx.fragment.app.FragmentManager
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.syshortvideo.api.getErrorMessage
import com.lj250.zhaozhi.syshortvideo.drama.DramaStore
import com.lj250.zhaozhi.syshortvideo.viewmodel.DramaEpisodeLoader
import kotlinx.coroutines.CancellationException

/**
 * 整部合集连播入口：拉全合集剧集后，从 startBizId 那一集起全屏播放（找不到该集则从第一集）。
 */
object CollectionPlayEntry {

    private const val TAG = "shortvideo-collection-play"

    /**
     * @param onClose 播放页关闭时回调
     * @param skipDetailRefresh 剧集已带详情时跳过播放页的详情刷新
     * @return 打开了播放页为 true；合集 id 非法、剧集加载失败或没有剧集时提示并返回 false
     */
    suspend fun open(
        fm: FragmentManager,
        collectionId: String,
        startBizId: Long,
        onClose: (() -> Unit)? = null,
        toast: (String) -> Unit = {},
        skipDetailRefresh: Boolean = false,
    ): Boolean {
        // Non-numeric, zero and negative ids all become null here; for example "abc" and "0" both
        // stop with the toast.
        val dramaId = collectionId.toLongOrNull()?.takeIf { it > 0L }
        if (dramaId == null) {
            toast("合集信息异常")
            return false
        }
        try {
            DramaEpisodeLoader.loadOrThrow(dramaId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            toast(e.getErrorMessage("剧集加载失败，请重试"))
            return false
        }
        val items = DramaStore.getEpisodeItems(collectionId)
        if (items.isEmpty()) {
            toast("本合集暂无剧集")
            return false
        }
        // One player at a time: a second tap while it is open does nothing.
        if (fm.findFragmentByTag(TAG) != null) return false
        // indexOfFirst gives -1 when startBizId is not in the list, and coercing it to 0 starts
        // from the first episode.
        val start = items.indexOfFirst { it.bizId == startBizId }.coerceAtLeast(0)
        val play = ShortVideoPlayFragment.newInstance(items, start, null, skipDetailRefresh, collectionId)
        SyFullDialog.newInstance(play).apply { onDismiss = onClose }.safeShow(fm, TAG)
        return true
    }
}
