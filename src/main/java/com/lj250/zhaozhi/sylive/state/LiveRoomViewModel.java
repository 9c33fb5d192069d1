/*
 * Holds three MutableLiveData values, two Float and one Boolean, plus a plain pendingFlag, all
 * exposed through getters and a setter.
 */
package com.lj250.zhaozhi.sylive.state;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.lj250.zhaozhi.sybase.activity.SyBaseViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
   parameters = 0
)
public final class LiveRoomViewModel extends SyBaseViewModel {
   public static final int $stable = 8;
   @NotNull
   private final MutableLiveData<Float> volumeLive;
   @NotNull
   private final MutableLiveData<Float> progressLive;
   @NotNull
   private final MutableLiveData<Boolean> visibleLive;
   /**
    * A plain field, not LiveData, so changes to it notify no observers.
    */
   private boolean pendingFlag;

   public LiveRoomViewModel() {
      // Each LiveData starts with an explicit null value, so observers attached before the first
      // update receive null.
      this.volumeLive = new MutableLiveData<>(null);
      this.progressLive = new MutableLiveData<>(null);
      this.visibleLive = new MutableLiveData<>(null);
   }

   public final boolean getPendingFlag() {
      return this.pendingFlag;
   }

   @NotNull
   public final MutableLiveData<Boolean> getVisibleLive() {
      return this.visibleLive;
   }

   @NotNull
   public final MutableLiveData<Float> getProgressLive() {
      return this.progressLive;
   }

   public final void setPendingFlag(boolean pendingFlag) {
      this.pendingFlag = pendingFlag;
   }

   @NotNull
   public final MutableLiveData<Float> getVolumeLive() {
      return this.volumeLive;
   }
}
