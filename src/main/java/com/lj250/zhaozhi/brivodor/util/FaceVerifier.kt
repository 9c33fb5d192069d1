/*
 * Drives a face verification flow. start stores the result callback and has the activity's
 * presenter fetch parameters, with this object as the HTTP callback. A 200 response feeds the
 * returned ids, sign and nonce into startFaceVerify, which builds the SDK input, initialises the
 * SDK and, after login succeeds, launches verification and hands the result to onResult. Login
 * failures only toast and log, never reaching onResult. One Bundle and SDK instance are reused
 * across runs, and releaseSdk releases the SDK.
 */
package com.lj250.zhaozhi.brivodor.util

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.utils.UserManager
import com.lj250.zhaozhi.brivodor.model.FaceParamModel
import com.lj250.zhaozhi.brivodor.model.ReFaceParam
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import com.tencent.qcloud.tuicore.util.ToastUtil

class FaceVerifier(private val activity: SyBaseActivity) : HttpCallback<FaceParamModel>() {

    val bundle = Bundle()
    val sdk = WbCloudFaceVerifySdk()
    var onResult: ((WbFaceVerifyResult) -> Unit)? = null

    override fun onResponse(data: FaceParamModel?, msg: String?, code: Int) {
        if(code == 200) {
            // Any code other than 200 is ignored. The !! makes a null data or nonce throw a
            // NullPointerException.
            startFaceVerify(data?.faceId, data?.authOrderNo, data?.apiSign, data?.nonce!!)
        }
    }

    fun startFaceVerify(faceId: String?, agreementNo: String?, openApiSign : String?, nonce : String?) {
        Log.e(FaceVerifier::class.java.name, "开始人脸认证 faceId: $faceId, agreementNo: $agreementNo, openApiSign: $openApiSign")

        val inputData = WbCloudFaceVerifySdk.InputData(
            faceId,
            agreementNo,
            UserManager.getLicence(),
            "1.0.0",
            nonce,
            UserManager.currentUser?.uid,
            openApiSign,
            FaceVerifyStatus.Mode.GRADE,
            UserManager.getLanguage()
        )
        // Writing under the same key replaces the previous run's input in the shared bundle.
        bundle.putSerializable("inputData", inputData)
        sdk.initSdk(activity, bundle, object : WbCloudFaceVerifyLoginListener {

            private fun handleResult(listener: WbCloudFaceVerifyLoginListener, result: WbFaceVerifyResult) {
                onResult?.invoke(result)
                Log.e(listener::class.java.name, "认证结果: ${result.isSuccess}")
            }

            override fun onLoginSuccess() {
                // Verification starts only after SDK login succeeds, and the result goes to
                // whichever onResult was set last.
                sdk.startWbFaceVerifySdk(activity) { result ->
                    handleResult(this, result)
                }
            }

            override fun onLoginFailed(e: WbFaceError?) {
                ToastUtil.show(e?.reason.toString(), true , Gravity.BOTTOM)
                Log.e(this::class.java.name, "认证失败onLoginFailed: ${e?.reason} ${e?.desc}")
            }
        })
    }

    fun releaseSdk() {
        sdk.release()
    }

    fun start(reFaceParam: ReFaceParam, onResult: (WbFaceVerifyResult) -> Unit){
        // Each start overwrites the callback, so an earlier run that is still pending reports to
        // the newest one.
        this.onResult = onResult
        activity.presenter.fetchFaceParam(reFaceParam, this)
    }

}
