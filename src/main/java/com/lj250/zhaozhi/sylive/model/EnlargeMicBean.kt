package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * IM "enlargeMic": the seat shown enlarged, -1 for none.
 */
class EnlargeMicBean : Serializable {
    @SerializedName("position")
    var position: Int? = -1
}
