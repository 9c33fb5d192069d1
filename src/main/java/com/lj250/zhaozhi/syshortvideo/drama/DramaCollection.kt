package com.lj250.zhaozhi.syshortvideo.drama

/**
 * 短剧（合集）。
 *
 * @property collectionId 短剧 ID
 * @property title 短剧名
 * @property coverUrl 封面 URL（可能为空）
 * @property brief 简介
 * @property priceDiamond 价格（可空）
 * @property remote 是否远端数据
 * @property auditStatus 审核状态（可空）
 */
data class DramaCollection(
    val collectionId: String,
    val title: String,
    val coverUrl: String = "",
    val brief: String = "",
    val authorUid: String = "",
    val priceDiamond: Long? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val remote: Boolean = false,
    val remoteEpisodeCount: Int = 0,
    val auditStatus: Int? = null,
)
