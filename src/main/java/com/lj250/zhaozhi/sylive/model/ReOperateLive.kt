/*
 * Holds live-room operation fields for a request, with Gson key names set by SerializedName and
 * subclasses adding their own fields.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

open class ReOperateLive : SyReBaseModel() {
    var status: Int? = null
    var liveUid: String? = null

    // Setting toUid also fills toUid2, so both JSON keys carry the value
    @SerializedName("touid")
    var toUid: String? = null
        set(value) {
            field = value
            toUid2 = value
        }

    @SerializedName("toUid")
    var toUid2: String? = null
    var position: Int? = null

    /**
     * Null or any value besides PK_OFF becomes PK_OFF; only 0 flips to 1.
     */
    fun reverseStatus() {
        status = if (status == PK_OFF) PK_ON else PK_OFF
    }

    companion object {
        const val PK_OFF = 0
        const val PK_ON = 1

        /**
         * AGREE and REJECT reuse the numbers 1 and 0.
         */
        const val AGREE = 1
        const val REJECT = 0
    }
}
