/*
 * Gson-mapped global message shown in the live page's floating bar; the companion turns a floating
 * type code into the index of the banner image to show.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IMGlobalMsg : Serializable {
    @SerializedName("createTime")
    var createTime: Long = 0
        /**
         * Only this class can assign createTime, while Gson still fills it through reflection.
         */
        private set
    @SerializedName("content")
    var content: String? = ""

    @SerializedName("avatar")
    val avatar: String = ""

    /**
     * 在直播页面悬浮条中的 ```type```
     */
    var floatingType: String = ""

    @SerializedName("liveUid")
    var liveUid: String = ""

    companion object {
        // 礼物
        const val FLT_GIFT = "1"

        const val FLT_CORONA = "2"

        // 宝箱
        const val FLT_TREASURE_BOX = "3"

        // CP
        const val FLT_CP = "4"

        // 守护
        const val FLT_GUARD = "5"

        // 在线
        const val FLT_ONLINE = "6"

        // 红包
        const val FLT_RED_PACK = "7"

        /**
         * 悬浮条中展示图片的下标
         */
        @JvmStatic
        fun getBannerIndex(type: String?): Int {
            // Only CP, online and treasure-box types get their own index; gift, corona, guard, red
            // pack, null and unknown codes all give 5, so "4" gives 2 and "1" gives 5.
            return when (type) {
                FLT_CP -> 2
                FLT_ONLINE -> 3
                FLT_TREASURE_BOX -> 4
                else -> 5
            }
        }
    }
}
