/*
 * Checks for an app update. requestVersion asks the activity's presenter for version data. On
 * success, promptUpdate compares that data with the installed version code and, if the server's is
 * higher, shows a dialog whose confirm action opens the download through ApkInstaller. The success
 * path also stores the returned beautyType as the app channel.
 */
package com.lj250.zhaozhi.sybase.utils

import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.sybase.activity.SyBaseActivity
import com.lj250.zhaozhi.sybase.http.HttpCallback
import com.lj250.zhaozhi.sybase.model.CheckVersionModel
import com.lj250.zhaozhi.sylive.fragment.LiveAlertDialog
import com.lj250.zhaozhi.sylive.fragment.ToggleListener
import com.lj250.zhaozhi.sylive.util.ApkInstaller

class VersionCheckHelper {

    companion object VersionCheckImpl {
        /**
         * 请求版本更新信息
         *
         */
        @JvmStatic
        fun requestVersion(
            context: SyBaseActivity, channel: String? = null,
            callback: ((CheckVersionModel) -> Unit)? = null,
        ) {
            context.presenter.checkVersion(channel, object : HttpCallback<CheckVersionModel>() {
                override fun onSuccess(data: CheckVersionModel?, msg: String?, code: Int) {
                    // A null payload is ignored entirely: no dialog, no callback and no channel
                    // update.
                    data?.let { result ->
                        promptUpdate(context, result)
                        callback?.invoke(result)
                        // The channel is written after the callback runs, so the callback still
                        // sees the previous AppConf.appChannel.
                        AppConf.appChannel = result.beautyType
                    }
                }
            })
        }

        /**
         * 自动校验版本
         * 展示更新弹窗
         * @param result 版本信息
         */
        @JvmStatic
        fun promptUpdate(activity: SyBaseActivity, result: CheckVersionModel) {
            val currentVersion = AppConf.versionCode

            // Equal or lower server version codes show nothing.
            if (currentVersion < result.versionCode) {
                // Only status 1 forces the update. Null or any other value gives a dialog that can
                // be cancelled and auto-dismissed.
                val isForce = result.status?.let {
                    it == 1
                }?:false

                LiveAlertDialog.show(
                    activity.supportFragmentManager,
                    title = "版本更新：${result.version}",
                    content = result.versionContent,
                    canCancel = !isForce,
                    autoDismiss = !isForce,
                    alertInterface = object : ToggleListener {
                        override fun onToggle(isOn: Boolean) {
                            if (isOn) {
                                // A null url is passed on as an empty string, and any exception
                                // from the download dialog is turned into a toast in
                                // openDownloadUrl.
                                openDownloadUrl(activity, result.url ?: "")
                            }
                        }
                    }
                )
            }
        }


        /**
         * 打开下载地址
         * @param url
         */
        private fun openDownloadUrl(activity: SyBaseActivity, url: String) {
            try {
                ApkInstaller.showDownloadDialog(activity,url)
            } catch (e: Exception) {
                ToastUtils.showShortFormattedMessage(activity, "下载地址无效")
            }
        }

        private val TAG = javaClass.name
    }
}
