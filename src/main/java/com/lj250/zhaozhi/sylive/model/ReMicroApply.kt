/*
 * Handling of a mic link application; status holds the handling result.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.base.BTBaseModel

class ReMicroApply(
    val applyUid: String? = "",
    val status: Int,                //申请处理状态
) : BTBaseModel()
