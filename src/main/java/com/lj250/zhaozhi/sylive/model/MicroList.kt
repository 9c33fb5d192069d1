/*
 * Wraps a serializable list of connected seats that defaults to empty.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

class MicroList(
        var connectList: List<MicroMicStatusBean> = emptyList()
) : Serializable
