/*
 * Groups online users, an swf string, song info, mic states and an online count into one
 * serializable object.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import java.io.Serializable

class ChosenSongBean : Serializable {

    var onlineUser: List<LiveTopUserBean>? = null
    var swf: String = ""
    @SerializedName("songInfo")
    var info: String = ""
    /**
     * The JSON key micList fills this field, named liveCoin, with MicStatusBean entries.
     */
    @SerializedName("micList")
    var liveCoin: List<MicStatusBean> = emptyList()
    var onlineNum: String = ""
}
