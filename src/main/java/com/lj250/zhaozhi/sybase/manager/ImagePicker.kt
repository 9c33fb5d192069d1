/*
 * Turns the given paths into multipart parts named "file" and sends them all in one request. The
 * request runs on an IO thread, and the callback runs on the main thread.
 */
package com.lj250.zhaozhi.sybase.manager

import android.app.Activity
import com.lj250.bt.http.ApiClient
import com.lj250.bt.http.ResultSubscriber
import com.lj250.bt.syutil.AppConstants
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * Uploads picked local images (user/uploadImage) and hands back their addresses on the server,
 * in the order given; null when nothing could be uploaded.
 */
object ImagePicker {

    @JvmStatic
    fun upload(activity: Activity?, paths: List<String?>?, callback: (List<String>?) -> Unit) {
        // Null paths and paths that are not existing regular files are dropped. For example, with
        // [null, "/a.jpg", "/gone.jpg"] where only /a.jpg exists, one part is sent.
        val parts = paths.orEmpty().filterNotNull().map(::File).filter { it.isFile }.map {
            MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("image/*".toMediaType()))
        }
        if (parts.isEmpty()) {
            callback(null)
            return
        }
        ApiClient.getInstance().apiService.uploadImages(parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultSubscriber<List<String>>() {
                override fun onResult(response: List<String>?, message: String?, code: Int) {
                    // Any code other than AppConstants.SUCCESS_CODE gives the callback null, even
                    // when a list came back.
                    callback(if (code == AppConstants.SUCCESS_CODE) response else null)
                }
            })
    }
}
