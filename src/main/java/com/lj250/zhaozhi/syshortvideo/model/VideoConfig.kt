package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

/**
 * 视频上传配置
 */
data class VideoConfig (
    /**
     * 最大视频时长（秒）
     */
    val maxDurationSec: Long? = null,

    /**
     * 视频上传提示
     */
    val tips: String? = null,
    /**
     * 视频协议链接
     */
    val agreementUrl:String? = null,

    /**
     * 播剧创作者是否有权限上传视频
     */
    val dramaCreatorPermission: Boolean = true,



): Serializable
