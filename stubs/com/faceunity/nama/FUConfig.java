// Stand-in for the FaceUnity demo module "nama" (FUConfig): the device level that picks the beauty features.
package com.faceunity.nama;

public class FUConfig {
    public static final int DEVICE_LEVEL_HIGH = 2;
    public static final int DEVICE_LEVEL_MID = 1;
    public static final int DEVICE_LEVEL_LOW = 0;

    public static int DEVICE_LEVEL = DEVICE_LEVEL_MID;
}
