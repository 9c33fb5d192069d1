package com.lj250.zhaozhi.sywallet.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

/**
 *   查找我的团队实体类
 */
data class ReSearchTeamMember(
        //查找时间
        @SerializedName("searchTime")
        var searchTime: String?=null,
        //查找信息
        @SerializedName("searchInfo")
        var searchInfo: String?=null
) : SyReBaseModel()
