package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** 短剧信息 */
data class DramaDto(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("uid") val uid: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("cover") val cover: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("episodeCount") val episodeCount: Int? = null,
    @SerializedName("createdTime") val createdTime: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("totalPrice") val totalPrice: Long? = null,
) : Serializable
