// Stand-in for the FaceUnity demo module "nama" (FUDiskFaceBeautyData): the beauty parameters as saved.
package com.faceunity.nama.data.disksource.facebeauty;

import java.util.ArrayList;

public class FUDiskFaceBeautyData {
    public double blurIntensity;
    public int blurType;
    public double colorIntensity;
    public ArrayList<String> filters = new ArrayList<>();
}
