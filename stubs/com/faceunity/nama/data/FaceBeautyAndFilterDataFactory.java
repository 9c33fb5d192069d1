// Stand-in for the FaceUnity demo module "nama" (FaceBeautyDataFactory's beauty and filter data): the current beauty
// parameters and filter list the beauty panel edits.
package com.faceunity.nama.data;

import com.faceunity.core.model.facebeauty.FaceBeauty;

import java.util.ArrayList;

public class FaceBeautyAndFilterDataFactory {
    public final FaceBeauty defaultFaceBeauty = new FaceBeauty();
    public final ArrayList<String> beautyFilters = new ArrayList<>();

}
