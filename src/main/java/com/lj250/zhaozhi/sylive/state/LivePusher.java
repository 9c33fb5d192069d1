/*
 * Sets up a live pusher in its constructor: custom 2D-texture frame processing, camera,
 * microphone, VOIP volume type, encoder mirroring and an audio quality read from user settings. It
 * then binds the render view after a delay. Each camera frame goes through onProcessVideoFrame,
 * which logs texture or size changes using static last-seen values and, unless the isTxBeauty
 * setting is on, renders the frame through FuUtil and checks for bypassed output. Push status and
 * error callbacks become EventBus events, and an ON_DESTROY lifecycle event stops the devices and
 * the push and releases the pusher.
 */
package com.lj250.zhaozhi.sylive.state;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.faceunity.nama.utils.FUDiag;
import com.lj250.zhaozhi.sybase.utils.UserManager;
import com.lj250.zhaozhi.sylive.eventbus.OnErrorEvent;
import com.lj250.zhaozhi.sylive.eventbus.OnVolChangeEvent;
import com.lj250.zhaozhi.sylive.util.DeviceTimeouts;
import com.lj250.zhaozhi.sylive.view.SoundChannelHelper;
import com.dalmero.beauty.fu.FuUtil;
import com.tencent.liteav.device.TXDeviceManager.TXAudioRoute;
import com.tencent.liteav.device.TXDeviceManager.TXSystemVolumeType;
import com.tencent.live2.V2TXLiveDef.V2TXLiveAudioQuality;
import com.tencent.live2.V2TXLiveDef.V2TXLiveBufferType;
import com.tencent.live2.V2TXLiveDef.V2TXLiveMode;
import com.tencent.live2.V2TXLiveDef.V2TXLivePixelFormat;
import com.tencent.live2.V2TXLiveDef.V2TXLivePushStatus;
import com.tencent.live2.V2TXLiveDef.V2TXLivePusherStatistics;
import com.tencent.live2.V2TXLiveDef.V2TXLiveTexture;
import com.tencent.live2.V2TXLiveDef.V2TXLiveVideoFrame;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.EventBus;

import listener.ConnectListener;

public class LivePusher extends V2TXLivePusherImpl implements LifecycleEventObserver {
   private String tag;
   private Handler handler;
   private ConnectListener connectListener;
   private TXCloudVideoView renderView;
   /**
    * These last-seen values are static, so every LivePusher shares them. The starting values are
    * chosen so that a first frame with a real size counts as a change.
    */
   private static int lastTextureId = Integer.MIN_VALUE;
   private static int lastWidth = -1;
   private static int lastHeight = -1;

   public LivePusher(Context context, V2TXLiveMode mode, TXCloudVideoView renderView) {
      super(context, mode);
      this.tag = this.getClass().getSimpleName();
      // Main-looper handler for the delayed render-view binding; its callbacks are cleared on
      // destroy.
      this.handler = new Handler(Looper.getMainLooper());
      this.renderView = renderView;
      // Texture-in, texture-out processing, so onProcessVideoFrame receives and fills GL textures.
      this.enableCustomVideoProcess(
         true, V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D, V2TXLiveBufferType.V2TXLiveBufferTypeTexture
      );
      // The render view is attached only after DeviceTimeouts' delay. If the owner is destroyed
      // first, onStateChanged removes this pending call.
      this.handler.postDelayed(this::bindRenderView, DeviceTimeouts.getTimeoutMs());
      this.startCamera(true);
      this.applySystemVolumeType(TXSystemVolumeType.TXSystemVolumeTypeVOIP);
      this.startMicrophone();
      Log.e(this.tag, "创建LivePusher");
      this.setEncoderMirror(true);

      try {
         // The quality is looked up by the user's stored key. Any exception from the lookup or the
         // cast is rethrown unchecked, which aborts construction.
         this.setAudioQuality((V2TXLiveAudioQuality) SoundChannelHelper.getAudioQualities().get(UserManager.getAudioQualityKey()));
      } catch (Exception e) {
         throw new RuntimeException(e);
      }

      this.setObserver(new V2TXLivePusherObserver() {
         @Override
         public void onPushStatusUpdate(V2TXLivePushStatus status, String msg, Bundle extraInfo) {
            super.onPushStatusUpdate(status, msg, extraInfo);
            Log.e(LivePusher.this.tag, "V2TXLivePusherObserver--onPushStatusUpdate: msg=" + msg);
            if (status == V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess) {
               // A null connectListener is skipped, so a connection made before setConnectListener
               // notifies nobody.
               java.util.Optional.ofNullable(LivePusher.this.connectListener).ifPresent(ConnectListener::onConnectSuccess);
            }

            if (status == V2TXLivePushStatus.V2TXLivePushStatusDisconnected) {
               try {
                  // Disconnects are reported with code 455, the same code onError uses, and a
                  // failure to post is swallowed.
                  EventBus.getDefault().post(new OnErrorEvent(455, "V2TXLivePusherObserver--onPushStatusUpdate: msg=" + msg, "status: " + status));
               } catch (Exception e) {
               }
            }
         }

         @Override
         public void onError(int code, String message, Bundle extraInfo) {
            super.onError(code, message, extraInfo);
            Log.e(LivePusher.this.tag, "V2TXLivePusherObserver--onError: msg=" + message);
            try {
               EventBus.getDefault().post(new OnErrorEvent(455, "V2TXLivePusherObserver--onError: msg=" + message, null));
            } catch (Exception e) {
            }
         }

         @Override
         public void onMicrophoneVolumeUpdate(int volume) {
            super.onMicrophoneVolumeUpdate(volume);
            EventBus.getDefault().post(new OnVolChangeEvent(UserManager.getLiveVolumeType(), volume, true));
         }

         @Override
         public void onGLContextDestroyed() {
            super.onGLContextDestroyed();
            FUDiag.log(
               "PUSHER_GL_CONTEXT_DESTROYED isTxBeauty="
                  + UserManager.isTxBeauty()
                  + " pusher="
                  + LivePusher.this.hashCode()
                  + " caller="
                  + Log.getStackTraceString(new Throwable()).split("\n", 4)[2]
            );
            // FuUtil's GL lifecycle is followed only when isTxBeauty is false, matching the
            // condition under which frames are rendered through FuUtil.
            if (!UserManager.isTxBeauty()) {
               FuUtil.onGlDestroyed();
            }
         }

         @Override
         public void onGLContextCreated() {
            super.onGLContextCreated();
            FUDiag.log("PUSHER_GL_CONTEXT_CREATED isTxBeauty=" + UserManager.isTxBeauty() + " pusher=" + LivePusher.this.hashCode());
            if (!UserManager.isTxBeauty()) {
               FuUtil.onGlCreated();
            }
         }

         @Override
         public void onStatisticsUpdate(V2TXLivePusherStatistics statistics) {
            super.onStatisticsUpdate(statistics);
         }

         @Override
         public int onProcessVideoFrame(V2TXLiveVideoFrame srcVideoFrame, V2TXLiveVideoFrame dstVideoFrame) {
            if (srcVideoFrame == null) {
               // A null source frame passes through untouched with result 0.
               return 0;
            } else {
               // Log only when the incoming texture or frame size changes
               try {
                  // Any Throwable in this diagnostic block is caught so it cannot interrupt frame
                  // processing.
                  V2TXLiveTexture srcTexture = srcVideoFrame.texture;
                  int texId;
                  if (srcTexture != null) {
                     texId = srcTexture.textureId;
                  } else {
                     // -1 marks a frame with no texture, so it compares unequal to any real
                     // texture id.
                     texId = -1;
                  }

                  int w = srcVideoFrame.width;
                  int h = srcVideoFrame.height;
                  // Example: previous texture 5 at 1280x720 and a new frame with texture 5 at
                  // 720x1280 logs once and records the new size; identical frames log nothing.
                  if (texId != LivePusher.lastTextureId || w != LivePusher.lastWidth || h != LivePusher.lastHeight) {
                     FUDiag.log(
                        "PROC_FRAME_CHANGE texId="
                           + texId
                           + " size="
                           + w
                           + "x"
                           + h
                           + " (prev texId="
                           + LivePusher.lastTextureId
                           + " "
                           + LivePusher.lastWidth
                           + "x"
                           + LivePusher.lastHeight
                           + ")"
                     );
                     LivePusher.lastTextureId = texId;
                     LivePusher.recordWidth(w);
                     LivePusher.recordHeight(h);
                  }
               } catch (Throwable e) {
               }

               // When isTxBeauty is true, the frame gets no processing here and only the
               // diagnostics above run.
               if (!UserManager.isTxBeauty()) {
                  FuUtil.renderFrame(srcVideoFrame, dstVideoFrame, true);

                  try {
                     V2TXLiveTexture srcTexture = srcVideoFrame.texture;
                     int srcTexId = srcTexture != null ? srcTexture.textureId : -1;
                     int inTexId = -1;
                     if (dstVideoFrame != null) {
                        V2TXLiveTexture dstTexture = dstVideoFrame.texture;
                        if (dstTexture != null) {
                           inTexId = dstTexture.textureId;
                        }
                     }

                     // Example: source texture 7 and destination texture 7 means the output is the
                     // input (nativeBypass), and destination 0 means invalidIO. A destination of
                     // -1 sets neither flag.
                     boolean nativeBypass = inTexId != -1 && inTexId == srcTexId;
                     boolean invalidIO = inTexId == 0;
                     if (nativeBypass || invalidIO) {
                        FuUtil.checkBypass(nativeBypass, invalidIO);
                     }
                  } catch (Throwable e) {
                  }
               }

               return 0;
            }
         }
      });
   }

   /**
    * Stores the width and hands it back; the caller ignores the return value.
    */
   static int recordWidth(int width) {
      lastWidth = width;
      return width;
   }

   static int recordHeight(int height) {
      lastHeight = height;
      return height;
   }

   private void bindRenderView() {
      this.setRenderView(this.renderView);
   }

   @Override
   public synchronized int startPush(String url) {
      Log.d(this.tag, "is pushing = " + this.isPushing());
      // When isPushing() is 1, the call returns 1 without restarting. synchronized keeps two
      // concurrent calls from both reaching super.startPush.
      return this.isPushing() == 1 ? 1 : super.startPush(url);
   }

   @Override
   public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Event event) {
      if (event == Event.ON_DESTROY) {
         Log.e(this.tag, "销毁Pusher");
         // Pending callbacks are removed first so the delayed bindRenderView cannot run on a
         // pusher being released. The devices and the push stop before release.
         this.handler.removeCallbacksAndMessages(null);
         this.stopMicrophone();
         this.stopCamera();
         this.stopPush();
         this.release();
      }
   }

   public void applyAudioRoute(TXAudioRoute audioRoute) {
      this.getDeviceManager().setAudioRoute(audioRoute);
   }

   public void setConnectListener(ConnectListener listener) {
      this.connectListener = listener;
   }

   public void applyAudioQuality(V2TXLiveAudioQuality audioQuality) {
      this.setAudioQuality(audioQuality);
   }

   public void applySystemVolumeType(TXSystemVolumeType systemVolumeType) {
      this.getDeviceManager().setSystemVolumeType(systemVolumeType);
   }
}
