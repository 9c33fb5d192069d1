/*
 * Exchange request naming a rule id and an integer wallet type, both nullable.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.bt.base.BTBaseModel

data class ReExchange(
    val exchangeRuleId: String?,
    val walletType: Int?
) : BTBaseModel()
