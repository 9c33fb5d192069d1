/*
 * Tracks face-detection reports and a fixed-length countdown, and sends an in-room alert message.
 * onFaceStateChanged(false) sends report 1, and once that succeeds noFaceCalled becomes true. A
 * later onFaceStateChanged(true) sends report 2 only while noFaceCalled is true. If report 2
 * fails, it is retried after 15 minutes through the main-thread handler. The handler is also
 * cleared on every successful report, on a new no-face state and in onCleared.
 */
package com.lj250.zhaozhi.sylive.state

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lj250.bt.http.ApiResponseTag
import com.lj250.bt.utils.withPrefix
import com.lj250.zhaozhi.sybase.activity.SessionViewModel
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sylive.eventbus.OnLiveAlertEvent
import com.lj250.zhaozhi.sylive.model.IMMsgBean
import com.lj250.zhaozhi.sylive.util.IMBizUtil
import com.lj250.zhaozhi.sylive.util.LiveCallback
import org.greenrobot.eventbus.EventBus

class FaceEventState : SessionViewModel(), ApiResponseTag {

    private val tag = FaceEventState::class.java.simpleName

    /**
     * Created lazily by startTimer and reused on later calls; onCleared cancels it and sets it
     * back to null.
     */
    var timer: CountDownTimer? = null
    /**
     * TickTimer.onFinish sets this to false; nothing in this class ever sets it to true.
     */
    var faceDetected = false
    /**
     * Countdown length in minutes, so the default 15 gives 15 * 60 * 1000 = 900000 ms.
     */
    var timeoutMinutes = 15

    var imClient: IMBizUtil? = null
    /**
     * Decides whether a face-back report is worth sending: it is true only between a successful
     * report 1 and a successful report 2.
     */
    var noFaceCalled = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted after a failed report 2. When it runs, it calls onFaceStateChanged(true), which
     * reports again only if noFaceCalled is still true.
     */
    private val retryRunnable: () -> Unit = {
        Log.d(tag, "retry has face")
        onFaceStateChanged(true)
    }

    /**
     * The send is skipped when imClient is null. The same event object is posted to EventBus only
     * when AlertCallback.onComplete runs.
     */
    fun sendLiveAlert() {
        val msg = IMMsgBean<OnLiveAlertEvent>()
        val info = OnLiveAlertEvent("主播长时间未露脸,将在一分钟后关闭直播间！")
        msg.info = info
        msg.method = "liveAlert".withPrefix()
        msg.action = 1
        imClient?.sendMessage(msg, AlertCallback(info))
    }

    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * An existing timer is returned as it is, so the onTick passed on a later call is ignored. The
     * timer is not started here, so the caller must call start().
     */
    fun startTimer(onTick: (Long) -> Unit): CountDownTimer {
        return timer ?: TickTimer(onTick, this, (timeoutMinutes * 60 * 1000).toLong()).also { timer = it }
    }

    fun onFaceStateChanged(hasFace: Boolean) {
        Log.d(tag, "has face? $hasFace")
        if (!hasFace) {
            // A fresh no-face state drops any pending face-back retry before reporting.
            handler.removeCallbacksAndMessages(null)
            reportFace(1)
        } else if (noFaceCalled) {
            Log.d(tag, "has called no face")
            reportFace(2)
        } else {
            Log.d(tag, "didn't call no face")
        }
    }

    private fun reportFace(operate: Int) {
        val api = sessionManager
        api.reportFace(
            ReReportFace(operate),
            ReportFaceCallback(operate, this)
        )
    }

    /**
     * Ticks every 1000 ms with the remaining milliseconds.
     */
    class TickTimer(
        private val tickListener: (Long) -> Unit,
        private val owner: FaceEventState,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            tickListener.invoke(millisUntilFinished)
        }

        override fun onFinish() {
            // The listener receives -1 to mark the end, which no tick value can equal.
            tickListener.invoke(-1)
            owner.faceDetected = false
        }

    }

    class ReportFaceCallback(
        private val reportType: Int,
        private val owner: FaceEventState
    ) : HttpCallback<List<Any>>() {

        override fun onFinish() {
            super.onFinish()
        }

        override fun onSuccess(data: List<Any>?, tag: String?, id: Int) {
            if (reportType == 1) {
                Log.d(owner.tag, "call no face success")
                owner.noFaceCalled = true
            }
            if (reportType == 2) {
                Log.d(owner.tag, "call has face success")
                owner.noFaceCalled = false
            }
            // Any successful report cancels a pending retry, so the 15-minute retry cannot fire
            // after a report has gone through.
            owner.handler.removeCallbacksAndMessages(null)
        }

        override fun onError(data: List<Any>?, tag: String?, id: Int) {
            super.onError(data, tag, id)
            // Only a failed face-back report is retried; a failed report 1 leaves noFaceCalled
            // unchanged.
            if (reportType == 2) {
                Log.d(owner.tag, "call face back failed")
                owner.handler.postDelayed(
                    owner.retryRunnable,
                    1000L * 60 * 15
                )
            }
        }
    }

    class AlertCallback(private val event: OnLiveAlertEvent) : LiveCallback {
        override fun onError(code: Int, msg: String?) {

        }

        override fun onComplete() {
            EventBus.getDefault().post(event)
        }
    }
}
