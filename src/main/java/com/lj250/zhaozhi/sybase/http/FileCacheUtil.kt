/*
 * Downloads remote files to local storage and reports through DownloadCallback. downloadToCache
 * and downloadWithOkHttp share one cache: each fetches AppConf.fileHost + url into
 * AppConf.animationDir under the MD5 of the relative url. Both return an existing file at that
 * path at once, without going to the network. downloadToCache uses okdownload with up to three
 * retries, and downloadWithOkHttp streams the body through CoinApi's shared client. downloadApk
 * fetches an absolute url into AppConf.updateDir under a fresh timestamped name and reports
 * percent progress.
 */
package com.lj250.zhaozhi.sybase.http

import android.util.Log
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.Md5Util.md5
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

object FileCacheUtil {
    private val TAG: String = "FileCacheUtil"

    @JvmStatic
    fun downloadToCache(url: String, downloadListener: DownloadCallback) {
        val name = url.md5()
        val file = File(AppConf.animationDir + File.separator + name)
        // Only an existing regular file counts as a cache hit. On a hit, onSuccess runs
        // synchronously on the caller's thread, while network results arrive later from library
        // callbacks.
        if (file.isFile) {
            downloadListener.onSuccess(File(AppConf.animationDir + File.separator + name))
            return
        }
        // Captured by the listener, so the count survives across re-enqueues of the same task.
        var retry = 0
        val listener: DownloadListener = object : DownloadListener {
            // This takes a blockIndex, so it may fire once per connected block and again on each
            // retry; callers can see onStart more than once.
            override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {
                Log.d(TAG, "connectStart")
                downloadListener.onStart()
            }

            override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                Log.d(TAG, "fetchStart")
            }

            override fun taskStart(task: DownloadTask) {
                Log.d(TAG, "taskStart")
            }

            override fun connectTrialEnd(
                task: DownloadTask,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                Log.d(TAG, "connectTrialEnd")
            }

            override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
                Log.d(TAG, "downloadFromBreakpoint")
            }

            override fun connectEnd(
                task: DownloadTask,
                blockIndex: Int,
                responseCode: Int,
                responseHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                Log.d(TAG, "connectEnd")
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                exception: Exception?,
            ) {
                Log.d(TAG, "taskEnd $cause  ${exception?.message}")
                // Success needs both a COMPLETED cause and a non-null file; every other end cause
                // goes to the retry branch.
                if (cause == EndCause.COMPLETED && task.file != null) {
                    downloadListener.onSuccess(task.file!!)
                } else {
                    if (retry < 3) {
                        retry++
                        Log.d(TAG, "retry : $retry")
                        // Re-enqueues the same task with this same listener, so retry keeps
                        // counting. Failures seen with retry at 0, 1 and 2 each run the task
                        // again, and the fourth failure, with retry at 3, reports onFailure.
                        task.enqueue(this)
                    } else
                        downloadListener.onFailure()
                }
            }

            override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
                Log.d(TAG, "fetchEnd")
            }

            override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
            }

            override fun downloadFromBeginning(
                task: DownloadTask,
                info: BreakpointInfo,
                cause: ResumeFailedCause
            ) {
                Log.d(TAG, "downloadFromBeginning")
            }

            override fun connectTrialStart(
                task: DownloadTask,
                requestHeaderFields: MutableMap<String, MutableList<String>>
            ) {
                Log.d(TAG, "connectTrialStart")
            }
        }
        // 缓存路径
        val task = DownloadTask.Builder(AppConf.fileHost + url, File(AppConf.animationDir)).setFilename(name)
            .setConnectionCount(30).setPassIfAlreadyCompleted(false)
            .build()
        // The task saves into animationDir under the md5 name, the same path the cache check
        // reads, so a completed download is found by later calls. It is set to use 30 connections.
        task.enqueue(listener)
    }

    @JvmStatic
    fun downloadApk(url: String, downloadListener: DownloadCallback) {
        // Appending the current time gives each call its own file name, so repeat calls do not
        // reuse or overwrite an earlier apk.
        val name = url.md5() + System.currentTimeMillis()
        val listener: DownloadListener1 = object : DownloadListener1() {
            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                // Percent of the bytes received so far; for example, 512 of 2048 bytes gives 0.25
                // × 100 = 25.
                downloadListener.progress(((currentOffset.toFloat() / totalLength.toFloat()) * 100).roundToInt())
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
            }

            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                exception: Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                Log.d(TAG, "taskEnd $cause  ${exception?.message}")
                // Unlike downloadToCache there is no retry: anything other than a completed task
                // with a file reports onFailure straight away.
                if (cause == EndCause.COMPLETED && task.file != null) {
                    downloadListener.onSuccess(task.file!!)
                } else {
                    downloadListener.onFailure()
                }
            }
        }
        // 缓存路径
        val task = DownloadTask.Builder(url, AppConf.updateDir, name + ".apk")
            .setConnectionCount(30).setPassIfAlreadyCompleted(false)
            .build()
        // The url is used as given, without fileHost, and the file is saved in updateDir as the
        // generated name plus .apk.
        task.enqueue(listener)
    }

    @JvmStatic
    fun downloadWithOkHttp(url: String, downloadListener: DownloadCallback) {
        val name = url.md5()
        val file = File(AppConf.animationDir + File.separator + name)
        // Uses the same cache path as downloadToCache, so a file saved by either method satisfies
        // both.
        if (file.isFile) {
            Log.d(TAG, "使用缓存：" + file.absolutePath)
            downloadListener.onSuccess(file)
            return
        }
        // 创建 OkHttp 请求
        val request = Request.Builder()
            .url(AppConf.fileHost + url)
            .build()

        // 发送异步请求
        CoinApi.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d(TAG, "下载失败 onFailure，" + e.printStackTrace())  // 打印异常
                downloadListener.onFailure()
            }

            override fun onResponse(call: Call, response: Response) {
                // Any status outside 200–299 is a failure. The response is closed here because its
                // body is never read.
                if (!response.isSuccessful) {
                    Log.d(TAG, "下载失败，HTTP 状态码：${response.code}")
                    response.close()
                    downloadListener.onFailure()
                    return
                }

                // 获取响应体并将其写入文件
                response.body?.byteStream()?.use { inputStream ->
                    try {
                        // Creates the cache directory on first use; mkdirs does nothing if the
                        // directory already exists.
                        if (file.parentFile?.isFile != true) {
                            file.parentFile?.mkdirs()
                        }
                        // Streams the body straight to disk. The inner use closes the file stream,
                        // and the outer use closes the network stream.
                        FileOutputStream(file).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                        Log.d(TAG, "下载成功，文件保存在：${file.absolutePath}")
                        downloadListener.onSuccess(file)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Deleting the partial file keeps the isFile check at the top from
                        // returning a truncated file as a cache hit next time.
                        file.delete()
                        downloadListener.onFailure()
                    }
                }
            }
        }
        )
    }
}
