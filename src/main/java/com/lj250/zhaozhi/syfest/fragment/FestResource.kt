/*
 * Holds a festival's display fields (time, images, unit and rule text), each defaulting to an
 * empty string.
 */
package com.lj250.zhaozhi.syfest.fragment

data class FestResource(
    var activeTime: String = "",
    var activeImg: String = "",
    var activeLeftImg: String = "",
    var activeRightImg: String = "",
    var activeUnit: String = "",
    var activeRule: String = ""
)
