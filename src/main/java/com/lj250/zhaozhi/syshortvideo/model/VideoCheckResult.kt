package com.lj250.zhaozhi.syshortvideo.model

import java.io.Serializable

/**
 * 可播判定结果
 */
sealed interface VideoCheckResult : Serializable {

    /**
     * 可播。[info] 含该集的基本信息(如标题)，可为空。
     */
    data class Visible(val info: VideoCheckInfo? = null) : VideoCheckResult

    /**
     * 不可播。
     */
    data object Denied : VideoCheckResult
}
