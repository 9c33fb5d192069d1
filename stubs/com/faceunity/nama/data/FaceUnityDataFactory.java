// Stand-in for the FaceUnity demo module "nama" (FaceUnityDataFactory): the beauty data behind the beauty panel,
// which bindCurrentRenderer applies to the render kit.
package com.faceunity.nama.data;

import com.faceunity.core.faceunity.FURenderKit;

public class FaceUnityDataFactory {
    public final FaceBeautyAndFilterDataFactory mFaceBeautyAndFilterDataFactory = new FaceBeautyAndFilterDataFactory();
    private final int currentFunctionIndex;

    public FaceUnityDataFactory(int index) {
        this.currentFunctionIndex = index;
    }

    public void bindCurrentRenderer() {
        FURenderKit.getInstance().setFaceBeauty(mFaceBeautyAndFilterDataFactory.defaultFaceBeauty);
    }
}
