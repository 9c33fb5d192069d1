/*
 * Request body whose queryType field Gson writes under the JSON key type.
 */
package com.lj250.zhaozhi.brivodor.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReQueryDeco(
    @SerializedName("type")
    var queryType: String,
) : SyReBaseModel()
