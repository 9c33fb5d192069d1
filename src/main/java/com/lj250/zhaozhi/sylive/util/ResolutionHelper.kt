package com.lj250.zhaozhi.sylive.util

import com.lj250.zhaozhi.sylive.model.LiveResolution
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusher

/**
 * Sets a pusher's video encoder from the room's resolution: 640x360 portrait, with the fps,
 * resolution index and bitrates the resolution carries. A null resolution changes nothing.
 */
object ResolutionHelper {

    @JvmStatic
    fun applyResolution(pusher: V2TXLivePusher, resolution: LiveResolution?) {
        if (resolution == null) {
            return
        }
        val param = V2TXLiveDef.V2TXLiveVideoEncoderParam(
            V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360
        )
        param.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait
        resolution.fps?.toIntOrNull()?.let { param.videoFps = it }
        resolution.resolution?.toIntOrNull()?.let { index ->
            V2TXLiveDef.V2TXLiveVideoResolution.entries.getOrNull(index)?.let { param.videoResolution = it }
        }
        resolution.bitRateMin?.toIntOrNull()?.let { param.minVideoBitrate = it }
        resolution.bitRate?.toIntOrNull()?.let { param.videoBitrate = it }
        pusher.setVideoQuality(param)
    }
}
