/*
 * Three outcomes of buying a collection, which a when over this sealed interface can match
 * exhaustively.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel

/** 合集购买结果：[Idle] 已确认可看；[Success] 已支付、观看权待同步；[Failure] 未成功。 */
sealed interface PurchaseResult {
    data object Idle : PurchaseResult
    data class Success(val message: String) : PurchaseResult
    data class Failure(val message: String) : PurchaseResult
}
