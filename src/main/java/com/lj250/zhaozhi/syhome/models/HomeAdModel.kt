/*
 * Holds one home ad entry; id defaults to -1, and toString returns only coverImg.
 */
package com.lj250.zhaozhi.syhome.models

import com.lj250.bt.base.BTBaseModel

class HomeAdModel : BTBaseModel() {

    var id = -1
    var type = ""
    var name = ""
    var jumpUrl = ""
    var coverImg = ""


    override fun toString(): String {
        return coverImg
    }

}
