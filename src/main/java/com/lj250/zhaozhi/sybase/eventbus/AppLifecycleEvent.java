/*
 * Serializable event holding one boolean, set only in the constructor and read back through
 * isFrontGround.
 */
package com.lj250.zhaozhi.sybase.eventbus;

import java.io.Serializable;

public class AppLifecycleEvent implements Serializable {
   private boolean mFrontGround;

   public AppLifecycleEvent(boolean mFrontGround) {
      this.mFrontGround = mFrontGround;
   }

   public boolean isFrontGround() {
      return mFrontGround;
   }
}
