/*
 * Request body that sends the target uid twice, under "toUid" and "touid", plus a "type" field
 * that defaults to 1.
 */
package com.lj250.zhaozhi.syhome.models.request

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReQueryUser(
    @SerializedName("toUid")
    val toUid: String?
) : SyReBaseModel() {
    @SerializedName("touid")
    var alternativeToUid = toUid //同上

    @SerializedName("type")
    var addType: Int = 1
}
