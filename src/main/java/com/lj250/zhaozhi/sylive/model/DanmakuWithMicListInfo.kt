/*
 * Rich danmaku payload plus coin strings and a mic member list.
 */
package com.lj250.zhaozhi.sylive.model

class DanmakuWithMicListInfo : DanmakuRichInfo() {
    var blueCoin: String? = null

    // 连麦成员列表
    var micList: List<MicStatusBean> = emptyList()
    var redCoin: String? = null
}
