package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

//更新昵称
data class ReUpdateAlias(
    val alias: String,
    val micUid: String,
): Serializable
