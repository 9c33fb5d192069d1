package com.lj250.zhaozhi.sylive.util

import android.content.Context
import com.lj250.zhaozhi.sylive.model.MicStatusBean
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean
import com.lj250.zhaozhi.sylive.state.LivePusher
import com.tencent.live2.V2TXLiveDef
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The own seat's pusher in a link-mic (micro) room: made in RTC mode on the seat's view, camera and
 * microphone on, pushing to the seat's pushUrl while the seat is the user's, camera and voice as
 * the seat says.
 */
object MicroPusherHelper {

    @JvmStatic
    fun createPusher(context: Context, renderView: TXCloudVideoView?): LivePusher =
        LivePusher(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC, renderView)

    @JvmStatic
    fun createRtcPusher(context: Context, renderView: TXCloudVideoView?): LivePusher =
        createPusher(context, renderView).apply { initPusherParams() }

    /** Music-quality sound and volume reports for the seat's ripple. */
    fun LivePusher.initPusherParams() {
        applyAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityMusic)
        enableVolumeEvaluation(300)
    }

    /** Camera and microphone on; the push itself starts with the seat's url (applyPushStatus). */
    @JvmStatic
    fun startPushing(pusher: LivePusher) {
        pusher.startCamera(true)
        pusher.startMicrophone()
    }

    @JvmStatic
    fun pausePushing(pusher: LivePusher) {
        pusher.pauseVideo()
        pusher.pauseAudio()
    }

    /** Pushes to the seat's url once, then follows its camera (cameraStatus 1) and sound. */
    @JvmStatic
    fun applyPushStatus(pusher: LivePusher, bean: MicStatusBean) {
        if (pusher.isPushing() != 1 && !bean.pushUrl.isNullOrEmpty()) {
            pusher.startPush(bean.pushUrl)
        }
        if (bean.hasVideo) pusher.resumeVideo() else pusher.pauseVideo()
        val audioOn = (bean as? MicroMicStatusBean)?.hasAudio ?: (bean.voice == 0)
        if (audioOn) pusher.resumeAudio() else pusher.pauseAudio()
    }
}
