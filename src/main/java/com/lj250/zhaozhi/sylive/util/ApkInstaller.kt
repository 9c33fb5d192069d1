/*
 * Opens the screens used to get and install an APK: a download dialog hosted by a
 * FragmentActivity, the system package installer for a local APK Uri, or any app that can view a
 * download URL. Each method is stateless and independent.
 */
package com.lj250.zhaozhi.sylive.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.lj250.zhaozhi.sybase.fragment.DownloadProgressDialog

class ApkInstaller {
    companion object {
        /**
         * 下载指定 URL 的 APK 文件
         *
         * @param context 上下文，必须是 FragmentActivity 或 AppCompatActivity
         * @param apkUrl APK 下载地址
         */
        @JvmStatic
        fun showDownloadDialog(context: Context, apkUrl: String) {
            // The context is cast to FragmentActivity, so any other Context type throws
            // ClassCastException before the dialog is shown.
            DownloadProgressDialog.newInstance(apkUrl)
                .safeShow((context as FragmentActivity).supportFragmentManager, "DownloadProgressDialog")
        }

        /**
         * 安装下载好的 APK 文件
         *
         * @param context 上下文
         * @param apkUri APK 文件的 Uri
         */
        @JvmStatic
        fun installApk(context: Context, apkUri: Uri) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the installer, and the read
            // grant lets it open a content Uri owned by this app.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            context.startActivity(intent)
        }

        fun openApkUrl(context: Context, apkUrl: String) {
            val downloadIntent = Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl))
            downloadIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            context.startActivity(downloadIntent)
        }
    }
}
