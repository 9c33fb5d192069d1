/*
 * An abstract ConstraintLayout cell that shows one mic seat of a live room and drives a
 * V2TXLivePlayer for it. Subclasses implement clearPlayer, onViewReady and bindData, and can
 * override the onPrepare, onPlayReady and onStatsChanged hooks. refreshMicState sends an empty
 * seat to onMicEmpty, which clears the player, and an occupied seat to onPlayerBound, which
 * applies mute from userData. startPlay installs an observer and starts the stream; on an error
 * the observer schedules retryPlay five seconds later, which sets retrying and runs
 * refreshMicState again. Each instance registers on the default EventBus in its constructor and
 * unregisters in release, which also runs on ON_DESTROY when the view observes a lifecycle.
 */
package com.lj250.zhaozhi.sylive.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lj250.bt.utilcode.util.GsonUtils;
import com.lj250.zhaozhi.R;
import com.lj250.zhaozhi.constant.AdatpterItemType;
import com.lj250.zhaozhi.databinding.LivePlayerViewBinding;
import com.lj250.zhaozhi.databinding.SoundPlayerViewBinding;
import com.lj250.zhaozhi.sybase.eventbus.AppLifecycleEvent;
import com.lj250.zhaozhi.sybase.utils.AppConf;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent;
import com.lj250.zhaozhi.sylive.eventbus.OnVolChangeEvent;
import com.lj250.zhaozhi.sylive.model.MicStatusBean;
import com.lj250.zhaozhi.sylive.model.MicroMicStatusBean;
import com.lj250.zhaozhi.sylive.util.LogUtil;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.live.room.MicStatusKt;
import listener.ItemClickListener;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LivePlayerView extends ConstraintLayout implements View.OnClickListener, LifecycleEventObserver {

    /**
     * Inflated in the constructor and attached to this view, so every child view lookup below goes
     * through it.
     */
    protected final LivePlayerViewBinding binding;
    /**
     * Becomes null after release; most calls on it sit inside try blocks so a released cell does
     * not crash.
     */
    protected V2TXLivePlayer player;
    /**
     * Volume restored when setMute(false) runs; mute only sets the playout volume to 0 and leaves
     * this value alone.
     */
    protected int maxVolume = 100;
    /**
     * Replaced with "PLAYER-" plus the user's display name whenever setUserData receives a
     * non-null bean.
     */
    protected String logTag = getClass().getSimpleName();
    private MicStatusBean userData;
    protected ItemClickListener clickInterface;
    /**
     * Taps counted within one 250 ms window; dispatchClicks reads it and resets it to 0.
     */
    private int clickCount = 0;
    /**
     * Created lazily on the first tap and set back to null after each dispatch, so each click
     * burst gets a fresh handler.
     */
    Handler mHandler = null;
    /**
     * True after onConnected or after binding the user's own seat, false after onError; playStream
     * skips work while it is true unless a retry is running.
     */
    private boolean mPlaySuccess = false;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 重试
    protected boolean retrying = false;

    /**
     * Key of the last statistics snapshot handed to onStatsChanged, used to drop repeated
     * snapshots.
     */
    protected String lastStatistics = "";

    public LivePlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = LivePlayerViewBinding.inflate(LayoutInflater.from(context), this, true);

        // Registration here means every instance must reach release, or the default bus keeps a
        // reference to it.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public View getBorderView() {
        return binding.borderView;
    }

    boolean getImAnchor() {
        // True only when the cell name label shows the anchor string resource.
        return binding.videoGroup.cellNameTv.getText().equals(getResources().getText(R.string.anchor));
    }

    /**
     * 获取是否播放成功
     *
     * @return 是否播放成功
     */
    protected boolean getPlaySuccess() {
        return mPlaySuccess;
    }

    public TXCloudVideoView getRenderView() {
        return binding.videoGroup.playerView;
    }

    public MicStatusBean getUserData() {
        return userData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppLifecycleChangedEvent(AppLifecycleEvent event) {
        // A present but empty seat is ignored; a null userData falls through and any resulting
        // exception is caught below.
        if (userData != null && userData.checkEmpty()) {
            return;
        }
        try {
            if (!event.isFrontGround()) {
                LogUtil.logDebug(logTag, "自己的播放器切换到后台");
                // Going to the background stops the stream completely rather than pausing, so the
                // foreground branch must start it again.
                player.stopPlay();
            } else {
                String pullUrl = userData.getPullUrl();
                // The pull URL is passed through MicStatusKt.appendLiveParams before play, the
                // same string each time the app returns.
                pullUrl = MicStatusKt.appendLiveParams(pullUrl);
                player.startLivePlay(pullUrl);
                binding.videoGroup.playerView.setVisibility(VISIBLE);
                LogUtil.logDebug(logTag, "回到前台");
                // For the user's own seat the mask from onPrepare stays up for 500 ms before
                // delayedResume; other seats resume at once.
                if (userData.isMe()) {
                    LogUtil.logDebug(logTag, "展示遮罩");
                    onPrepare();
                    mainHandler.postDelayed(
                            this::delayedResume,
                            500
                    );
                } else {
                    LogUtil.logDebug(logTag, "恢复播放");
                    resumePlay();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 总控制
     */
    @Override
    public void onClick(View view) {
        // Without a listener taps are not even counted.
        if (clickInterface == null) return;
        // Only the video group root, the sound container, the sound avatar and an empty sound seat are handled;
        // other views routed here are ignored.
        if (view != binding.videoGroup.getRoot() && (view != binding.soundGroup.getRoot()) && (view != binding.soundGroup.avatar)
                && (view != binding.soundGroup.emptyAvatarGroup))
            return;
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // Each tap posts its own dispatch 250 ms later; the first to fire handles the whole count
        // and removes the rest. Two taps 100 ms apart give a count of 2 at 250 ms, so a double
        // click is sent and the second callback is removed.
        clickCount++;
        mHandler.postDelayed(
                this::dispatchClicks,
                250

        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkMicCountChanged(List<MicStatusBean> users) {
        // Micro-mic seats keep their layout regardless of how many users are linked.
        if (userData instanceof MicroMicStatusBean) return;
        // With fewer than two users, such as a lone anchor, the corner areas and name label are
        // hidden.
        if (users.size() < 2) {
            binding.videoGroup.bottomLeftArea.setVisibility(GONE);
            binding.videoGroup.topLeftArea.setVisibility(GONE);
            binding.videoGroup.topRightArea.setVisibility(GONE);
            binding.videoGroup.bottomRightArea.setVisibility(GONE);
            setCellNameVisible(false);
        } else {
            binding.videoGroup.topLeftArea.setVisibility(VISIBLE);
            binding.videoGroup.topRightArea.setVisibility(VISIBLE);
            binding.videoGroup.bottomRightArea.setVisibility(VISIBLE);
            setCellNameVisible(true);
        }
    }

    public void setCellNameVisible(boolean visible) {
        if (visible) {
            binding.videoGroup.cellNameTv.setVisibility(VISIBLE);
        } else {
            binding.videoGroup.cellNameTv.setVisibility(GONE);
        }
    }

    public void setClickInterface(ItemClickListener clickInterface) {
        this.clickInterface = clickInterface;
    }

    public void setMaxVolume(int maxVolume) {
        this.maxVolume = maxVolume;
        // Applies immediately, even if the seat is currently muted.
        player.setPlayoutVolume(maxVolume);
    }

    public void setMute(boolean mute) {
        try {
            // Volume is 0 when muted, otherwise maxVolume.
            player.setPlayoutVolume(mute ? 0 : maxVolume);
            int resId = mute ? R.drawable.sy_ic_mic_status_mute : R.drawable.sy_ic_mic_status_open;
            // Video cells update the mic icon in the video group; every other subclass uses the
            // sound group's icon.
            if (this instanceof LivePlayerVideoView) {
                binding.videoGroup.ctrMicBtn.setImageResource(resId);
            } else {
                binding.soundGroup.ctrMicBtn.setImageResource(resId);
            }
            Log.d(logTag, "set mute : " + mute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否播放成功
     *
     * @param mPlaySuccess 是否播放成功
     */
    protected void setPlaySuccess(boolean mPlaySuccess) {
        this.mPlaySuccess = mPlaySuccess;
    }

    public void setUserData(MicStatusBean userData) {
        // A null bean is still stored, but the log tag keeps its previous value.
        OptionalUtils.ofNullable(userData)
                .ifPresent(
                        it -> updateLogTag(it)
                );
        this.userData = userData;
    }

    // 刷新静音状态
    private void refreshMute() {
        // Muted when status is non-zero or voice is non-zero; a null field counts as not muted.
        // For example status 0 and voice 1 give mute = true. Expects userData to be non-null,
        // which refreshMicState checks before reaching onPlayerBound.
        boolean mute =
                OptionalUtils.ofNullable(userData.getStatus()).map(LivePlayerView::isStatusOn).orElse(false)
                        || OptionalUtils.ofNullable(userData.getVoice()).map(LivePlayerView::isVoiceOn)
                        .orElse(false);
        setMute(mute);
        LogUtil.logDebug(logTag,
                "麦位" +
                        OptionalUtils.ofNullable(userData)
                                .map(MicStatusBean::getPosition)
                                .orElse(-1) +
                        "静音=status " + userData.getStatus() + "||" + "voice " + userData.getVoice() + "=" + mute);
    }

    /**
     * Hook run on onConnected, 3.5 s after playStream begins, and from delayedResume, so it can
     * fire more than once per play.
     */
    protected void onPlayReady() {
    }

    /**
     * 恢复播放
     */
    protected void resumePlay() {
        LogUtil.logDebug(logTag, "恢复播放");
        try {
            player.resumeAudio();
            player.resumeVideo();
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "恢复播放出错 " + e.getMessage());
        }
    }

    /**
     * 定时重连
     */
    protected void scheduleRetry() {
        // Fires after 5000 ms; each onError posts its own retry, so several errors queue several
        // retries.
        mainHandler.postDelayed(() -> {
            retryPlay();
        }, 1000 * 5);
    }

    abstract void clearPlayer();

    private void bindRenderView(V2TXLivePlayer player) {
        player.setRenderView(binding.videoGroup.playerView);
    }

    /**
     * 处理双击
     */
    private void handleDoubleClick() {
        try {
            // Double taps on an empty seat produce no event.
            if (userData.checkEmpty()) {
                return;
            }
            // The view's tag is cast to Integer as the seat index; a failed cast or listener error
            // is swallowed.
            clickInterface.btItemClick(null, (Integer) getTag(), getUserData(), AdatpterItemType.ITEM_TYPE_LIVE_DOUBLE_CLICK);
        } catch (Exception ignored) {

        }
    }

    /**
     * 处理单击：空麦位上麦，否则点击用户
     */
    private void handleMicSlotClick() {
        try {
            if (userData.checkEmpty()) {
                // An empty seat asks to go up to this mic, passing the tag as the seat index.
                clickInterface.btItemClick(null, (Integer) getTag(), getUserData(), AdatpterItemType.ITEM_TYPE_LIVE_UP_MIC);
            } else {
                // An occupied seat reports this view and the user's uid, with -1 in the position
                // slot.
                clickInterface.btItemClick(this, -1, getUserData().getUid(), AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Boolean isStatusOn(Integer i) {
        // Any non-zero code counts as on.
        return i != 0;
    }

    private static Boolean isVoiceOn(Integer i) {
        return i != 0;
    }

    /**
     * 播放流
     */
    private void playStream(String pullUrl, V2TXLivePlayer player) {
        // A second startPlay on a playing seat is ignored unless retryPlay set retrying.
        if (getPlaySuccess() && !retrying) {
            LogUtil.logDebug(logTag, getTag() + "正在播放，跳过");
            return;
        }
        // Volume is evaluated every 300 ms, which drives onPlayoutVolumeUpdate and so
        // onVolumeChanged; startPlay passes this.player, so both references name one player.
        this.player.enableVolumeEvaluation(300);
        this.player.enableObserveAudioFrame(true);
        onPrepare();
        // onPlayReady runs after 3.5 s whether or not the connection succeeded.
        mainHandler.postDelayed(
                this::onPlayReady,
                3500
        );
        // For the local user's own uid only the render view is bound and success is marked;
        // startLivePlay is not called.
        if (AppConf.getUid().equals(userData.getUid())) {
            LogUtil.logDebug(logTag, getTag() + "是自己，绑定自己的view");
            // 自己不调用播放
            this.player.setRenderView(getRenderView());
            setPlaySuccess(true);
            retrying = false;
            return;
        } else {
            LogUtil.logDebug(logTag, getTag() + "播放\n" + pullUrl);
            player.startLivePlay(pullUrl);
        }
        LogUtil.logDebug(logTag, getTag() + "一秒后播放防止失败");
        // resumePlay runs one second after startLivePlay to bring audio and video back after the
        // start.
        mainHandler.postDelayed(this::resumePlay, 1000);
        retrying = false;
    }

    private void retryPlay() {
        try {
            LogUtil.logDebug(logTag, "麦位" + userData.getPosition() + "重试播放");
        } catch (Exception ignored) {
        }
        // Setting retrying before refreshMicState lets playStream pass its already-playing check
        // if the refresh leads back to it.
        retrying = true;
        refreshMicState();
    }

    /**
     * 更新log 标签
     *
     * @param micStatusBean 麦位数据
     */
    private void updateLogTag(MicStatusBean micStatusBean) {
        logTag = "PLAYER-" + micStatusBean.displayName();
    }

    abstract void onViewReady();

    /**
     * 销毁时释放资源
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only ON_DESTROY is handled; other lifecycle events do nothing.
        switch (event) {
            case ON_DESTROY:
                release();
                break;
        }
    }

    /**
     * 处理多次点击，分发是否是双击
     */
    private void dispatchClicks() {
        if (clickCount > 1) {
            handleDoubleClick();
        } else {
            handleMicSlotClick();
        }
        clickCount = 0;
        // Removes the dispatches still pending from later taps in the same burst.
        mHandler.removeCallbacksAndMessages(null);

        mHandler = null;
    }

    /**
     * 延迟恢复播放
     */
    private void delayedResume() {
        onPlayReady();
        try {
            LogUtil.logDebug(logTag, "恢复播放");
            resumePlay();
        } catch (Exception e) {
            LogUtil.logDebug(logTag, "恢复播放失败" + e.getMessage());
        }
    }

    protected void onPrepare() {

    }

    public void onReset() {

    }

    /**
     * 刷新麦位状态，判断是否已经上麦，需要实现播放操作
     */
    public void refreshMicState() {
        // Null data is treated the same as an empty seat.
        if (userData == null || userData.checkEmpty()) {
            onMicEmpty();
        } else {
            onPlayerBound();
        }
    }

    /**
     * 绑定数据
     *
     * @param data 数据
     */
    abstract public void bindData(Object data);

    protected void onStatsChanged(boolean empty) {
    }

    protected void onVolumeChanged(int volume) {
        try {
            if (userData != null) {
                // Posts this user's uid with the level; onError posts -1 for the same uid.
                EventBus.getDefault().post(
                        new OnVolChangeEvent(userData.getUid(), volume, false)
                );
            }
        } catch (Exception e) {
            Log.e(logTag, "err: " + e.getMessage());
        }
    }

    /**
     * 麦位没有人时处理
     */
    @CallSuper
    protected void onMicEmpty() {
        LogUtil.logDebug(logTag,
                "麦位" +
                        OptionalUtils.ofNullable(userData)
                                .map(MicStatusBean::getPosition)
                                .orElse(-1) +
                        "没有人");
        try {
            // Exceptions from the subclass's clearPlayer are ignored so logging and callers
            // continue.
            clearPlayer();
        } catch (Exception ignored) {
        }
    }

    /**
     * 开始播放
     */
    public void startPlay(@NonNull String pullUrl) {
        // The observer is installed on each call before playing; with a null player nothing plays.
        setupObserver();
        OptionalUtils.ofNullable(player).ifPresent(it -> playStream(pullUrl, it));
    }

    /**
     * 暂停播放
     */
    protected void pausePlay() {
        LogUtil.logDebug(logTag, "暂停播放");
        try {
            player.pauseAudio();
            player.pauseVideo();
        } catch (Exception ignored) {
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Steps run in order inside one try, so an exception in any step skips the rest, including
        // the EventBus unregister.
        try {
            setMute(true);
            player.stopPlay();
            player = null;
            EventBus.getDefault().unregister(this);
        } catch (Exception ignored) {
        }
    }

    protected void setupObserver() {
        if (player == null) return;
        player.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                super.onConnected(player, extraInfo);
                // 连接成功
                setPlaySuccess(true);
                LogUtil.logDebug(logTag, "mPlaySuccess =  " + getPlaySuccess());
                onPlayReady();
            }

            @Override
            public void onError(V2TXLivePlayer player, int code, String message, Bundle extraInfo) {
                super.onError(player, code, message, extraInfo);
                // 播放失败处理
                setPlaySuccess(false);
                Log.d(logTag, "mPlaySuccess = " + getPlaySuccess());

                try {
                    Log.d(logTag, "播放失败: " + message);
                    EventBus.getDefault().post(new OnErrorEvent(454, "msg:" + message, null));
                    scheduleRetry();
                    // A -1 volume is posted for this user after scheduling the retry.
                    EventBus.getDefault().post(new OnVolChangeEvent(userData.getUid(), -1, false));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
                super.onPlayoutVolumeUpdate(player, volume);
                onVolumeChanged(volume);
            }

            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);
                Log.d(logTag, "statistics: " + GsonUtils.toJson(statistics));
                // Key from whether fps, height and width are positive plus the uid; fps 15 at
                // 720x1280 for uid u gives "true_true_true_u", so onStatsChanged runs only when
                // one of these flags or the user changes.
                String candidate = "" + (statistics.fps > 0) + "_" + (statistics.height > 0) + "_" + (statistics.width > 0) + "_" + userData.getUid();
                // Empty only when all three values are exactly zero.
                boolean empty = statistics.fps == 0 && statistics.height == 0 && statistics.width == 0;
                if (Objects.equals(candidate, lastStatistics)) {
                    return;
                }
                lastStatistics = candidate;
                onStatsChanged(empty);
            }
        });
    }

    /**
     * 麦位有人时，刷新静音状态
     */
    @CallSuper
    protected void onPlayerBound() {
        LogUtil.logDebug(logTag,
                "麦位" +
                        OptionalUtils.ofNullable(userData).map(MicStatusBean::getPosition)
                                .orElse(-1)
                        + "设置player");
        // Mute state is re-applied each time an occupied seat is refreshed, including after
        // retries.
        refreshMute();
    }

    public void applyRenderView() {
        // Does nothing once the player is null.
        OptionalUtils.ofNullable(player).ifPresent(this::bindRenderView);
    }
}
