/*
 * Carries nullable ids and content text for editing one tricky content entry.
 */
package com.lj250.zhaozhi.sylive.model.tricky

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReEditTrickyContent(
    val liveUid: String?,
    @SerializedName("contentId")
    val contentId: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("giftId")
    val giftId: String?
) : Serializable
