// Stand-in for the FaceUnity core SDK (com.faceunity:core) Prop: a prop bundle shown on the video.
package com.faceunity.core.model.prop;

import com.faceunity.core.entity.FUVisibleBundleData;

public abstract class Prop {
    private final FUVisibleBundleData controlBundle;

    protected Prop(FUVisibleBundleData controlBundle) {
        this.controlBundle = controlBundle;
    }

    public FUVisibleBundleData getControlBundle() {
        return controlBundle;
    }
}
