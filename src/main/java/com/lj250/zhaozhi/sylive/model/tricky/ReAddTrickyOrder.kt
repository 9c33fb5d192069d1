/*
 * Three optional string ids, each defaulting to null, bundled as one Serializable value.
 */
package com.lj250.zhaozhi.sylive.model.tricky

import java.io.Serializable

data class ReAddTrickyOrder(
    val liveUid: String? = null,
    val contentId: String? = null,
    val micUid: String? = null
) : Serializable
