/*
 * Plays gift animations one at a time from a shared queue. `enqueue` adds a gift and starts
 * `playNext` when idle. `playNext` polls the queue into `currentGift` and hands it to `playGift`,
 * which downloads the gift's file and starts the `AnimView` on it. The view's completion callback
 * clears `currentGift` and polls again, and a failed download reports an error event and skips
 * ahead, so the queue drains as a chain. `currentGift` is the only playing flag.
 */
package com.lj250.zhaozhi.sylive.state;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.bt.utilcode.util.GsonUtils;
import com.lj250.zhaozhi.sybase.http.DownloadCallback;
import com.lj250.zhaozhi.sybase.http.FileCacheUtil;
import com.lj250.zhaozhi.sybase.utils.AppConf;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent;
import com.lj250.zhaozhi.sylive.model.LiveGiftModel;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

public class GiftAnimationPresenter implements IAnimListener, PlaybackControl {
    private static String presenterTag = "AnimationPresenter";
    private static String enqueueTag = "GiftEnqueue";
    private static String playTag = "PlayVideo";
    AnimView animView;
    ConcurrentLinkedQueue<LiveGiftModel> giftQueue;
    private LiveGiftModel currentGift;

    private String animType;

    public GiftAnimationPresenter(AnimView animView, ConcurrentLinkedQueue<LiveGiftModel> giftQueue, String animType) {
        this.animView = animView;
        this.giftQueue = giftQueue;
        this.animType = animType;
        // 绑定视图
        OptionalUtils.ofNullable(animView).ifPresent(this::bindAnimView);
    }

    static String getPresenterTag() {
        return presenterTag;
    }

    static String getPlayTag() {
        return playTag;
    }


    private void playGift(LiveGiftModel giftModel) {
        if (giftModel == null) {
            return;
        }
        // Playback begins asynchronously in `onSuccess`; until then, `currentGift` is already set,
        // so `enqueue` treats the presenter as busy and starts no second download.
        FileCacheUtil.downloadWithOkHttp(giftModel.getSwf(), new DownloadCallback() {
            @Override
            public void onStart() {
                // no-op
            }

            @Override
            public void progress(int progress) {
                // no-op
            }

            @Override
            public void onFailure() {
                try {
                    // Error code 453 marks a download failure; any exception from serialising or
                    // posting is swallowed so the chain still advances.
                    EventBus.getDefault().post(new OnErrorEvent(453, GsonUtils.toJson(currentGift), "下载失败" + currentGift.getSwf()));
                } catch (Exception ignored) {
                    // ignored
                }
                Log.d(GiftAnimationPresenter.getPlayTag(), "下载失败, 播放下一个, 还剩" + giftQueue.size());
                // Clearing before `playNext` keeps the busy flag correct if the queue turns out to
                // be empty.
                GiftAnimationPresenter.this.currentGift = null;
                GiftAnimationPresenter.this.playNext();
            }

            @Override
            public void onSuccess(@NonNull File file) {
                OptionalUtils.ofNullable(animView).ifPresent(view -> playDownloadedFile(file, view));
            }

            private void playDownloadedFile(File file, AnimView view) {
                // Only logs; playback still proceeds even with no current gift.
                if (currentGift == null) {
                    Log.d(GiftAnimationPresenter.getPresenterTag(), "当前没有播放");
                }
                Log.d(GiftAnimationPresenter.getPlayTag(), "下载完成开始播放, 还剩" + giftQueue.size());
                boolean muteState;
                // Mute is the inverse of the sound setting that matches `animType`: the anime
                // setting for "animeSwitch", and the enter-room setting for any other value.
                if("animeSwitch".equals(animType)) {
                    muteState = !AppConf.isAnimeSoundOn();
                } else {
                    muteState = !AppConf.isEnterRoomSoundOn();
                }
                view.setMute(muteState);
                view.startPlay(file);
            }
        });
    }



    private void bindAnimView(AnimView animView) {
        animView.setAnimListener(this);
    }

    private void playNext() {
        // Polling an empty queue yields null, which leaves the presenter idle until the next
        // `enqueue`.
        this.currentGift = giftQueue.poll();
        LiveGiftModel model = currentGift;
        if (null == model) {
            Log.d(playTag, "playNext队列为空 ");
            this.currentGift = null;
        } else {
            playGift(model);
        }
    }

    @Override
    public void onFailed(int errorType, @Nullable String errorMsg) {
        if (currentGift != null) {
            currentGift.getGiftName();
            reportError(currentGift.getGiftContent() + " 播放失败:" + errorMsg);
            Log.d(playTag, currentGift.getGiftContent() + " 播放失败:" + errorMsg);
        } else {
            Log.d(playTag, " 播放失败:" + errorMsg);
            reportError(" 播放失败:" + errorMsg);
        }
    }

    @Override
    public void onVideoComplete() {
        // Resets the busy flag and then pulls the next queued gift, which keeps playback moving
        // until the queue is empty.
        if (currentGift != null) {
            Log.e(playTag, currentGift.getGiftContent() + " 播放完成，取下一个");
        }
        this.currentGift = null;
        this.playNext();
    }

    @Override
    public boolean onVideoConfigReady(@NonNull AnimConfig animConfig) {
        return true;
    }

    @Override
    public void onVideoDestroy() {
        // no-op for gift
    }

    @Override
    public void onVideoRender(int frameIndex, @Nullable AnimConfig config) {
        // no-op for gift
    }

    @Override
    public void onVideoStart() {
        try {
            // `currentGift` may be null here; the catch keeps the log call from throwing.
            Log.e(playTag, "开始播放:" + currentGift.getGiftContent());
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        // Only `false` has an effect: pending gifts are dropped and the view stops. `true` does
        // nothing.
        if (!playing) {
            giftQueue.clear();
            animView.stopPlay();
        }
    }

    @Override
    public void setAudioEnabled(boolean enabled) {
        animView.setMute(!enabled);
    }

    @Override
    public boolean isAudioAllowed() {
        // Reads the animation switch for this presenter's `animType`; `enqueue` uses it to decide
        // whether gifts are accepted at all.
        return "animeSwitch".equals(animType) ? AppConf.isAnimeSwitchOn() : AppConf.isEnterAnimeSwitchOn();
    }

    public void enqueue(LiveGiftModel liveGiftModel) {
        String debugMessage;
        // When the switch is off, the gift is discarded and anything already waiting is cleared as
        // well.
        if (!isAudioAllowed()) {
            giftQueue.clear();
            return;
        }

        giftQueue.offer(liveGiftModel);
        debugMessage = liveGiftModel.getGiftContent() + "  加入队列, 还剩" + giftQueue.size();
        Log.d(enqueueTag, debugMessage);
        if (!isPlaying()) {
            debugMessage = liveGiftModel.getGiftContent() + "  准备播放, 还剩" + giftQueue.size();
            Log.d(presenterTag, debugMessage);
            playNext();
        }
    }

    /**
     * Returns true from the moment a gift is polled, which covers both downloading and rendering.
     */
    public Boolean isPlaying() {
        return currentGift != null;
    }

    private void reportError(String errorMessage) {
        try {
            EventBus.getDefault().post(new OnErrorEvent(451, GsonUtils.toJson(currentGift), errorMessage));
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
