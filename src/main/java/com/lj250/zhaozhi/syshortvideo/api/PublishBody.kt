/*
 * Serializable request body for publishing a video; defaults are empty strings, zero ids and
 * times, and "public" visibility.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.lj250.zhaozhi.syshortvideo.model.ChargeType
import java.io.Serializable

/**
 * chargeType holds ChargeType's numeric code, not the enum, defaulting to FREE; episodeNo is
 * nullable but defaults to 0.
 */
data class PublishBody(
    val videoId: String = "",
    val videoUrl: String = "",
    val videoTime: Long = 0,
    val visible: String = "public",     // 默认公开
    val title: String = "",
    val cover: String = "",
    val dramaId: Long = 0,
    val episodeNo: Int? = 0,
    val chargeType: Int = ChargeType.FREE.code,
) : Serializable
