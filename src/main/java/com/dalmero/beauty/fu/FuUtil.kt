/*
 * Wraps a FaceUnity beauty renderer for a live-video pipeline and adds self-diagnostics around it.
 * init creates the data factory and renderer and runs SDK setup if needed, onGlCreated prepares
 * the renderer on a new GL context, renderFrame swaps each frame's destination texture for the
 * beautified one, and onGlDestroyed ends the session and releases the renderer. Periodic checks
 * during rendering post error events, while checkBypass and session end trigger rate-limited
 * background uploads of log tails. All state lives in the companion and is shared by every caller;
 * the upload counters are checked and updated under synchronized(this).
 */
package com.dalmero.beauty.fu

import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.core.callback.OperateCallback
import com.faceunity.nama.FUConfig
import com.faceunity.nama.FURenderer
import com.faceunity.nama.data.FaceUnityDataFactory
import com.faceunity.nama.data.disksource.facebeauty.FUDiskFaceBeautyData
import com.faceunity.nama.data.disksource.facebeauty.FUDiskFaceBeautyUtils
import com.faceunity.nama.listener.FURendererListener
import com.faceunity.nama.profile.CSVUtils
import com.faceunity.nama.ui.FaceUnityView
import com.faceunity.nama.utils.FUDiag
import com.faceunity.nama.utils.FuDeviceUtils
import com.faceunity.nama.utils.device.DeviceScoreUtils
import com.lj250.bt.http.ApiClient
import com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent
import com.lj250.zhaozhi.sylive.eventbus.OnLiveFaceChangedEvent
import com.tencent.live2.V2TXLiveDef
import org.greenrobot.eventbus.EventBus

/**
 * Holds no instance state; every member is in the companion and is called statically.
 */
class FuUtil {

    companion object {

        /**
         * Created with -1 by init or resetFactory. renderFrame, saveBeautyData, bindView and
         * onGlCreated all read it, so it stays null until init runs.
         */
        private var dataFactory: FaceUnityDataFactory? = null

        private const val TAG = "beauty"

        /**
         * Assigned at the end of init; tryUpload returns without doing anything while it is null.
         */
        @Volatile
        private var appContext: Context? = null

        /**
         * Always returns 0, whether the frame was rendered, skipped or threw. When the renderer is
         * not initialized, the destination frame is left untouched. Otherwise the source texture
         * is rendered and the destination's texture id is replaced with the output id.
         */
        @JvmStatic

        fun renderFrame(
            mSrcFrame: V2TXLiveDef.V2TXLiveVideoFrame?,
            mDstFrame: V2TXLiveDef.V2TXLiveVideoFrame?,
            encodeSide: Boolean
        ): Int {
            if (!isRenderInitialized()) {
                FUDiag.onRenderSkipInit()
                return 0
            }
            try {
                if (renderer != null) {
                    // A null source frame throws here; the catch below absorbs it and still
                    // returns 0.
                    val src = mSrcFrame!!
                    val result = renderer!!.onDrawFrameSingleInput(src.texture.textureId, src.width, src.height)

                    // 仅在检查间隔到期时上报诊断信息
                    if (isCheckDue()) {
                        // The blur value is reported when it is missing or a Double of at most 1.
                        // For example, 0.5 is reported but 2.0 is not.
                        var blurIntensity: Any? = null
                        if (dataFactory?.mFaceBeautyAndFilterDataFactory != null && dataFactory!!.mFaceBeautyAndFilterDataFactory.defaultFaceBeauty != null) {
                            blurIntensity =
                                dataFactory!!.mFaceBeautyAndFilterDataFactory.defaultFaceBeauty.blurIntensity
                        }
                        if (blurIntensity == null || blurIntensity is Double && blurIntensity <= 1) {
                            logError("磨皮:" + blurIntensity)
                            // Once any report is made, checkIntervalMs is never restored in this
                            // class. Because lastCheckTime was just updated, isCheckDue stays
                            // false for Int.MAX_VALUE ms (about 24.8 days).
                            checkIntervalMs = Int.MAX_VALUE
                        }
                        // A result of 0 is reported, but it is still written into the destination
                        // frame below.
                        if (result == 0) {
                            logError("onDrawFrameSingleInput返回0！！")
                            checkIntervalMs = Int.MAX_VALUE
                        }
                    }

                    // Passes the rendered texture to the destination frame.
                    mDstFrame!!.texture.textureId = result
                }

                return 0
            } catch (e: Throwable) {
                FUDiag.onRenderFail(e)
                // 仅在检查间隔到期时上报异常
                if (isCheckDue()) {
                    logError("处理美颜错误: " + e.message + ", " + android.util.Log.getStackTraceString(e))
                    checkIntervalMs = Int.MAX_VALUE
                }
                return 0
            }
        }
        /**
         * Errors are delivered as EventBus events. Any failure to post is only printed, so it
         * never escapes into the render path.
         */
        private fun logError(message: String?) {
            try {
                EventBus.getDefault().post(OnErrorEvent(452,message?:"",null))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        /**
         * Set by checkBypass and cleared by onSessionEnd.
         */
        @Volatile
        private var bypassEnabled = false

        /**
         * Picks the most recently modified fulog file under siyu/beauty_log in the app's external
         * files directory. Returns null if the directory is missing (listFiles gives null), has no
         * match (maxByOrNull gives null), or anything throws.
         */
        private fun findLatestFuLog(ctx: Context): java.io.File? {
            return try {
                java.io.File(ctx.getExternalFilesDir(null), "siyu/beauty_log").listFiles { pathname -> isFuLogFile(pathname) }?.maxByOrNull { file -> file.lastModified() }
            } catch (_: Throwable) {
                null
            }
        }

        private fun isFuLogFile(pathname: java.io.File): Boolean {
            return pathname.isFile && pathname.name.startsWith("fulog")
        }

        /**
         * Rate-limited upload trigger.
         * Rules:
         * - Each upload call waits >= UPLOAD_INTERVAL_MS (1 min) from the previous one.
         * - Per-session upload count <= MAX_SESSION_UPLOADS (3), numbers are process-global.
         * - Per-process total upload count <= MAX_TOTAL_UPLOADS (6).
         * - Per-log tail size <= MAX_LOG_BYTES (60000 bytes).
         */
        private fun tryUpload(reason: String) {
            // Without a context, the call returns before any counter changes, so it uses none of
            // the quota.
            val ctx = appContext ?: return
            val now = android.os.SystemClock.elapsedRealtime()
            // Checking and updating happen under one lock, so two concurrent callers cannot both
            // pass the limits. Counters rise before the upload thread starts, so a failed upload
            // still uses quota. For example, with 2 session uploads and 60000 ms since the last
            // one, a call passes; the next is refused until onSessionEnd resets the session count.
            // totalUploadCount is never reset, so 6 is a per-process cap.
            synchronized(this) {
                if (totalUploadCount >= MAX_TOTAL_UPLOADS) return
                if (sessionUploadCount >= MAX_SESSION_UPLOADS) return
                if (now - lastUploadTime < UPLOAD_INTERVAL_MS) return
                lastUploadTime = now
                sessionUploadCount++
                totalUploadCount++
            }
            // File reading and network posting run on a new thread, off the caller's thread.
            Thread { uploadLogs(ctx, reason) }.start()
        }

        /** Upload the tail of fudiag.log and the latest SDK fulog file. */
        private fun uploadLogs(ctx: Context, reason: String) {
            // Both uploads share one try block, so an exception in the first step skips the
            // second.
            try {
                // 1) fudiag.log
                val logFile = java.io.File(ctx.getExternalFilesDir(null), "fudiag.log")
                if (logFile.exists() && logFile.length() > 0) {
                    val content = readTail(logFile, MAX_LOG_BYTES)
                    // The sent value is a count of characters, not bytes.
                    FUDiag.log("UPLOAD_START reason=$reason size=${logFile.length()} sent=${content.length} n=$sessionUploadCount/$totalUploadCount")
                    postLog(content, "$reason|${android.os.Build.BRAND}_${android.os.Build.MODEL}|v${android.os.Build.VERSION.RELEASE}")
                } else {
                    FUDiag.log("UPLOAD_SKIP no fudiag reason=$reason")
                }

                // 2) Latest FaceUnity SDK fulog
                val fuLog = findLatestFuLog(ctx)
                if (fuLog != null && fuLog.length() > 0) {
                    val fuContent = readTail(fuLog, MAX_LOG_BYTES)
                    FUDiag.log("UPLOAD_START FULOG name=${fuLog.name} size=${fuLog.length()} sent=${fuContent.length}")
                    postLog(fuContent, "FULOG|$reason|${android.os.Build.BRAND}_${android.os.Build.MODEL}|v${android.os.Build.VERSION.RELEASE}")
                }
            } catch (t: Throwable) {
                FUDiag.log("UPLOAD_EXC reason=$reason ${t.message}")
            }
        }

        /**
         * Posts through the app's ApiClient using RxJava 1 io schedulers. Success and failure are
         * only written to FUDiag, and nothing is retried.
         */
        private fun postLog(content: String, remark: String) {
            ApiClient.getInstance().apiService
                .emitLog(com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent(457, content,remark))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(
                    { response: com.lj250.bt.http.ResultResponse<*>? -> FUDiag.log("UPLOAD_OK remark=$remark code=${response?.code} msg=${response?.message}") },
                    { e: Throwable? ->
                        val msg = try {
                            // For HTTP errors, the error body is read into the log. Any failure
                            // while reading it falls back to the exception message.
                            if (e is retrofit2.adapter.rxjava.HttpException) {
                                "HTTP ${e.code()} body=${e.response()?.errorBody()?.string()}"
                            } else e?.message
                        } catch (_: Throwable) { e?.message }
                        FUDiag.log("UPLOAD_FAIL remark=$remark ex=$msg")
                    }
                )
        }

        /**
         * Returns at most maxBytes from the end of the file. For example, with len 100000 and
         * maxBytes 60000, start is 40000 and 60000 bytes are read. Because that cut may fall
         * mid-line, everything through the first newline is dropped; with no newline, indexOf
         * gives -1, so the whole string is kept. Any error, such as the file shrinking before
         * readFully, yields an empty string.
         */
        private fun readTail(file: java.io.File, maxBytes: Int): String {
            return try {
                val len = file.length()
                val start = if (len > maxBytes) len - maxBytes else 0L
                java.io.RandomAccessFile(file, "r").use { raf ->
                    raf.seek(start)
                    val buf = ByteArray((len - start).toInt())
                    raf.readFully(buf)
                    String(buf, Charsets.UTF_8).let { s ->
                        if (start > 0) s.substring(s.indexOf('\n') + 1) else s
                    }
                }
            } catch (t: Throwable) {
                ""
            }
        }

        /**
         * tryUpload updates these under its lock, but onSessionEnd resets sessionUploadCount
         * outside it.
         */
        @Volatile
        private var sessionUploadCount = 0
        @Volatile
        private var totalUploadCount = 0
        @Volatile
        private var lastUploadTime: Long = 0

        /**
         * Called when the beauty render may have been bypassed:
         * - newDst equals oldSrc
         * - newDst equals zero
         *
         * if confidence > 0.9f, mark bypass and try to upload local log
         */
        @JvmStatic
        fun checkBypass(sameDst: Boolean, dstZero: Boolean) {
            // Either symptom alone is enough, but only a FUDiag confidence strictly above 0.9
            // proceeds. A confidence of 0.95 uploads; exactly 0.9 returns.
            if (sameDst || dstZero) {
                val conf = FUDiag.getLastConfidence()
                if (conf <= 0.9f) return
                bypassEnabled = true
                tryUpload("BYPASS dstEqSrc=$sameDst dstZero=$dstZero conf=$conf")
            }
        }

        /**
         * Set once in init from the FURenderer singleton.
         */
        private var renderer: FURenderer? = null
        /**
         * Cleared when the GL context is created and set by the listener's onRelease callback.
         */
        private var released = false
        /**
         * With -1, the first isCheckDue call sees a difference far above 30000 ms, so the first
         * check fires immediately.
         */
        private var lastCheckTime: Long = -1
        // 诊断检查间隔（毫秒），上报后设为 Int.MAX_VALUE
        private var checkIntervalMs: Int = 30 * 1000

        /**
         * Reads the current beauty settings and filters (either may be null) and writes them
         * through FUDiskFaceBeautyUtils. Any failure is silently ignored.
         */
        @JvmStatic
        fun saveBeautyData() {
            try {
                val disk = FUDiskFaceBeautyData()
                val defaultFaceBeauty = dataFactory?.mFaceBeautyAndFilterDataFactory?.defaultFaceBeauty
                val beautyFilters = dataFactory?.mFaceBeautyAndFilterDataFactory?.beautyFilters;
                FUDiskFaceBeautyUtils.saveFaceBeautyData2File(disk, defaultFaceBeauty, beautyFilters)
            } catch (_: Throwable) {}
        }

        private var lastLaunchTime = 0L

        /**
         * Only stored; getLastLaunchTime returns it.
         */
        fun setLaunchTime(ms: Long) {
            lastLaunchTime = ms
        }

        @JvmStatic
        fun onResume() {

        }

        fun onPause() {

        }

        /** 日志上报限制：每次最多取日志尾部 60000 字节，间隔 ≥1 分钟，每次会话 ≤3 次，每进程累计 ≤6 次。 */
        private const val MAX_LOG_BYTES = 60_000
        /**
         * One minute, in milliseconds.
         */
        private const val UPLOAD_INTERVAL_MS = 1 * 60 * 1000L
        private const val MAX_SESSION_UPLOADS = 3
        private const val MAX_TOTAL_UPLOADS = 6

        /**
         * Device level is judged before setup. SetupCallback ignores the result, so success can
         * only be seen later through RenderInitStatus.
         */
        @JvmStatic
        fun setupRenderer(mContext:Context,license:String) {
            FuDeviceUtils.judgeDeviceLevel()

            FURenderer.getInstance().setup(mContext, license,SetupCallback())
            FUDiag.log("UTIL_SETUP_DONE level=${com.faceunity.nama.FUConfig.DEVICE_LEVEL} cached=${FuDeviceUtils.getCacheDeviceLevel()} cpuScore=${DeviceScoreUtils.CPUScore} gpuScore=${DeviceScoreUtils.GPUScore} cpu=${DeviceScoreUtils.CPUName} gpu=${DeviceScoreUtils.GPUName}")
        }

        private var csvUtils: CSVUtils? = null

        @JvmStatic
        fun showDialog(activity: AppCompatActivity) {
            // Creates and shows a new dialog on every call, under the tag FUDialog.
            val dialog = FUDialog()
            dialog.show(activity.supportFragmentManager, "FUDialog")
        }

        @JvmStatic
        fun bindView(faceUnityView: FaceUnityView) {
            // Does nothing before init has created the factory.
            if (dataFactory != null) {
                faceUnityView.bindDataFactory(dataFactory)
            }
        }

        /**
         * Uses wall-clock time and advances lastCheckTime only when a check is due. For example,
         * with a 30000 ms interval and a last check at 1000, a call at 31001 or later returns
         * true.
         */
        fun isCheckDue(): Boolean {
            val now = System.currentTimeMillis()
            if (now - lastCheckTime > checkIntervalMs) {
                lastCheckTime = now
                return true
            }
            return false
        }

        /**
         * 会话结束：重置每次会话计数并清除 bypass 状态。
         */
        @JvmStatic
        fun onSessionEnd() {
            // 本次会话未上报过日志时补报一次
            if (sessionUploadCount == 0) {
                tryUpload("SESSION_END")
            }
            sessionUploadCount = 0
            bypassEnabled = false
        }

        /**
         * 返回 CSV 工具实例。
         */
        @JvmStatic
        fun fetchCsvUtils(): CSVUtils? {
            return csvUtils
        }

        /**
         * Reads FURenderer's static initialization flag, which the gates in renderFrame and
         * onGlCreated depend on.
         */
        fun isRenderInitialized(): Boolean {
            return com.faceunity.nama.FURenderer.RenderInitStatus;
        }

        fun getLastLaunchTime(): Long {
            return lastLaunchTime
        }

        @JvmStatic
        fun init(context: Context) {
            // 先初始化诊断日志
            FUDiag.init(context)
            FUDiag.log("UTIL_INIT enter RenderInitStatus=${isRenderInitialized()} deviceLevel=${FUConfig.DEVICE_LEVEL} cachedLevel=${FuDeviceUtils.getCacheDeviceLevel()} device=${Build.BRAND}_${Build.MODEL}")
            // Repeated init calls keep the existing factory and renderer.
            if(dataFactory==null) {
                dataFactory = FaceUnityDataFactory(-1)
            }
            if (renderer == null) {
                renderer = FURenderer.getInstance()
            }
            // 只在渲染器未初始化时执行 setup
            if (!isRenderInitialized()) {
                setupRenderer(context,"")
            }else{
                FUDiag.log("UTIL_INIT SKIP_SETUP (initStatus already true)")
            }
            // 保存 Application 上下文，供日志上传使用。
            appContext = context.applicationContext
        }

        /**
         * 重置数据工厂
         */
        fun resetFactory(){
            // The new factory is bound to the renderer on the next onGlCreated.
            dataFactory = FaceUnityDataFactory(-1)
        }
        /**
         * Both callbacks ignore the result.
         */
        private class SetupCallback : OperateCallback {
            override fun onSuccess(i: Int, msg: String) {
            }

            override fun onFail(i: Int, errMsg: String) {
            }
        }
        /**
         * Meant to run after the GL context is created. Without an initialized renderer, it logs
         * and returns before preparing anything.
         */
        @JvmStatic
        fun onGlCreated() {
            FUDiag.log("UTIL_ONCREATE(after GL context created) initStatus=${isRenderInitialized()}")
            if(!isRenderInitialized()) {
                FUDiag.log("UTIL_ONCREATE ABORT because initStatus=false")
                return
            }
            // Re-bind the data factory to the current renderer when the GL context is created.
            if (renderer != null) {
                // renderer is set only by init, which also guarantees a factory, so the !! holds
                // whenever this branch runs.
                dataFactory!!.bindCurrentRenderer()
            }
            released = false
            try {
                renderer?.prepareRenderer(object : FURendererListener {
                    override fun onPrepare() {
                        // onPrepare: 初始化renderer相关结束，可以进行检索等操作
                    }

                    override fun onTrackStatusChanged(type: FUAIProcessorEnum, status: Int) {
                        // onTrackStatusChanged: 人脸&手势监听人脸数
                        if (type == FUAIProcessorEnum.FACE_PROCESSOR) {
                            // Posts true only when the face processor reports status 1, and false
                            // for any other status.
                            EventBus.getDefault().post(OnLiveFaceChangedEvent(status == 1))
                        }
                    }

                    override fun onFpsChanged(fps: Double, callTime: Double) {
                        // onFpsChanged: fps变化后的回调
                    }

                    override fun onRelease() {
                        // onRelease: 释放renderer相关结束，无其它渲染执行
                        released = true
                    }
                })

                // 初始化渲染相关的配置
                renderer?.setInputInfo(CameraFacingEnum.CAMERA_FRONT)
            }catch (t: Throwable){
                FUDiag.log("UTIL_ONCREATE PREPARE_FAIL " + android.util.Log.getStackTraceString(t))
            }
        }

        /**
         * Ends the session first, ignoring any error, so the final upload attempt and counter
         * reset happen before the renderer is released.
         */
        @JvmStatic
        fun onGlDestroyed() {
            FUDiag.log("UTIL_RELEASE(before GL context destroyed) initStatus=${isRenderInitialized()}")
            try {
                onSessionEnd()
            }catch (ignored:Throwable){}
            renderer?.release()

        }

    }

}
