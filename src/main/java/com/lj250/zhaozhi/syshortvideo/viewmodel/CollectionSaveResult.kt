package com.lj250.zhaozhi.syshortvideo.viewmodel

import com.lj250.zhaozhi.syshortvideo.drama.DramaCollection

/** 新建合集的结果：[error] 为失败文案；成功且回读到时 [created] 为新合集。 */
data class CollectionSaveResult(
    val error: String?,
    val created: DramaCollection?,
)
