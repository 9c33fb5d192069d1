/*
 * Team profile read from JSON, with Gson mapping snake_case keys onto readable names such as badge
 * to teamImg; every field is nullable and defaults to null.
 */
package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * state, memberNum and memberNum2 are typed Number, so callers convert them before use; the two
 * counts come from separate keys, user_num and member_num, and neither is derived from memberList.
 */
data class TeamInfoBean(
    @SerializedName("id")
    val teamId: String? = null,

    @SerializedName("name")
    val familyName: String? = null,

    @SerializedName("uid")
    val masterUID: String? = null,

    @SerializedName("user_nickname")
    val userName: String? = null,

    @SerializedName("user_num")
    val memberNum: Number? = null,

    @SerializedName("member_num")
    val memberNum2: Number? = null,

    @SerializedName("cardno")
    val cardNo: String? = null,

    @SerializedName("briefing")
    val briefing: String? = null,

    @SerializedName("apply_pos")
    val idFrontImg: String? = null,

    @SerializedName("apply_side")
    val idBackImg: String? = null,

    @SerializedName("badge")
    val teamImg: String? = null,

    @SerializedName("state")
    val state: Number? = null,

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("member_list")
    val memberList: List<TeamMemberBean>? = null,

    @SerializedName("addtime")
    val addTime: String? = null,

    @SerializedName("amount")
    val amount: String? = null
) : Serializable
