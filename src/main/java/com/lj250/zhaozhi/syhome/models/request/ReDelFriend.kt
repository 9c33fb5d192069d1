/*
 * Request naming the user to remove, sent under the key toUid.
 */
package com.lj250.zhaozhi.syhome.models.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReDelFriend(
    @SerializedName("toUid")
    val toUid: String,
) : Serializable
