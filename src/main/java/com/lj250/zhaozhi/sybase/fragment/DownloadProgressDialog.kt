/*
 * Downloads an APK through the system DownloadManager into the app's external Downloads files
 * directory, shows the progress in this dialog, and passes the finished file to the package
 * installer. initView enqueues the download and starts a thread that polls DownloadManager once
 * per second and posts ProgressEvent percentages over EventBus. onUpdateProgressEvent receives
 * those events on the main thread and updates the text and the bar. mDownloadId is shared by both
 * threads, and clearing it in onDestroy ends the poll loop.
 */
package com.lj250.zhaozhi.sybase.fragment

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider

import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.DialogDownloadProgressBinding
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.DownloadReceiver
import com.lj250.zhaozhi.sylive.util.ApkInstaller

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 下载弹窗
 */
class DownloadProgressDialog : AbsDialogFragment() {
    private var url: String? = null
    private var mProgress: Int = 0
    private var downloadManager: DownloadManager? = null
    /**
     * Volatile because the polling thread reads it on each pass, while the main thread sets it on
     * enqueue and clears it in onDestroy. Null means no download is held.
     */
    @Volatile
    private var mDownloadId: Long? = null
    /**
     * Used both as the download destination name and by installApk, so both refer to the same
     * file.
     */
    private val appName = "yxxb.apk"
    private lateinit var downloadReceiver: DownloadReceiver
    private lateinit var binding: DialogDownloadProgressBinding

    companion object {
        const val URL_KEY = "url"
        fun newInstance(url: String?) = DownloadProgressDialog().also {
            it.arguments = Bundle().apply {
                putString(URL_KEY, url)
            }
        }
    }

    /**
     * Points the installer at the file that DownloadManager writes through
     * setDestinationInExternalFilesDir, shared as a content URI under the packageName +
     * ".fileprovider" authority. The read-grant flag lets the installer open that URI.
     */
    private fun installApk() {
        val file = File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appName)
        val intent = Intent(Intent.ACTION_VIEW)
        val contentUri = FileProvider.getUriForFile(mContext, AppConf.packageName + ".fileprovider", file)
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Returns the held id without enqueuing again. Returns -1 when the URL is null or empty, or
     * when enqueue yields null because downloadManager is unset. The old file is deleted before
     * that check on every call.
     */
    private fun startDownload(url: String?): Long {
        val oldFile = File(AppConf.externalDir + "/Download/" + appName)
        runCatching {
            if (oldFile.exists()) oldFile.delete()
        }
        return mDownloadId ?: run {
            if (url.isNullOrEmpty()) {
                ToastUtils.showShortFormattedMessage(mContext, "下载地址为空")
                return -1L
            }
            val request = DownloadManager.Request(Uri.parse(url)).setTitle("下载" + AppConf.appName)
                .setDescription("正在下载...").setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                ).setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, appName)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)

            mDownloadId = downloadManager?.enqueue(request)
            Toast.makeText(mContext, "开始下载...", Toast.LENGTH_SHORT).show()
            // Polls once per second while an id is held and the download is still running. The loop ends if downloadManager is null.
            Thread(Runnable {
                while (mDownloadId != null) {
                    // Reading the id again and breaking on null covers onDestroy clearing it
                    // between the loop test and this line.
                    val query = DownloadManager.Query().setFilterById(mDownloadId ?: break)
                    val cursor = downloadManager?.query(query) ?: return@Runnable
                    if (cursor.moveToFirst()) {
                        val bytesDownloaded = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        )
                        val totalBytes = cursor.getInt(
                            cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        )
                        // The percentage is bytes over total times 100, truncated: 2,500,000 of
                        // 10,000,000 bytes posts 25. A zero or negative total posts nothing.
                        if (totalBytes > 0) EventBus.getDefault().post(
                            ProgressEvent((bytesDownloaded.toFloat() / totalBytes.toFloat() * 100).toInt())
                        )
                        val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                        // Both terminal states stop polling, while pending, running or paused
                        // downloads keep the loop going.
                        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                            cursor.close()
                            break
                        }
                    }
                    // Also reached when the query returns no row, so the cursor is closed on that
                    // path too.
                    cursor.close()
                    Thread.sleep(1000)
                }
            }).start()
            mDownloadId ?: -1L
        }
    }

    override fun getLayoutId() = R.layout.sy_dialog_download_progress

    override fun onBindView(view: View) {
        binding = DialogDownloadProgressBinding.bind(view)
    }

    override fun addOnClick() {
        super.addOnClick()
        binding.toBrowserHintTv.setOnClickListener { ApkInstaller.showDownloadDialog(mContext, url ?: "") }
        binding.btnApply.setOnClickListener {
            installApk()
        }
    }

    override fun canCancel() = true

    override fun initView(view: View) {
        url = arguments?.getString(URL_KEY)

        downloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // downloadManager must be set before this call because startDownload enqueues through it.
        // The receiver is given the returned id, which can be -1.
        downloadReceiver = DownloadReceiver(startDownload(url))
        // The flag argument exists only from API 33, so older versions use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= 33) mContext.registerReceiver(
            downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED
        )
        else mContext.registerReceiver(
            downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            mContext.unregisterReceiver(downloadReceiver)
            // remove cancels a running download. Clearing the id afterwards makes the polling
            // thread leave its loop at its next check.
            mDownloadId?.let { downloadManager?.remove(it) }
        }
        mDownloadId = null
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateProgressEvent(event: ProgressEvent) {
        try {
            mProgress = event.progressValue

            if (mProgress < 0) return
            binding.percentTxt.text = "$mProgress%"
            // A completed event enables the install button and starts the installer at once.
            if (event.isComplete) {
                binding.btnApply.isEnabled = true
                installApk()
            }
            binding.progress.setProgress(mProgress, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
