/*
 * Request model whose status is expected to be FT_NO_FACE (0) or FT_HAS_FACE (1); the class itself
 * does not reject any other Int.
 */
package com.lj250.zhaozhi.sylive.state

import androidx.compose.runtime.internal.StabilityInferred
import com.lj250.bt.base.BTBaseModel

/**
 * 上报观众状态
 * @param status Int #FT_NO_FACE and #FT_HAS_FACE
 */
@StabilityInferred(parameters = 0)
data class ReReportAudienceFace(
    val status: Int,
): BTBaseModel() {
    companion object {

        const val FT_NO_FACE = 0

        const val FT_HAS_FACE = 1
    }
}
