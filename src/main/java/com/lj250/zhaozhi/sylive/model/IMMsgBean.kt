/*
 * Generic IM envelope mapped by Gson, whose info payload type is chosen by T.
 */
package com.lj250.zhaozhi.sylive.model

import com.alibaba.fastjson.JSON
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class IMMsgBean<T> : Serializable {
    @SerializedName("info")
    var info: T? = null

    @SerializedName("method")
    var method: String? = null
    @SerializedName("action")
    var action: Int? = null
    @SerializedName("msgtype")
    var msgType: String? = null

    /**
     * Uses fastjson, which ignores Gson's SerializedName, so msgType appears under its property
     * name rather than msgtype.
     */
    override fun toString(): String {
        return JSON.toJSONString(this)
    }
}
