/*
 * A serializable pair of a camera status code and a uid, both nullable.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

class MicroCamStatus(
        var status: Int? = null,
        var uid: String? = null
):Serializable
