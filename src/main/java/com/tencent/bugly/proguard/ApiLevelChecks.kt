/*
 * Reports whether the API level from PrivacyInformation's singleton is at or above fixed
 * thresholds between 14 and 30. Each call reads the level again rather than caching it. Checks for
 * 14, 16, 21, 23 and 28 forward to the nested ApiLevelGate, while the others compare directly.
 */
package com.tencent.bugly.proguard

import app.annotation.Experimental

/**
 * Static utility methods for checking device API levels.
 */
object ApiLevelChecks {
  /**
   * Holds the comparisons that the outer methods of the same names forward to, so a threshold
   * changed here changes both entry points.
   */
  object ApiLevelGate {
    @JvmStatic
    @Experimental
    fun isAtLeastApi14(): Boolean {
      // The comparison is inclusive: a reported level of 14 returns true, and 13 returns false.
      return PrivacyInformation.getInstance().getApiLevel() >= 14
    }

    @JvmStatic
    @Experimental
    fun isAtLeastApi16(): Boolean {
      return PrivacyInformation.getInstance().getApiLevel() >= 16
    }

    @JvmStatic
    @Experimental
    fun isAtLeastApi21(): Boolean {
      return PrivacyInformation.getInstance().getApiLevel() >= 21
    }

    @JvmStatic
    @Experimental
    fun isAtLeastApi23(): Boolean {
      return PrivacyInformation.getInstance().getApiLevel() >= 23
    }

    @JvmStatic
    @Experimental
    fun isAtLeastApi28(): Boolean {
      return PrivacyInformation.getInstance().getApiLevel() >= 28
    }
  }

  /**
   * Returns the same result as ApiLevelGate.isAtLeastApi14, because it only forwards to it.
   */
  @JvmStatic
  @Experimental
  fun isAtLeastApi14(): Boolean {
    return ApiLevelGate.isAtLeastApi14()
  }

  @JvmStatic
  @Experimental
  fun isAtLeastApi17(): Boolean {
    return PrivacyInformation.getInstance().getApiLevel() >= 17
  }

  @JvmStatic
  @Experimental
  fun isAtLeastApi18(): Boolean {
    return PrivacyInformation.getInstance().getApiLevel() >= 18
  }

  @JvmStatic
  @Experimental
  fun isAtLeastApi19(): Boolean {
    return PrivacyInformation.getInstance().getApiLevel() >= 19
  }

  @JvmStatic
  @Experimental
  fun isAtLeastApi24(): Boolean {
    return PrivacyInformation.getInstance().getApiLevel() >= 24
  }

  @JvmStatic
  @Experimental
  fun isAtLeastApi26(): Boolean {
    return PrivacyInformation.getInstance().getApiLevel() >= 26
  }

  @JvmStatic
  @Experimental
  fun isAtLeastApi30(): Boolean {
    // This is the highest threshold checked, so a level of 29 returns false.
    return PrivacyInformation.getInstance().getApiLevel() >= 30
  }

  @JvmStatic
  @Experimental
  fun isAtLeastApi16(): Boolean {
    return ApiLevelGate.isAtLeastApi16()
  }

  @JvmStatic
  @Experimental
  fun isAtLeastApi21(): Boolean {
    return ApiLevelGate.isAtLeastApi21()
  }

  @JvmStatic
  @Experimental
  fun isAtLeastApi23(): Boolean {
    return ApiLevelGate.isAtLeastApi23()
  }

  @JvmStatic
  @Experimental
  fun isAtLeastApi28(): Boolean {
    return ApiLevelGate.isAtLeastApi28()
  }
}
