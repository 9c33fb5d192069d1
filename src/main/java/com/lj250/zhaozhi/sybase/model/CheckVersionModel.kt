/*
 * Gson model for a version-check response. Alternate names let the version, versionCode and url
 * fields each be read from either of two JSON keys. Every constructor parameter has a default, and
 * beautyType starts as BEAUTY_TYPE_TX.
 */
package com.lj250.zhaozhi.sybase.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

data class CheckVersionModel(
    @SerializedName("stauts")
    var status : Int? = 0,
    @SerializedName(value = "version", alternate = ["softwareVersion"])
    var version : String? = "",
    @SerializedName("versionContent")
    var versionContent : String? = "",
    @SerializedName(value = "versionNum",alternate = ["versionCode"])
    var versionCode:Int = 0,
    @SerializedName(value = "url", alternate = ["versionDownloadUrl"])
    var url : String? = "",
    @SerializedName("tipContent")
    var tipContent : String = "",
    @SerializedName("beautyType")
    var beautyType: String = BEAUTY_TYPE_TX
):BTBaseModel(){
    companion object{
        const val BEAUTY_TYPE_TX = "1"
        const val BEAUTY_TYPE_FU = "0"
    }
}
