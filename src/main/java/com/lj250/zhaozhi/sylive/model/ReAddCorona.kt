/*
 * Request body for crowning a user, which serializes crownId under the JSON key crownedId.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName

/**
 * 加冕请求体
 * **/
data class ReAddCorona(
    @SerializedName(value = "crownedId")
    val crownId: String
): ReOperateLive(){

    companion object {
        @JvmStatic
        fun from(
            liveBean: ReOperateLive,
            crownId: String,
            toUid: String,
        ) = ReAddCorona(
            crownId
        ).also {
            // Only liveUid is copied from the given request; toUid comes from the argument
            // instead.
            it.liveUid = liveBean.liveUid
            it.toUid = toUid
        }
    }
}
