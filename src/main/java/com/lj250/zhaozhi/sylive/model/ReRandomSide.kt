/*
 * Sends a single PK type string, which Gson writes under the key "type".
 */
package com.lj250.zhaozhi.sylive.model

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReRandomSide(@SerializedName("type") val pkType: String) : SyReBaseModel()
