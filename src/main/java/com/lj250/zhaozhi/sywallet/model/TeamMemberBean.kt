/*
 * Extends SyUserBean with team statistics, each held as a string defaulting to "0".
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.zhaozhi.sybase.model.SyUserBean

class TeamMemberBean : SyUserBean() {
    var fansNum = "0" //粉丝数
    var lastLoginAt = "0" //离线时间
    var teamIncome = "0" //收益
    val liveTime = "0" //累计直播
    val liveIncome = "0" //累计视屏通话收益
}
