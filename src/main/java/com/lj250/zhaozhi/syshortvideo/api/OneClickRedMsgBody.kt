/*
 * Serializable request body with one optional type code, null by default.
 */
package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

data class OneClickRedMsgBody(
    val type: Int? = null,
) : Serializable
