/*
 * One invite income entry: id defaults to empty, and the other fields start null.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.bt.base.BTBaseModel

class InviteIncomeModel : BTBaseModel() {

    var id: String = ""
    var amount: String? = null
    var remark: String? = null
    var action: String? = null

}
