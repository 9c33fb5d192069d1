/*
 * Withdrawal screen data: the user's auth, the account, today's and allowed withdrawal counts as
 * strings, the offered methods and amount rules, and a tip.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.bt.base.BTBaseModel

class SyWithdrawInfoModel : BTBaseModel() {
    var userAuth: WithdrawUserAuth? = null

    var account: String = ""

    var dayCashNum: String = ""  // 今日提现次数

    var canCashNum: String = ""  // 可提现次数

    var cashType: List<SyWithdrawMethodModel> = listOf<SyWithdrawMethodModel>()

    var cashRule: List<SyWithdrawAmountModel> = listOf<SyWithdrawAmountModel>()

    var cashTip: String = ""
}
