/*
 * Request starting a linked-mic PK round lasting pkTime.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReLinkMicPKStart(
    val pkTime: Int
): SyReBaseModel()
