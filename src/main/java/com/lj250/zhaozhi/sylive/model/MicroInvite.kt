/*
 * A serializable invite record that pairs invitedUid with uid, nickname, sex and age fields
 * prefixed with live, all nullable strings that default to empty.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class MicroInvite(
        @SerializedName("invitedUid")
        var invitedUid: String? = "",
        @SerializedName("liveAge")
        var liveAge: String? = "",
        @SerializedName("liveNickname")
        var liveNickname: String? = "",
        @SerializedName("liveSex")
        var liveSex: String? = "",
        @SerializedName("liveUid")
        var liveUid: String? = ""

) : Serializable
