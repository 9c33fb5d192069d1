/*
 * Request choosing a PK side, with teamId values given by the companion constants.
 */
package com.lj250.zhaozhi.sylive.model

import com.lj250.zhaozhi.sylogin.models.request.SyReBaseModel

data class ReLinkMicSelectPKSide(
    val teamId: Int
): SyReBaseModel() {
    companion object {
        /**
         * Zero means no side, one red and two blue.
         */
        const val NO_SIDE = 0
        const val RED_SIDE = 1
        const val BLUE_SIDE = 2
    }
}
