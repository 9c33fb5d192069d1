/*
 * Total team income, "0" by default, plus its entries, empty by default.
 */
package com.lj250.zhaozhi.sywallet.model

import java.io.Serializable

class TeamIncomeListWrapper : Serializable {
    var allIncome: String = "0"
    var list: List<TeamIncomeDetailItemBean> = ArrayList()
}
