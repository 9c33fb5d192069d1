/*
 * Holds the fields for publishing a video as a Serializable value, with dramaId and episodeNo
 * defaulting to the companion constants.
 */
package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

/**
 * 发布视频的数据模型
 */
data class PublishRequest(
    val title: String = "",
    val visible: String = "public",
    val videoId: String = "",
    val videoUrl: String = "",
    val videoTime: Long = 0,
    val cover: String = "",
    val dramaId: Long = NO_DRAMA,
    val episodeNo: Int? = LAST_EPISODE,
    val chargeType: Int = ChargeType.FREE.code
) : Serializable {

    companion object {
        /**
         * Zero as dramaId marks a video outside any drama.
         */
        const val NO_DRAMA = 0L
        /**
         * Default episodeNo is zero, but the field is nullable, so callers may also pass null.
         */
        const val LAST_EPISODE = 0
    }
}
