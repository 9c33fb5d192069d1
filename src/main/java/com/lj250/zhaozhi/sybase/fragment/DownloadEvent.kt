/*
 * Carries download progress and a completion flag, which defaults to false.
 */
package com.lj250.zhaozhi.sybase.fragment

data class DownloadEvent(
    val progress: Int,    // 下载进度
    val complete: Boolean = false  // 是否下载完成
)
