// Stand-in for the Tencent LiteAV SDK (LiteAVSDK_Professional) V2TXLivePusher: the pusher API the app calls.
package com.tencent.live2;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Unlike the SDK's pusher, this one declares only these calls, so snapshot and sendSeiMessage, for
 * example, won't compile against it.
 */
public abstract class V2TXLivePusher {
    public abstract void setObserver(V2TXLivePusherObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType);

    public abstract int setEncoderMirror(boolean mirror);

    public abstract int startCamera(boolean frontCamera);

    public abstract int stopCamera();

    public abstract int startMicrophone();

    public abstract int stopMicrophone();

    public abstract int pauseAudio();

    public abstract int resumeAudio();

    public abstract int pauseVideo();

    public abstract int resumeVideo();

    public abstract int startPush(String url);

    public abstract int stopPush();

    public abstract int isPushing();

    public abstract int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality);

    public abstract int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    public abstract TXDeviceManager getDeviceManager();

    public abstract int enableVolumeEvaluation(int intervalMs);

    public abstract int enableCustomVideoProcess(boolean enable, V2TXLiveDef.V2TXLivePixelFormat pixelFormat, V2TXLiveDef.V2TXLiveBufferType bufferType);

    public abstract void release();
}
