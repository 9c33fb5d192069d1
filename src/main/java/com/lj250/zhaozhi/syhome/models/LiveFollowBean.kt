/*
 * Follow list response; list defaults to empty, and num to an empty string.
 */
package com.lj250.zhaozhi.syhome.models

import com.lj250.zhaozhi.sybase.model.SyUserBean
import java.io.Serializable

class LiveFollowBean : Serializable {


    var list: List<SyUserBean> = listOf()

    var num: String? = ""
}
