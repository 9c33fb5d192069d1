// Stand-in for the FaceUnity demo module "nama" (FuDeviceUtils): judges the device level from the cores (or high,
// when the user unlocked all features) and sets FUConfig.DEVICE_LEVEL.
package com.faceunity.nama.utils;

import com.faceunity.nama.FUConfig;
import com.faceunity.nama.utils.device.DeviceScoreUtils;

public class FuDeviceUtils {
    private static volatile boolean unlockAllFeatures;
    private static volatile int cachedLevel = -1;

    public static int judgeDeviceLevel() {
        int level;
        if (unlockAllFeatures) level = FUConfig.DEVICE_LEVEL_HIGH;
        else if (DeviceScoreUtils.CPUScore >= 8) level = FUConfig.DEVICE_LEVEL_HIGH;
        else if (DeviceScoreUtils.CPUScore >= 4) level = FUConfig.DEVICE_LEVEL_MID;
        else level = FUConfig.DEVICE_LEVEL_LOW;
        cachedLevel = level;
        FUConfig.DEVICE_LEVEL = level;
        return level;
    }

    /** The level judged last, -1 before any. */
    public static int getCacheDeviceLevel() {
        return cachedLevel;
    }

    public static boolean isUnlockAllFeatures() {
        return unlockAllFeatures;
    }

    public static void setUnlockAllFeatures(boolean unlock) {
        unlockAllFeatures = unlock;
        judgeDeviceLevel();
    }
}
