/*
 * Plays queued corona animations one at a time in an AnimView. enqueue offers a corona to the
 * queue and starts the chain only when nothing is current. playNext polls the head into
 * currentCorona, playCorona downloads its file and starts the view, and onVideoComplete clears the
 * marker and polls again. As the view's resource fetcher, it also swaps the left and right avatar
 * slots of each animation for the current corona's avatars loaded through Glide, so currentCorona
 * must be set while a file plays.
 */
package com.lj250.zhaozhi.sylive.state;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lj250.zhaozhi.glideutils.GlideUtils;
import com.lj250.zhaozhi.sybase.http.DownloadCallback;
import com.lj250.zhaozhi.sybase.http.FileCacheUtil;
import com.lj250.zhaozhi.sybase.utils.OptionalUtils;
import com.lj250.zhaozhi.sybase.utils.UserManager;
import com.lj250.zhaozhi.sylive.model.IMAddCorona;
import com.orhanobut.logger.Logger;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AddCoronaPresenter implements IAnimListener, IFetchResource, AnimPlayerControl {
   private static String TAG = "AddCoronaPresenter";
   AnimView animView;
   /**
    * The caller supplies this queue; it is only drained here, one item per playNext call.
    */
   ConcurrentLinkedQueue<IMAddCorona> coronaQueue;
   /**
    * Set by playNext and cleared on completion, failure or destroy. isPlaying and the avatar
    * lookups in fetchImage read it.
    */
   private IMAddCorona currentCorona;

   public AddCoronaPresenter(AnimView animView, ConcurrentLinkedQueue<IMAddCorona> coronaQueue) {
      this.animView = animView;
      this.coronaQueue = coronaQueue;
      // Listeners are registered only for a non-null view, and the view's completion callback is
      // what advances the queue.
      OptionalUtils.ofNullable(animView).ifPresent(this::bindView);
   }

   private void playCorona(IMAddCorona corona) {
      // post queues the raise onto the view's UI thread, whenever the download happens to finish.
      this.animView.post(this::bringViewToFront);
      FileCacheUtil.downloadWithOkHttp(
         corona.getSwf(),
         new DownloadCallback() {
            @Override
            public void progress(int progress) {
            }

            @Override
            public void onError() {
               Log.d(AddCoronaPresenter.getTag(), "下载失败, 播放下一个");
               // A failed download skips to the next queued corona; the poll overwrites
               // currentCorona.
               AddCoronaPresenter.this.playNext();
            }

            @Override
            public void onSuccess(@NonNull File file) {
               OptionalUtils.ofNullable(AddCoronaPresenter.this.animView).ifPresent(v -> this.playFile(file, v));
            }

            @Override
            public void onCancel() {
            }

            private void playFile(File file, AnimView animView) {
               Log.d(AddCoronaPresenter.getTag(), "下载完成开始播放, 还剩" + AddCoronaPresenter.this.coronaQueue.size());
               // Mute follows the stored anime sound setting at the moment playback starts.
               animView.setMute(!UserManager.isAnimeSoundOn());
               animView.startPlay(file);
            }
         }
      );
   }

   private void bringViewToFront() {
      this.animView.bringToFront();
   }

   private void bindView(AnimView animView) {
      animView.setAnimListener(this);
      animView.setFetchResource(this);
   }

   private void playNext() {
      IMAddCorona nextCorona = this.coronaQueue.poll();
      this.currentCorona = nextCorona;
      // An empty queue yields null, which leaves currentCorona null so the next enqueue restarts
      // playback.
      OptionalUtils.ofNullable(nextCorona).ifPresent(this::playCorona);
   }

   @Override
   public void fetchImage(@NonNull Resource resource, @NonNull Function1<? super Bitmap, Unit> callBack) {
      try {
         // The animation's own bitmap is kept as the fallback in case the avatar load yields
         // nothing.
         Bitmap bitmap = resource.getBitmap();
         if ("avatar_left".equals(resource.getTag())) {
            GlideUtils.loadBitmap(
               this.animView.getContext(), this.currentCorona.getAvatar(), rsp -> resolveLeftAvatar(callBack, bitmap, rsp)
            );
         } else if ("avatar_right".equals(resource.getTag())) {
            GlideUtils.loadBitmap(
               this.animView.getContext(), this.currentCorona.getSendUserAvatar(), rsp -> resolveRightAvatar(callBack, bitmap, rsp)
            );
         } else {
            // Tags other than the two avatar slots keep the animation's own bitmap.
            callBack.invoke(resource.getBitmap());
         }
      } catch (Exception e) {
         // Any exception still answers the callback with the resource's own bitmap.
         callBack.invoke(resource.getBitmap());
         Logger.t(TAG).d(e);
      }
   }

   @Override
   public void fetchText(@NonNull Resource resource, @NonNull Function1<? super String, Unit> callBack) {
   }

   // Falls back to the bitmap from the animation resource if the avatar could not be loaded
   private static Unit resolveLeftAvatar(Function1<? super Bitmap, Unit> callback, Bitmap bottomAvatar, Bitmap avatar) {
      OptionalUtils.ofNullable(avatar).ifPresentOrElse(callback::invoke, () -> useFallbackLeft(callback, bottomAvatar));
      return null;
   }

   private static void useFallbackLeft(Function1<? super Bitmap, Unit> callback, Bitmap bottomAvatar) {
      callback.invoke(bottomAvatar);
   }

   private static Unit resolveRightAvatar(Function1<? super Bitmap, Unit> callback, Bitmap bottomAvatar, Bitmap avatar) {
      OptionalUtils.ofNullable(avatar).ifPresentOrElse(callback::invoke, () -> useFallbackRight(callback, bottomAvatar));
      return null;
   }

   private static void useFallbackRight(Function1<? super Bitmap, Unit> callback, Bitmap bottomAvatar) {
      callback.invoke(bottomAvatar);
   }

   @Override
   public void onFailed(int errorType, @Nullable String errorMsg) {
      // Failure clears the marker without polling, so queued coronas wait for the next enqueue to
      // restart playback.
      this.currentCorona = null;
      Log.d(TAG, "播放失败:" + errorMsg);
   }

   @Override
   public void onVideoComplete() {
      this.currentCorona = null;
      Log.d(TAG, "播放完成，取下一个");
      this.playNext();
   }

   @Override
   public boolean onVideoConfigReady(@NonNull AnimConfig config) {
      // Returning true accepts every animation config unchanged.
      return true;
   }

   @Override
   public void onVideoDestroy() {
      this.currentCorona = null;
      Log.d(TAG, "onVideoDestroy");
   }

   @Override
   public void onVideoRender(int frameIndex, @Nullable AnimConfig config) {
   }

   @Override
   public void onVideoStart() {
   }

   @Override
   public void releaseResource(@NonNull List<Resource> resourceList) {
   }

   @Override
   public void onVisibilityChanged(boolean visible) {
      if (!visible) {
         // Hiding stops the current animation but keeps the queued coronas.
         this.animView.stopPlay();
      }
   }

   @Override
   public void setSoundEnabled(boolean enabled) {
      this.animView.setMute(!enabled);
   }

   @Override
   public boolean isSoundEnabled() {
      return UserManager.isAnimeSwitchOn();
   }

   public void enqueue(IMAddCorona corona) {
      this.coronaQueue.offer(corona);
      // When something is already playing, the new corona waits for onVideoComplete to poll it.
      if (!this.isPlaying()) {
         this.playNext();
      }
   }

   public Boolean isPlaying() {
      return this.currentCorona != null;
   }

   static String getTag() {
      return TAG;
   }
}
