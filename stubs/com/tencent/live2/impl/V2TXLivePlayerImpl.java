// Stand-in for the Tencent LiteAV SDK (LiteAVSDK_Professional) V2TXLivePlayerImpl: its native decoder can't load on
// the JVM. A play reports to the observer, on the main thread, that it connected and that video and audio started
// playing; nothing is fetched, decoded or drawn.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private boolean playing;
    private boolean audioPaused;
    private boolean videoPaused;
    private int volume = 100;
    private String url;
    /** Each play gets a number, so callbacks of a play that was stopped meanwhile are dropped. */
    private int playCount;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return V2TXLivePusherImpl.V2TXLIVE_OK;
    }

    @Override
    public int startLivePlay(String url) {
        if (url == null || url.isEmpty()) return V2TXLivePusherImpl.V2TXLIVE_ERROR_INVALID_PARAMETER;
        this.url = url;
        playing = true;
        int play = ++playCount;
        main.post(() -> {
            V2TXLivePlayerObserver o = observer;
            if (o == null || !playing || play != playCount) return;
            o.onConnected(this, new Bundle());
            o.onVideoPlaying(this, true, new Bundle());
            o.onAudioPlaying(this, true, new Bundle());
        });
        return V2TXLivePusherImpl.V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        playing = false;
        return V2TXLivePusherImpl.V2TXLIVE_OK;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return V2TXLivePusherImpl.V2TXLIVE_OK;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return V2TXLivePusherImpl.V2TXLIVE_OK;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return V2TXLivePusherImpl.V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return V2TXLivePusherImpl.V2TXLIVE_OK;
    }

    @Override
    public int setPlayoutVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        return V2TXLivePusherImpl.V2TXLIVE_OK;
    }

    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        return V2TXLivePusherImpl.V2TXLIVE_OK;
    }

    @Override
    public int enableObserveAudioFrame(boolean enable) {
        return V2TXLivePusherImpl.V2TXLIVE_OK;
    }

    @Override
    public void release() {
        playing = false;
        observer = null;
    }
}
