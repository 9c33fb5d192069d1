/*
 * Holds one order entry read from JSON by Gson, with ids, stream, content and status plus
 * nickname, avatar and garland for both the user and the mic user. Every field is nullable and
 * defaults to null, so missing keys stay null.
 */
package com.lj250.zhaozhi.sylive.model.tricky

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills id from "listId", and each garland field accepts either its "Url" key or the bare
 * key.
 */
data class TrickyOrderData(
    @SerializedName("listId") val id: String? = null,
    @SerializedName("stream") val stream: String? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("micUid") val micUid: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("micNickname") val micNickname: String? = null,
    @SerializedName("micAvatar") val micAvatar: String? = null,
    @SerializedName(value = "micGarlandUrl", alternate = ["micGarland"])
    val micGarland: String? = null,
    @SerializedName(value = "garlandUrl", alternate = ["garland"])
    val garland: String? = null,
) : Serializable
