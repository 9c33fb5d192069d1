// Stand-in for the FaceUnity demo module "nama" (DeviceScoreUtils): the device's CPU and GPU scores, from what the
// JVM can see (cores; no GPU).
package com.faceunity.nama.utils.device;

public class DeviceScoreUtils {
    public static String CPUName = System.getProperty("os.arch");
    public static String GPUName = "";
    public static double CPUScore = Runtime.getRuntime().availableProcessors();
    public static double GPUScore = 0;
}
