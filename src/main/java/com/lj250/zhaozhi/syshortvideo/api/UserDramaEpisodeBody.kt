/*
 * Serializable paging parameters for a uid and a drama id, where Gson maps uid to the key "uid"
 * and paging defaults to page 1 with 20 per page.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserDramaEpisodeBody(
    @SerializedName("uid")
    val uid: String = "",
    val dramaId: Long = 0L,
    val page: Int = 1,
    val perPage: Int = 20,
) : Serializable
