/*
 * Transaction list query: type holds one of the T_ codes and defaults to T_INCOME, while
 * searchTime starts empty.
 */
package com.lj250.zhaozhi.sywallet.model

import annotations.TransType
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

class ReQueryTransList(
    var type: Int = T_INCOME
) : SyReBaseModel() {
    var searchTime: String = ""

    companion object {
        @TransType
        const val T_INCOME = 1
        @TransType
        const val T_TOP_UP = 2
        @TransType
        const val T_CONSUME = 3
        @TransType
        const val T_WITHDRAW = 4
        const val T_BEAN = 5
        const val T_EXCHANGE = 6
    }

}
