package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 座驾
 */

data class LiveUserCar(

    /**
     * 到期时间
     */
    @SerializedName("end_time")
    var endTime: String? = "",

    @SerializedName("id")
    var id: Int? = 0,

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("swf")
    var swf: String? = "",

    /**
     *  swf文件的播放时长
     */
    @SerializedName("swfTime")
    var swfTime: Int? = 0

  ) : Serializable
