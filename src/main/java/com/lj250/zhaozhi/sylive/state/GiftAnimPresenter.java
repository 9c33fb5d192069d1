/*
 * Plays queued gift animations one at a time in an AnimView. enqueue adds a gift and starts
 * playNext only when no gift is current. playNext polls the next gift into currentGift and
 * playGift downloads and starts it, while onVideoComplete or a failed download clears currentGift
 * and polls again. animType chooses whether the anime or gift user settings govern muting and
 * whether gifts are accepted at all. Download and playback failures are posted to EventBus as
 * error events carrying the gift as JSON.
 */
package com.lj250.zhaozhi.sylive.state;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.faceunity.nama.utils.FUDiag;
import com.lj250.bt.utilcode.util.GsonUtils;
import com.lj250.zhaozhi.sybase.http.DownloadCallback;
import com.lj250.zhaozhi.sybase.http.FileCacheUtil;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sybase.utils.UserManager;
import com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent;
import com.lj250.zhaozhi.sylive.model.LiveGiftModel;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.greenrobot.eventbus.EventBus;

public class GiftAnimPresenter implements IAnimListener, AnimPlayerControl {
   private static String animTag = "AnimationPresenter";
   private static String playTag = "PlayVideo";
   private static String enqueueTag = "GiftEnqueue";
   AnimView animView;
   ConcurrentLinkedQueue<LiveGiftModel> giftQueue;
   private LiveGiftModel currentGift;
   /**
    * Only the exact value "animeSwitch" selects the anime settings; any other value, including
    * null, selects the gift settings.
    */
   private String animType;

   public GiftAnimPresenter(AnimView animView, ConcurrentLinkedQueue<LiveGiftModel> giftQueue, String animType) {
      this.animView = animView;
      this.giftQueue = giftQueue;
      this.animType = animType;
      // Only the listener is bound; this presenter supplies no resource fetcher.
      OptionalUtils.ofNullable(animView).ifPresent(this::bindView);
   }

   private void playGift(LiveGiftModel gift) {
      if (gift != null) {
         FileCacheUtil.downloadWithOkHttp(
            gift.getSwf(),
            new DownloadCallback() {
               @Override
               public void progress(int progress) {
               }

               @Override
               public void onError() {
                  try {
                     // Reported with code 453. Any exception here is swallowed, so the skip to the
                     // next gift still happens.
                     EventBus.getDefault().post(new OnErrorEvent(453, GsonUtils.toJson(GiftAnimPresenter.this.currentGift), "下载失败" + GiftAnimPresenter.this.currentGift.getSwf()));
                  } catch (Exception e) {
                  }

                  Log.d(GiftAnimPresenter.getPlayTag(), "下载失败, 播放下一个, 还剩" + GiftAnimPresenter.this.giftQueue.size());
                  GiftAnimPresenter.this.currentGift = null;
                  // currentGift is cleared before polling, so a failed gift is dropped rather than
                  // retried.
                  GiftAnimPresenter.this.playNext();
               }

               @Override
               public void onSuccess(@NonNull File file) {
                  OptionalUtils.ofNullable(GiftAnimPresenter.this.animView).ifPresent(view -> this.playFile(file, view));
               }

               @Override
               public void onCancel() {
               }

               private void playFile(File file, AnimView animView) {
                  // This check only logs; playback starts whether or not a gift is current.
                  if (GiftAnimPresenter.this.currentGift == null) {
                     Log.d(GiftAnimPresenter.getAnimTag(), "当前没有播放");
                  }

                  Log.d(GiftAnimPresenter.getPlayTag(), "下载完成开始播放, 还剩" + GiftAnimPresenter.this.giftQueue.size());
                  // true means muted. With animType "animeSwitch" and anime sound on, soundSwitch
                  // is false and the gift plays with sound.
                  boolean soundSwitch = "animeSwitch".equals(GiftAnimPresenter.this.animType) ? !UserManager.isAnimeSoundOn() : !UserManager.isGiftSoundOn();
                  animView.setMute(soundSwitch);
                  animView.startPlay(file);
               }
            }
         );
      }
   }

   private void bindView(AnimView animView) {
      animView.setAnimListener(this);
   }

   private void playNext() {
      // poll returns null on an empty queue, leaving isPlaying false so the next enqueue starts
      // playback.
      this.currentGift = this.giftQueue.poll();
      if (this.currentGift == null) {
         Log.d(playTag, "playNext队列为空 ");
         this.currentGift = null;
      } else {
         this.playGift(this.currentGift);
      }
   }

   private void reportError(String message) {
      try {
         // Posts code 451 with the current gift as JSON; a failure to post is caught and ignored.
         EventBus.getDefault().post(new OnErrorEvent(451, GsonUtils.toJson(this.currentGift), message));
      } catch (Exception e) {
         e.getMessage();
      }
   }

   @Override
   public void onFailed(int errorType, @Nullable String errorMsg) {
      // Reports the playback failure with the gift's content when a gift is current; currentGift
      // is left as it is.
      if (this.currentGift != null) {
         this.currentGift.getGiftName();
         this.reportError(this.currentGift.getGiftContent() + " 播放失败:" + errorMsg);
         Log.d(playTag, this.currentGift.getGiftContent() + " 播放失败:" + errorMsg);
      } else {
         Log.d(playTag, " 播放失败:" + errorMsg);
         this.reportError(" 播放失败:" + errorMsg);
      }
   }

   @Override
   public void onVideoComplete() {
      if (this.currentGift != null) {
         Log.e(playTag, this.currentGift.getGiftContent() + " 播放完成，取下一个");
         FUDiag.log("GIFT_ANIM_COMPLETE gift=" + this.currentGift.getGiftContent());
      }

      // Cleared before polling, so playNext sees an idle state even if the queue is empty.
      this.currentGift = null;
      this.playNext();
   }

   @Override
   public boolean onVideoConfigReady(@NonNull AnimConfig config) {
      return true;
   }

   @Override
   public void onVideoDestroy() {
   }

   @Override
   public void onVideoRender(int frameIndex, @Nullable AnimConfig config) {
   }

   @Override
   public void onVideoStart() {
      // The try absorbs a null currentGift, so the start callback never throws.
      try {
         Log.e(playTag, "开始播放:" + this.currentGift.getGiftContent());
         FUDiag.log("GIFT_ANIM_START gift=" + this.currentGift.getGiftContent());
      } catch (Exception e) {
      }
   }

   @Override
   public void onVisibilityChanged(boolean visible) {
      if (!visible) {
         // Hiding discards every pending gift before stopping the current one.
         this.giftQueue.clear();
         this.animView.stopPlay();
      }
   }

   @Override
   public void setSoundEnabled(boolean enabled) {
      this.animView.setMute(!enabled);
   }

   @Override
   public boolean isSoundEnabled() {
      return "animeSwitch".equals(this.animType) ? UserManager.isAnimeSwitchOn() : UserManager.isGiftSwitchOn();
   }

   public void enqueue(LiveGiftModel gift) {
      // With the setting off, the incoming gift is dropped and any queued gifts are discarded.
      if (!this.isSoundEnabled()) {
         this.giftQueue.clear();
      } else {
         this.giftQueue.offer(gift);
         Log.d(enqueueTag, gift.getGiftContent() + "  加入队列, 还剩" + this.giftQueue.size());
         // Starts the chain only when idle; otherwise the gift waits for onVideoComplete or a
         // download failure to poll it.
         if (!this.isPlaying()) {
            Log.d(animTag, gift.getGiftContent() + "  准备播放, 还剩" + this.giftQueue.size());
            this.playNext();
         }
      }
   }

   public Boolean isPlaying() {
      return this.currentGift != null;
   }

   static String getPlayTag() {
      return playTag;
   }

   static String getAnimTag() {
      return animTag;
   }
}
