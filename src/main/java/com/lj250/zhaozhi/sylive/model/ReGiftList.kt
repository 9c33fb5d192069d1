/*
 * Ranking list request whose giftType Gson writes under the JSON key "type", alongside the liveUid
 * inherited from ReOperateLive.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName

data class ReGiftList(
    @SerializedName("type")
    val giftType: String             //1：財富榜  2：魅力榜  3：時長榜
): ReOperateLive() {

    /**
     * Copies liveUid from an existing live request; a null live sets liveUid to null.
     */
    constructor(
        live: ReOperateLive?,
        giftType: String
    ) : this(giftType = giftType) {
        liveUid = live?.liveUid
    }

    companion object {
        /**
         * Values for giftType: wealth, charm and duration rankings.
         */
        const val TP_WEALTH = "1"
        const val TP_CHARM = "2"
        const val TP_TIME = "3"

        private const val TP_TIME_SUFIIX = "1"
        fun getTpTimeSuffix() = TP_TIME_SUFIIX
    }

}
