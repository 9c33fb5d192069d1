package com.lj250.zhaozhi.syshortvideo.drama

/**
 * 短剧剧集（DramaEpisode）—— 一部短剧（合集）下的某一集。
 *
 * - [episodeNo]：剧集序号；[free] 是否免费；
 * - [canWatch]：是否可观看（可空）；
 * - [episodeId]：剧集 ID（可空）；
 * - [dramaTitle]：合集标题。
 */
data class DramaEpisode(
    val bizId: Long,
    val collectionId: String,
    val episodeId: Long? = null,
    val episodeNo: Int = 0,
    val free: Boolean = true,
    val canWatch: Boolean? = null,
    val dramaTitle: String = "",
) {
    /** episodeNo - 1，最小为 0 */
    val previousEpisodeNo: Int get() = (episodeNo - 1).coerceAtLeast(0)
}
