/*
 * Request body carrying a num and an optional status. The status defaults to LEVEL1 (0), and
 * LEVEL2 is 1.
 */
package com.lj250.zhaozhi.sygame.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReQYMB(
    val num: String,
    val status: Int? = LEVEL1,
) : SyReBaseModel() {

    companion object {
        const val LEVEL1 = 0
        const val LEVEL2 = 1
    }

}
