/*
 * Bundles the user, the base and more menu lists of SyProfileFuncModel, and a kefu string; only
 * user may be null.
 */
package com.lj250.zhaozhi.brivodor.model

import com.lj250.bt.base.BTBaseModel
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.syhome.models.SyProfileFuncModel

class MyIndexModel : BTBaseModel() {

    var user: SyUserBean? = null

    var baseMenu: List<SyProfileFuncModel> = listOf()
    var moreMenu: List<SyProfileFuncModel> = listOf()

    var kefu: String = ""

}
