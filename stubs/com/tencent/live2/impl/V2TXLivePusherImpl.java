// Stand-in for the Tencent LiteAV SDK (LiteAVSDK_Professional) V2TXLivePusherImpl: its native encoder can't load on
// the JVM. It keeps the pusher's state and reports the push status (connecting, then connected) to its observer on
// the main thread; no camera is opened and nothing is captured, encoded or sent.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl extends V2TXLivePusher {
    static final int V2TXLIVE_OK = 0;
    static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    static final int V2TXLIVE_ERROR_REFUSED = -3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final V2TXLiveDef.V2TXLiveMode mode;
    private final TXDeviceManager deviceManager = new Devices();
    private V2TXLivePusherObserver observer;
    private TXCloudVideoView renderView;
    private boolean pushing;
    private boolean released;
    private boolean cameraOn;
    private boolean frontCamera = true;
    private boolean microphoneOn;
    private boolean audioPaused;
    private boolean videoPaused;
    private boolean encoderMirror;
    private V2TXLiveDef.V2TXLiveMirrorType renderMirror = V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeAuto;
    private V2TXLiveDef.V2TXLiveAudioQuality audioQuality = V2TXLiveDef.V2TXLiveAudioQuality.V2TXLiveAudioQualityDefault;
    private V2TXLiveDef.V2TXLiveVideoEncoderParam videoQuality;
    private String url;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        this.mode = mode;
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        // The view is only kept; nothing is ever drawn into it, whereas the SDK renders the local
        // camera preview there.
        renderView = view;
        return V2TXLIVE_OK;
    }

    @Override
    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType) {
        renderMirror = mirrorType;
        return V2TXLIVE_OK;
    }

    @Override
    public int setEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
        return V2TXLIVE_OK;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        cameraOn = true;
        return V2TXLIVE_OK;
    }

    @Override
    public int stopCamera() {
        cameraOn = false;
        return V2TXLIVE_OK;
    }

    @Override
    public int startMicrophone() {
        microphoneOn = true;
        return V2TXLIVE_OK;
    }

    @Override
    public int stopMicrophone() {
        microphoneOn = false;
        return V2TXLIVE_OK;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return V2TXLIVE_OK;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return V2TXLIVE_OK;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return V2TXLIVE_OK;
    }

    /** An rtmp:// URL, or trtc:// in RTC mode; the status goes to the observer as connecting, then connected. */
    @Override
    public int startPush(String url) {
        if (released) return V2TXLIVE_ERROR_REFUSED;
        if (url == null || url.isEmpty()) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        boolean rtc = url.startsWith("trtc://");
        if (rtc != (mode == V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTC) && !url.startsWith("room://")) {
            return V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        this.url = url;
        pushing = true;
        // Both statuses are posted at once without contacting the URL, so even an unreachable
        // server ends in ConnectSuccess; the SDK reports the real outcome of the connection.
        report(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting to server");
        report(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "connected to server");
        return V2TXLIVE_OK;
    }

    @Override
    public int stopPush() {
        if (pushing) {
            pushing = false;
            report(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "push stopped");
        }
        return V2TXLIVE_OK;
    }

    @Override
    public int isPushing() {
        return pushing ? 1 : 0;
    }

    @Override
    public int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        if (quality == null) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        audioQuality = quality;
        return V2TXLIVE_OK;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        if (param == null) return V2TXLIVE_ERROR_INVALID_PARAMETER;
        videoQuality = param;
        return V2TXLIVE_OK;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        // The interval is ignored and no microphone volume callbacks follow, unlike the SDK, which
        // then reports the volume to the observer at that interval.
        return V2TXLIVE_OK;
    }

    @Override
    public int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat pixelFormat, V2TXLiveDef.V2TXLiveBufferType bufferType) {
        // The arguments are ignored and no frames reach the observer, whereas the SDK then hands
        // each captured frame to onProcessVideoFrame.
        return V2TXLIVE_OK;
    }

    @Override
    public void release() {
        pushing = false;
        cameraOn = false;
        microphoneOn = false;
        released = true;
        observer = null;
    }

    private void report(V2TXLiveDef.V2TXLivePushStatus status, String msg) {
        main.post(() -> {
            V2TXLivePusherObserver o = observer;
            if (o != null) o.onPushStatusUpdate(status, msg, new Bundle());
        });
    }

    private static final class Devices implements TXDeviceManager {
        private TXAudioRoute audioRoute = TXAudioRoute.TXAudioRouteSpeakerphone;
        private TXSystemVolumeType volumeType = TXSystemVolumeType.TXSystemVolumeTypeAuto;

        @Override
        public int setAudioRoute(TXAudioRoute route) {
            audioRoute = route;
            return 0;
        }

        @Override
        public int setSystemVolumeType(TXSystemVolumeType type) {
            volumeType = type;
            return 0;
        }
    }
}
