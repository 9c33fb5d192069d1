/*
 * Request body holding one episode id under the Gson key episodeId, null unless set.
 */
package com.lj250.zhaozhi.syshortvideo.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DramaEpisodeIdBody(
    @SerializedName("episodeId") val episodeId: Long? = null,
) : Serializable
