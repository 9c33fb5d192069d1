/*
 * Serializable record of uid, nickname and coin with a LiveTopUserBean list, empty by default.
 */
package com.lj250.zhaozhi.sybase.model

import java.io.Serializable

open class MicCoinData : Serializable {
    var uid: String? = null
    var nickname: String? = null
    var coin: String? = null
    var list: List<LiveTopUserBean> = emptyList()
}
