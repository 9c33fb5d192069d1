/*
 * One team income entry; every field is a string defaulting to empty.
 */
package com.lj250.zhaozhi.sywallet.model

import java.io.Serializable

class TeamIncomeDetailItemBean : Serializable {
    var uid: String = ""
    var createTime: String = ""
    var fromUid: String = ""
    var action: String = ""
    var amount: String = ""
    var fromUser: String = ""
}
