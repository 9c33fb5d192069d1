/*
 * Shows live banners one at a time through a single reused GlobalMsgDialog, with a non-null
 * currentBanner marking that a banner is playing. enqueue plays a banner at once when idle and
 * otherwise queues it. The dialog's finish callback calls playNext, which takes the next banner or
 * dismisses the dialog when none is left.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.lj250.zhaozhi.sylive.presenter.LiveBannerBean
import java.util.concurrent.ConcurrentLinkedQueue

class LiveBannerQueue(private val fragmentManager: FragmentManager,private val dialogId:Int = 0) {
    private val tag = LiveBannerQueue::class.java.simpleName
    private val dialog = GlobalMsgDialog.newInstance(dialogId)
    private val handler = Handler(Looper.getMainLooper())
    private val queue = ConcurrentLinkedQueue<LiveBannerBean>()
    private var currentBanner: LiveBannerBean? = null
    fun enqueue(banner: LiveBannerBean?) {
        if(banner == null){
            return
        }
        if (currentBanner == null) {
            //如果没有正在播放 直接播放
            Log.d(tag,"没有播放，直接播放")
            currentBanner = banner
            playCurrent()
        } else {
            queue.offer(banner)
            Log.d(tag,"加入队列$banner")
            Log.d(tag,"队列还剩${queue.size}")
        }

    }

    /**
     * Requires currentBanner to be set; the !! throws otherwise.
     */
    fun playCurrent() {
        Log.d(tag, "播放下一个$currentBanner\n还剩${queue.size}")
        dialog.play(fragmentManager, currentBanner!!) {
            //结束后的回调
            playNext()
        }
    }

    private fun playNext() {
        // poll returns null on an empty queue, which resets the idle state so the next enqueue
        // plays directly.
        currentBanner = queue.poll()
        if (currentBanner == null) {
            //没有在播放 而且没有下一个 当前的对话框就该消失
            Log.d(tag,"没有下一个，弹窗消失")
            if (dialog.isAdded) {
                dialog.dismissAllowingStateLoss()
            }
        } else {
            playCurrent()
        }
    }
}
