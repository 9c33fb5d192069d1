/*
 * Serializable base carrying a nullable liveUid that starts as an empty string and is read and
 * replaced through its getter and setter.
 */
package com.lj250.zhaozhi.sylive.state;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

@StabilityInferred(
   parameters = 0
)
public class RedPackBase implements Serializable {
   public static final int $stable = 8;
   @Nullable
   private String liveUid = "";

   @Nullable
   public final String getLiveUid() {
      return this.liveUid;
   }

   public final void setLiveUid(@Nullable String liveUid) {
      this.liveUid = liveUid;
   }
}
