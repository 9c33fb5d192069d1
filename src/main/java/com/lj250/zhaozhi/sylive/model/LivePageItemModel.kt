/*
 * Identifies one live-room page by its host uid, which toString returns unchanged.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

open class LivePageItemModel(val liveUid: String): Serializable {
    override fun toString(): String {
        return liveUid
    }
}
