// Stand-in for the FaceUnity demo module "nama" (FUDiskFaceBeautyUtils): keeps the saved beauty parameters (for the
// process's life: nothing is rendered with them here).
package com.faceunity.nama.data.disksource.facebeauty;

import com.faceunity.core.model.facebeauty.FaceBeauty;

import java.util.ArrayList;
import java.util.List;

public class FUDiskFaceBeautyUtils {
    private static FUDiskFaceBeautyData saved;

    /** Saves {@code data}; null clears what was saved, so the defaults come back. */
    public static synchronized void saveFaceBeautyData2File(FUDiskFaceBeautyData data) {
        saved = data;
    }

    public static synchronized void saveFaceBeautyData2File(FUDiskFaceBeautyData data, FaceBeauty faceBeauty, List<String> filters) {
        if (data == null) data = new FUDiskFaceBeautyData();
        if (faceBeauty != null) {
            data.blurIntensity = faceBeauty.getBlurIntensity();
            data.blurType = faceBeauty.getBlurType();
            data.colorIntensity = faceBeauty.getColorIntensity();
        }
        data.filters = filters == null ? new ArrayList<>() : new ArrayList<>(filters);
        saved = data;
    }

    public static synchronized FUDiskFaceBeautyData loadFaceBeautyData() {
        return saved;
    }
}
