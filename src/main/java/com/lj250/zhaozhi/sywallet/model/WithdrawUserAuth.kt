/*
 * Extends BTBaseModel with two string fields, realName and idCard, both defaulting empty.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.bt.base.BTBaseModel

class WithdrawUserAuth : BTBaseModel() {
    var realName = ""
    val idCard = ""
}
