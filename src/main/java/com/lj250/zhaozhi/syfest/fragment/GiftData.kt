/*
 * A serializable gift entry whose progress text combines the given count with the required count.
 */
package com.lj250.zhaozhi.syfest.fragment

import java.io.Serializable

data class GiftData(
    var id: String = "",
    var thumb: String = "",
    var coin: String = "",
    var giveNum: String = "",
    var conditionNum: String = ""
) : Serializable {

    /**
     * For example, giveNum "3" and conditionNum "5" give "(3/5)"; the empty defaults give "(/)".
     */
    fun getAccomplishText(): String {
        val sb = StringBuilder()
        sb.append("(")
        sb.append(giveNum)
        sb.append("/")
        sb.append(conditionNum)
        sb.append(")")
        return sb.toString()
    }
}
