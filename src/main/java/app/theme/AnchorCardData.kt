/*
 * Describes one anchor card parsed by Gson, mapping JSON keys onto differently named properties;
 * likeCount has no annotation, so it reads the key likeCount.
 */
package app.theme

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments.
 */
data class AnchorCardData(
    @SerializedName("nickname")
    val nickName: String = "",
    @SerializedName("title")
    val signature: String = "",
    @SerializedName("avatar")
    val avatarUrl: String = "",
    @SerializedName("roomUser")
    val fansCount: String = "",
    @SerializedName("uid")
    val uid: String = "",
    val likeCount: String = "",
    @SerializedName("noticeStr")
    val notice: String = ""
)
