/*
 * Carries the details of a request to create a family team, with each property mapped by Gson to
 * the JSON key named in its annotation; being Serializable, it can be passed on whole as one
 * value.
 */
package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The four text fields are val, but the three image fields are var, so the pictures can be set
 * after the object is built.
 */
data class CreateTeamReqBean(
    @SerializedName("familyname")
    val familyName: String? = null,//家族名称
    @SerializedName("username")
    val userName: String? = null,//姓名
    @SerializedName("cardno")
    val cardNo: String? = null,//身份证号
    @SerializedName("briefing")
    val briefing: String? = null,//简述
    @SerializedName("apply_pos")
    var idFrontImg: String? = null,//身份证正面证件照
    @SerializedName("apply_side")
    var idBackImg: String? = null,//身份证反面证件照
    @SerializedName("apply_map")
    var teamImg: String? = null,//团队图片
) : Serializable
