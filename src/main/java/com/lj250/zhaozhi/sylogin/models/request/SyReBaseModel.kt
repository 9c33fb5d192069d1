package com.lj250.zhaozhi.sylogin.models.request

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sybase.utils.AppConf
import java.io.Serializable

/**
 * Base class for request bodies, adding source, device, page and uid to each serialized subclass.
 */
open class SyReBaseModel : Serializable {
    @SerializedName("source")
    var source = "android"

    @SerializedName("device")
    var device = Build.BRAND + "_" + Build.MODEL

    @SerializedName("page")
    var page = 1

    @SerializedName("uid")
    var uid = AppConf.uid
}
