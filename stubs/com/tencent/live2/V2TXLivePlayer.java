// Stand-in for the Tencent LiteAV SDK (LiteAVSDK_Professional) V2TXLivePlayer: the player API the app calls.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Unlike the SDK's player, this one declares no snapshot or other further methods.
 */
public abstract class V2TXLivePlayer {
    public abstract void setObserver(V2TXLivePlayerObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int startLivePlay(String url);

    public abstract int stopPlay();

    public abstract int isPlaying();

    public abstract int pauseAudio();

    public abstract int resumeAudio();

    public abstract int pauseVideo();

    public abstract int resumeVideo();

    public abstract int setPlayoutVolume(int volume);

    public abstract int enableVolumeEvaluation(int intervalMs);

    public abstract int enableObserveAudioFrame(boolean enable);

    public abstract void release();
}
