// Stand-in for the Tencent LiteAV SDK (LiteAVSDK_Player/Professional) TXVodPlayer: its native decoder can't load on
// the JVM. A play reports, on the main thread, that the video is prepared and (with auto-play) that it began; pause,
// resume, seek and rate keep the player's state. Nothing is fetched or decoded, so the duration is unknown (0).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView view;
    private boolean autoPlay = true;
    private boolean loop;
    private boolean mute;
    private boolean playing;
    private int renderMode;
    private float rate = 1f;
    private float position;
    private int playCount;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) return -1;
        return start();
    }

    public int startVodPlay(TXPlayInfoParams params) {
        if (params == null || params.fileId == null || params.fileId.isEmpty()) return -1;
        return start();
    }

    private int start() {
        position = 0;
        playing = autoPlay;
        int play = ++playCount;
        main.post(() -> {
            if (play != playCount || listener == null) return;
            listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            if (autoPlay && play == playCount && listener != null) {
                listener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    public void seek(float seconds) {
        position = Math.max(0f, seconds);
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        playCount++;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    public float getDuration() {
        return 0f;
    }
}
