/*
 * Carries rule and type ids, both nullable; walletType defaults to null.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.bt.base.BTBaseModel

data class SyReWithdraw(
        val cashRuleId: String?,//提现金额规则id
        val cashTypeId: String?,//提现类型id
        val walletType:Int? = null,
) : BTBaseModel()
