/*
 * Carries a live id, a list id and an integer status code.
 */
package com.lj250.zhaozhi.sylive.model.tricky

import java.io.Serializable

data class ReOperateOrder(
    val liveUid: String?,
    val listId: String?,
    val status: Int
) : Serializable {
    
    companion object {
        private const val START = 1
        private const val END = 2
    }
    
    /**
     * Maps true to START (1) and false to END (2), so status = true stores 1.
     */
    constructor(liveUid: String?, listId: String?, status: Boolean) : this(
        liveUid,
        listId,
        if (status) START else END
    )
}
