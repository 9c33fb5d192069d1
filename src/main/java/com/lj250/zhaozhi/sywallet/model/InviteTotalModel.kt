/*
 * Serializable invite income total with its entries; both start empty rather than null.
 */
package com.lj250.zhaozhi.sywallet.model

import java.io.Serializable

class InviteTotalModel : Serializable {

    var inviteTotal: String = ""
    var list: List<InviteIncomeModel> = emptyList()

}
