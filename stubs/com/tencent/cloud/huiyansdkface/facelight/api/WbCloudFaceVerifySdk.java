// Stand-in for the Tencent Cloud face verification SDK (WbCloudFaceLiveSdk) WbCloudFaceVerifySdk: its login checks
// the licence and the sign with the vendor's server, and the check needs the camera and native code. Neither can be
// had here, so the login fails (licence not verified) and a check, if started, reports that it did not pass; both on
// the main thread.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData inputData;

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        inputData = input instanceof InputData ? (InputData) input : null;
        if (listener == null) return;
        WbFaceError error = inputData == null
                ? new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000", "no input data", "传入参数有误")
                : new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11001", "licence not verified", "license 校验失败");
        // onLoginSuccess is never called, even for complete input. Whatever a caller does only
        // after a successful login never runs under this stub.
        main.post(() -> listener.onLoginFailed(error));
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        if (listener == null) return;
        WbFaceError error = new WbFaceError(WbFaceError.WBFaceErrorDomainNativeProcess, "41000", "no camera", "人脸验证未通过");
        String orderNo = inputData == null ? null : inputData.agreementNo;
        main.post(() -> listener.onFinish(new WbFaceVerifyResult(false, orderNo, error)));
    }

    public void release() {
        inputData = null;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
