/*
 * Gson-mapped fields for a face check. Every parameter has a default, so a no-arg constructor
 * exists: absent keys stay empty, but JSON nulls become null.
 */
package com.lj250.zhaozhi.brivodor.model

import com.google.gson.annotations.SerializedName
import com.lj250.bt.base.BTBaseModel

data class FaceParamModel(
    @SerializedName("apiSign")
    var apiSign: String? = "",
    @SerializedName("authOrderNo")
    var authOrderNo: String? = "",
    @SerializedName("faceId")
    var faceId: String? = "",
    @SerializedName("nonce")
    var nonce: String? = "",
    @SerializedName("nonce1")
    var nonce1: String? = ""
) : BTBaseModel()
