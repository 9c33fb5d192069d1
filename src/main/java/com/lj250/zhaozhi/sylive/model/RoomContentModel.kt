/*
 * Live room settings model whose derived flags turn integer switches into booleans.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.BTBaseModel

class RoomContentModel: BTBaseModel() {
    var rhythm: Int = 0 //:是否开启律动，0-否 1-是；
    var timeReward: TimeReward? = null
    var wheelStatus: Int? = null
        /**
         * Outside this class wheelStatus can only be read.
         */
        private set
    var canSendRedbag: Int = 1  //主播是否允许送红包
    var gameList: List<GameListItem> = emptyList()  //直播间游戏列表

    val showRhythmBtn: Boolean
        get() = rhythm == 1

    val trickyGameOn: Boolean
        get() = wheelStatus?.let {
            it == 1
        } ?: false

}
