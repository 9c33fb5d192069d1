// Stand-in for the FaceUnity core SDK (com.faceunity:core) Sticker: a sticker prop.
package com.faceunity.core.model.prop.sticker;

import com.faceunity.core.entity.FUVisibleBundleData;
import com.faceunity.core.model.prop.Prop;

public class Sticker extends Prop {
    public Sticker(FUVisibleBundleData controlBundle) {
        super(controlBundle);
    }
}
