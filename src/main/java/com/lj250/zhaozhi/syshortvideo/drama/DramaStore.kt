/*
 * Keeps drama collections, drafts, episodes, cached video items, collection prices and unlock
 * overrides in memory, mostly in Compose snapshot state so UI readers recompose when it changes.
 * Loaders fill collections through the merge, replace and add methods, and fill episodes through
 * updateEpisodes or replaceEpisodes, which also feed the item cache. Lookups turn an item into a
 * collection key, from its dramaId or from a loaded episode, and then into a stored or newly built
 * collection. Lock state checks the unlock overrides first, then the loaded episode, then the item
 * itself, so episode-based answers depend on episodes having been loaded first.
 */
package com.lj250.zhaozhi.syshortvideo.drama

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.lj250.zhaozhi.syshortvideo.model.ShortVideoItem
import com.lj250.zhaozhi.syshortvideo.model.VideoCheckInfo
import java.io.File

/**
 * 内存单例：承载合集、未提交合集草稿、分集与视频详情缓存；进程结束后丢失。
 */
object DramaStore {
    /** 已提交的合集；与未提交草稿分离。 */
    val collections: SnapshotStateList<DramaCollection> = mutableStateListOf()

    /** 未提交的合集草稿。 */
    val draftCollections: SnapshotStateList<DramaCollection> = mutableStateListOf()
    /**
     * Episodes of every collection share this one flat list; reads filter it by collectionId, and
     * lookups match on bizId.
     */
    private val episodes: SnapshotStateList<DramaEpisode> = mutableStateListOf()
    /**
     * A plain map rather than snapshot state, so writes to it do not trigger recomposition.
     */
    private val itemCache: MutableMap<Long, ShortVideoItem> = mutableMapOf()

    private val collectionPrices: SnapshotStateMap<String, Long> = mutableStateMapOf()
    /**
     * Only true is ever stored, because locking removes the key; an absent key means there is no
     * override.
     */
    private val episodeUnlocked: SnapshotStateMap<Long, Boolean> = mutableStateMapOf()

    fun cacheItem(item: ShortVideoItem) {
        // An item with bizId 0 is skipped; any other item replaces an earlier entry with the same
        // bizId.
        if (item.bizId != 0L) itemCache[item.bizId] = item
    }

    fun getCachedItem(bizId: Long): ShortVideoItem? = itemCache[bizId]

    fun getCollectionPrice(collectionId: String): Long? = collectionPrices[collectionId]

    /** 合集列表 */
    fun getAllCollections(): List<DramaCollection> = collections

    /**
     * Returns the same committed list as getAllCollections, with no filtering.
     */
    fun getOnlineCollections(): List<DramaCollection> = collections

    /**
     * An id present in both lists counts as committed, not pending.
     */
    fun isPendingCollection(collectionId: String): Boolean =
        draftCollections.any { it.collectionId == collectionId } &&
            collections.none { it.collectionId == collectionId }

    fun getDraftCollections(): List<DramaCollection> = draftCollections

    /**
     * Committed entries are searched first, so they win over a draft with the same id.
     */
    fun findCollection(collectionId: String): DramaCollection? =
        collections.firstOrNull { it.collectionId == collectionId } ?: draftCollections.firstOrNull { it.collectionId == collectionId }

    fun findCollectionByEpisode(bizId: Long): DramaCollection? =
        findEpisode(bizId)?.let { findCollection(it.collectionId) }

    /**
     * The result may be a fresh object that is not stored in either list; null when no key or no
     * title can be found.
     */
    fun findCollectionForItem(item: ShortVideoItem): DramaCollection? {
        val id = getCollectionKeyOf(item) ?: return null
        return getOrCreateCollection(id, item.dramaTitle)
    }

    fun findEpisode(bizId: Long): DramaEpisode? = episodes.firstOrNull { it.bizId == bizId }

    /** 合集内分集（排序后） */
    fun getEpisodes(collectionId: String): List<DramaEpisode> =
        episodes.filter { it.collectionId == collectionId }.sortedBy { it.previousEpisodeNo }

    /** 合集内分集对应的已缓存视频；缺少 dramaId 时补上合集 id。 */
    fun getEpisodeItems(collectionId: String): List<ShortVideoItem> =
        getEpisodes(collectionId).mapNotNull { episode ->
            itemCache[episode.bizId]?.let { item ->
                if (item.dramaId <= 0L) item.copy(dramaId = collectionId.toLongOrNull() ?: 0L) else item
            }
        }

    fun getEpisodeNo(bizId: Long): Int =
        findEpisode(bizId)?.episodeNo ?: 0

    /**
     * The item's own positive episodeNo wins; e.g. with episodeNo 0 and a loaded episode numbered
     * 3, the result is 3.
     */
    fun getEpisodeNumber(item: ShortVideoItem): Int =
        item.episodeNo.takeIf { it > 0 } ?: getEpisodeNo(item.bizId)

    fun getOrCreateCollection(collectionId: String, itemTitle: String = ""): DramaCollection? {
        // Returns the stored instance when one exists; otherwise each call builds a new, unstored
        // object.
        findCollection(collectionId)?.let { return it }
        val title = itemTitle.ifBlank { getCollectionTitle(collectionId).orEmpty() }
        // Without the given title or a known title there is no collection, so null is returned.
        if (title.isBlank()) return null
        return DramaCollection(
            collectionId = collectionId,
            title = title,
            remote = true,
            remoteEpisodeCount = countEpisodes(collectionId),
        )
    }

    /**
     * A blank collection title falls through to the first episode of that collection with a
     * non-blank dramaTitle.
     */
    fun getCollectionTitle(collectionId: String): String? =
        findCollection(collectionId)?.title
            ?.takeIf { it.isNotBlank() }
            ?: episodes.firstOrNull { it.collectionId == collectionId && !it.dramaTitle.isNullOrBlank() }?.dramaTitle

    /**
     * Takes the larger count; e.g. 5 loaded episodes and a remoteEpisodeCount of 12 give 12.
     */
    fun countEpisodes(collectionId: String): Int =
        maxOf(getEpisodes(collectionId).size, findCollection(collectionId)?.remoteEpisodeCount ?: 0)

    /** ShortVideoItem → 合集 key（优先 dramaId，否则从已缓存分集反查）。 */
    fun getCollectionKeyOf(item: ShortVideoItem): String? =
        if (item.dramaId > 0) item.dramaId.toString() else findEpisode(item.bizId)?.collectionId

    /**
     * 按 VideoCheckInfo 的 dramaId 记录合集价格；无有效 dramaId 或价格时忽略。
     */
    fun updatePriceFrom(info: VideoCheckInfo?) {
        info ?: return
        // A null or non-positive dramaId records nothing.
        val collectionId = info.dramaId?.takeIf { it > 0 }?.toString() ?: return
        // A null totalPrice leaves any earlier price in place.
        info.totalPrice?.let { mergeCollectionPrice(collectionId, it.toLong()) }
    }

    /**
     * 记录合集价格；空 id 或负价忽略。
     */
    fun mergeCollectionPrice(collectionId: String, price: Long) {
        if (collectionId.isBlank() || price < 0L) return
        // Overwrites any earlier price; a price of 0 is accepted.
        collectionPrices[collectionId] = price
    }

    // 用新列表替换合集，新数据中为空的字段沿用旧值。
    fun mergeCollections(list: List<DramaCollection>) {
        // Old entries are captured before clearing so their fields can still fill gaps below.
        val byId = collections.associateBy { it.collectionId }
        // Committed collections missing from the new list are dropped; drafts are not touched.
        collections.clear()
        collections.addAll(
            list.distinctBy { it.collectionId }.map { fresh ->
            val existing = byId[fresh.collectionId] ?: return@map fresh
            // Blank strings, null values and a non-positive episode count fall back to the old
            // value; e.g. a fresh count of 0 with an old count of 8 keeps 8. The title and all
            // other fields always come from the fresh entry.
            fresh.copy(
                coverUrl = fresh.coverUrl.ifBlank { existing.coverUrl },
                brief = fresh.brief.ifBlank { existing.brief },
                authorUid = fresh.authorUid.ifBlank { existing.authorUid },
                priceDiamond = fresh.priceDiamond ?: existing.priceDiamond,
                remoteEpisodeCount = fresh.remoteEpisodeCount.takeIf { it > 0 } ?: existing.remoteEpisodeCount,
                auditStatus = fresh.auditStatus ?: existing.auditStatus,
            )
        },
        )
    }

    fun replaceCollections(list: List<DramaCollection>) {
        collections.clear()
        // No field merging; for duplicate ids in the input, the first one is kept.
        collections.addAll(list.distinctBy { it.collectionId })
    }

    fun addCollections(list: List<DramaCollection>) {
        val exists = collections.map { it.collectionId }.toSet()
        // Only appends ids not yet present; existing entries keep their old data.
        collections.addAll(list.distinctBy { it.collectionId }.filter { it.collectionId !in exists })
    }

    fun addDraftCollections(list: List<DramaCollection>) {
        val exists = draftCollections.map { it.collectionId }.toSet()
        // Checks only against drafts, so an id that is already committed can still be added here.
        draftCollections.addAll(list.distinctBy { it.collectionId }.filter { it.collectionId !in exists })
    }

    fun replaceDraftCollections(list: List<DramaCollection>) {
        draftCollections.clear()
        draftCollections.addAll(list.distinctBy { it.collectionId })
    }

    /**
     * Limits apply to the trimmed text and count UTF-16 characters.
     */
    private fun validateBrief(brief: String): String? {
        val d = brief.trim()
        if (d.isEmpty()) return "合集描述不能为空"
        if (d.length > 50) return "合集描述不能超过 50 字"
        return null
    }

    private fun validateName(name: String, excludeCollectionId: String?): String? {
        val n = name.trim()
        if (n.isEmpty()) return "合集名称不能为空"
        if (n.length > 20) return "合集名称不能超过 20 字"
        // The trimmed name is compared with stored titles as they are, and drafts are not checked;
        // the excluded id lets an update keep its own name.
        if (collections.any { it.collectionId != excludeCollectionId && it.title == n }) {
            return "已存在同名合集"
        }
        return null
    }

    /** 创建合集时校验 */
    fun checkName(name: String): String? = validateName(name, excludeCollectionId = null)

    /** 创建合集：描述+名称均通过才允许 */
    fun validateCollection(name: String, brief: String): String? =
        checkName(name) ?: validateBrief(brief)

    /**
     * A name error is reported before any brief error.
     */
    fun validateCollectionUpdate(collectionId: String, name: String, brief: String): String? =
        validateName(name, excludeCollectionId = collectionId) ?: validateBrief(brief)

    fun updateEpisodes(collectionId: String, newEpisodes: List<DramaEpisode>, items: List<ShortVideoItem>) {
        // Every stored episode of this collection is dropped before the new ones are appended,
        // deduplicated by bizId with the first kept. Cached items of dropped episodes stay in the
        // cache.
        episodes.removeAll { it.collectionId == collectionId }
        episodes.addAll(newEpisodes.distinctBy { it.bizId })
        items.forEach { cacheItem(it) }
    }

    fun replaceEpisodes(collectionId: String, newEpisodes: List<DramaEpisode>, items: List<ShortVideoItem>) {
        // Appends only episodes whose bizId is not already in this collection and leaves existing
        // ones unchanged, while every given item is still cached.
        val existingIds = episodes.filter { it.collectionId == collectionId }.map { it.bizId }.toSet()
        episodes.addAll(newEpisodes.distinctBy { it.bizId }.filter { it.bizId !in existingIds })
        items.forEach { cacheItem(it) }
    }

    /** 记录分集解锁状态，并同步分集的 canWatch。 */
    fun setEpisodeUnlocked(bizId: Long, unlocked: Boolean) {
        if (unlocked) {
            episodeUnlocked[bizId] = true
        } else {
            episodeUnlocked.remove(bizId)
        }
        val idx = episodes.indexOfFirst { it.bizId == bizId }
        // The element is replaced only when canWatch differs, a null canWatch included, which
        // avoids needless snapshot writes.
        if (idx >= 0 && episodes[idx].canWatch != unlocked) {
            episodes[idx] = episodes[idx].copy(canWatch = unlocked)
        }
    }

    fun removeCollection(collectionId: String) {
        val index = collections.indexOfFirst { it.collectionId == collectionId }
        // Ids found only among drafts are ignored.
        if (index < 0) return
        // Ids are collected before the removal so their cached items can be evicted afterwards.
        val removedIds = episodes.filter { it.collectionId == collectionId }.map { it.bizId }
        collections.removeAt(index)
        episodes.removeAll { it.collectionId == collectionId }
        removedIds.forEach { itemCache.remove(it) }
    }

    /** 封面来源：以 "/" 开头视为本地文件，否则按 URL 加载。 */
    fun toCoverSource(url: String): Any {
        // A path beginning with "/" becomes a File; any other string is returned unchanged.
        return if (url.startsWith("/")) File(url) else url
    }

    /** 分集加锁状态：已解锁记录优先，其次分集信息，最后按 canWatch。 */
    fun getItemLock(item: ShortVideoItem): EpisodeLock {
        // An unlock override beats everything, even a free episode.
        if (episodeUnlocked[item.bizId] == true) return EpisodeLock.UNLOCKED
        val episode = findEpisode(item.bizId)
        if (episode != null) return episode.toEpisodeLock()
        // An item canWatch of 0 means locked; any other value counts as free.
        return if (item.canWatch == 0) EpisodeLock.LOCKED else EpisodeLock.FREE
    }

    /**
     * Like getItemLock but without an item fallback, so an unknown bizId counts as FREE.
     */
    fun getEpisodeLock(bizId: Long): EpisodeLock {
        if (episodeUnlocked[bizId] == true) return EpisodeLock.UNLOCKED
        val episode = findEpisode(bizId)
        if (episode != null) return episode.toEpisodeLock()
        return EpisodeLock.FREE
    }

    /**
     * Both UNLOCKED and FREE count as not locked.
     */
    fun isItemLocked(item: ShortVideoItem): Boolean = getItemLock(item) == EpisodeLock.LOCKED

    /**
     * false is always LOCKED, even when free; true gives FREE or UNLOCKED, and null gives FREE or
     * LOCKED, depending on free.
     */
    private fun DramaEpisode.toEpisodeLock(): EpisodeLock =
        when (canWatch) {
            false -> EpisodeLock.LOCKED
            true -> if (free) EpisodeLock.FREE else EpisodeLock.UNLOCKED
            null -> if (free) EpisodeLock.FREE else EpisodeLock.LOCKED
        }
}
