package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.ReBaseModel

/**
 * 房间麦克风与摄像头控制请求
 */
data class ReNineRoomCamCtr(
    val micUid: String?,
    val status: Int?
):ReBaseModel()
