/*
 * Serializable holder for a list of MicStatusBean entries, which Gson binds to the JSON key
 * micList.
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PkBean : Serializable {
    @SerializedName(value = "micList")
    var micList: List<MicStatusBean> = ArrayList()

}
