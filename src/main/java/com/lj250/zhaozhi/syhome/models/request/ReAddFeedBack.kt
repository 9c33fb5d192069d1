/*
 * Feedback request; uid defaults to AppConf.uid, read when each instance is built, and id is sent
 * under the key id.
 */
package com.lj250.zhaozhi.syhome.models.request

import com.google.gson.annotations.SerializedName
import com.lj250.zhaozhi.sybase.utils.AppConf
import java.io.Serializable

data class ReAddFeedBack(
    val content: String? = null,
    val img: List<String> = listOf(),
    val typeId: String? = null,
    val userCode: String? = null,
    val uid: String = AppConf.uid,
    @SerializedName("id")
    val id: Long? = null,
) : Serializable
