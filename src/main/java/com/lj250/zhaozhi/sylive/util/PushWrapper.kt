/*
 * Pairs an optional LivePusher with a TXCloudVideoView; equals, hashCode and copy consider only
 * the pusher.
 */
package com.lj250.zhaozhi.sylive.util

import com.lj250.zhaozhi.sylive.state.LivePusher
import com.tencent.rtmp.ui.TXCloudVideoView

data class PushWrapper(var pusher: LivePusher? = null) {
    var videoView: TXCloudVideoView? = null
}
