/*
 * Mutable PK connection state: the type, an outcome code, the mic seats and each side's score,
 * with the scores kept as strings.
 */
package com.lj250.zhaozhi.sywallet.model

import com.lj250.zhaozhi.sylive.model.MicStatusBean
import java.io.Serializable

class PKConnectBean : Serializable {
    var pkType: String? = null
    var win = 0  //输赢
    var micList: ArrayList<MicStatusBean> = ArrayList()  // 麦位
    var redCoin: String = ""  // 红方pk分数
    var blueCoin: String = ""  // 蓝方pk分数
}
