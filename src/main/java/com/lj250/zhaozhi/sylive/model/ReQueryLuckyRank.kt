/*
 * Paged rank query for a live uid; page starts at 1 and type holds a LUCKY constant.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

class ReQueryLuckyRank : Serializable {
    var liveUid: String? = null
    var page: Int = 1
    var type: String? = null

    companion object {
        const val LUCKY_DAY = "1"
        const val LUCKY_WEEK = "2"
        const val LUCKY_MONTH = "3"
    }
}
