// Stand-in for the VAP animation player (io.github.tencent:vap) AnimView: it decodes with MediaCodec onto a GL
// surface, which the JVM has not. A plain FrameLayout that shows nothing: a play reports, on the main thread, the
// config, the start and (unless it loops) the end to its listener; a missing file reports a failure, and stopPlay
// ends a play early.
package com.tencent.qgame.animplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

open class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** VAP's error type for a file that can't be read. */
        const val REPORT_ERROR_TYPE_FILE_ERROR = 10007
    }

    private val main = Handler(Looper.getMainLooper())
    private var listener: IAnimListener? = null
    private var fetchResource: IFetchResource? = null
    private var loop = 1
    private var mute = false
    private var scaleType = ScaleType.FIT_XY
    private var version1 = false
    private var running = false
    /** Each play gets a number, so the callbacks of a play that was stopped meanwhile are dropped. */
    private var playCount = 0

    fun setAnimListener(listener: IAnimListener?) {
        this.listener = listener
    }

    fun setFetchResource(fetchResource: IFetchResource?) {
        this.fetchResource = fetchResource
    }

    fun setLoop(playLoop: Int) {
        loop = playLoop
    }

    fun setMute(isMute: Boolean) {
        mute = isMute
    }

    fun setScaleType(type: ScaleType) {
        scaleType = type
    }

    fun enableVersion1(enable: Boolean) {
        version1 = enable
    }

    fun isRunning(): Boolean = running

    fun startPlay(file: File) {
        val play = ++playCount
        if (!file.isFile || !file.canRead()) {
            main.post { if (play == playCount) listener?.onFailed(REPORT_ERROR_TYPE_FILE_ERROR, "file not found: $file") }
            return
        }
        running = true
        main.post {
            if (play != playCount) return@post
            val l = listener
            if (l != null && !l.onVideoConfigReady(AnimConfig())) {
                running = false
                return@post
            }
            l?.onVideoStart()
            // a looping animation plays until it is stopped
            if (loop <= 1) {
                running = false
                l?.onVideoComplete()
                l?.onVideoDestroy()
            }
        }
    }

    fun stopPlay() {
        playCount++
        if (running) {
            running = false
            main.post { listener?.onVideoDestroy() }
        }
    }
}
