/*
 * Carries a uid with nullable voice and status codes, plus constants for camera and mic states.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

class ControlMicBean : Serializable {
    var uid: String? = null
    var voice: Int? = null
    var status: Int? = null

    companion object {
        const val CAM_OPEN = 1
        const val CAM_MUTE = 0
        /**
         * Mic codes are the reverse of camera codes: 0 means open for the mic but muted for the
         * camera.
         */
        const val MIC_OPEN = 0
        const val MIC_MUTE = 1
    }
}
