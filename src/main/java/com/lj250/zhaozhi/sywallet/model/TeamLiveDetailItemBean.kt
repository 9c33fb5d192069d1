package com.lj250.zhaozhi.sywallet.model

import java.io.Serializable

// 直播团队收益明细
class TeamLiveDetailItemBean : Serializable {
    var id: String = "" // id
    var roomType: String = "" // 房间类型
    var startTime: String = "" // 开始时间
    var endTime: String = "" // 结束时间
    /**
     * Duration and income are kept as text, and every field defaults to an empty string.
     */
    var liveTime: String = "" // 直播时长
    var income: String = "" // 收益
}
