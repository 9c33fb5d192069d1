package com.lj250.zhaozhi.syhome.models

import com.lj250.bt.base.BTBaseModel

/**
 * One item of the profile page's menus (user/userIndex baseMenu and moreMenu). The id is one of
 * ProfileFuncIds or a literal the page matches; a valid url opens that page instead.
 */
class SyProfileFuncModel : BTBaseModel() {
    var id: String? = null
    var name: String? = null
    var url: String? = null
    var icon: String? = null
}
