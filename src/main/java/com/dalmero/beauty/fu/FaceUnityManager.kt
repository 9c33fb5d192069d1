/*
 * Holds process-wide beauty-rendering state in a companion object: a FURenderer, a
 * FaceUnityDataFactory with the beauty parameters, and error-check timing. The intended order is
 * initFaceUnity to create the factory and renderer and run setup, then prepareRenderer to bind the
 * factory and prepare the front-camera input. After that, processFrame swaps each live video
 * frame's texture for the rendered one, and releaseRenderer tears the renderer down. Problems are
 * posted on EventBus as OnErrorEvent, throttled by isCheckDue and stopped after the first one.
 * FUDialog binds its panel to the same factory and saves the factory's values when it is
 * destroyed.
 */
package com.dalmero.beauty.fu

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.faceunity.core.callback.OperateCallback
import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.nama.FURenderer
import com.faceunity.nama.data.FaceUnityDataFactory
import com.faceunity.nama.data.disksource.facebeauty.FUDiskFaceBeautyData
import com.faceunity.nama.data.disksource.facebeauty.FUDiskFaceBeautyUtils
import com.faceunity.nama.listener.FURendererListener
import com.faceunity.nama.profile.CSVUtils
import com.faceunity.nama.ui.FaceUnityView
import com.faceunity.nama.utils.FuDeviceUtils
import com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent
import com.lj250.zhaozhi.sylive.eventbus.OnLiveFaceChangedEvent
import com.tencent.live2.V2TXLiveDef
import org.greenrobot.eventbus.EventBus

class FaceUnityManager {

    companion object FaceUnityHelper {
        private const val TAG = "beauty"
        private var renderer: FURenderer? = null
        private var dataFactory: FaceUnityDataFactory? = null
        /**
         * Set to false when preparing and to true when the renderer listener reports release.
         */
        private var rendererReset = false
        private var lastEventTime: Long = 0
        private var csvUtils: CSVUtils? = null

        /**
         * Starting at -1 makes the first check due at once: at any real clock time t, t - (-1) is
         * greater than 30000.
         */
        private var lastCheckTimeMs: Long = -1
        /**
         * After the first reported problem this becomes Int.MAX_VALUE, about 24.8 days in
         * milliseconds, so later reports are effectively suppressed.
         */
        private var checkIntervalMs: Int = 30*1000

        /**
         * A null message becomes an empty string, and a failure while posting is only printed, so
         * callers on the render path keep running.
         */
        private fun postError(msg: String?) {
            try {
                EventBus.getDefault().post(OnErrorEvent(452, msg?: "", null))
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        @JvmStatic
        fun showDialog(activity: AppCompatActivity) {
            val dialog = FUDialog()
            dialog.show(activity.supportFragmentManager, "FUDialog")
        }
        @JvmStatic
        fun bindView(faceUnityView: FaceUnityView) {
            dataFactory?.let { faceUnityView.bindDataFactory(it) }
        }

        // true at most once per checkIntervalMs
        val isCheckDue: Boolean get() {
            // Reading this property has a side effect: a true result moves lastCheckTimeMs to now,
            // so the first reader in an interval consumes the check.
            val currentTime = System.currentTimeMillis()
            return if (currentTime - lastCheckTimeMs > checkIntervalMs) {
                lastCheckTimeMs = currentTime
                true
            } else {
                false
            }
        }
        @JvmStatic
        fun getCsvUtils(): CSVUtils? {
            return csvUtils
        }
        fun isRenderInitialized(): Boolean {
            return FURenderer.RenderInitStatus
        }

        fun getLastEventTime(): Long {
            return lastEventTime
        }

        @JvmStatic
        fun initFaceUnity(context: Context) {
            //初始化数据工厂类
            if (dataFactory == null) {
                dataFactory = FaceUnityDataFactory(-1)
            }
            //创建美颜道具句柄
            renderer = renderer ?: FURenderer.getInstance()
            //初始化道具
            if (!isRenderInitialized()) {
                // Setup runs only while the renderer reports that it is not initialized, so
                // repeated calls reuse the existing factory and renderer.
                setup2(context, "")
            }
        }

        fun pauseBeauty() {
        }

        @JvmStatic
        fun prepareRenderer() {
            // Until setup has finished, preparing is skipped and must be retried later.
            if (!isRenderInitialized()) {
                return
            }
            if (renderer != null) {
                // Binds the current factory's beauty values to the renderer before preparing it.
                dataFactory!!.bindCurrentRenderer()
            }
            rendererReset = false
            try {
                // The listener reports face-tracking changes and release, and the input is set to
                // the front camera.
                renderer?.prepareRenderer(FaceUnityRendererListener())
                renderer?.setInputInfo(CameraFacingEnum.CAMERA_FRONT)
            } catch (t: Throwable) {

            }
        }

        @JvmStatic
        fun releaseRenderer() {
            renderer?.release()
        }

        @JvmStatic
        fun processFrame(
            srcFrame: V2TXLiveDef.V2TXLiveVideoFrame?,
            dstFrame: V2TXLiveDef.V2TXLiveVideoFrame?,
            noBeaut: Boolean
        ): Int {
            // Before initialization, dstFrame is left untouched; the method returns 0 on every
            // path.
            if (!isRenderInitialized()) {
                return 0
            }
            try {
                if (renderer != null) {
                    // Renders from the source texture id and size and returns the output texture
                    // id.
                    val texId = renderer!!.onDrawFrameSingleInput(
                        srcFrame!!.texture.textureId,
                        srcFrame.width,
                        srcFrame.height
                    )
                    // Reading isCheckDue here also consumes the check for the catch block below
                    // within the same interval.
                    if (isCheckDue) {
                        val blurIntensity = dataFactory?.mFaceBeautyAndFilterDataFactory?.defaultFaceBeauty?.blurIntensity
                        // A null blur intensity, or one at or below 1 such as 0.5, posts an error
                        // and disables further checks.
                        if (blurIntensity == null || blurIntensity <= 1) {
                            postError("磨皮:$blurIntensity")
                            checkIntervalMs = Int.MAX_VALUE
                        }
                        if (texId == 0) {
                            postError("onDrawFrameSingleInput返回0！！")
                            checkIntervalMs = Int.MAX_VALUE
                        }
                    }
                    // dstFrame receives the rendered texture id even when it is 0.
                    dstFrame!!.texture.textureId = texId
                }
            } catch (t: Throwable) {
                // Any exception, such as a null srcFrame or dstFrame, is reported only when a
                // check is due.
                if (isCheckDue) {
                    postError("处理美颜错误: ${t.message}, ${t.stackTraceToString()}")
                    checkIntervalMs = Int.MAX_VALUE
                }
            }
            return 0
        }

        fun resetDataFactory() {
            // bindView and saveBeautyData use whichever factory is current after this.
            FaceUnityManager.dataFactory = FaceUnityDataFactory(-1)
        }

        @JvmStatic
        fun saveBeautyData() {
            try {
                val currentFaceBeauty = FUDiskFaceBeautyData()
                // Null beauty data is passed through when dataFactory is missing. Failures are
                // reported.
                FUDiskFaceBeautyUtils.saveFaceBeautyData2File(
                    currentFaceBeauty,
                    dataFactory?.mFaceBeautyAndFilterDataFactory?.defaultFaceBeauty,
                    dataFactory?.mFaceBeautyAndFilterDataFactory?.beautyFilters
                )
            } catch (t: Throwable) {
                // This runs from FUDialog.onDestroy, so a save failure is posted instead of thrown
                // during teardown.
                postError("保存美颜数据错误: ${t.message}")
            }
        }

        @JvmStatic
        fun resumeBeauty() {
        }

        fun setLastEventTime(newTime: Long) {
            lastEventTime = newTime
        }

        class FaceUnityRendererListener : FURendererListener {
            override fun onPrepare() {}
            override fun onTrackStatusChanged(type: FUAIProcessorEnum, status: Int) {
                // Only face-processor status is forwarded, with status 1 mapped to true; other
                // processor types are ignored.
                if (type == FUAIProcessorEnum.FACE_PROCESSOR) {
                    EventBus.getDefault().post(OnLiveFaceChangedEvent(status == 1))// 1--人脸识别
                }
            }

            override fun onFpsChanged(fps: Double, callTime: Double) {
            }

            override fun onRelease() {
                // prepareRenderer sets this back to false.
                rendererReset = true
            }

        }
        @JvmStatic
        fun setup2(mContext: Context, license: String) {
            // Setup goes through FURenderer.getInstance() directly, and the device level is judged
            // after setup is started.
            FURenderer.getInstance().setup(mContext, license, FaceUnityOperateCallback())

            FuDeviceUtils.judgeDeviceLevel()
        }

        class FaceUnityOperateCallback : OperateCallback {
            override fun onFail(code: Int, errMsg: String) {
            }

            override fun onSuccess(code: Int, msg: String) {
            }
        }
    }
}
