/*
 * Handling of a mic link invitation; status holds the handling result.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.BTBaseModel

class ReMicroInvite(
    val liveUid: String? = "",
    val status: Int,                //邀请连麦处理状态
): BTBaseModel()
