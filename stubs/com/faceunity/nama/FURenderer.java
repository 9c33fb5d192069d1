// Stand-in for the FaceUnity demo module "nama" (FURenderer): the beauty renderer. Setup needs a licence that
// nothing here can verify, so it reports failure and RenderInitStatus stays false; frames then pass through as they
// came (the callers skip rendering while it is false).
package com.faceunity.nama;

import android.content.Context;

import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.support.SDKController;
import com.faceunity.nama.listener.FURendererListener;

import java.nio.charset.StandardCharsets;

public class FURenderer {
    public static boolean RenderInitStatus = false;
    private static final FURenderer INSTANCE = new FURenderer();

    private FURendererListener listener;
    private CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;

    public static FURenderer getInstance() {
        return INSTANCE;
    }

    public void setup(Context context, String licence, OperateCallback callback) {
        byte[] auth = licence == null ? new byte[0] : licence.getBytes(StandardCharsets.UTF_8);
        RenderInitStatus = SDKController.INSTANCE.fuSetup(auth);
        if (callback == null) return;
        if (RenderInitStatus) callback.onSuccess(200, "setup");
        else callback.onFail(10000, "licence not verified");
    }

    public void prepareRenderer(FURendererListener listener) {
        this.listener = listener;
        if (listener != null) listener.onPrepare();
    }

    public void setInputInfo(CameraFacingEnum cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    /** Nothing is rendered here: the input texture comes back as it is. */
    public int onDrawFrameSingleInput(int texId, int width, int height) {
        return texId;
    }

    public void release() {
        FURendererListener l = listener;
        listener = null;
        if (l != null) l.onRelease();
    }
}
