/*
 * Drives one camera through CameraX for the video producer. startCapture runs on a worker thread
 * and posts the binding work to the main looper. It then blocks on a latch until the Preview asks
 * for a surface or binding fails, and afterwards reapplies the stored zoom, exposure and torch
 * values and probes focus-metering support. Completed capture results are posted to the task
 * runner to refresh ISO and face rectangles, and camera-state errors go there too so they can
 * reach the event callback. stopCapture unbinds on the main thread, waits for that to finish, and
 * resets the per-session fields.
 */
package com.tencent.liteav.videoproducer.capture.camerax;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.Face;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.view.Surface;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.camera2.interop.Camera2Interop;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.google.common.util.concurrent.ListenableFuture;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.base.log.LogLimiter;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.base.util.MathUtils;
import com.tencent.liteav.base.util.Rotation;
import com.tencent.liteav.base.util.Size;
import com.tencent.liteav.base.util.TaskRunner;
import com.tencent.liteav.videoproducer.capture.CameraCaptureParams;
import com.tencent.liteav.videoproducer.capture.CameraControllerInterface;
import com.tencent.liteav.videoproducer.capture.CameraEventCallback;
import com.tencent.liteav.videoproducer.capture.CaptureUtils;
import com.tencent.liteav.videoproducer.capture.FaceRect;
import com.tencent.liteav.videoproducer.capture.FaceRectTracker;
import com.tencent.liteav.videoproducer.common.FpsRange;
import com.tencent.liteav.videoproducer.producer.ProducerDef;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 使用 JetPack CameraX 的摄像头采集实现
 * <p>
 * 使用到的 Camera2 key：
 * <ul>
 * <li>{@link CaptureResult#SCALER_CROP_REGION}：buffer 的裁剪区域（相对于 active array size）</li>
 * <li>{@link CaptureRequest#CONTROL_AE_TARGET_FPS_RANGE}：采集的帧率范围</li>
 * <li>{@link CaptureResult#SENSOR_SENSITIVITY}：获取 sensitivity 的值</li>
 * <li>{@link CaptureResult#STATISTICS_FACES}：识别到的人脸</li>
 * </ul>
 */
public class CameraXController extends CameraControllerInterface implements Preview.SurfaceProvider {

    private static final String TAG = "CameraXController";

    /**
     * Used by handleFutureResult, keyed by method name, when a control request ends with CameraX's
     * OperationCanceledException.
     */
    private final LogLimiter logger = new LogLimiter();
    /**
     * Task runner supplied by the caller; capture results and camera-error notifications are
     * posted to it rather than handled on the thread that delivers them.
     */
    private final TaskRunner taskDispatcher;
    private final Handler mainHandler;
    /**
     * Executes tasks by posting them to mainHandler, so binding, surface release and every future
     * listener given this executor run on the main looper.
     */
    private final Executor mainExecutor;

    /**
     * Outcome of the latest bind. onBindFinished writes it before releasing the latch, and
     * startCaptureInternal reads it after await returns; both start and stop clear it first.
     */
    private final AtomicBoolean bindResult = new AtomicBoolean(false);

    /**
     * Set on the main thread by bindPreview and cleared by unbindPreview; other methods copy it
     * into a local once and treat null as no camera bound.
     */
    volatile Camera camera;
    ProcessCameraProvider cameraProvider;
    /**
     * Blocks startCaptureInternal until onBindFinished or stopCapture counts it down; stopCapture
     * sets it back to null.
     */
    private CountDownLatch bindLatch;
    SimpleLifecycleOwner lifecycleOwner;

    /**
     * IDLE until startCapture succeeds, PREVIEWING afterwards; stopCapture returns it to IDLE, and
     * startCapture refuses to run unless it is IDLE.
     */
    private CameraControllerInterface.CameraStatus captureState = CameraControllerInterface.CameraStatus.IDLE;
    private volatile CameraEventCallback eventCallback;

    // volatile 类型的变量用于多线程环境下的数据读取时机控制
    volatile boolean frontCamera = true;
    /**
     * Sensor orientation of the bound camera, set by bindPreview and reset to NORMAL on stop; used
     * wherever no manual rotation correction is set.
     */
    volatile Rotation systemRotation = Rotation.NORMAL;
    // 用户手动设置的旋转角度
    volatile Rotation rotationCorrection = null;
    /**
     * Passed to CaptureUtils.findBestPreviewSize both when binding and when checking aspect ratio,
     * so both make the same choice.
     */
    volatile int resolutionStrategy = 1;
    volatile boolean dynamicFpsEnabled = false;

    private volatile SurfaceTexture surfaceTexture;
    private volatile Size previewSize;
    /**
     * SurfaceTexture output sizes of the bound camera, kept after binding so
     * isCurrentPreviewSizeAspectRatioMatch can rerun the size choice.
     */
    volatile List<Size> previewSizes;

    /**
     * Normalized zoom in [0, 1], which updateZoom maps onto the camera's min..max ratio.
     * stopCapture does not reset it, so it is reapplied on the next start.
     */
    private float zoomRatio = 0;
    /**
     * Normalized exposure value that updateExposure converts to an index in the camera's range; it
     * survives stop and is reapplied at start.
     */
    private float exposureCompensationRatio = 0;

    /**
     * Zoom ratio range of the bound camera. Both ends stay 1 until a capture reads the ZoomState,
     * so isZoomSupported reports false until then.
     */
    private float minZoomLevel = 1;
    private float maxZoomLevel = 1;
    private boolean torchEnabled = false;

    // 点击对焦相关
    private boolean tapToFocusEnabled = true;
    /**
     * Set by startCaptureInternal from a trial centre focus action; startAutoFocusAtPosition does
     * nothing while it is false.
     */
    private boolean focusPositionSupported = false;
    /**
     * True while a tap focus request is in flight, so only one runs at a time. It is cleared when
     * that future completes, when starting the request throws, or on stop.
     */
    final AtomicBoolean autoFocusing = new AtomicBoolean(false);

    // 防抖相关
    private ProducerDef.StabilizationMode stabilizationMode = ProducerDef.StabilizationMode.OFF;
    /**
     * Stabilization support is probed at most once per capture, on the first mode change, and the
     * result is cached in the two flags below.
     */
    private boolean stabilizationChecked = false;
    private boolean oisSupported = false;
    private boolean eisSupported = false;

    // 人脸识别相关
    volatile boolean faceDetectionEnabled = false;
    /**
     * Set only by bindPreview when it asks for face statistics. onCaptureResult needs it to track
     * faces, and stopCapture uses it to know the face detect mode must be switched off.
     */
    volatile boolean faceDetectionActive = false;
    /**
     * Receives the preview size, sensor rotation, lens facing and each frame's face bounds;
     * getCameraFaceRect returns its current result and stopCapture resets it.
     */
    final FaceRectTracker faceRectTracker = new FaceRectTracker();
    /**
     * Sensor active array rectangle, read from the characteristics at bind time; onCaptureResult
     * passes it to the tracker along with the face bounds and crop region.
     */
    volatile Rect activeArraySize;
    /**
     * Face-priority AE strategy, read only by bindPreview, so a change takes effect from the next
     * start.
     */
    volatile int faceAeStrategy = 0;
    /**
     * ISO from the latest capture result; it is 0 when the result lacks that key and after stop.
     */
    volatile int sensitivityIso = 0;

    // 在采集回调中获取 ISO 与人脸信息
    final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        // Hands each completed result to the task runner instead of processing it on the thread
        // that delivers it.
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                TotalCaptureResult result) {
            taskDispatcher.post(() -> onCaptureResult(result));
        }
    };

    /**
     * Only stores the task runner and builds a main-looper handler and executor; no camera work
     * happens until startCapture.
     */
    public CameraXController(TaskRunner taskDispatcher) {
        this.taskDispatcher = taskDispatcher;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = mainHandler::post;
    }

    @Override
    public void enableCameraDynamicFps(boolean isDynamic) {
        dynamicFpsEnabled = isDynamic;
        LiteavLog.i(TAG, "enableCameraDynamicFps:" + isDynamic);
    }

    @Override
    public void enableFaceDetection(boolean enable) {
        // Read by bindPreview, so enabling it takes effect at the next start. onCaptureResult also
        // checks it on each frame, so disabling it stops face tracking at once.
        faceDetectionEnabled = enable;
        LiteavLog.i(TAG, "enable face detection is: " + enable);
    }

    @Override
    public void enableTapToFocus(boolean enable) {
        // A repeated value is ignored. Turning the feature off cancels any focus and metering
        // already running on the bound camera.
        if (tapToFocusEnabled == enable) {
            return;
        }
        LiteavLog.i(TAG, "enableTapToFocus:" + enable);
        tapToFocusEnabled = enable;

        final Camera c = camera;
        if (!tapToFocusEnabled && c != null) {
            logFutureResult(c.getCameraControl().cancelFocusAndMetering(), "cancelFocusAndMetering", null);
        }
    }

    @Override
    public FaceRect getCameraFaceRect() {
        return faceRectTracker.getFaceRect();
    }

    @Override
    public Rotation getCameraSystemRotation() {
        return systemRotation;
    }

    @Override
    public int getCameraSystemRotationValue() {
        return systemRotation.mValue;
    }

    @Override
    public int getCurrentCameraISO() {
        return sensitivityIso;
    }

    /**
     * 获取当前曝光补偿的步长
     *
     * @return 曝光补偿档位对应的曝光补偿，单位：EV。获取失败时返回0
     */
    @Override
    public float getExposureCompensationStep() {
        // A NaN step is reported as 0, the same value returned when no camera is bound.
        final Camera c = camera;
        if (c == null) {
            LiteavLog.e(TAG, "getExposureCompensationStep fail, mCameraStatus:" + captureState);
            return 0;
        }
        ExposureState state = c.getCameraInfo().getExposureState();
        Rational step = state.getExposureCompensationStep();
        if (step.isNaN()) {
            LiteavLog.e(TAG, "getExposureCompensationStep fail, step is NaN");
            return 0;
        }
        return step.floatValue();
    }

    @Override
    public int getMaxZoom() {
        // Rounds the top zoom ratio to an int: 2.5 becomes 3 and 10.0 stays 10. Before any capture
        // the result is 1.
        return Math.round(maxZoomLevel);
    }

    @Override
    public Size getPreviewSize() {
        return previewSize;
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        final Camera c = camera;
        if (c == null) {
            return false;
        }
        return supportsFaceDetection(c.getCameraInfo());
    }

    @Override
    public boolean isCameraFocusPositionInPreviewSupported() {
        return focusPositionSupported;
    }

    @Override
    public boolean isCurrentPreviewSizeAspectRatioMatch(int width, int height, boolean matchAnchorSide) {
        // Both volatile fields are copied first, so a concurrent stop cannot null them between the
        // check and their use.
        final Size currentSize = previewSize;
        final List<Size> sizes = previewSizes;
        if (currentSize == null || sizes == null) {
            LiteavLog.w(TAG, "isCurrentPreviewSizeAspectRatioMatch fail, status:" + captureState);
            return false;
        }

        final Rotation correction = rotationCorrection;
        // Chooses the best size for the requested width and height the same way bindPreview did,
        // with the manual correction taking priority over sensor rotation. It then compares that
        // size's aspect ratio with the size CameraX actually granted.
        final Rotation r = correction == null ? systemRotation : correction;
        final Size size = CaptureUtils.findBestPreviewSize(sizes, r, width, height, resolutionStrategy);
        return CaptureUtils.isAspectRatioMatch(currentSize, size, matchAnchorSide);
    }

    @Override
    public boolean isTorchSupported() {
        final Camera c = camera;
        if (c == null) {
            return false;
        }
        return c.getCameraInfo().hasFlashUnit();
    }

    @Override
    public boolean isZoomSupported() {
        // True only when the range read at start goes above 1x; it is false again after stop,
        // which resets the range to 1..1.
        return maxZoomLevel > 1.0f;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest req) {
        // Called by CameraX for the Preview bound with this provider. This method's outcome is
        // what releases the latch that startCaptureInternal waits on.
        final SurfaceTexture texture = surfaceTexture;
        if (texture == null) {
            // 已经调用了 stop，不需要处理
            req.willNotProvideSurface();
            // Reports failure so a thread still waiting on the bind latch wakes up and sees false.
            onBindFinished(false);
            return;
        }

        final android.util.Size size = req.getResolution();
        // The granted resolution becomes the preview size used by tap focus, aspect checks and the
        // face tracker; it can differ from the target resolution asked for in bindPreview.
        previewSize = new Size(size.getWidth(), size.getHeight());
        faceRectTracker.setPreviewSize(size.getWidth(), size.getHeight());

        LiteavLog.i(TAG, "request surface, size:" + size.getWidth() + "x" + size.getHeight());

        // Sizes the texture buffer to the granted resolution before wrapping it in a Surface. The
        // listener releases that Surface once CameraX reports it is done with the request.
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        final Surface surface = new Surface(texture);
        req.provideSurface(surface, mainExecutor, new SurfaceReleaseListener(surface));
        // Success is signalled only here, so startCapture returns true only after a surface has
        // been provided.
        onBindFinished(true);
    }

    @Override
    public void setCameraRotationCorrectionValue(int rotation) {
        // A value that Rotation.isValidValue rejects clears the correction, so the sensor rotation
        // is used again.
        rotationCorrection = Rotation.isValidValue(rotation) ? Rotation.fromValue(rotation) : null;
        LiteavLog.i(TAG, "camera rotation correction is " + rotationCorrection);
    }

    @Override
    public void setCameraStabilizationMode(int mode) {
        final ProducerDef.StabilizationMode newMode = ProducerDef.StabilizationMode.fromValue(mode);
        final Camera c = camera;
        // Nothing happens for an unchanged mode or when no camera is bound; in the second case the
        // requested mode is not stored either.
        if (newMode == stabilizationMode || c == null) {
            return;
        }

        LiteavLog.i(TAG, "setCameraStabilizationMode:" + newMode);
        // The capability probe runs once per capture, because startCaptureInternal and stopCapture
        // both clear this flag again.
        if (!stabilizationChecked) {
            stabilizationChecked = true;
            final Camera currentCamera = camera;
            if (currentCamera == null) {
                LiteavLog.w(TAG, "checkCameraStabilizationAbility failed, status: " + captureState);
                oisSupported = false;
                eisSupported = false;
            } else {
                final CameraInfo cameraInfo = currentCamera.getCameraInfo();
                // Each flag is true only if the camera lists mode value 1 among the available
                // modes, as checked by supportsMode.
                oisSupported = supportsMode(getCameraCharacteristic(cameraInfo,
                        CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION));
                eisSupported = supportsMode(getCameraCharacteristic(cameraInfo,
                        CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES));
                LiteavLog.i(TAG, "Front camera:" + frontCamera +
                        ",check camera stabilization ability, OIS supported: " + oisSupported
                        + ", EIS supported: " + eisSupported);
            }
        }

        stabilizationMode = newMode;
        applyStabilizationConfig();
    }

    @Override
    public void setExposureCompensation(int exposureCompensation) {
        final Camera c = camera;
        if (c == null) {
            LiteavLog.e(TAG, "setExposureCompensation fail, mCameraStatus:" + captureState);
            return;
        }
        ExposureState state = c.getCameraInfo().getExposureState();
        if (!state.isExposureCompensationSupported()) {
            LiteavLog.i(TAG, "camera doesn't support exposure compensation");
            return;
        }
        final Range<Integer> range = state.getExposureCompensationRange();
        // Takes a raw compensation index and clamps it to the camera's range: 20 with a range of
        // -12..12 becomes 12. It does not touch exposureCompensationRatio, so a later start
        // reapplies the normalized value instead.
        final int exposure = MathUtils.clamp(exposureCompensation, range.getLower(),
                range.getUpper());
        logFutureResult(c.getCameraControl().setExposureCompensationIndex(exposure), "setExposureCompensation",
                "exposure: " + exposure);
    }

    @Override
    public void setExposureCompensationNormalization(float exposureCompensation) {
        // Stored before updating, so a value given while no camera is bound is applied when the
        // next capture starts.
        exposureCompensationRatio = exposureCompensation;
        updateExposure();
    }

    @Override
    public void setFaceAEStrategy(int strategy) {
        faceAeStrategy = strategy;
        LiteavLog.i(TAG, "set enable camera face ae value is: " + faceAeStrategy);
    }

    @Override
    public void setResolutionStrategy(int resolutionStrategy) {
        this.resolutionStrategy = resolutionStrategy;
    }

    @Override
    public void setZoom(float zoomRatio) {
        // Input is clamped first, so 1.5 becomes 1. An unchanged value skips the camera call, and
        // with no camera the value is just stored for the next start.
        final float r = MathUtils.clamp(zoomRatio, 0, 1);
        if (this.zoomRatio == r) {
            return;
        }
        this.zoomRatio = r;
        updateZoom();
    }

    @Override
    public void startAutoFocusAtPosition(int x, int y) {
        // Both the user switch and the capability probed at start must allow tap focus.
        if (!(tapToFocusEnabled && focusPositionSupported)) {
            LiteavLog.i(TAG, "startAutoFocusAtPosition ignored, tap to focus is disabled or "
                    + "camera does not support auto focus");
            return;
        }

        final Camera c = camera;
        if (c == null) {
            LiteavLog.e(TAG, "startAutoFocusAtPosition fail, mCameraStatus:" + captureState);
            return;
        }

        // x and y are pixels in the preview size CameraX granted; a point outside 0..width-1 or
        // 0..height-1 is dropped below.
        final Size size = previewSize;
        if (size == null || size.width <= 0 || size.height <= 0) {
            LiteavLog.e(TAG, "startAutoFocusAtPosition fail, preview size is null");
            return;
        }

        if (x < 0 || x >= size.width || y < 0 || y >= size.height) {
            // 点击了预览以外的区域，忽略
            LiteavLog.w(TAG, "startAutoFocusAtPosition invalid point (" + x + ", " + y + ")");
            return;
        }

        // Claims the single in-flight slot. onFocusResult or the catch below must release it, or
        // later taps are ignored until stop.
        if (!autoFocusing.compareAndSet(false, true)) {
            LiteavLog.i(TAG, "startAutoFocusAtPosition ignored, is auto focusing");
            return;
        }

        try {
            // The factory is sized to the preview, so the pixel point is normalized against it;
            // for example (640, 360) in a 1280x720 preview is the centre.
            final SurfaceOrientedMeteringPointFactory factory = new SurfaceOrientedMeteringPointFactory(size.width,
                    size.height);
            final MeteringPoint point = factory.createPoint(x, y);

            final FocusMeteringAction action = new FocusMeteringAction.Builder(point,
                    FocusMeteringAction.FLAG_AF | FocusMeteringAction.FLAG_AE).build();
            final ListenableFuture<FocusMeteringResult> future = c.getCameraControl().startFocusAndMetering(action);
            // The result is only logged, on the main looper, where the in-flight flag is also
            // cleared.
            future.addListener(() -> onFocusResult(future, x, y), mainExecutor);
        } catch (Exception e) {
            LiteavLog.e(TAG, "startAutoFocusAtPosition failed, point:(" + x + ", " + y + ")", e);
            autoFocusing.set(false);
        }
    }

    @Override
    public boolean startCapture(CameraCaptureParams params, SurfaceTexture texture, CameraEventCallback callback) {
        // Must run off the main thread because startCaptureInternal blocks on a latch that is
        // counted down by work running on the main looper.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LiteavLog.e(TAG, "startCapture must not be called on the UI thread");
            return false;
        }

        if (params == null || texture == null) {
            LiteavLog.e(TAG, "captureParams or surfaceTexture is null");
            return false;
        }

        if (captureState != CameraControllerInterface.CameraStatus.IDLE) {
            LiteavLog.e(TAG, "it's capturing, you should Stop first.");
            return false;
        }

        // Stored before starting, but notifyCameraError still drops errors until captureState
        // becomes PREVIEWING below.
        eventCallback = callback;
        if (!startCaptureInternal(params, texture)) {
            // A failed start is undone with a full stop, which unbinds the camera and resets the
            // per-session fields.
            stopCapture();
            return false;
        }

        captureState = CameraControllerInterface.CameraStatus.PREVIEWING;
        return true;
    }

    @Override
    public void stopCapture() {
        // 防止等待绑定结果的线程阻塞
        final CountDownLatch bindLatch = this.bindLatch;
        // Releases a start that is still blocked waiting for the bind, so it does not keep waiting
        // on a binding that is being torn down.
        if (bindLatch != null) {
            bindLatch.countDown();
        }
        this.bindLatch = null;

        // 如果开启了人脸识别，要先关闭
        if (faceDetectionActive) {
            // Face statistics are turned off through Camera2 interop while the camera is still
            // bound; any failure is only logged.
            faceDetectionActive = false;
            final Camera c = camera;
            if (c != null) {
                try {
                    CaptureRequestOptions options = new CaptureRequestOptions.Builder()
                            .setCaptureRequestOption(CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                                    CameraMetadata.STATISTICS_FACE_DETECT_MODE_OFF)
                            .build();
                    logFutureResult(Camera2CameraControl.from(c.getCameraControl()).ˊ(options),
                            "stopFaceDetection", null);
                } catch (Throwable e) {
                    LiteavLog.w(TAG, "stopFaceDetection failed", e);
                }
            }
        }

        // 必须等待在主线程执行解绑操作之后，再去释放 surface、surface texture 及其他相关资源
        bindResult.set(false);
        // Blocks the calling thread until unbindPreview has run on the main looper and cleared the
        // camera, provider and lifecycle owner. If the wait is interrupted it ends early, and the
        // reset below still runs.
        final CountDownLatch latch = new CountDownLatch(1);
        // 在主线程上去执行相机解绑的相关操作，避免出现多线程问题
        mainHandler.post(() -> unbindPreview(latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            LiteavLog.e(TAG, "stopCapture interrupted while waiting unbind preview", e);
        }

        // 释放资源
        surfaceTexture = null;
        // Per-session state is reset here. zoomRatio, exposureCompensationRatio, rotation
        // correction, the tap-to-focus switch, the face settings, the resolution strategy and the
        // dynamic FPS flag are kept as set for the next start.
        previewSize = null;
        previewSizes = null;
        systemRotation = Rotation.NORMAL;
        torchEnabled = false;
        minZoomLevel = 1;
        maxZoomLevel = 1;
        focusPositionSupported = false;
        autoFocusing.set(false);
        stabilizationChecked = false;
        oisSupported = false;
        eisSupported = false;
        stabilizationMode = ProducerDef.StabilizationMode.OFF;
        activeArraySize = null;
        sensitivityIso = 0;
        faceRectTracker.reset();
        captureState = CameraControllerInterface.CameraStatus.IDLE;
        LiteavLog.i(TAG, "stopCapture success");
    }

    @Override
    public void turnOnTorch(boolean on) {
        // Unchanged values are ignored. With no camera the value is only stored, and the next
        // startCaptureInternal applies it through updateTorch.
        if (torchEnabled == on) {
            return;
        }
        LiteavLog.i(TAG, "turnOnTorch:" + on);
        torchEnabled = on;
        updateTorch();
    }

    // 将 CameraX 的错误码转换为回调给上层的错误类型
    private static int toSceneCode(int errorType) {
        // Maps a CameraX StateError code onto the callback's scene value: 1 and 2 give 1, 3 and 6
        // give 4, 5 and 7 give 2, 8 gives 5, and any other code, including 4, gives 0.
        switch (errorType) {
            case 1:
            case 2:
                return 1;
            case 3:
            case 6:
                return 4;
            case 5:
            case 7:
                return 2;
            case 8:
                return 5;
            default:
                return 0;
        }
    }

    private void updateZoom() {
        final Camera c = camera;
        if (c == null) {
            return;
        }
        // Linear mapping from the normalized ratio: 0.5 with a range of 1..8 gives 1 + 0.5 * 7 =
        // 4.5. The clamp keeps float rounding from going past either end.
        float zoomLevel = minZoomLevel + zoomRatio * (maxZoomLevel - minZoomLevel);
        zoomLevel = MathUtils.clamp(zoomLevel, minZoomLevel, maxZoomLevel);
        logFutureResult(c.getCameraControl().setZoomRatio(zoomLevel), "setZoom", "zoomRatio: " + zoomLevel);
    }

    private void updateExposure() {
        final Camera c = camera;
        if (c == null) {
            return;
        }
        ExposureState state = c.getCameraInfo().getExposureState();
        if (!state.isExposureCompensationSupported()) {
            LiteavLog.i(TAG, "camera doesn't support exposure compensation");
            return;
        }
        final Range<Integer> range = state.getExposureCompensationRange();
        // CaptureUtils converts the normalized ratio using the camera's lower and upper
        // compensation bounds, and the result is sent as an index.
        final int exposure = CaptureUtils.normalizedToExposureIndex(exposureCompensationRatio,
                range.getLower(), range.getUpper());
        logFutureResult(c.getCameraControl().setExposureCompensationIndex(exposure), "setExposureCompensation",
                "exposure: " + exposure);
    }

    private void updateTorch() {
        final Camera currentCamera = camera;
        if (currentCamera == null) {
            LiteavLog.e(TAG, "updateTorch fail, mCameraStatus:" + captureState);
            return;
        }

        // Cameras with no flash unit skip the request, and torchEnabled keeps the value that was
        // requested.
        if (!currentCamera.getCameraInfo().hasFlashUnit()) {
            LiteavLog.w(TAG, "updateTorch fail, current camera no support flash unit.");
            return;
        }

        final boolean enabled = torchEnabled;
        logFutureResult(currentCamera.getCameraControl().enableTorch(enabled), "updateTorch", "enabled: " + enabled);
    }

    private boolean startCaptureInternal(CameraCaptureParams params, SurfaceTexture texture) {
        // Returns true only when binding reported success; on false, startCapture runs stopCapture
        // to undo partial state.
        final Context context = ContextUtils.getApplicationContext();
        if (context == null) {
            LiteavLog.e(TAG, "startCaptureInternal failed, application context is null");
            return false;
        }

        // Stored before binding because onSurfaceRequested checks it to decide whether to provide
        // a surface.
        surfaceTexture = texture;
        final Boolean front = params.isFrontCamera;
        // A null isFrontCamera selects the front camera.
        frontCamera = front == null || front;
        stabilizationChecked = false;

        try {
            // 绑定相机。绑定过程涉及多线程操作，主线程依赖绑定结果执行之后的操作
            bindResult.set(false);
            // A fresh latch is made for each start; onBindFinished or stopCapture counts it down,
            // while the provider listener runs bindPreview on the main looper.
            bindLatch = new CountDownLatch(1);
            final ListenableFuture<ProcessCameraProvider> cameraProvider = ProcessCameraProvider.getInstance(context);
            cameraProvider.addListener(() -> bindPreview(cameraProvider, params), mainExecutor);
            bindLatch.await();
        } catch (InterruptedException e) {
            LiteavLog.e(TAG, "startCapture interrupted while waiting bind preview", e);
            onBindFinished(false);
            return false;
        }

        // False when binding threw, the surface was refused, or stop released the latch before
        // success was reported.
        if (!bindResult.get()) {
            return false;
        }

        // 获取到缩放范围
        final Camera c = camera;
        if (c != null) {
            // The zoom range comes from the LiveData's current value; if none is set yet, the
            // range stays 1..1.
            final ZoomState zoomState = c.getCameraInfo().getZoomState().getValue();
            if (zoomState == null) {
                LiteavLog.w(TAG, "updateZoomLevelRange fail, zoom state is null");
            } else {
                minZoomLevel = zoomState.getMinZoomRatio();
                maxZoomLevel = zoomState.getMaxZoomRatio();
                LiteavLog.i(TAG, "updateZoomLevelRange, minZoomLevel:" + minZoomLevel
                        + ", maxZoomLevel:" + maxZoomLevel);
            }
        }

        // Reapplies values stored while no camera existed; each of these methods returns early if
        // the camera has gone again.
        updateZoom();
        updateExposure();
        updateTorch();

        // 判断是否设置对焦位置要在 bindResult 之后
        final Camera currentCamera = camera;
        if (currentCamera == null) {
            LiteavLog.w(TAG, "checkFocusMeteringAbility failed, status: " + captureState);
            focusPositionSupported = false;
        } else {
            // A 1x1 factory makes (0.5, 0.5) a normalized centre point. The action is only tested
            // for support, not started.
            final SurfaceOrientedMeteringPointFactory factory = new SurfaceOrientedMeteringPointFactory(1, 1);
            final MeteringPoint point = factory.createPoint(0.5f, 0.5f);
            final FocusMeteringAction action = new FocusMeteringAction.Builder(point,
                    FocusMeteringAction.FLAG_AF).build();
            focusPositionSupported = currentCamera.getCameraInfo().isFocusMeteringSupported(action);
            if (!focusPositionSupported) {
                LiteavLog.w(TAG, "Current " + (frontCamera ? "front camera" : "back camera")
                        + " is not support focus position in preview.");
            }
        }
        LiteavLog.i(TAG, "startCaptureInternal success, zoomRange: ("
                + minZoomLevel + "," + maxZoomLevel + "), supportFocusMetering: " + focusPositionSupported);
        return true;
    }

    // 在主线程上绑定预览
    private void bindPreview(ListenableFuture<ProcessCameraProvider> future, CameraCaptureParams params) {
        // Runs on the main looper. It picks the camera, computes the target resolution and FPS
        // range, and sets face options through Camera2 interop. It then binds a Preview to a fresh
        // lifecycle owner. Any exception reports failure to the waiting start; success is reported
        // later by onSurfaceRequested.
        try {
            // Called from the provider future's listener, so the future has already completed; a
            // failure it carries lands in the catch below.
            cameraProvider = future.get(5000L, TimeUnit.MILLISECONDS);
            final SimpleLifecycleOwner owner = new SimpleLifecycleOwner();
            lifecycleOwner = owner;
            final ProcessCameraProvider provider = cameraProvider;
            if (Looper.myLooper() != Looper.getMainLooper()) {
                LiteavLog.e(TAG, "bindPreview must be called on UI thread");
                onBindFinished(false);
                return;
            }
            // Clears anything left bound to this provider before the new Preview is bound.
            provider.unbindAll();

            final boolean front = frontCamera;
            final CameraSelector selector;
            if (front) {
                selector = CameraSelector.DEFAULT_FRONT_CAMERA;
            } else {
                selector = CameraSelector.DEFAULT_BACK_CAMERA;
            }
            // With no matching camera this is null, and the helpers below fall back to NORMAL
            // rotation and null sizes and characteristics.
            final CameraInfo cameraInfo = selectCameraInfo(provider, selector);
            final Rotation sensorRotation = getSensorRotation(cameraInfo);
            Rotation cameraRotation = rotationCorrection;
            if (cameraRotation == null) {
                cameraRotation = sensorRotation;
            }
            final List<Size> sizes = getSupportedPreviewSizes(cameraInfo);
            final Size expectSize = CaptureUtils.findBestPreviewSize(sizes, cameraRotation, params.width,
                    params.height, resolutionStrategy);
            final android.util.Size targetResolution;
            // For a 90 or 270 degree rotation the expected size is requested with its sides
            // swapped, so 1280x720 becomes 720x1280.
            if (cameraRotation != Rotation.ROTATION_90 && cameraRotation != Rotation.ROTATION_270) {
                targetResolution = new android.util.Size(expectSize.width, expectSize.height);
            } else {
                targetResolution = new android.util.Size(expectSize.height, expectSize.width);
            }
            final int fps = params.fps;

            final Preview.Builder builder = new Preview.Builder().ˆ(0).setTargetResolution(targetResolution);
            final Camera2Interop.Extender<Preview> extender = new Camera2Interop.Extender<>(builder);
            extender.setSessionCaptureCallback(captureCallback);
            // The characteristic's ranges are filtered by toFpsRanges, and CaptureUtils picks one
            // for the requested fps and dynamic setting. If nothing is picked, no FPS range option
            // is set.
            final FpsRange fpsRange = CaptureUtils.selectFpsRange(toFpsRanges(getCameraCharacteristic(cameraInfo,
                    CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)), fps, dynamicFpsEnabled);
            if (fpsRange != null) {
                extender.setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                        new Range<>(fpsRange.min, fpsRange.max));
            }

            // Face statistics are requested only when enabled and the camera reports a maximum
            // face count above 0.
            final boolean faceDetection = faceDetectionEnabled && supportsFaceDetection(cameraInfo);

            // 0：关闭；2：仅前置摄像头；3：仅后置摄像头
            final int strategy = faceAeStrategy;
            boolean faceAe;
            // Strategy 2 on a front camera passes, strategy 3 on a front camera fails, and
            // strategy 1 passes on either side. Passing still requires the scene mode list to
            // contain value 1.
            if (strategy != 0 && (strategy != 2 || frontCamera) && (strategy != 3 || !frontCamera)) {
                faceAe = supportsMode(getCameraCharacteristic(cameraInfo,
                        CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES));
                if (!faceAe) {
                    LiteavLog.w(TAG, "enable face ae, but device not support.");
                }
            } else {
                faceAe = false;
            }

            if (faceDetection) {
                extender.setCaptureRequestOption(CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                        CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE);
                // Marks face statistics as on, so onCaptureResult tracks faces and stopCapture
                // switches them off.
                faceDetectionActive = true;
            }
            // Face-priority AE also asks for face statistics but does not set faceDetectionActive,
            // so faces are tracked only when face detection is enabled as well.
            if (faceAe) {
                extender.setCaptureRequestOption(CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                        CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE);
                extender.setCaptureRequestOption(CaptureRequest.CONTROL_MODE,
                        CameraMetadata.CONTROL_MODE_USE_SCENE_MODE);
                extender.setCaptureRequestOption(CaptureRequest.CONTROL_SCENE_MODE,
                        CameraMetadata.CONTROL_SCENE_MODE_FACE_PRIORITY);
            }
            LiteavLog.i(TAG, "createPreview, targetResolution:" + targetResolution + ", aeFpsRange:" + fpsRange
                    + ", faceDetection:" + faceDetection + ", faceAE:" + faceAe);

            final Preview preview = builder.build();
            // Registering this object as the surface provider is what leads CameraX to call
            // onSurfaceRequested, which releases the start's latch.
            preview.setSurfaceProvider(this);
            camera = provider.bindToLifecycle(owner, selector, preview);
            camera.getCameraInfo().getCameraState().observe(owner, new CameraStateObserver());
            // Moving the owner to STARTED lets CameraX open the camera and run the Preview bound
            // to it.
            owner.start();

            // These are written after binding. systemRotation gets the sensor rotation even when a
            // manual correction was used to size the preview.
            faceRectTracker.sensorRotation = sensorRotation.mValue;
            faceRectTracker.isFrontCamera = front;
            systemRotation = sensorRotation;
            previewSizes = sizes;
            activeArraySize = getCameraCharacteristic(cameraInfo, CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            LiteavLog.i(TAG, "bindPreview success, front:" + front + ", sensorRotation:" + sensorRotation
                    + ", cameraRotation:" + cameraRotation + ", expectSize:" + expectSize
                    + ", targetResolution:" + targetResolution);
        } catch (Exception e) {
            LiteavLog.e(TAG, "bindPreview failed.", e);
            onBindFinished(false);
        }
    }

    // 在主线程上解绑预览并释放 lifecycle
    private void unbindPreview(CountDownLatch latch) {
        // Runs on the main looper for stopCapture. It unbinds the provider first, then destroys
        // the owner. Each step's failure is only logged, and its finally still clears the field,
        // before the latch is released.
        try {
            final ProcessCameraProvider provider = cameraProvider;
            if (provider != null) {
                provider.unbindAll();
            }
        } catch (Exception e) {
            LiteavLog.w(TAG, "unbindAll failed", e);
        } finally {
            cameraProvider = null;
        }

        try {
            final SimpleLifecycleOwner owner = lifecycleOwner;
            if (owner != null) {
                owner.destroy();
            }
        } catch (Exception e) {
            LiteavLog.w(TAG, "destroy lifecycleOwner failed", e);
        } finally {
            lifecycleOwner = null;
        }
        camera = null;
        // Lets stopCapture continue with releasing the texture reference and resetting state.
        latch.countDown();
    }

    private void onFocusResult(ListenableFuture<FocusMeteringResult> future, int x, int y) {
        try {
            // get does not wait here because the listener runs after the future has completed.
            LiteavLog.i(TAG, "startAutoFocusAtPosition result:" + future.get().isFocusSuccessful()
                    + ", point:(" + x + ", " + y + ")");
        } catch (Exception e) {
            LiteavLog.e(TAG, "startAutoFocusAtPosition failed, point:(" + x + ", " + y + ")", e);
        } finally {
            // Frees the focus slot whether focus succeeded, failed or was cancelled.
            autoFocusing.set(false);
        }
    }

    private void onCaptureResult(CaptureResult result) {
        final Integer iso = result.get(CaptureResult.SENSOR_SENSITIVITY);
        // Runs on the task runner; a result missing the ISO key gives 0.
        sensitivityIso = iso != null ? iso : 0;
        if (faceDetectionEnabled && faceDetectionActive) {
            final Rect activeArray = activeArraySize;
            if (activeArray != null) {
                final Face[] faces = result.get(CaptureResult.STATISTICS_FACES);
                // Frames with no reported faces leave the tracker unchanged.
                if (faces != null && faces.length != 0) {
                    final List<Rect> faceBounds = new ArrayList<>(faces.length);
                    for (Face face : faces) {
                        faceBounds.add(face.getBounds());
                    }
                    final Rect cropRegion = result.get(CaptureResult.SCALER_CROP_REGION);
                    // When the result has no crop region, the whole active array is used as the
                    // crop.
                    faceRectTracker.update(faceBounds, activeArray, cropRegion == null ? activeArray : cropRegion);
                }
            }
        }
    }

    private void applyStabilizationConfig() {
        final Camera currentCamera = camera;
        if (currentCamera == null) {
            LiteavLog.i(TAG, "applyStabilizationConfig skipped, camera is not ready");
            return;
        }

        try {
            final CameraControllerInterface.StabilizationConfig config;
            // AUTO and HIGH enable each supported kind. MEDIUM on a camera with only EIS gives OIS
            // off and EIS on, and with OIS present gives OIS only. LOW never enables OIS, and OFF
            // or any other mode turns both off.
            switch (stabilizationMode) {
                case AUTO:
                case HIGH:
                    config = new CameraControllerInterface.StabilizationConfig(oisSupported, eisSupported);
                    break;
                case MEDIUM:
                    if (oisSupported) {
                        config = new CameraControllerInterface.StabilizationConfig(true, false);
                        break;
                    }
                    config = new CameraControllerInterface.StabilizationConfig(false, eisSupported);
                    break;
                case LOW:
                    config = new CameraControllerInterface.StabilizationConfig(false, eisSupported);
                    break;
                default:
                    config = new CameraControllerInterface.StabilizationConfig(false, false);
                    break;
            }
            // Both keys are always sent, so a mode change also turns off whichever stabilization
            // the new mode does not use.
            final CaptureRequestOptions options = new CaptureRequestOptions.Builder()
                    .setCaptureRequestOption(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, config.oisEnabled
                            ? CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_ON
                            : CameraMetadata.LENS_OPTICAL_STABILIZATION_MODE_OFF)
                    .setCaptureRequestOption(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, config.eisEnabled
                            ? CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_ON
                            : CameraMetadata.CONTROL_VIDEO_STABILIZATION_MODE_OFF)
                    .build();
            logFutureResult(Camera2CameraControl.from(currentCamera.getCameraControl()).ˊ(options),
                    "applyStabilizationConfig", "OIS:" + config.oisEnabled + ", EIS:" + config.eisEnabled);
        } catch (Throwable e) {
            LiteavLog.e(TAG, "applyStabilizationConfig failed", e);
        }
    }

    private static boolean supportsFaceDetection(CameraInfo cameraInfo) {
        final Integer maxFaces = getCameraCharacteristic(cameraInfo,
                CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT);
        // A missing key or a maximum face count of 0 means no face detection.
        return maxFaces != null && maxFaces > 0;
    }

    private static CameraInfo selectCameraInfo(ProcessCameraProvider cameraProvider, CameraSelector selector) {
        try {
            // Returns the first camera the selector accepts, or null when none matches or listing
            // the cameras throws.
            final List<CameraInfo> cameras = selector.filter(cameraProvider.getAvailableCameraInfos());
            if (!cameras.isEmpty()) {
                return cameras.get(0);
            }
        } catch (Exception e) {
            LiteavLog.e(TAG, "selectCameraInfo failed", e);
        }
        LiteavLog.w(TAG, "selectCameraInfo fail, no camera matches the selector");
        return null;
    }

    private static <T> T getCameraCharacteristic(CameraInfo cameraInfo, CameraCharacteristics.Key<T> key) {
        if (cameraInfo == null) {
            LiteavLog.w(TAG, "getCameraCharacteristic fail, cameraInfo is null, key:" + key);
            return null;
        }

        try {
            // Any Throwable from Camera2 interop is logged and turned into null, so callers must
            // handle null for every key.
            return Camera2CameraInfo.from(cameraInfo).getCameraCharacteristic(key);
        } catch (Throwable e) {
            LiteavLog.e(TAG, "getCameraCharacteristic failed, key:" + key, e);
        }
        return null;
    }

    // 判断可用模式中是否包含取值为 1 的模式（如 FACE_PRIORITY、ON）
    private static boolean supportsMode(int[] availableModes) {
        // A null array counts as no support.
        if (availableModes == null) {
            return false;
        }
        for (int availableMode : availableModes) {
            if (availableMode == 1) {
                return true;
            }
        }
        return false;
    }

    private static FpsRange[] toFpsRanges(Range<Integer>[] ranges) {
        // Null or inverted ranges are dropped, so [15,30] and [30,15] yield one FpsRange of
        // 15..30. Empty input gives an empty array rather than null.
        if (ranges == null || ranges.length == 0) {
            return new FpsRange[0];
        }

        final List<FpsRange> results = new ArrayList<>(ranges.length);
        for (Range<Integer> range : ranges) {
            if (range != null && range.getLower() != null && range.getUpper() != null
                    && range.getLower() <= range.getUpper()) {
                results.add(new FpsRange(range.getLower(), range.getUpper()));
            }
        }
        return results.toArray(new FpsRange[0]);
    }

    private static List<Size> getSupportedPreviewSizes(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            LiteavLog.e(TAG, "getSupportedPreviewSizes fail, cameraInfo is null");
            return null;
        }

        try {
            final StreamConfigurationMap map = getCameraCharacteristic(cameraInfo,
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                LiteavLog.e(TAG, "getSupportedPreviewSizes fail, StreamConfigurationMap is null");
                return null;
            }

            // Lists the sizes the camera can output to a SurfaceTexture, converted to the
            // project's Size type; any failure returns null.
            final android.util.Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
            if (sizes == null) {
                LiteavLog.e(TAG, "getSupportedPreviewSizes fail, output sizes is null");
                return null;
            }

            final List<Size> results = new ArrayList<>(sizes.length);
            for (android.util.Size size : sizes) {
                results.add(new Size(size.getWidth(), size.getHeight()));
            }
            return results;
        } catch (Exception e) {
            LiteavLog.e(TAG, "getSupportedPreviewSizes failed", e);
        }
        return null;
    }

    private static Rotation getSensorRotation(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            LiteavLog.w(TAG, "getSensorRotation fail, cameraInfo is null");
            return Rotation.NORMAL;
        }

        try {
            // Sensor degrees go through Rotation.fromValue; an exception from it, or a missing
            // camera, falls back to NORMAL.
            return Rotation.fromValue(cameraInfo.getSensorRotationDegrees());
        } catch (Exception e) {
            LiteavLog.e(TAG, "getSensorRotation failed", e);
        }
        return Rotation.NORMAL;
    }

    private void onBindFinished(boolean success) {
        final CountDownLatch latch = bindLatch;
        // The result is written before the count down, so the thread returning from await sees it.
        bindResult.set(success);
        if (latch != null) {
            latch.countDown();
        }
    }

    private void logFutureResult(ListenableFuture<?> future, String method, String params) {
        // Only logs the outcome on the main looper; callers never wait on or act on these futures.
        future.addListener(() -> handleFutureResult(params, future, method), mainExecutor);
    }

    private void handleFutureResult(String params, ListenableFuture<?> future, String method) {
        if (params == null) {
            params = "";
        }
        try {
            future.get();
        } catch (CancellationException e) {
            LiteavLog.i(TAG, method + " cancelled, " + params);
        } catch (ExecutionException e) {
            // A request cancelled by a newer one is logged at info level through the logger keyed
            // by method, not as an error.
            if (e.getCause() instanceof CameraControl.OperationCanceledException) {
                LiteavLog.i(logger.forKey(method), TAG, "%s cancelled by a newer request, %s", method, params);
                return;
            }
            LiteavLog.e(TAG, method + " failed, " + params, e);
        } catch (Exception e) {
            LiteavLog.e(TAG, method + " failed, " + params, e);
        }
    }

    /**
     * Lifecycle moved by hand: CREATED on construction, STARTED by start once the Preview is
     * bound, and DESTROYED by destroy in unbindPreview.
     */
    static class SimpleLifecycleOwner implements LifecycleOwner {
        private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

        SimpleLifecycleOwner() {
            mRegistry.setCurrentState(Lifecycle.State.CREATED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return mRegistry;
        }

        void start() {
            mRegistry.setCurrentState(Lifecycle.State.STARTED);
        }

        void destroy() {
            mRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }

    /**
     * Holds the Surface made in onSurfaceRequested and releases it on the main executor when
     * CameraX reports the request result.
     */
    class SurfaceReleaseListener implements Consumer<SurfaceRequest.Result> {
        private final Surface mSurface;

        SurfaceReleaseListener(Surface surface) {
            mSurface = surface;
        }

        @Override
        public void accept(SurfaceRequest.Result result) {
            mSurface.release();
        }
    }

    class CameraStateObserver implements Observer<CameraState> {
        @Override
        public void onChanged(CameraState cameraState) {
            // Observed with the lifecycle owner made in bindPreview; states without an error are
            // only logged.
            if (cameraState == null) {
                return;
            }

            final CameraState.StateError error = cameraState.getError();
            if (error == null) {
                LiteavLog.i(TAG, "camera state changed, type:" + cameraState.getType());
                return;
            }

            LiteavLog.e(TAG, "camera state changed, type:%s, errorCode:%d, errorType:%s, cause:%s",
                    cameraState.getType(), error.getCode(), error.getType(), error.getCause());

            // The code is mapped here, and the notification is posted to the task runner, where
            // captureState and the callback are checked.
            final int scene = toSceneCode(error.getCode());
            taskDispatcher.post(() -> notifyCameraError(scene));
        }

        private void notifyCameraError(int scene) {
            // Errors outside an active preview, such as during binding or after stop, are dropped.
            if (captureState != CameraControllerInterface.CameraStatus.PREVIEWING) {
                LiteavLog.w(TAG, "camera occur error, but camera is not previewing.");
                return;
            }

            final CameraEventCallback callback = eventCallback;
            if (callback == null) {
                LiteavLog.w(TAG, "notify camera error ignored, callback is null, error:" + scene);
                return;
            }
            callback.onCameraError(CameraXController.this, scene);
        }
    }
}
