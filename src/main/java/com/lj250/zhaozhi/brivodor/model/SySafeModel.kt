/*
 * Describes one safety settings row whose type is either switch or link, with checkOpen true only
 * when openStatus is "1".
 */
package com.lj250.zhaozhi.brivodor.model

import com.lj250.bt.base.BTBaseModel

class SySafeModel : BTBaseModel() {

    companion object {
        const val TYPE_SWITCH = "switch"
        const val TYPE_LINK = "link"
    }

    var name: String? = null
    var type: String? = null
    var openStatus: String? = null
    var id: String? = null
    var content: String? = null
    var url: String? = null

    fun checkOpen(): Boolean {
        return "1" == openStatus
    }
}
