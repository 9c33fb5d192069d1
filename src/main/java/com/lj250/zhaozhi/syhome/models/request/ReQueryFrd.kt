/*
 * Request body for a relation query: Gson writes queryType under the JSON key "type", with 1 as
 * the default and 2 as the other value.
 */
package com.lj250.zhaozhi.syhome.models.request

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReQueryFrd(
    @SerializedName("type")
    var queryType: Int? = REL_FRD
) : SyReBaseModel() {
    companion object {
        /**
         * 好友
         */
        const val REL_FRD = 1

        /**
         * 关注
         */
        const val REL_FOLLOW = 2
    }
}
