/*
 * Pairs num as text with a SyUserBean list; both default empty.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.bt.base.BTBaseModel
import com.lj250.zhaozhi.sybase.model.SyUserBean

class SyMyInviteModel:BTBaseModel(){
    var num:String = ""
    var list: List<SyUserBean> = emptyList()
}
