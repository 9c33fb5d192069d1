/*
 * End-of-live summary whose constructor fields are all optional text.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.BTBaseModel

class EndLiveModel(
    // 礼物币
    var coin: String? = null,
    // 直播时长
    var liveTime: String? = null,
    // 观众人数
    var liveUserNum: String? = null,
    // 主播 uid
    var liveUid: String? = null,
    // 关播提示
    var closeLiveTips: String? = null,
) : BTBaseModel() {
    /**
     * Not a constructor parameter, so it starts false and is assigned after construction.
     */
    var isFromAdmin = false
}
