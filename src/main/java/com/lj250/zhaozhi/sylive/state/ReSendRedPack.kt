/*
 * Red packet request: type should be AMOUNT_TYPE_RANDOM or AMOUNT_TYPE_EQUALLY, amount and num are
 * sent as strings, and isDelay is sent as an Int.
 */
package com.lj250.zhaozhi.sylive.state

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ReSendRedPack(
    /**
     * 红包拆分类型：1随机，2等分
     */
    val type: Int,
    val amount: String,//红包总金额
    val num: String,//红包个数
    val isDelay: Int,
) : RedPackBase() {
    companion object {
        const val AMOUNT_TYPE_RANDOM = 1
        const val AMOUNT_TYPE_EQUALLY = 2
    }
}
