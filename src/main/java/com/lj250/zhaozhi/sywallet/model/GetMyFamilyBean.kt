/*
 * Holds the Gson-parsed family reply: a numeric family status, the family's team info and its
 * member list, all nullable.
 */
package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sybase.model.SyUserBean
import java.io.Serializable

data class GetMyFamilyBean(
    @SerializedName("is_family")
    val familyStatus: Number?,
    @SerializedName("family_info")
    val familyInfo: TeamInfoBean?,
    @SerializedName("member_list")
    val memberList: List<SyUserBean>? = null
) : Serializable
