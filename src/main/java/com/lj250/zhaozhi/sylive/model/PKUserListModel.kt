/*
 * Data class carrying a rules URL and two user lists for PK, built on SyReBaseModel.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

/**
 * Both lists default to empty, so callers can iterate them without null checks.
 */
data class PKUserListModel(
    /**
     * 玩法规则网址
     */
    var ruleUrl: String? = null,
    /**
     * 好友PK人员
     */
    var friendUserList: List<SyUserBean> = emptyList(),
    /**
     * 房间主持人邀请的用户(房主专有)
     */
    var commandUserList: List<SyUserBean> = emptyList(),
) : SyReBaseModel()
