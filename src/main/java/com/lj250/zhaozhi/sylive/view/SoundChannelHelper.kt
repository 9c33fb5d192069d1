/*
 * Lets the user pick one of three microphone channel options from a centred list popup. The chosen
 * index is saved in AppConf.pushSoundChannel, and a short toast confirms the choice.
 * audioQualities holds three live audio quality values in a fixed order, the same count as the
 * channel labels.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lxj.xpopup.XPopup
import com.tencent.live2.V2TXLiveDef

class SoundChannelHelper {

    companion object {

        @JvmStatic
        val audioQualities: List<V2TXLiveDef.V2TXLiveAudioQuality> = listOf(
            V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualitySpeech,
            V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityMusic,
            V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault
        )

        @JvmStatic
        fun showChannelDialog(mContext: Context) {
            val channels = listOf("单声道", "双声道", "默认声道")
            XPopup.Builder(mContext)
                .asCenterList(
                    "您希望对麦克风如何选择？",
                    channels.mapIndexed { index, channel ->
                        if (AppConf.pushSoundChannel == index) {
                            "$channel(当前)"
                        } else {
                            channel
                        }
                    }.toTypedArray()
                ) { position, _ ->
                    AppConf.pushSoundChannel = position
                    ToastUtils.showShortFormattedMessage(
                        mContext,
                        "成功设置为${channels[position]}"
                    )
                }
                .show()
        }
    }
}
