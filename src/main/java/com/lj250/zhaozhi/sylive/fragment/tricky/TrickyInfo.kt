/*
 * Holds a serializable snapshot of wheel items, coin options, rule text and game status.
 */
package com.lj250.zhaozhi.sylive.fragment.tricky

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TrickyInfo(
    val trickyWheelContent: List<WheelItem> = emptyList(),
    val trickyWheelStatus: Int? = null,    // 是否有游戏在进行
    @SerializedName("coin")
    val coin: String? = null,
    val rule: String = "",              // 游戏规则
    val wheelCoin: List<TrickyOption> = emptyList(),

    ) : Serializable {
    /**
     * Only a status of exactly 1 counts as on; null gives false.
     */
    fun isTrickyGameOn() = trickyWheelStatus == 1

}
