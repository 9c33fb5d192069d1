package com.lj250.zhaozhi.sylive.state

import androidx.compose.runtime.internal.StabilityInferred
import com.lj250.bt.base.BTBaseModel
import com.lj250.zhaozhi.sybase.utils.AppConf

/**
 * liveUid defaults to AppConf.uid at each construction. Here 1 means no face for 15s, unlike
 * ReReportAudienceFace, where 0 means no face.
 */
@StabilityInferred(parameters = 0)
data class ReReportFace(
    val type: Int,//FT_NO_FACE_15 15s无人脸 FT_FACE_BACK 恢复人脸
    val liveUid: String = AppConf.uid,
) : BTBaseModel(){
    companion object {
        /**
         * 15s无人脸
         */
        const val FT_NO_FACE_15 = 1

        /**
         * 恢复人脸
         */
        const val FT_FACE_BACK = 2
    }
}
