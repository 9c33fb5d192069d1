/*
 * Serializable pairing of a user id with an integer status, both nullable.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

class MicroVoiceStatus(
    var status: Int? = null,
    var uid: String? = null
) : Serializable
