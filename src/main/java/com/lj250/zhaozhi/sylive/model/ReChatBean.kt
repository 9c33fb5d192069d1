/*
 * Chat request body whose nullable danmaku value is serialized under the key type.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName

data class ReChatBean(
    val content: String,
    @SerializedName("type")
    val danmaku: Int? = null,
) : ReOperateLive()
