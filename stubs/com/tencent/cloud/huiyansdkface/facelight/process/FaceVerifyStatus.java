// Stand-in for the Tencent Cloud face verification SDK (WbCloudFaceLiveSdk) FaceVerifyStatus: the check modes.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode { REFLECTION, ACT, NUM, GRADE }
}
