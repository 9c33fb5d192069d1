/*
 * Gift-send request on the live-operation fields, defaulting to one non-backpack gift; name, thumb
 * and coin carry GsonExclude.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.bt.utilcode.util.GsonExclude

data class ReSendGift(
    val giftId: String?,
    val num: Int = 1,
    val isBackpack: Boolean = false,
    val type: String? = null,
    @field:GsonExclude val name: String? = null,
    @field:GsonExclude val thumb: String? = null,
    @field:GsonExclude val coin: String? = null,
    val isMessageSend: Boolean = false
) : ReOperateLive()
